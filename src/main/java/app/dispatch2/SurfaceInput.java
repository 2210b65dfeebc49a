package app.dispatch2;

/** The video encoder's surface input, as VideoEncoderController provides it. */
public interface SurfaceInput {
}
