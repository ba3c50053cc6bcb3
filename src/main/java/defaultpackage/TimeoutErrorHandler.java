/*
 * ErrorHandler subtype adding one callback that takes a timeout value and its throwable.
 */
package defaultpackage;

/** Receives timeout errors. */
public interface TimeoutErrorHandler extends ErrorHandler {
  void onTimeoutError(long timeout, Throwable timeoutException);
}
