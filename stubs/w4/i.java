// Stand-in for datatransport's BatchedLogRequest: the log requests of one batch.
package w4;

import java.util.ArrayList;

public final class i extends ArrayList {
}
