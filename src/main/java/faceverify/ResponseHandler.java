package faceverify;

/**
 * Marks an object that pairs a response with the callback it is meant to reach.
 */
public interface ResponseHandler {
}
