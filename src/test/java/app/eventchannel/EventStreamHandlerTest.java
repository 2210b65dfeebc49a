/*
 * Checks that setListener stores the sink and onCancel clears it, both for ZimNetworkService built
 * over an EventSource and for BackendRegistry.
 */
package app.eventchannel;

import static org.junit.Assert.*;

import app.camera.ZimNetworkService;
import app.eventsource.EventSource;
import app.transport.BackendRegistry;
import org.junit.Test;

public class EventStreamHandlerTest {
    @Test
    public void listenerSetThenCancelled() {
        EventStreamSink sink = new EventStreamSink() {};
        EventSource source = new EventSource();
        // The service writes the sink into the source it was built with, not into a field of its
        // own.
        EventStreamHandler service = new ZimNetworkService(source);
        service.setListener(sink);
        assertSame(sink, source.sink);
        service.onCancel();
        assertNull(source.sink);
        BackendRegistry registry = new BackendRegistry();
        registry.setListener(sink);
        assertSame(sink, registry.target);
        registry.onCancel();
        assertNull(registry.target);
    }
}
