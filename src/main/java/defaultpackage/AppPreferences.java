/*
 * Static methods that store app flags, counters, timestamps and cached objects in two key-value
 * backends: the PrefsManager singleton and named MMKV stores. Most methods are a single read with
 * a default or a single write. Boolean markers that default to true stay true until a clear or
 * consume call writes false. Daily counters in the "debris" store put today's yyyy-MM-dd string
 * into the key, so each new day starts from zero. Objects are cached under their class name,
 * either Parcelable or Gson JSON, and UserInfo and ConfigResponse are also held in static fields.
 */
package defaultpackage;

import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.UserInfo;

import java.util.Set;

/**
 * 应用偏好设置管理类
 * 封装偏好设置与MMKV的读写操作
 */
public class AppPreferences {

    /**
     * Filled lazily by getUserInfo and replaced by setUserInfo. Because the field is public, code
     * that assigns it directly skips the "CACHE" write that setUserInfo performs, so the stored
     * copy and this field can differ.
     */
    public static UserInfo userInfo;

    /**
     * 检查是否为第一次显示转盘引导
     *
     * @return boolean
     */
    public static boolean isFirstShowTurntableGuide() {
        // With a default of true, the guide counts as first-shown until
        // clearFirstShowTurntableGuide writes false under this same key.
        return PrefsManager.getInstance().getBoolean("FIRSTSHOWBTURNTABBLEGUIDE", true);
    }

    /**
     * 检查是否为首次打开
     *
     * @return boolean
     */
    public static boolean isNewOpen() {
        return PrefsManager.getInstance().getBoolean("NEWOPEN", true);
    }

    /**
     * 清除首页红包首次展示标记
     */
    public static void clearNewRedFirstPageFirstShow() {
        PrefsManager.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW",false);
    }

    /**
     * 获取功能状态
     *
     * @return string
     */
    public static String getFunStatus() {
        // Reads the value that setFunStatus writes. Both methods open the "fun_status" store with
        // the same ID and mode argument, so they reach the same MMKV instance.
        return MMKV.mmkvWithID("fun_status", 2).decodeString("fun_status");
    }

    /**
     * 检查是否是第一次进入该选项卡
     *
     * @return boolean
     */
    public static boolean isNewOpenTab() {
        return PrefsManager.getInstance().getBoolean("NewOpenTab", true);
    }

    /**
     * 清除二级页红包首次点击标记
     */
    public static void clearNewRedSecondPageFirstClick() {
        PrefsManager.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_CLICK",false);
    }

    /**
     * 获取金币数量
     *
     * @return int
     */
    public static int getGoldNumber() {
        // Paired with setGoldNumber on the "new_user" store. Returns 0 until the first write.
        return MMKV.mmkvWithID("new_user").decodeInt("gold_number", 0);
    }

    /**
     * 检查首页红包是否首次点击
     *
     * @return boolean
     */
    public static boolean isNewRedFirstPageFirstClick() {
        return PrefsManager.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK",true);
    }

    /**
     * 清除二级页红包首次展示标记
     */
    public static void clearNewRedSecondPageFirstShow() {
        PrefsManager.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_SHOW",false);
    }

    /**
     * 获取今日成语追加碎片次数
     *
     * @return int
     */
    public static int getDebrisAddIdiomTimesToday() {
        // The key ends with today's yyyy-MM-dd string, so this count covers only the current day.
        // On a new day the key has not been written yet and the default 0 comes back. Keys from
        // earlier days stay in the store untouched.
        return MMKV.mmkvWithID("debris")
                .decodeInt("debris_add_idiom_times_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    /**
     * 检查首页红包是否首次展示
     *
     * @return boolean
     */
    public static boolean isNewRedFirstPageFirstShow() {
        return PrefsManager.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", true);
    }

    /**
     * 清除新奖励标记
     */
    public static void clearNewReward() {
        // Writes false under "newReward", which isNewReward reads with a default of true, so the
        // reward counts as new only until this runs.
        PrefsManager.getInstance().putBoolean("newReward",false);
    }

    /**
     * 是否添加Dif
     *
     * @return boolean
     */
    public static boolean isAddDif() {
        return PrefsManager.getInstance().getBoolean("ADDDIF", false);
    }

    /**
     * 是否新的奖励
     *
     * @return boolean
     */
    public static boolean isNewReward() {
        return PrefsManager.getInstance().getBoolean("newReward", true);
    }

    /**
     * 清除NEWFLASH标记
     */
    public static void clearNewFlash() {
        // "NEWFLASH" is also written by clearNewFlashFlag and read by both isNewFlash and
        // isNewFlashOn, so either clear method turns both reads false.
        PrefsManager.getInstance().putBoolean("NEWFLASH",false);
    }

    /**
     * 是否添加步骤
     *
     * @return boolean
     */
    public static boolean isAddStep() {
        return PrefsManager.getInstance().getBoolean("ADDSTEP");
    }

    /**
     * 是否新的奖励转盘
     *
     * @return boolean
     */
    public static boolean isNewRewardTurnTable() {
        // Unlike the clear-only markers, this one can be set back to true through
        // setNewRewardTurnTable.
        return PrefsManager.getInstance().getBoolean("newRewardTurnTable", true);
    }

    public static void markSafeCheckUsed() {
        // Written to the default MMKV instance, not to PrefsManager, so only isSafeCheckUsed,
        // which reads the same instance, sees this flag.
        MMKV.defaultMMKV().encode("safe_check_used", true);
    }

    /**
     * 获取安装日期
     *
     * @return string
     */
    public static String getInstallDate() {
        return PrefsManager.getInstance().getString("INSTALL_DATE", "");
    }

    public static boolean isNewFlash() {
        return PrefsManager.getInstance().getBoolean("NEWFLASH", true);
    }

    public static void markIdiomGuideShown() {
        PrefsManager.getInstance().putBoolean("IDIOM_GUIDE",true);
    }

    public static long getInstallTime() {
        return PrefsManager.getInstance().getLong("sp_install_time_a", 0L);
    }

    /**
     * boolean类型consume存储值的方法 方法名称约定：consumeXXX，读取后置为false，仅首次返回true
     *
     * @return boolean
     */
    public static boolean consumePermissionResultFirst() {
        // The first call sees the default true, writes false and returns true. Every later call
        // returns false. The write runs only on that first true read, so repeated calls add no
        // further writes.
        boolean flag = PrefsManager.getInstance().getBoolean("isPermissionResultFirst", true);
        if (flag) {
            PrefsManager.getInstance().putBoolean("isPermissionResultFirst",false);
        }
        return flag;
    }

    /**
     * 清除显示新指南1
     */
    public static void clearShowNewGuide1() {
        PrefsManager.getInstance().putBoolean("SHOWNEWGUIDE1",false);
    }

    public static long getLastGetMoneyTime() {
        return PrefsManager.getInstance().getLong("LAST_GET_MONEY_TIME", 0L);
    }

    /**
     * 是否获得权限奖励
     *
     * @return boolean
     */
    public static boolean isPermissionReward() {
        return PrefsManager.getInstance().getBoolean("PERMISSION_REWARD", false);
    }

    public static void markFirstGet20wCoin() {
        // The 20w and 25w markers live in the "coin" store and are read back by hasFirstGet20wCoin
        // and hasFirstGet25wCoin with a default of false.
        MMKV.mmkvWithID("coin").encode("firstGet20wCoin", true);
    }

    public static long getLastPlayCardTime() {
        return PrefsManager.getInstance().getLong("sp_last_play_card", 0L);
    }

    public static boolean consumePermissionShowFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isPermissionShowFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isPermissionShowFirst",false);
        }
        return first;
    }

