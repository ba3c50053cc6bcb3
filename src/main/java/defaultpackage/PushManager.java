package defaultpackage;
import org.greenrobot.eventbus.EventBus;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * Sets up Umeng push in order: SDK config first, then device registration, then the message and
 * click handlers.
 */
public class PushManager {

    /**
     * 初始化友盟推送
     */
    public static void init(Application application, boolean isDebug) {
        // 初始化接口，
        UMConfigure.init(application, "YOUR_UMENG_APPKEY", ChannelUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");


        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(application);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功返回deviceToken
                Logger.i("Push", "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // s and s1 are the failure code and description from the SDK.
                Logger.d("Push", "u-push register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                Logger.d("Push", "dealWithCustomMessage " + msg.getRaw().toString());
                // Only custom messages with a non-empty "dialog" extra produce a dialog; all
                // others are just logged.
                if (!TextUtils.isEmpty(msg.extra.get("dialog"))) {
                    // The dialog is forced only when the "force" extra is exactly the string
                    // "true".
                    PushDialogBean dialog = new PushDialogBean(msg.custom, "true".equals(msg.extra.get("force")));
                    // Stored as JSON under this exact key, spelling included, and then also
                    // posted, so readers of the preference see the same dialog.
                    PrefsManager.getInstance().putString("PUSH_DIALOG_MASSAGE", new Gson().toJson(dialog));
                    EventBus.getDefault().post(dialog);
                }
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Logger.d("Push", "getNotification " + msg.getRaw().toString());
                int builderId = msg.builder_id;
                return null;
            }

        };


        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Logger.d("Push", "dealWithClick" + msg.getRaw().toString());

                // Clicks are only logged, and open_fun gets one extra log line.
                if (TextUtils.equals(msg.custom, "open_fun")) {
                    Logger.d("Push", "open_fun");
                }
            }

        };


        PushHandlers.setMessageHandler(messageHandler);
        PushHandlers.setNotificationClickHandler(notificationClickHandler);
    }

}
