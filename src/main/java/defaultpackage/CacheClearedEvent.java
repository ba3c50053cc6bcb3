package defaultpackage;

/** Posted on the EventBus once CacheDialogFragment has cleared the app's cache. */
public class CacheClearedEvent {
}