    public static void markFirstGet25wCoin() {
        MMKV.mmkvWithID("coin").encode("firstGet25wCoin", true);
    }

    public static long getLastPlayVideoTime() {
        return PrefsManager.getInstance().getLong("g_l_p_v_ime", 0L);
    }

    public static boolean isReceiveRedBag() {
        return PrefsManager.getInstance().getBoolean("IS_RECEIVE_RED_BAG", false);
    }

    public static void markUserAgreed() {
        // onUserAgreed runs before the agreed flag is stored. Any call to isUserAgreed or
        // isDeviceIdEnabled made during that callback still returns the earlier value.
        UserKeyChecker.onUserAgreed();
        MMKV.mmkvWithID("user_agree", 2).encode("agreed", true);
    }

    public static UserInfo getUserInfo() {
        // Loads from the shared "CACHE" store only while the field is null. If nothing is cached,
        // a new UserInfo is kept in the field but not written back, so it does not persist unless
        // setUserInfo is later called.
        if (userInfo == null) {
            userInfo = AppPreferences.getCachedObject(UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static boolean consumeResultAdClickFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isResultAdClickFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isResultAdClickFirst",false);
        }
        return first;
    }

    public static void markReceiveRedBag() {
        PrefsManager.getInstance().putBoolean("IS_RECEIVE_RED_BAG",true);
    }

    public static String getUserCacheId() {
        // The per-user store ID is "CACHE" followed by the UUID from UserManager's user info, not
        // from the userInfo field here. A null UUID makes the ID "CACHEnull" through string
        // concatenation.
        return "CACHE" + UserManager.getInstance().getUserInfo().getUserUuid();
    }

    public static boolean isSafeCheckUsed() {
        // Reads the default MMKV instance that markSafeCheckUsed writes. Returns false until that
        // write happens.
        return MMKV.defaultMMKV().getBoolean("safe_check_used", false);
    }

    public static boolean isShowNotificationDialog() {
        return PrefsManager.getInstance().getBoolean("IS_SHOW_NOTIFICATION_DIALOG",false);
    }

    public static boolean isKepAe() {
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("kep_ae", false);
    }

    public static boolean consumeRetryActive() {
        // Same consume pattern under "retry_active": true on the first call only, false
        // afterwards.
        boolean first = PrefsManager.getInstance().getBoolean("retry_active", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("retry_active",false);
        }
        return first;
    }

    public static int getWifiSpeedUpPercent() {
        return PrefsManager.getInstance().getInt("ne_sp_up_num");
    }

    public static boolean consumeSplashAdClickFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isSplashAdClickFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isSplashAdClickFirst",false);
        }
        return first;
    }

    public static long getNetSpeedUpTime() {
        return PrefsManager.getInstance().getLong("ne_sp_u_tme", 0L);
    }

    public static boolean consumeSplashAdShowFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isSplashAdShowFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isSplashAdShowFirst",false);
        }
        return first;
    }

    public static int getBannerAddTime() {
        return MMKV.mmkvWithID("new_user").decodeInt("banner_add_time", 0);
    }

    public static boolean consumeSplashOpenAdClickFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isSplashOpenAdClickFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isSplashOpenAdClickFirst",false);
        }
        return first;
    }

    public static boolean isSnurpKet() {
        return PrefsManager.getInstance().getBoolean("s_n_u_r_p_ket", false);
    }

    public static String getTimeOpenDzz() {
        return PrefsManager.getInstance().getString("TIME_OPEN_DZZ", "");
    }

    public static boolean hasFirstGet20wCoin() {
        return MMKV.mmkvWithID("coin").decodeBool("firstGet20wCoin", false);
    }

    public static String getOpenMakeMoneyPageTime() {
        // The default is today's date, formatted at call time, so an unset key reads as if the
        // page had been opened today.
        return PrefsManager.getInstance().getString("OPEN_MAKE_MONEY_PAGE_TIME", DateUtil.formatNow("yyyy-MM-dd"));
    }

    public static boolean hasFirstGet25wCoin() {
        return MMKV.mmkvWithID("coin").decodeBool("firstGet25wCoin", false);
    }

    public static int getTodayPlayCardCount() {
        // DateUtils.isToday checks against the device's local calendar day. On first use the
        // stored time is 0, the epoch, which is never today, so the count resets. For example, if
        // the stored time is from yesterday and the count is 4, the count becomes 0, the time
        // becomes now, and 0 is returned. Later calls on the same day read the stored count.
        if (DateUtils.isToday(getLastPlayCardTime())) {
            return PrefsManager.getInstance().getInt("sp_play_card_count", 0);
        }
        PrefsManager.getInstance().putInt("sp_play_card_count", 0);
        // Only this reset path records the time, not incrementPlayCardCount. The stored timestamp
        // therefore marks when the day's count was reset, not the latest play.
        recordLastPlayCardTime();
        return 0;
    }

    public static boolean isUserAgreed() {
        return MMKV.mmkvWithID("user_agree", 2).decodeBool("agreed", false);
    }

    public static int getPreShowTreasureIndex() {
        // Returns -1 until setPreShowTreasureIndex stores an index, which keeps the unset state
        // apart from a stored index 0. getPreShowTreasureIndex2 follows the same rule under its
        // own key.
        return PrefsManager.getInstance().getInt("PRESHOWTREASUREINDEX", -1);
    }

    public static void clearTodayRecommendedPlay() {
        PrefsManager.getInstance().putString("TODAY_RECOMMENDED_PLAY","");
    }

    public static int getPreShowTreasureIndex2() {
        return PrefsManager.getInstance().getInt("PRESHOWTREASUREINDEX2", -1);
    }

    public static void recordApckTimeNow() {
        PrefsManager.getInstance().putLong("a_p_c_k_tme",  System.currentTimeMillis());
    }

    public static String getPreviousDate() {
        return PrefsManager.getInstance().getString("PREVIOUS_DATE");
    }

    public static void recordInstallTimeIfAbsent() {
        // Writes only while the stored time is 0 or less, so the first recorded install time
        // survives later calls. getInstallTime's default of 0 triggers that first write.
        if (getInstallTime() <= 0) {
            PrefsManager.getInstance().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    public static int getPreviousStepCount() {
        return PrefsManager.getInstance().getInt("PREVIOUS_STEP_COUNT", 0);
    }

    public static void recordLastPlayCardTime() {
        PrefsManager.getInstance().putLong("sp_last_play_card",  System.currentTimeMillis());
    }

    public static int getShouldRequestActive() {
        return PrefsManager.getInstance().getInt("SHOULD_REQUEST_ACTIVE", 0);
    }

    public static void markSdStSs() {
        PrefsManager.getInstance().putBoolean("S_D_ST_SS", true);
    }

    public static long getShowRedRainTime() {
        return MMKV.mmkvWithID("money").decodeLong("isShowRedRain", 0L);
    }

    public static void markAussSs() {
        PrefsManager.getInstance().putBoolean("A_U_S_S_S", true);
    }

    public static void setUserInfo(UserInfo info) {
        // The field takes the argument even when it is null, but in that case the cache receives a
        // new empty UserInfo. The next getUserInfo then finds the field null, loads that empty
        // object from "CACHE" and keeps it in the field.
        userInfo = info;
        if (userInfo == null) {
            AppPreferences.cacheObject(new UserInfo());
        } else {
            AppPreferences.cacheObject(userInfo);
        }
    }

    public static int getSignCount() {
        return PrefsManager.getInstance().getInt("SIGNCOUNT", 0);
    }

    /**
     * Writes the same "A_U_S_S_S" key as markAussSs. Both isAussSs and isAussSsSet read that key,
     * so any of the four methods sees the others' writes.
     */
    public static void markAussSsEnabled() {
        PrefsManager.getInstance().putBoolean("A_U_S_S_S",true);
    }

    public static void setAddDif(boolean flag) {
        PrefsManager.getInstance().putBoolean("ADDDIF",flag);
    }

    public static String getSignRemindTime() {
        return PrefsManager.getInstance().getString("SIGN_REMIDE_TIME", "");
    }

    public static void clearBubbleMotionClick() {
        PrefsManager.getInstance().putBoolean("BUBBLEMOTIONCLICK",false);
    }

    public static void setAddStep(boolean flag) {
        PrefsManager.getInstance().putBoolean("ADDSTEP",flag);
    }

    public static String getSignTime() {
        return PrefsManager.getInstance().getString("SIGN_TIME", "");
    }

    public static void markKepAeInit() {
        MMKV.mmkvWithID("kep_ae", 2).encode("init", true);
    }

    public static void setLastApplyTime(long time) {
        PrefsManager.getInstance().putLong("LASTAPPLYTIMEMSS", time);
    }

    public static int getTimesUseClean() {
        return PrefsManager.getInstance().getInt("TIMES_USE_CLEAN", 0);
    }

    public static void markClickPlayEntrance() {
        PrefsManager.getInstance().putBoolean("CLICK_PLAY_ENTRANCE",true);
    }

    public static void setStepTargetFinished(boolean finish) {
        PrefsManager.getInstance().putBoolean("ISFINISHSTEPTARGET",finish);
    }

    public static String getTodayRecommendedPlay() {
        return PrefsManager.getInstance().getString("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void clearFirstAcce() {
        PrefsManager.getInstance().putBoolean("FIRST_ACCE",false);
    }

    public static void setHideTurntableGuide(boolean flag) {
        PrefsManager.getInstance().putBoolean("IS_HIDE_TURNTABLE_GUIDE",flag);
    }

    public static int getTurntableNumber() {
        return PrefsManager.getInstance().getInt("g_t_l_ney", 0);
    }

    public static void clearFirstHomePageShow() {
        MMKV.mmkvWithID("money").encode("isFirstHomePageShow", false);
    }

    public static void setAddStepNum(int num) {
        PrefsManager.getInstance().putInt("ADDSTEPNUM", num);
    }

    public static int getDebrisAddTurntableTimesToday() {
        // Reads today's date-keyed turntable counter in "debris", which
        // incrementDebrisAddTurntableTimes raises and resetDebrisAddTurntableTimes sets to 0.
        return MMKV.mmkvWithID("debris")
                .decodeInt("debris_add_turntable_times_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static void clearFirstInTab() {
        PrefsManager.getInstance().putBoolean("FIRST_IN_TAB",false);
    }

    public static void setNewRewardTurnTable(boolean flag) {
        PrefsManager.getInstance().putBoolean("newRewardTurnTable", flag);
    }

    public static int getDebrisTurntableTimesToday() {
        return MMKV.mmkvWithID("debris")
                .decodeInt("debris_turntable_times_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static void clearFirstShowDeepClean() {
        PrefsManager.getInstance().putBoolean("setFirstShowDeepCleanFalse",false);
    }

    public static void setShowNotificationDialog(boolean isShow) {
        PrefsManager.getInstance().putBoolean("IS_SHOW_NOTIFICATION_DIALOG",isShow);
    }

    public static int getWallpaperTimes() {
        return PrefsManager.getInstance().getInt("WALLPAPER_TIMES", 0);
    }

    public static void clearNeSpUIrsTe() {
        PrefsManager.getInstance().putBoolean("ne_sp_u_irs_te",false);
    }

    public static int getAddDifNum() {
        return PrefsManager.getInstance().getInt("ADDDIFNUM", 0);
    }

    public static int getDebrisWatchTimesToday() {
        return MMKV.mmkvWithID("debris")
                .decodeInt("debris_watch_times_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static void clearFirstShowTurntableGuide() {
        PrefsManager.getInstance().putBoolean("FIRSTSHOWBTURNTABBLEGUIDE",false);
    }

    public static int getAddStepNum() {
        return PrefsManager.getInstance().getInt("ADDSTEPNUM", 0);
    }

    public static boolean hasObtainDebrisFreeToday() {
        // Shares the "setHasObtainDebrisFree_" plus date key with markDebrisFreeObtained, so the
        // flag reads false again on each new day.
        return MMKV.mmkvWithID("debris")
                .decodeBool("setHasObtainDebrisFree_" + DateUtil.formatNow("yyyy-MM-dd"),
                        false);
    }

    public static void clearFirstSign() {
        PrefsManager.getInstance().putBoolean("FIRST_SIGN",false);
    }

    public static int getAllIdiomTimesToday() {
        // Today's key for the total idiom count, which incrementAllIdiomTimes raises by one per
        // call.
        return MMKV.mmkvWithID("debris")
                .decodeInt(
                        "AllIdiomTimesForDebris_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static boolean isSdStSs() {
        return PrefsManager.getInstance().getBoolean("S_D_ST_SS", false);
    }

    public static void markGetMoney() {
        MMKV.mmkvWithID("money").encode("get_money", true);
    }

    public static void setPreShowTreasureIndex(int index) {
        PrefsManager.getInstance().putInt("PRESHOWTREASUREINDEX", index);
    }

    public static boolean isAussSs() {
        return PrefsManager.getInstance().getBoolean("A_U_S_S_S", false);
    }

    public static void markDebrisFreeObtained() {
        MMKV.mmkvWithID("debris")
                .encode("setHasObtainDebrisFree_" + DateUtil.formatNow("yyyy-MM-dd"),
                        true);
    }

    public static void setPreShowTreasureIndex2(int index) {
        PrefsManager.getInstance().putInt("PRESHOWTREASUREINDEX2", index);
    }

    public static boolean isAussSsSet() {
        return PrefsManager.getInstance().getBoolean("A_U_S_S_S",false);
    }

    public static void markIdiomTimesAdded() {
        MMKV.mmkvWithID("debris")
                .encode("debris_idiom_times_has_add_" + DateUtil.formatNow("yyyy-MM-dd"), true);
    }

    public static void setClickPlayEntranceTime(String time) {
        PrefsManager.getInstance().putString("CLICK_PLAY_ENTRANCE_TIME",time);
    }

    public static boolean isBubbleMotionClick() {
        return PrefsManager.getInstance().getBoolean("BUBBLEMOTIONCLICK", true);
    }

    public static void markKepAe() {
        MMKV.mmkvWithID("kep_ae", 2).encode("kep_ae", true);
    }

    /**
     * 记录选定的壁纸资源ID
     *
     * @param resId
     */
    public static void setSelectedWallpaperResId(int resId) {
        PrefsManager.getInstance().putInt("SELECTED_WALLPAPER_RES_ID", resId);
    }

    public static boolean isNeSpUIrsTe() {
        return PrefsManager.getInstance().getBoolean("ne_sp_u_irs_te",true);
    }

    public static void markMakeMoneyClick() {
        PrefsManager.getInstance().putBoolean("MAKE_MONEY_IS_CLICK",true);
    }

    public static String getClickRoundBubbleFirstInSameDay() {
        // The default is a single space, not an empty string, so TextUtils.isEmpty on an unset
        // value returns false.
        return PrefsManager.getInstance().getString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", " ");
    }

    public static boolean isFirstSign() {
        return PrefsManager.getInstance().getBoolean("FIRST_SIGN", true);
    }

    public static void clearMakeMoneyIsNew() {
        PrefsManager.getInstance().putBoolean("MAKE_MONEY_IS_NEW", false);
    }

    public static void setTimeOpenDzz(String content) {
        PrefsManager.getInstance().putString("TIME_OPEN_DZZ", content);
    }

    public static boolean consumeHomeNetAccelerateClickFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isHomeNetAccelerateClickFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isHomeNetAccelerateClickFirst",false);
        }
        return first;
    }

    public static void clearMoneyMotionClick() {
        PrefsManager.getInstance().putBoolean("MONEYMOTIONCLICK", false);
    }

    public static ConfigResponse getConfigResponse() {
        // After the first load from the per-user store, later calls reuse the field. A change of
        // user UUID does not trigger a reload; only setConfigResponse replaces it.
        if (configResponse == null) {
            configResponse = AppPreferences.getCachedForCurrentUser(ConfigResponse.class);
        }
        if (configResponse == null) {
            // This fallback instance is kept in the field but not written to the cache.
            configResponse = new ConfigResponse();
        }
        return configResponse;
    }

    /**
     * Shared by getConfigResponse and setConfigResponse. A static field declared after the method
     * that reads it is still valid Java.
     */
    public static ConfigResponse configResponse;

    public static boolean consumeHomeNetSafeClickFirst() {
        boolean first = PrefsManager.getInstance().getBoolean("isHomeNetSafeClickFirst", true);
        if (first) {
            PrefsManager.getInstance().putBoolean("isHomeNetSafeClickFirst",false);
        }
        return first;
    }

    public static void clearMoneyMotionShow() {
        PrefsManager.getInstance().putBoolean("MONEYMOTIONSHOW", false);
    }

    public static void setPreviousDate(String date) {
        PrefsManager.getInstance().putString("PREVIOUS_DATE", date);
    }

    public static boolean isMakeMoneyIsNew() {
        return PrefsManager.getInstance().getBoolean("MAKE_MONEY_IS_NEW", true);
    }

    public static void recordNetSpeedUpTime() {
        PrefsManager.getInstance().putLong("ne_sp_u_tme",  System.currentTimeMillis());
    }

    public static void setSignRemindTime(String time) {
        PrefsManager.getInstance().putString("SIGN_REMIDE_TIME", time);
    }

    public static boolean isMoneyMotionClick() {
        return PrefsManager.getInstance().getBoolean("MONEYMOTIONCLICK", true);
    }

    public static void markNetSpeedUpUsed() {
        MMKV.defaultMMKV().encode("net_speed_up_used", true);
    }

    public static void setSignTime(String time) {
        PrefsManager.getInstance().putString("SIGN_TIME",time);
    }

    public static boolean isMoneyMotionShow() {
        return PrefsManager.getInstance().getBoolean("MONEYMOTIONSHOW", true);
    }

    public static void clearNewBubbleClick() {
        PrefsManager.getInstance().putBoolean("newBubbleClick",false);
    }

    public static int getDebrisTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_times", 0);
    }

    public static boolean isNeedShowUpdate() {
        return PrefsManager.getInstance().getBoolean("IS_NEED_SHOW_UPDATE", true);
    }

    public static void clearNewFlashFlag() {
        PrefsManager.getInstance().putBoolean("NEWFLASH",false);
    }

    public static int getEachTurntableTimesToday() {
        return MMKV.mmkvWithID("debris").decodeInt(
                "EachTurntableTimesForDebris_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static boolean isNetSpeedUpUsed() {
        return MMKV.defaultMMKV().getBoolean("net_speed_up_used", false);
    }

    public static void clearNewOpen() {
        PrefsManager.getInstance().putBoolean("NEWOPEN",false);
    }

    public static String getFirstComeWalk() {
        return PrefsManager.getInstance().getString("FIRST_COME_WALK", "");
    }

    public static boolean isNewBubbleClick() {
        return PrefsManager.getInstance().getBoolean("newBubbleClick", true);
    }

    public static void clearNewOpenTab() {
        PrefsManager.getInstance().putBoolean("NewOpenTab",false);
    }

    public static boolean isFirstInTab() {
        return PrefsManager.getInstance().getBoolean("FIRST_IN_TAB", true);
    }

    public static boolean isNewFlashOn() {
        return PrefsManager.getInstance().getBoolean("NEWFLASH", true);
    }

    public static void clearNewRedFirstPageFirstClick() {
        PrefsManager.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK",false);
    }

    public static boolean cacheObjectForUser(Object object) {
        if (object == null) {
            // A null argument returns true and writes nothing, so any object cached earlier stays
            // in place.
            return true;
        }
        // Parcelable objects go through MMKV's parcel encoding and all others are stored as Gson
        // JSON text. Either way the key is the runtime class name, so a subclass instance is
        // stored under the subclass name and a lookup by the parent class will not find it.
        if (object instanceof Parcelable) {
            Logger.log("cache",
                    "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID(getUserCacheId())
                    .encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Logger.log("cache",
                    "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID(getUserCacheId())
                    .encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    public static void setBubbleBtTime(long time) {
        PrefsManager.getInstance().putLong("BUBBLE_BT_TIME",time);
    }

    public static void setCanRefresh(boolean canRefresh) {
        PrefsManager.getInstance().putBoolean("IS_CAN_REFRESH", canRefresh);
    }

    public static void setLastGetMoneyTime(long time) {
        PrefsManager.getInstance().putLong("LAST_GET_MONEY_TIME", time);
    }

    public static void setAddDifNum(int num) {
        PrefsManager.getInstance().putInt("ADDDIFNUM", num);
    }

    public static void setNeedShowUpdate(boolean isNeedShowUpdate) {
        PrefsManager.getInstance().putBoolean("IS_NEED_SHOW_UPDATE", isNeedShowUpdate);
    }

    public static boolean isKepAeInit() {
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("init", false);
    }

    /**
     * The "sp_first_key_" prefix keeps these keys apart from other preferences. Each distinct key
     * returns true exactly once. A null key becomes "sp_first_key_null" through concatenation.
     */
    public static boolean consumeFirstKey(String key) {
        boolean first = PrefsManager.getInstance().getBoolean("sp_first_key_" + key, true);
        if (first) {
            PrefsManager.getInstance().putBoolean("sp_first_key_" + key,false);
        }
        return first;
    }

    public static void setShavcv(int showAdvCount) {
        PrefsManager.getInstance().putInt("shavcv", showAdvCount);
    }

    public static void setFirstComeWalk(String date) {
        PrefsManager.getInstance().putString("FIRST_COME_WALK", date);
    }

    public static int getAllTurntableTimesToday() {
        return MMKV.mmkvWithID("debris").decodeInt(
                "AllTurntableTimesForDebris_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static void setClickRoundBubble(String date) {
        PrefsManager.getInstance().putString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", date);
    }

    public static void setShouldRequestActive(int shouldRequestActive) {
        PrefsManager.getInstance().putInt("SHOULD_REQUEST_ACTIVE", shouldRequestActive);
    }

    public static void setDataCleanForPermission(String content) {
        PrefsManager.getInstance().putString("DATA_CLEAN_FOR_PERMISSION", content);
    }

    public static void setSignCount(int count) {
        PrefsManager.getInstance().putInt("SIGNCOUNT", count);
    }

    public static String getClickPlayEntranceTime() {
        return PrefsManager.getInstance().getString("CLICK_PLAY_ENTRANCE_TIME", " ");
    }

    public static Set<String> getCookie() {
        // The null default means an unset cookie set comes back as null, not as an empty set.
        return PrefsManager.getInstance().getStringSet("COOKIE", (Set<String>) null);
    }

    public static int getCrpPos() {
        return PrefsManager.getInstance().getInt("g_c_r_p_pos", 1);
    }

    public static String getDataCleanForPermission() {
        return PrefsManager.getInstance().getString("DATA_CLEAN_FOR_PERMISSION", "");
    }

    public static void incrementEachTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        // The value is read through the getter and then written one higher under today's key. For
        // example, 2 stored today becomes 3.
        int times = AppPreferences.getEachTurntableTimesToday();
        mmkv.encode(
                "EachTurntableTimesForDebris_" + DateUtil.formatNow("yyyy-MM-dd"), ++times);
    }

    public static void setDebrisTimes(int debrisTimes) {
        MMKV.mmkvWithID("debris").encode("debris_times", debrisTimes);
    }

    public static void incrementPlayCardCount() {
        // Calls getTodayPlayCardCount first, so a count left over from an earlier day is reset to
        // 0 before adding. The first play of a new day therefore writes 1.
        int currentTimes = getTodayPlayCardCount();
        PrefsManager.getInstance().putInt("sp_play_card_count", currentTimes + 1);
    }

    public static void incrementDebrisAddTurntableTimes() {
        MMKV debrisMmkv = MMKV.mmkvWithID("debris");
        int times = getDebrisAddTurntableTimesToday();
        debrisMmkv.encode(
                "debris_add_turntable_times_" + DateUtil.formatNow("yyyy-MM-dd"), ++times);
    }

    public static void incrementDebrisWatchTimes() {
        MMKV debrisMmkv = MMKV.mmkvWithID("debris");
        int times = getDebrisWatchTimesToday();
        debrisMmkv.encode("debris_watch_times_" + DateUtil.formatNow("yyyy-MM-dd"), ++times);
    }

    public static boolean isSwdcoDay(String keyStr) {
        // The caller's string is appended to the key without a separator, so each keyStr has its
        // own flag, set by markSwdcoDay.
        return PrefsManager.getInstance().getBoolean("s_w_d_c_o_day" + keyStr, false);
    }

    public static void setOuterId(String outerId) {
        PrefsManager.getInstance().putString("outer_id",outerId);
    }

    public static void setDebrisIdiomTimes(int debrisTimes) {
        MMKV.mmkvWithID("debris")
                .encode("debris_idiom_times_" + DateUtil.formatNow("yyyy-MM-dd"), debrisTimes);
    }

    public static void setWifiSpeedUpPercent(int percent) {
        PrefsManager.getInstance().putInt("ne_sp_up_num", percent);
    }

    public static int getArpCheckNum() {
        return PrefsManager.getInstance().getInt("arp_check_num", 0);
    }

    public static long getApckTime() {
        return PrefsManager.getInstance().getLong("a_p_c_k_tme", 0L);
    }

    public static String getOuterId() {
        return PrefsManager.getInstance().getString("outer_id", "");
    }

    public static void setInstallDate(String date) {
        PrefsManager.getInstance().putString("INSTALL_DATE", date);
    }

    public static void setTimesUseClean(int timesUseClean) {
        PrefsManager.getInstance().putInt("TIMES_USE_CLEAN", timesUseClean);
    }

    public static void setWallpaperTimes(int wallpaperTimesToday) {
        PrefsManager.getInstance().putInt("WALLPAPER_TIMES", wallpaperTimesToday);
    }

    public static void setArpCheckNum(int i) {
        PrefsManager.getInstance().putInt("arp_check_num", i);
    }

    public static void resetDebrisAddTurntableTimes() {
        // Resets only today's key. Counts stored under earlier dates are left as they are.
        MMKV.mmkvWithID("debris")
                .encode("debris_add_turntable_times_" + DateUtil.formatNow("yyyy-MM-dd"), 0);
    }

    public static void setFunStatus(String status) {
        MMKV.mmkvWithID("fun_status", 2).encode("fun_status", status);
    }

    public static void markSwdcoDay(String keyStr) {
        PrefsManager.getInstance().putBoolean("s_w_d_c_o_day" + keyStr, true);
    }

    public static void setConfigResponse(ConfigResponse configResponse) {
        AppPreferences.configResponse = configResponse;
        // Passing null clears the field, but cacheObjectForUser writes nothing for null. The next
        // getConfigResponse therefore reloads whatever was cached earlier for the current user.
        AppPreferences.cacheObjectForUser(configResponse);
    }

    public static void incrementDebrisAddIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int times = getDebrisAddIdiomTimesToday();
        mmkv.encode("debris_add_idiom_times_" + DateUtil.formatNow("yyyy-MM-dd"), ++times);
    }

    public static void setApckCount(int i) {
        PrefsManager.getInstance().putInt("a_p_c_k_cnt", i);
    }

    public static void setSeNeyCount(String adPosId, int count) {
        PrefsManager.getInstance().putInt("g_s_e_ney" + adPosId, count);
    }

    public static int getSeNeyCount(String adPosId) {
        int count = PrefsManager.getInstance().getInt("g_s_e_ney" + adPosId, 0);
        // Reads are also capped at 100, so a value above 100 written through setSeNeyCount, such
        // as 150, reads back as 100.
        if (count >= 100) {
            count = 100;// 上限为100
        }
        return count;
    }

    public static void setShowRedRainTime(long time) {
        MMKV.mmkvWithID("money").encode("isShowRedRain", time);
    }

    public static int getSafeCheckGuideCount(String adPos) {
        return MMKV.defaultMMKV().getInt("safe_check_guide_count", 0);
    }

    public static void setGoldNumber(int nNumber) {
        MMKV.mmkvWithID("new_user").encode("gold_number", nNumber);
    }

    public static void setOpenMakeMoneyPageTime(String date) {
        PrefsManager.getInstance().putString("OPEN_MAKE_MONEY_PAGE_TIME", date);
    }

    public static void setCookie(Set<String> cookie) {
        PrefsManager.getInstance().putStringSet("COOKIE",cookie);
    }

    public static <T> T getCachedForCurrentUser(Class<T> clazz) {
        // The isAssignableFrom check backs the unchecked cast to a Parcelable class below.
        // clazz.cast passes null through when nothing is stored.
        if (Parcelable.class.isAssignableFrom(clazz)) {
            Parcelable cacheData = MMKV.mmkvWithID(getUserCacheId())
                    .decodeParcelable(clazz.getName(), (Class<? extends Parcelable>) clazz);
            Logger.log("cache",
                    "=====> get from cache: " + clazz.getName() + ": " + cacheData);
            return clazz.cast(cacheData);
        } else {
            // The null default and the isEmpty check below both lead to null for a missing or
            // empty entry, so Gson is never called on them.
            String cache = MMKV.mmkvWithID(getUserCacheId()).decodeString(clazz.getName(), null);
            Logger.log("cache", "=====> get from cache: " + clazz.getName() + ": " + cache);
            if (!TextUtils.isEmpty(cache)) {
                return new Gson().fromJson(cache, clazz);
            }
        }
        return null;
    }

    public static boolean consumeFirstGetFlag(String advIds) {
        // This is the reverse of the consume methods. The default is false, so the first call for
        // a given advIds returns false and stores true, and every later call returns true.
        boolean flag = PrefsManager.getInstance().getBoolean("s_f_g_f_s_tus" + advIds,false);
        if (!flag) {
            PrefsManager.getInstance().putBoolean("s_f_g_f_s_tus" + advIds,true);
        }
        return flag;
    }

    public static void setDefaultInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getDefaultInt(String key) {
        // Reads any key from the default MMKV instance, with 0 for keys that setDefaultInt never
        // wrote.
        return MMKV.defaultMMKV().getInt(key, 0);
    }

    public static void setDebrisTurntableTimes(int debrisTimes) {
        MMKV.mmkvWithID("debris")
                .encode("debris_turntable_times_" + DateUtil.formatNow("yyyy-MM-dd"), debrisTimes);
    }

    public static void addTodayRecommendedPlay(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        String recommendedPlay = getTodayRecommendedPlay();
        // Appends a comma and then the name to the stored text. After clearTodayRecommendedPlay,
        // adding "a" and then "b" gives ",a,b" with a leading comma. A name already present is
        // appended again. Null or empty names return early above.
        PrefsManager.getInstance().putString("TODAY_RECOMMENDED_PLAY", recommendedPlay + "," + packageName);
    }

    public static int getPlayVideoCount(String adPos) {
        return MMKV.mmkvWithID("g_p_v_unt", 2).decodeInt("g_p_v_unt" + adPos, 0);
    }

    public static void setSafeCheckGuideCount(String adPos, int count) {
        MMKV.defaultMMKV().encode("safe_check_guide_count", count);
    }

    public static void setCrpPos(int i) {
        PrefsManager.getInstance().putInt("g_c_r_p_pos", i);
    }

    /**
     * Returns the new total. For example, stored 3 plus count 2 writes 5 and returns 5. A negative
     * count lowers the total.
     */
    public static int addPlayVideoCount(String adPos, int count) {
        int playCount = AppPreferences.getPlayVideoCount(adPos);
        MMKV.mmkvWithID("g_p_v_unt", 2).encode("g_p_v_unt" + adPos, playCount + count);
        return playCount + count;
    }

    public static void setShwxcv(float showWxNumber) {
        PrefsManager.getInstance().putFloat("shwxcv", showWxNumber);
    }

    /**
     * Works like cacheObjectForUser but writes to the fixed "CACHE" store, which does not depend
     * on the user. getCachedObject reads it back, and getUserInfo and setUserInfo go through it.
     */
    public static boolean cacheObject(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof Parcelable) {
            Logger.log("cache",
                    "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID("CACHE")
                    .encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Logger.log("cache",
                    "=====> put to cache: " + object.getClass().getName() + ": " + object.toString());
            return MMKV.mmkvWithID("CACHE")
                    .encode(object.getClass().getName(), new Gson().toJson(object));
        }
    }

    public static void incrementAllTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int times = getAllTurntableTimesToday();
        mmkv.encode(
                "AllTurntableTimesForDebris_" + DateUtil.formatNow("yyyy-MM-dd"), ++times);
    }

    public static void addTurntableNumber(int award) {
        // Adds the award with no upper limit, unlike the capped addSeNeyCount.
        int currentNumber = getTurntableNumber();
        PrefsManager.getInstance().putInt("g_t_l_ney", currentNumber + award);
    }

    /**
     * The same decode logic as getCachedForCurrentUser, applied to the fixed "CACHE" store that
     * cacheObject writes.
     */
    public static <T> T getCachedObject(Class<T> clazz) {
        if (Parcelable.class.isAssignableFrom(clazz)) {
            Parcelable cacheData = MMKV.mmkvWithID("CACHE")
                    .decodeParcelable(clazz.getName(), (Class<? extends Parcelable>) clazz);
            Logger.log("cache",
                    "=====> get from cache: " + clazz.getName() + ": " + cacheData);
            return clazz.cast(cacheData);
        } else {
            String cache = MMKV.mmkvWithID("CACHE").decodeString(clazz.getName(), null);
            Logger.log("cache", "=====> get from cache: " + clazz.getName() + ": " + cache);
            if (!TextUtils.isEmpty(cache)) {
                return new Gson().fromJson(cache, clazz);
            }
        }
        return null;
    }

    public static void addSeNeyCount(String adId, int num) {
        // getSeNeyCount has already capped the base value. For example, stored 95 plus num 10
        // gives 105, which is written as 100.
        int count = getSeNeyCount(adId);
        count += num;
        if (count >= 100) {
            count = 100;// 上限为100
        }
        PrefsManager.getInstance().putInt("g_s_e_ney" + adId, count);
    }

    public static long updateLastPlayVideoTime(long playVideoTime) {
        // Writes the time and reads the same key back, so the return value is the time just
        // stored.
        PrefsManager.getInstance().putLong("g_l_p_v_ime", playVideoTime);
        return getLastPlayVideoTime();
    }

    public static int getGdyNeyCount(String adPosId) {
        return PrefsManager.getInstance().getInt("g_d_y_ney" + adPosId, 0);
    }

    public static void setShvcv(float showAdvCount) {
        PrefsManager.getInstance().putFloat("shvcv", showAdvCount);
    }

    public static void incrementAllIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int times = getAllIdiomTimesToday();
        mmkv.encode("AllIdiomTimesForDebris_" + DateUtil.formatNow("yyyy-MM-dd"), ++times);
    }

    public static void setGuideFun(Set<Integer> guideFun) {
        // The set is stored as Gson JSON array text under "guide_fun". A null set is written as
        // Gson's "null" text.
        String str = new Gson().toJson(guideFun);
        PrefsManager.getInstance().putString("guide_fun", str);
    }

    public static void setApckTime(long time) {
        PrefsManager.getInstance().putLong("a_p_c_k_tme", time);
    }

    public static void setSnurpKet(boolean sSP_S_N_U_R_P_KET) {
        PrefsManager.getInstance().putBoolean("s_n_u_r_p_ket", sSP_S_N_U_R_P_KET);
    }

    public static void addGdyNeyCount(String adPosId, int count) {
        // Adds count to the per-ad-position total with no cap. For example, 4 plus 3 stores 7.
        int gdyNeyCount = getGdyNeyCount(adPosId);
        gdyNeyCount += count;
        PrefsManager.getInstance().putInt("g_d_y_ney" + adPosId, gdyNeyCount);
    }

    public static void setShdcv(float showDynamicAdvCount) {
        PrefsManager.getInstance().putFloat("shdcv", showDynamicAdvCount);
    }

    public static void addBannerAddTime(int offsetSecond) {
        // Adds the offset to the running total in "new_user". For example, 30 plus 15 stores 45.
        int currentindex = getBannerAddTime();
        MMKV.mmkvWithID("new_user").encode("banner_add_time", currentindex + offsetSecond);
    }

    public static void markCrashReportEnabled() {
        PrefsManager.getInstance().putBoolean("CRASH_REPORT_ENABLED", true);
    }

    /**
     * Device identifiers go to the server only after the user agreed to the privacy terms.
     */
    public static boolean isDeviceIdEnabled() {
        // Reads the same flag as isUserAgreed, so it becomes true as soon as markUserAgreed has
        // written "agreed".
        return isUserAgreed();
    }

    public static boolean isNeedFirstFlag() {
        return PrefsManager.getInstance().getBoolean("NEED_FIRST_FLAG", true);
    }

    public static void clearNeedFirstFlag() {
        // Once this writes false, isNeedFirstFlag stays false, because nothing shown writes true
        // back.
        PrefsManager.getInstance().putBoolean("NEED_FIRST_FLAG", false);
    }

    public static boolean hasPendingExitFlag() {
        return PrefsManager.getInstance().getBoolean("PENDING_EXIT_FLAG", false);
    }

    public static void clearPendingExitFlag() {
        PrefsManager.getInstance().putBoolean("PENDING_EXIT_FLAG", false);
    }

    public static boolean shouldEnableWindows() {
        return PrefsManager.getInstance().getBoolean("ENABLE_WINDOWS", false);
    }

    public static String getCpuUserId() {
        return PrefsManager.getInstance().getString("CPU_USER_ID", "");
    }

    public static void setCpuUserId(String uid) {
        PrefsManager.getInstance().putString("CPU_USER_ID", uid);
    }

    public static int getNetSafeScore() {
        return PrefsManager.getInstance().getInt("NET_SAFE_SCORE", 0);
    }

    public static void setNetSafeScore(int score) {
        PrefsManager.getInstance().putInt("NET_SAFE_SCORE", score);
    }

    public static String getSpeedupDate() {
        return PrefsManager.getInstance().getString("SPEEDUP_DATE", "");
    }

    public static void setSpeedupDate(String date) {
        PrefsManager.getInstance().putString("SPEEDUP_DATE", date);
    }

    /**
     * Unlike the debris counters, this key carries no date, so the count persists across days
     * until setSpeedupDailyCount stores a new value. The matching date is kept separately under
     * SPEEDUP_DATE.
     */
    public static int getSpeedupDailyCount() {
        return PrefsManager.getInstance().getInt("SPEEDUP_DAILY_COUNT", 0);
    }

    public static void setSpeedupDailyCount(int count) {
        PrefsManager.getInstance().putInt("SPEEDUP_DAILY_COUNT", count);
    }

    public static void recordSpeedupTime() {
        // Stores the current wall-clock time in epoch milliseconds, as recordDeepCleanTime and
        // updateTestTime do for their own keys.
        PrefsManager.getInstance().putLong("SPEEDUP_TIME", System.currentTimeMillis());
    }

    public static void setBackgroundAppCount(int count) {
        PrefsManager.getInstance().putInt("BACKGROUND_APP_COUNT", count);
    }

    public static void recordDeepCleanTime() {
        PrefsManager.getInstance().putLong("DEEP_CLEAN_TIME", System.currentTimeMillis());
    }

    public static void setWechatJunkSize(float size) {
        // The WeChat, video and deep junk sizes are stored as floats under separate keys and are
        // only written here.
        PrefsManager.getInstance().putFloat("WECHAT_JUNK_SIZE", size);
    }

    public static void setVideoJunkSize(float size) {
        PrefsManager.getInstance().putFloat("VIDEO_JUNK_SIZE", size);
    }

    public static void setDeepJunkSize(float size) {
        PrefsManager.getInstance().putFloat("DEEP_JUNK_SIZE", size);
    }

    public static long getLastTestTime() {
        // Returns 0 until updateTestTime first stores the current time.
        return PrefsManager.getInstance().getLong("LAST_TEST_TIME", 0L);
    }

    public static void updateTestTime() {
        PrefsManager.getInstance().putLong("LAST_TEST_TIME", System.currentTimeMillis());
    }

    public static int getTestScore() {
        return PrefsManager.getInstance().getInt("TEST_SCORE", 0);
    }

    public static void setTestScore(int score) {
        PrefsManager.getInstance().putInt("TEST_SCORE", score);
    }

}
