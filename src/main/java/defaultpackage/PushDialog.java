package defaultpackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.gold.wifi.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the dialog that PushManager stores under "PUSH_DIALOG_MASSAGE" and posts: over the screen
 * in front, or over the next one that comes to the front. Each stored dialog is shown once.
 */
public final class PushDialog implements Application.ActivityLifecycleCallbacks {
    static final String KEY = "PUSH_DIALOG_MASSAGE";
    private static PushDialog instance;
    private final Application application;
    private Activity front;

    private PushDialog(Application application) {
        this.application = application;
    }

    /** Installs the dialog for this application (once; a new application replaces the old one). */
    public static synchronized void install(Application application) {
        if (instance != null) {
            if (instance.application == application) return;
            instance.application.unregisterActivityLifecycleCallbacks(instance);
            EventBus.getDefault().unregister(instance);
        }
        instance = new PushDialog(application);
        application.registerActivityLifecycleCallbacks(instance);
        EventBus.getDefault().register(instance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushDialog(PushDialogBean bean) {
        showPending();
    }

    void showPending() {
        if (front == null || front.isFinishing()) return;
        String json = PrefsManager.getInstance().getString(KEY, "");
        if (TextUtils.isEmpty(json)) return;
        PrefsManager.getInstance().putString(KEY, "");
        PushDialogBean bean = new Gson().fromJson(json, PushDialogBean.class);
        new AlertDialog.Builder(front)
                .setTitle(R.string.push_dialog_title)
                .setMessage(bean.content)
                .setCancelable(!bean.force)
                .setPositiveButton(R.string.push_dialog_ok, null)
                .show();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = activity;
        showPending();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (front == activity) front = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
