package defaultpackage;

/** What a coin dialog shows: each config type knows the dialog view that renders it. */
public abstract class DialogConfig {

    /** The view that renders this config inside {@code task}. */
    public abstract BaseDialogView<?, ?> createView(AdTask task);
}
