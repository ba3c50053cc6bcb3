package defaultpackage;

/** Marker for handlers of stream errors; TimeoutErrorHandler adds the timeout callback. */
public interface ErrorHandler {
}
