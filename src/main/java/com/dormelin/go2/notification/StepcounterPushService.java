/*
 * Runs a started service that, when created, registers a receiver for a custom notification action
 * and then builds and posts the step and video reward notification once. launch chooses
 * startForegroundService on Android O and later and startService before that. onCreate registers
 * the receiver first and then calls sendStepCountBroadcast, which reads AppPreferences,
 * UserManager, ConfigManager and CashVideoManager state.
 */
package com.dormelin.go2.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dormelin.go2.bean.event.StepCountNotityBean;
import com.dormelin.go2.bean.event.StepCountNotityBean2;
import com.dormelin.go2.bean.response.ConfigResponse;

import defaultpackage.AppPreferences;
import defaultpackage.ConfigManager;
import defaultpackage.NotificationHelper;
import defaultpackage.CashVideoManager;
import defaultpackage.UserManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StepcounterPushService extends Service {

    /**
     * On Android O and later a service started this way must post a foreground notification soon
     * after starting; onCreate reaches the foreground notification call straight away through
     * sendStepCountBroadcast.
     */
    public static void launch(Context ctx) {
        Intent service = new Intent(ctx, StepcounterPushService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ctx.startForegroundService(service);
        } else {
            ctx.startService(service);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerStepReceiver();
        sendStepCountBroadcast();
    }

    /**
     * 发送计步器通知上报
     */
    public final void sendStepCountBroadcast() {
        // Builds the step text from the reward tiers, then shows the foreground notification from
        // CashVideoManager values. A missing step reward config leaves the step text empty, and the
        // notification still shows.
        int stepCount = AppPreferences.getPreviousStepCount();
        StepCountNotityBean bean = new StepCountNotityBean();
        String message = "";
        // A logged-out user gets a login prompt, and the reward tiers are not read.
        if (!UserManager.getInstance().isLoggedIn()) {
            message = "请登录！";
        } else if (ConfigManager.getInstance().getStepRewardConfig() != null) {
            ConfigResponse.StepRewardCfgBean stepCfgBean = ConfigManager.getInstance().getStepRewardConfig();
            List<ConfigResponse.StepRewardCfgBean.CfgListBean> beanList = stepCfgBean.getCfgList();
            // Sorts the tiers by step count in ascending order, in place, returning only the sign
            // of the difference; the lookups below rely on this order.
            Collections.sort(beanList, new Comparator<ConfigResponse.StepRewardCfgBean.CfgListBean>() {
                @Override
                public int compare(ConfigResponse.StepRewardCfgBean.CfgListBean o1, ConfigResponse.StepRewardCfgBean.CfgListBean o2) {
                    int diff = o1.getStepNum() - o2.getStepNum();
                    if (diff > 0) {
                        return 1;
                    }
                    if (diff < 0) {
                        return -1;
                    }
                    return 0;
                }
            });
            int size = beanList.size();
            // Counts at or below the lowest tier point to that tier; for example, with tiers
            // 1000/50 and 3000/100, a count of 600 gives a gap of 400 steps for 50 coins.
            if (stepCount <= beanList.get(0).getStepNum()) {
                message = "还差" + (beanList.get(0).getStepNum() - stepCount) + "步领" + (beanList.get(0).getRewardCoin()) + "金币,加油加油";
            } else if (stepCount < beanList.get(size - 1).getStepNum()) {
                // Only counts strictly between two adjacent tiers match. With tiers 1000, 3000 and
                // 5000, a count of 2000 points to the 3000 tier with a gap of 1000. Exactly 3000
                // matches no pair and leaves the message empty, as does any count at or above the
                // top tier.
                for (int i = 1; i < size; i++) {
                    if (stepCount > beanList.get(i - 1).getStepNum() && stepCount < beanList.get(i).getStepNum()) {
                        message = "还差" + (beanList.get(i).getStepNum() - stepCount) + "步领" + (beanList.get(i).getRewardCoin()) + "金币，加油加油";
                    }
                }
            }
        }
        bean.setMessage(message);
        bean.setOnOff(true);
        bean.setStepCount(stepCount);
        StepCountNotityBean2 bean2 = new StepCountNotityBean2();
        bean2.DAYTHRESHOLD = CashVideoManager.instance.videoCountTarget;
        bean2.currentCount = CashVideoManager.instance.getWatchedCount();
        bean2.CASH = CashVideoManager.instance.rewardAmount;
        bean2.withdraw = AppPreferences.isSwdcoDay(CashVideoManager.instance.getTodayKey());
        NotificationHelper.getInstance().startForegroundNotification(this, bean2);
    }

    /**
     * Each call registers a new receiver instance for the custom action on this service's context.
     */
    public final void registerStepReceiver() {
        NotificationBroadcast notificationBroadcast = new NotificationBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dormelin.stepmoney.notification");
        registerReceiver(notificationBroadcast, intentFilter);
    }
}
