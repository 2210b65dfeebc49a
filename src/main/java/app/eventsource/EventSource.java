package app.eventsource;

import app.eventchannel.EventStreamSink;

/* An event source and the sink currently listening to it (null when none). */
public final class EventSource {
    public EventStreamSink sink;
}
