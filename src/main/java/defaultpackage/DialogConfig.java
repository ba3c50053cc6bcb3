package defaultpackage;

/** What a coin dialog shows: each config type knows the dialog view that renders it. */
public abstract class DialogConfig {
}
