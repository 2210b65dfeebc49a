package app.eventchannel;

/* The receiving end of an event stream, as registered through EventStreamHandler.setListener. */
public interface EventStreamSink {
}
