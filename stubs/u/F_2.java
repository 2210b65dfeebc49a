// Stand-in for CameraX's post-capture task of a capture pipeline b.
package u;

public final class F_2 {
    public final J_2 b;

    public F_2(J_2 pipeline) {
        this.b = pipeline;
    }
}
