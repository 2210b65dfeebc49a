// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent): the future type callers pass around.
package d5;

import java.util.concurrent.Future;

public interface c_2 extends Future {
}
