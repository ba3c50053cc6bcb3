package defaultpackage;

import android.app.Activity;
import android.app.Dialog;

/**
 * A coin/reward dialog built by {@link TaskBuilder}: its {@link TaskConfig} picks the view it shows
 * and the ad placement behind its buttons. The host page keeps it, reconfigures it with
 * {@code TaskBuilder.applyTo}, shows it again, {@link #resume()}s it when the page resumes and
 * {@link #release()}s it when the page goes away.
 */
public abstract class AdTask extends Dialog {

    /** What the dialog's host hears. */
    public interface Listener {
        /**
         * A button closed the dialog without a video (or the dialog was dismissed). Returns true when
         * the host handled it.
         */
        boolean onDialogClose(int typeId);

        /**
         * A reward video behind the dialog was watched: the dialog's coin amount, its type id, its
         * count and whether its percent (double) flag is set.
         */
        void onAdStateChanged(int coinAmount, int typeId, int count, boolean percent);
    }

    public final Activity activity;

    public AdTask(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void setListener(Listener listener);

    public abstract TaskConfig getConfig();

    public abstract void setConfig(TaskConfig config);

    public abstract void setTypeId(int typeId);

    public abstract int getTypeId();

    /** Whether back and outside taps may close the dialog. */
    public abstract void setClosable(boolean closable);

    /** The host page resumed while the dialog is showing. */
    public abstract void resume();

    /** The host page goes away: dismisses and frees the dialog's view and ads. */
    public abstract void release();

    /** A button closed the dialog: dismisses it and tells the listener {@code onDialogClose}. */
    public abstract void close();

    /** The dialog's video was watched: dismisses it and tells the listener {@code onAdStateChanged}. */
    public abstract void onVideoRewarded();
}
