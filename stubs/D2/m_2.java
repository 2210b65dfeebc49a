// Stand-in for a Play services source object (package D2): only passed to TaskRunner(K4.g_2, m_2).
package D2;

public final class m_2 {
}
