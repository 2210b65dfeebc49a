// Stand-in for a Play services API client (package J4): keeps whether it is connected and why it disconnected.
package J4;

public class a_2 {
    public boolean connected = true;
    public String disconnectReason;

    public void c(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
