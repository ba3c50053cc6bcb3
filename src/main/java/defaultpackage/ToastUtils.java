/*
 * Shows short toasts through one Toast that is created from the application context and then
 * reused, skipping null or empty text. The int overloads first turn a string resource id into
 * text, and each toast shown is also passed to VdsAgent.showToast.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtils {
    public static Toast toast;
    public static long lastShowTime = 0;
    public static long currentShowTime = 0;
    public static String lastMessage;

    public static void showToastById(int msg){
        showToastMessage(AppContextHolder.getContext(), AppContextHolder.getContext().getString(msg));
    }

    public static void showToast(String msg){
        showToastMessage(AppContextHolder.getContext(), msg);
    }

    public static void show(String msg){
        showToast(msg);
    }

    public static void show(int msg){
        showToastById(msg);
    }

    public static void showToastMessage(Context context, String msg){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        // The first toast is shown without recording lastMessage, so a repeat of that first text
        // still goes through the text-changing branch.
        if(toast == null){
            toast = Toast.makeText(AppContextHolder.getContext(), "", Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
            VdsAgent.showToast(toast);
            lastShowTime = System.currentTimeMillis();
        }else{
            currentShowTime = System.currentTimeMillis();
            if(msg.equals(lastMessage)){
                // A repeated message is shown again only when the clock has moved on since the
                // previous call, so a repeat within the same millisecond is dropped.
                if((currentShowTime - lastShowTime) > 0){
                  toast.show();
                  VdsAgent.showToast(toast);
                }
            }else{
                lastMessage = msg;
                toast.setText(msg);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
        lastShowTime = currentShowTime;
    }
}
