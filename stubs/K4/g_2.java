// Stand-in for Play services' API manager (package K4): only passed to TaskRunner(g_2, D2.m_2).
package K4;

public final class g_2 {
}
