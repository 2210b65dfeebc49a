// Stand-in for Guava's Joiner (com.google.common.base).
package K6;

public final class u_2 {
    private final String V;

    public u_2(String separator) {
        this.V = separator;
    }

    public String b(Iterable parts) {
        StringBuilder out = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                out.append(V);
            }
            first = false;
            // Null parts append "null"; Guava's Joiner throws instead.
            out.append(part);
        }
        return out.toString();
    }
}
