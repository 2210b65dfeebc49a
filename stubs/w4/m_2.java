// Stand-in for datatransport's LogResponse: a is nextRequestWaitMillis read from the JSON reply.
package w4;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public final class m_2 {
    public final long a;

    m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static m_2 a(BufferedReader reader) throws IOException {
        try {
            // Missing nextRequestWaitMillis gives 0 here; datatransport's LogResponse throws
            // IOException.
            return new m_2(new JSONObject(reader.lines().collect(Collectors.joining())).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
