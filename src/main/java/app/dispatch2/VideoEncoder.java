package app.dispatch2;

/** A video encoder, as a VideoEncoderSession hands it to the surface request's completer. */
public interface VideoEncoder {
}
