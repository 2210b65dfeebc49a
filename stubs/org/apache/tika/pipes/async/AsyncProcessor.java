// Stand-in for Apache Tika's AsyncProcessor: a() keeps the iterator's total counter and starts counting.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    public TotalCounter V;

    public static void a(AsyncProcessor processor, TotalCounter counter) {
        processor.V = counter;
        counter.startTotalCount();
    }
}
