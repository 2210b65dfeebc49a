// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo: attached e, active f.
package G;

public final class Q0_2 {
    public boolean e;
    public boolean f;
}
