/*
 * Builds and posts an ongoing reward-progress notification on a silent low-importance channel, and
 * can also hand it to a Service as its foreground notification. A lazily created singleton wraps
 * the application context, and on Android O and later its constructor registers the channel before
 * any notification is built. buildNotification fills a collapsed and an expanded RemoteViews from
 * a StepCountNotityBean2 (cash amount, watched count against the daily threshold, and a
 * progress-dependent button) and attaches a PendingIntent to MainActivity. Both posting paths use
 * notification id 39321, so each post replaces the previous one.
 */
package defaultpackage;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.bean.event.StepCountNotityBean2;
import com.dormelin.go2.mvp.view.activity.MainActivity;

import java.text.NumberFormat;

public class NotificationHelper extends ContextWrapper {

    public static NotificationHelper instance;
    public NotificationManager notificationManager;

    public NotificationHelper() {
        super(AppContextHolder.getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    /**
     * Created on first use; the constructor needs AppContextHolder to already hold a context.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }

        return instance;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel() {
        // The channel id must match the one given to the builder in buildNotification. Sound,
        // vibration and lights are all turned off so updates stay silent.
        NotificationChannel notificationChannel = new NotificationChannel("StepMoney", "StepMoney Notifications", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        notificationChannel.enableVibration(false);
        notificationChannel.enableLights(false);

        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    public NotificationCompat.Builder buildNotification(StepCountNotityBean2 bean) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, "StepMoney");
        } else {
            // Before O the builder takes no channel id.
            builder = new NotificationCompat.Builder(this);
        }

        Intent intent = new Intent(this, MainActivity.class);
        // Once the count reaches the threshold, the tap also carries is_go_get_money. For example,
        // 5 of 5 videos adds the flag and 4 of 5 does not, while extra_from is 1 either way.
        if (bean != null && bean.currentCount >= bean.DAYTHRESHOLD) {
            intent.putExtra("extra_from", 1);
            intent.putExtra("is_go_get_money", true);
        } else {
            intent.putExtra("extra_from", 1);
        }
        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // FLAG_CANCEL_CURRENT replaces any earlier intent with request code 0, so the new extras
        // take effect. The VdsAgent calls around it receive the same arguments.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT, pendingIntent);


        // Both views inflate the same layout; they differ only in the cash text styling, and only
        // the expanded one goes on to onViewsBound.
        RemoteViews expandView = new RemoteViews(getPackageName(), R.layout.f0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.f0);
        bindExpandedViews(expandView, bean);
        bindCompactViews(remoteViews, bean);
        // remoteViews 为收起的状态
        // expandView 为展开的状态
        builder.setCustomContentView(remoteViews)
                .setCustomBigContentView(expandView)
                .setSmallIcon(R.mipmap.e)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setOngoing(true);
        return builder;
    }

    public void showNotification(StepCountNotityBean2 bean) {
        try {
            NotificationCompat.Builder builder = buildNotification(bean);
            NotificationManager notificationManager = getNotificationManager();
            Notification notification = builder.build();
            // Any exception while building or posting is swallowed, so a failure leaves whatever
            // notification was last posted.
            notificationManager.notify(39321, notification);
            VdsAgent.onNotify(notificationManager, 39321, notification);
        } catch (Exception error) {

        }
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            // Looked up once and cached in the field.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public final void bindExpandedViews(RemoteViews views, StepCountNotityBean2 bean) {
        if (bean != null) {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            // Formats the cash amount with locale grouping and at most two decimals; for example,
            // 1234.567 becomes 1,234.57 in an English locale.
            final String cashText = nf.format(bean.CASH);
            String textWithUnit = cashText + "元";
            SpannableString spannableString = new SpannableString(textWithUnit);
            // StyleSpan(3) makes the number bold-italic, and the suffix 元 (yuan) is set to 8dp.
            // For cashText 0.3 the text is 0.3元, so the bold-italic span covers indices 0 to 3 and
            // the size span covers 3 to 4.
            spannableString.setSpan(new StyleSpan(3), 0, textWithUnit.indexOf("元"), 0);
            spannableString.setSpan(new AbsoluteSizeSpan(8, true), textWithUnit.indexOf("元"), textWithUnit.length(), 0);
            views.setTextViewText(R.id.a16, spannableString);

            // Reads "watch N videos to withdraw X yuan daily", with N the threshold and X the
            // formatted cash.
            final String preferString = "观看" + bean.DAYTHRESHOLD + "个视频每天提现" + cashText + "元";
            // There are three button states. At or over the threshold and already withdrawn, a4o
            // is shown and a4n hidden, though a4n still gets the "come back tomorrow" text. At or
            // over the threshold but not withdrawn, a4n is shown as "withdraw". Below the
            // threshold, a4n is shown as "watch".
            if (bean.currentCount >= bean.DAYTHRESHOLD) {
                if (bean.withdraw) {// 明日再来的按钮
                    views.setViewVisibility(R.id.a4o, View.VISIBLE);
                    views.setViewVisibility(R.id.a4n, View.GONE);
                    views.setTextViewText(R.id.a4n, "明日再来");
                } else {// 去提现
                    views.setViewVisibility(R.id.a4n, View.VISIBLE);
                    views.setViewVisibility(R.id.a4o, View.GONE);
                    views.setTextViewText(R.id.a4n, "去提现");
                }
            } else {// 去看视频
                views.setViewVisibility(R.id.a4n, View.VISIBLE);
                views.setViewVisibility(R.id.a4o, View.GONE);
                views.setTextViewText(R.id.a4n, "去观看");
            }
            views.setTextViewText(R.id.a4s, preferString);
            views.setTextViewText(R.id.a4r, bean.currentCount + "/" + bean.DAYTHRESHOLD);
            // The bar's maximum is the threshold and its progress the current count, so a count
            // past the threshold shows as full.
            views.setProgressBar(R.id.q0, bean.DAYTHRESHOLD, bean.currentCount, false);
        }
        // Runs even when bean is null, in which case the layout keeps its default content.
        onViewsBound(views);
    }

    public final void bindCompactViews(RemoteViews views, StepCountNotityBean2 bean) {
        if (bean != null) {
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            final String cashText = nf.format(bean.CASH);
            // The compact view shows the bare number, without the styled suffix that the expanded
            // view adds.
            views.setTextViewText(R.id.a16, cashText); // 以元为单位

            final String preferString = "观看" + bean.DAYTHRESHOLD + "个视频每天提现" + cashText + "元";
            if (bean.currentCount >= bean.DAYTHRESHOLD) {
                if (bean.withdraw) {// 明日再来的按钮
                    views.setViewVisibility(R.id.a4o, View.VISIBLE);
                    views.setViewVisibility(R.id.a4n, View.GONE);
                    views.setTextViewText(R.id.a4n, "明日再来");
                } else {
                    views.setViewVisibility(R.id.a4n, View.VISIBLE);
                    views.setViewVisibility(R.id.a4o, View.GONE);
                    views.setTextViewText(R.id.a4n, "去提现");
                }
            } else {
                views.setViewVisibility(R.id.a4n, View.VISIBLE);
                views.setViewVisibility(R.id.a4o, View.GONE);
                views.setTextViewText(R.id.a4n, "去观看");
            }
            views.setTextViewText(R.id.a4s, preferString);
            views.setTextViewText(R.id.a4r, bean.currentCount + "/" + bean.DAYTHRESHOLD);
            views.setProgressBar(R.id.q0, bean.DAYTHRESHOLD, bean.currentCount, false);
        }
    }

    public final void onViewsBound(RemoteViews views) {
    }

    /**
     * Uses the same id as showNotification, so later showNotification calls update this foreground
     * entry. A null service makes this a no-op, and any error is swallowed.
     */
    public final void startForegroundNotification(Service service, StepCountNotityBean2 stepNotifyEvent) {
        try {
            NotificationCompat.Builder builder = buildNotification(stepNotifyEvent);
            if (service != null) {
                service.startForeground(39321, builder.build());
            }
        } catch (Throwable e) {

        }
    }
}
