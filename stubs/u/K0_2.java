// Stand-in for CameraX's ZslControlImpl: c is its ring buffer of the newest images.
package u;

import java.util.ArrayDeque;

public final class K0_2 {
    public final Ring c = new Ring(3);

    // Keeps at most its capacity, dropping the oldest image.
    public static final class Ring {
        public final ArrayDeque V = new ArrayDeque();
        private final int W;

        Ring(int capacity) {
            this.W = capacity;
        }

        public void j(Object image) {
            if (V.size() >= W) {
                V.removeFirst();
            }
            V.addLast(image);
        }
    }
}
