package app.eventchannel;

/* Registers and drops the sink an event stream writes to. */
public interface EventStreamHandler {
    void setListener(EventStreamSink listener);

    void onCancel();
}
