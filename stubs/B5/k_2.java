// Stand-in for a merged media3 RTSP class: RtspClient.MessageSender (W next CSeq, X last request, Y client) and RtspResponse (W status, X headers, Y body).
package B5;

import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashMap;

import Z4.H_2;
import Z4.K_2;
import Z4.L_2;
import Z4.i0_2;
import app.bridge.RtspMessageUtil;
import app.bridge.RtspRequest;
import h1.m_2;
import h1.n_2;

public final class k_2 {
    public int W;
    public Object X;
    public final Object Y;

    public k_2(m_2 client) {
        this.Y = client;
    }

    public k_2(int status, Object headers, Object body) {
        this.W = status;
        this.X = headers;
        this.Y = body;
    }

    // A request with the common headers, credentials once a challenge is known, then the extra headers.
    public RtspRequest i(int method, String sessionId, i0_2 extraHeaders, Uri uri) {
        m_2 client = (m_2) Y;
        L_2 headers = new L_2(client.X, sessionId, W++);
        if (client.w0 != null && client.e0 != null) {
            headers.a("Authorization", client.w0.getAuthorizationHeaderValue(client.e0, uri, method));
        }
        for (Object name : extraHeaders.keySet()) {
            headers.a((String) name, (String) extraHeaders.get(name));
        }
        return new RtspRequest(uri, method, new n_2(headers), "");
    }

    // Records the request as pending under its CSeq and sends it; a SETUP moves the client to its init state.
    public void m(RtspRequest request) {
        m_2 client = (m_2) Y;
        int cseq = Integer.parseInt(request.headers.b("CSeq"));
        R0.l_2.g(client.a0.get(cseq) == null);
        client.a0.append(cseq, request);
        if (request.method == 10) {
            client.x0 = 0;
        }
        H_2 lines = new H_2(4);
        lines.a(RtspMessageUtil.toMethodString(request.method) + " " + request.uri + " RTSP/1.0");
        Iterator names = request.headers.a_5.Y.keySet().j_3();
        while (names.hasNext()) {
            String name = (String) names.next();
            K_2 values = request.headers.a_5.e(name);
            for (int index = 0; index < values.size(); index++) {
                lines.a(name + ": " + values.get(index));
            }
        }
        lines.a("");
        lines.a(request.messageBody);
        client.d0.b(lines.f());
        X = request;
    }

    // Sends the last request again with fresh common headers.
    public void l() {
        RtspRequest last = (RtspRequest) X;
        R0.l_2.g(last != null);
        LinkedHashMap extra = new LinkedHashMap();
        for (Object name : last.headers.a_5.Y.keySet()) {
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                extra.put(name, last.headers.b((String) name));
            }
        }
        m(i(last.method, ((m_2) Y).f0, new i0_2(extra), last.uri));
    }
}
