package defaultpackage;

import android.app.Application;
import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

/**
 * Hands the app's push handlers to the push agent. The message handler posts pushed dialogs, so
 * the dialog that shows them (PushDialog) is installed with it.
 */
public final class PushHandlers {
    public static void setMessageHandler(UmengMessageHandler handler) {
        Context context = AppContextHolder.getContext();
        PushAgent.getInstance(context).setMessageHandler(handler);
        if (context instanceof Application) {
            PushDialog.install((Application) context);
        }
    }

    public static void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        PushAgent.getInstance(AppContextHolder.getContext()).setNotificationClickHandler(handler);
    }
}
