package defaultpackage;

/**
 * Base type of the download and executor callbacks (DownloadCallback, BaseExecutor); its
 * callers add their own methods.
 */
public interface ResponseCallback<T> {
}
