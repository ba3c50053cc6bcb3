/*
 * Fills four red packets one unit at a time, up to 100 each, while a looping Lottie coin animation
 * plays. setAnimationView hooks the animation so that at 70% of each loop accumulate credits the
 * packet at currentIndex, moves on to the next unfilled packet once it is full, and hides the view
 * when none is left. updateAnimation picks the asset by network type and index, and playAnimation
 * starts it only while both limits and an unfilled packet allow. Amounts and the index persist
 * through AppPreferences and go to an optional listener. accumulate, setEnabled, deductMoney and
 * stopAnimations use animationView unchecked, and accumulate and pause/resume index redPackets, so
 * setAnimationView and initRedPackets come first.
 */
package com.dormelin.go2.mvp.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import defaultpackage.AppPreferences;
import defaultpackage.UserManager;
import defaultpackage.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoneyRules {
    /**
     * Shared instance; each construction reads currentIndex and enabled back from AppPreferences.
     */
    public static MoneyRules instance = new MoneyRules();
    /**
     * Compared with UserManager's total money; at or above it, rewards stop being credited or
     * animated.
     */
    public static int maxMoneyLimit = 200000;
    /**
     * Compared with the day's count from AppPreferences.getGdyNeyCount(today), which accumulate
     * raises by every credited amount.
     */
    public static int timeLimitSeconds = 21600;
    /**
     * Formatted once in the constructor as yyyy-MM-dd; nothing here updates it, so the per-day
     * counter keeps using the construction date.
     */
    public String today;
    public TYPE netType;
    public LottieAnimationView animationView;
    public List<RedPacket> redPackets = new ArrayList<>();
    public OnMoneyChangeListener listener = null;
    /**
     * Persisted by updateAnimation through setCrpPos and restored in the constructor and
     * initRedPackets; it must be a valid index into redPackets whenever it is read.
     */
    public int currentIndex;// 正在进行动画的红包index

    /**
     * When true, packet 0 is skipped in every search for unfilled packets and accumulate moves the
     * animation off index 0; persisted through setSnurpKet.
     */
    public boolean enabled;
    public List<ObjectAnimator> animators = new ArrayList<>();
    /**
     * Limits each animation loop to one credit: set at 70% progress, cleared when progress reaches
     * 1.0.
     */
    public boolean rewardTriggered = false;

    @SuppressLint("SimpleDateFormat")
    public MoneyRules() {
        today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        netType = TYPE.NET_NULL;
        listener = null;
        currentIndex = AppPreferences.getCrpPos();
        enabled = AppPreferences.isSnurpKet();
    }

    public static String getDate(MoneyRules rules) {
        return rules.today;
    }

    public static int getMaxMoney() {
        return maxMoneyLimit;
    }

    public static int getTimeLimit() {
        return timeLimitSeconds;
    }

    /**
     * 收益累加
     *
     * @param money
     */
    public static void accumulateFor(MoneyRules rules, int money) {
        // Static entry point used by the update listener in setAnimationView.
        rules.accumulate(money);
    }

    public final void accumulate(int money) {
        // With packet 0 excluded, an animation still on index 0 is moved to packet 1 and restarted
        // before anything is credited.
        if (enabled && currentIndex == 0) {
            currentIndex = 1;
            updateAnimation(animationView);
        }
        RedPacket currentPaket = redPackets.get(currentIndex);
        // Finds the first packet other than the current one (and other than 0 when enabled) still
        // below its maximum, or -1. For example, with amounts 100, 40, 100, 0, current index 0 and
        // enabled false, the result is 1.
        int nextIndex = -1;//找到下一个未成功的index
        for (int index = 0; index < redPackets.size(); index++) {
            if (index == currentIndex)
                continue;
            if (index == 0 && enabled)
                continue;
            RedPacket packet = redPackets.get(index);
            if (packet.currentMoney < packet.maxMoney) {
                nextIndex = index;
                break;
            }
        }
        // A full current packet passes the amount to the next unfilled one and switches the
        // animation. Example: current at 100, nextIndex 2 at 30, money 1 gives packet 2 a value of
        // 31, and updateAnimation plays the index 2 asset.
        if (currentPaket.currentMoney >= currentPaket.maxMoney) {
            //当前可用index的红包已经可以领取
            if (nextIndex < 0) {//没有，说明都已经领取完成
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
            } else {
                currentIndex = nextIndex;//切换进行动画的红包到下一个
                RedPacket packet = redPackets.get(currentIndex);
                if (packet.currentMoney >= packet.maxMoney) {
                    //切换到的红包也已满时，检查是否还有未满的红包
                    boolean lingqu = false;
                    for (int index = 0; index < redPackets.size(); index++) {
                        if (index == 0 && enabled)
                            continue;
                        RedPacket redPacket = redPackets.get(index);
                        if (redPacket.currentMoney < redPacket.maxMoney) {
                            lingqu = true;
                            break;
                        }
                    }
                    if (!lingqu) {
                        animationView.cancelAnimation();
                        animationView.setVisibility(View.GONE);
                    }
                } else {
                    packet.currentMoney = packet.currentMoney + money;
                    AppPreferences.addTurntableNumber(money);
                    AppPreferences.addGdyNeyCount(today, money);
                    AppPreferences.addSeNeyCount(String.valueOf(packet.id), money);
                    updateAnimation(animationView);
                }
            }
        } else {
            // Each credit goes to three stored counters: the turntable total, the day's count and
            // the per-packet count keyed by id. A packet at 99 reaches 100 here, and the next call
            // sees it full and moves on.
            currentPaket.currentMoney = currentPaket.currentMoney + money;
            AppPreferences.addTurntableNumber(money);
            AppPreferences.addGdyNeyCount(today, money);
            AppPreferences.addSeNeyCount(String.valueOf(currentPaket.id), money);
        }


        // The listener is told after every call, even when nothing was credited because all
        // packets were full.
        if (listener != null) {
            listener.onMoneyChanged(redPackets);
        }

    }

    public void pauseAnimation() {
        if (animationView != null) {
            // The view is paused and hidden only while the current packet has room and rewards are
            // allowed; otherwise it is left as it is.
            RedPacket packet = redPackets.get(currentIndex);
            int gdyNeyCount = AppPreferences.getGdyNeyCount(today);
            boolean canReward = true;
            //在收益可以获得时
            if (UserManager.getInstance().getTotalMoney() >= maxMoneyLimit && gdyNeyCount >= timeLimitSeconds) {
                canReward = false;
            }
            //红包未满且可获得收益时，暂停动画并隐藏
            if (packet.currentMoney < packet.maxMoney && canReward) {
                if (animationView.isAnimating()) {
                    animationView.pauseAnimation();
                    animationView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void resumeAnimation() {
        if (animationView != null) {
            // Mirror of pauseAnimation: the view is resumed and shown only when the current packet
            // has room and neither limit has been reached.
            RedPacket packet = redPackets.get(currentIndex);
            int gdyNeyCount = AppPreferences.getGdyNeyCount(today);
            boolean canReward = true;
            //在收益可以获得时
            if (UserManager.getInstance().getTotalMoney() >= maxMoneyLimit || gdyNeyCount >= timeLimitSeconds) {
                canReward = false;
            }
            //红包未满且可获得收益时，恢复动画并显示
            if (packet.currentMoney < packet.maxMoney && canReward) {
                if (!animationView.isAnimating()) {
                    animationView.resumeAnimation();
                    animationView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 初始化红包数组
     */
    public void initRedPackets() {
        // Builds packets with ids 0 to 3 and a maximum of 100, taking their amounts from
        // getSeNeyCount by id string; dismiss is true when rewards are blocked. The list isn't
        // cleared first, so each call appends four more.
        int gdyNeyCount = AppPreferences.getGdyNeyCount(today);
        currentIndex = AppPreferences.getCrpPos();
        boolean canReward = true;
        //在收益可以获得时
        if (UserManager.getInstance().getTotalMoney() >= maxMoneyLimit && gdyNeyCount >= timeLimitSeconds) {
            canReward = false;
        }
        RedPacket paket = new RedPacket("红包1", 0, 100, AppPreferences.getSeNeyCount("0"), !canReward);
        redPackets.add(paket);

        int seNeyCount = AppPreferences.getSeNeyCount("1");
        RedPacket paket2 = new RedPacket("红包2", 1, 100, seNeyCount, !canReward);
        redPackets.add(paket2);
        RedPacket paket3 = new RedPacket("红包3", 2, 100, AppPreferences.getSeNeyCount("2"), !canReward);
        redPackets.add(paket3);
        RedPacket paket4 = new RedPacket("红包4", 3, 100, AppPreferences.getSeNeyCount("3"), !canReward);
        redPackets.add(paket4);
        if (listener != null) {
            listener.onMoneyChanged(redPackets);
        }

    }

    /**
     * 开始红包抖动效果
     *
     * @param packetList
     */
    public void startFloatAnimations(List<View> packetList) {
        // Earlier animators are cancelled and dropped first so repeated calls don't leave old
        // infinite loops on the views.
        for (int it = 0; it < animators.size(); it++) {
            animators.get(it).cancel();
        }
        animators.clear();
        for (int index = 0; index < packetList.size(); index++) {
            View view = packetList.get(index);
            // Each view moves through 0, 10, -10, 0 on Y, then plays it back in reverse, forever.
            ObjectAnimator floatAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 10, -10, 0);
            floatAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            floatAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            // nextInt(3000) gives 0 to 2999, so each view gets its own duration between 1000 and
            // 3999 ms and the packets float out of step.
            int duration = new Random().nextInt(3000) + 1000;
            floatAnimator.setDuration(duration);
            floatAnimator.start();
            animators.add(floatAnimator);
        }
    }

    /**
     * Returns 0 when no packet has the id, the same as an empty packet.
     */
    public int getMoneyById(int id) {
        for (int index = 0; index < redPackets.size(); index++) {
            RedPacket packet = redPackets.get(index);
            if (packet.id == id) {
                return packet.currentMoney;
            }
        }
        return 0;
    }

    public void setAnimationView(LottieAnimationView view) {

        // Removing the listeners from a previously set view stops its updates from crediting money
        // alongside the new view.
        if (animationView != null) {
            animationView.removeAllAnimatorListeners();
            animationView.cancelAnimation();
        }
        LottieAnimationView lottieAnimationView = view;
        lottieAnimationView.useHardwareAcceleration(true);
        lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // The first update at or past 70% of each loop credits one unit, so with allowed
                // limits a packet of 100 fills after 100 loops.
                if (!rewardTriggered && progress >= 0.7f) {
                    rewardTriggered = true;
                    int gdyNeyCount = AppPreferences.getGdyNeyCount(getDate(MoneyRules.this));
                    boolean canReward = true;
                    //在收益可以获得时
                    if (UserManager.getInstance().getTotalMoney() >= MoneyRules.getMaxMoney() || gdyNeyCount >= getTimeLimit()) {
                        canReward = false;
                    }
                    if (canReward) {
                        accumulateFor(MoneyRules.this, 1);
                    } else {
                        lottieAnimationView.cancelAnimation();
                        lottieAnimationView.setVisibility(View.GONE);
                    }
                }
                // Re-arms the 70% trigger for the next loop.
                if (progress >= 1.0f) {
                    rewardTriggered = false;
                }
            }
        });

        // These overrides only call the adapter's empty bodies.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
        animationView = lottieAnimationView;
    }

    /**
     * Replays the animation only if some eligible packet is unfilled; with NET_NULL,
     * updateAnimation then hides the view.
     */
    public void setNetType(TYPE type) {
        this.netType = type;
        boolean lingqu = false;
        for (int index = 0; index < redPackets.size(); index++) {
            if (index == 0 && enabled)
                continue;
            RedPacket redPacket = redPackets.get(index);
            if (redPacket.currentMoney < redPacket.maxMoney) {
                lingqu = true;
                break;
            }
        }
        if (lingqu) {
            updateAnimation(animationView);
        }
    }

    /**
     * 网络类型
     */
    public enum TYPE {
        /**
         * Each constant carries a display label for its network state.
         */
        NET_WIFI("连接WiFI"),
        NET_MOBILE("连接移动网络"),
        NET_NULL("未联网"),
        ;
        public String name;

        TYPE(String name) {
            this.name = name;
        }
    }


    public final void updateAnimation(LottieAnimationView view) {
        // The index is persisted before choosing, so a new instance resumes on the same packet.
        // WiFi with index 2 plays the coin_2s_3 assets, and mobile uses the coin_3s_ set; any
        // other type or index hides the view.
        AppPreferences.setCrpPos(currentIndex);
        if (netType == TYPE.NET_WIFI && currentIndex == 0) {
            playAnimation(view, "coin_2s_1/images", "coin_2s_1/data.json");
        } else if (netType == TYPE.NET_WIFI && currentIndex == 1) {
            playAnimation(view, "coin_2s_2/images", "coin_2s_2/data.json");
        } else if (netType == TYPE.NET_WIFI && currentIndex == 2) {
            playAnimation(view, "coin_2s_3/images", "coin_2s_3/data.json");
        } else if (netType == TYPE.NET_WIFI && currentIndex == 3) {
            playAnimation(view, "coin_2s_4/images", "coin_2s_4/data.json");
        } else if (netType == TYPE.NET_MOBILE && currentIndex == 0) {
            playAnimation(view, "coin_3s_1/images", "coin_3s_1/data.json");
        } else if (netType == TYPE.NET_MOBILE && currentIndex == 1) {
            playAnimation(view, "coin_3s_2/images", "coin_3s_2/data.json");
        } else if (netType == TYPE.NET_MOBILE && currentIndex == 2) {
            playAnimation(view, "coin_3s_3/images", "coin_3s_3/data.json");
        } else if (netType == TYPE.NET_MOBILE && currentIndex == 3) {
            playAnimation(view, "coin_3s_4/images", "coin_3s_4/data.json");
        } else {
            view.cancelAnimation();
            view.setVisibility(View.GONE);
        }
    }

    public final void playAnimation(LottieAnimationView view, String fileName, String jsonName) {
        // Rewards count as allowed only while total money is below maxMoneyLimit, today's count is
        // below timeLimitSeconds and some eligible packet is unfilled. Otherwise the view is
        // neither started nor hidden.
        int gdyNeyCount = AppPreferences.getGdyNeyCount(today);

        boolean lingqu = false;
        for (int index = 0; index < redPackets.size(); index++) {
            if (index == 0 && enabled)
                continue;
            RedPacket packet = redPackets.get(index);
            if (packet.currentMoney < packet.maxMoney) {
                lingqu = true;
                break;
            }
        }
        //在收益可以获得时
        if (UserManager.getInstance().getTotalMoney() < maxMoneyLimit && gdyNeyCount < timeLimitSeconds && lingqu) {
            view.setImageAssetsFolder(fileName);
            view.setAnimation(jsonName);
            view.playAnimation();
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setEnabled(boolean isEnabled) {
        // The flag is persisted, and if nothing is playing, the animation is reselected so the
        // change in eligible packets takes effect at once.
        this.enabled = isEnabled;
        AppPreferences.setSnurpKet(isEnabled);
        if (!animationView.isAnimating()) {
            updateAnimation(animationView);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 扣除金额
     *
     * @param id
     * @param money
     */
    public void deductMoney(int id, int money) {
        // Lowers the packet with the given id, clamped at 0, persists the amount with
        // setSeNeyCount and restarts or switches the animation; an unknown id changes nothing.
        int gdyNeyCount = AppPreferences.getGdyNeyCount(today);
        for (int index = 0; index < redPackets.size(); index++) {
            RedPacket packet = redPackets.get(index);
            if (packet.id == id) {
                packet.currentMoney -= money;
                if (packet.currentMoney <= 0) {
                    packet.currentMoney = 0;
                }
                boolean canReward = true;
                //在收益可以获得时
                if (UserManager.getInstance().getTotalMoney() >= maxMoneyLimit || gdyNeyCount >= timeLimitSeconds) {
                    canReward = false;
                }
                if (canReward && !animationView.isAnimating()) {
                    packet.currentMoney = 1;
                }
                AppPreferences.setSeNeyCount(String.valueOf(packet.id), packet.currentMoney);
                if (listener != null) {
                    listener.onMoneyChanged(redPackets);
                    Logger.log("cleanMoney", "----" + id);
                }
                //当前无动画则重新播放
                if (!animationView.isAnimating()) {
                    currentIndex = index;
                    updateAnimation(animationView);
                } else {
                    //有动画
                    RedPacket currentPacket = redPackets.get(currentIndex);
                    if (currentPacket.currentMoney >= currentPacket.maxMoney) {
                        updateAnimation(animationView);
                    }
                }

                break;
            }
        }
    }

    /**
     * Cancels the float animators and the Lottie animation; animationView must already be set.
     */
    public void stopAnimations() {
        for (int index = 0; index < animators.size(); index++) {
            animators.get(index).cancel();
        }
        animators.clear();
        animationView.cancelAnimation();
    }

    /**
     * Inner (non-static) class, so each packet holds a reference to its MoneyRules. currentMoney
     * rises from its stored value towards maxMoney in accumulate and falls in deductMoney.
     */
    public class RedPacket {
        public String name;
        public int id;
        public int maxMoney;
        public int currentMoney;
        public boolean dismiss = false;

        public RedPacket(String name, int id, int maxMoney, int currentMoney, boolean dismiss) {
            this.name = name;
            this.id = id;
            this.maxMoney = maxMoney;
            this.currentMoney = currentMoney;
            this.dismiss = dismiss;
        }

        @Override
        public String toString() {
            return "RedPacket{" +
                    "name='" + name + '\'' +
                    ", id=" + id +
                    ", maxMoney=" + maxMoney +
                    ", currentMoney=" + currentMoney +
                    ", dismiss=" + dismiss +
                    '}';
        }
    }

    /**
     * 钱钱改变监听
     */
    public interface OnMoneyChangeListener {
        /**
         * Receives the shared list itself after each accumulate, deduction and initRedPackets
         * call.
         */
        void onMoneyChanged(List<RedPacket> redPackets);
    }
}
