// Stand-in for Apache Tika's ExternalParser: b() sends the input to the process's standard input.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class ExternalParser {
    public static void b(Process process, InputStream input) {
        try (OutputStream stdin = process.getOutputStream()) {
            input.transferTo(stdin);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
