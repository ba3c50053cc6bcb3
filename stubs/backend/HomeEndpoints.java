/*
 * Part of the backend stand-in (see BackendServer): the home tab's server side — the task list
 * and its rewards, the daily sign-in week, the Wi-Fi red packet grants and the target-step reward.
 * Each user's day lives in the user's extra map and starts over on a new date.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.required;

final class HomeEndpoints {

    /** Coins of sign-in days 1 to 7; the week starts over after day 7 or a missed day. */
    static final int[] SIGN_COINS = {10, 20, 30, 40, 50, 60, 100};
    static final int VIDEO_COIN = 50;
    static final int VIDEO_MAX_COUNT = 10;
    static final long VIDEO_PERIOD_MS = 60_000L;
    static final int TARGET_STEP_COIN = 200;
    static final int INSTALL_COIN = 300;
    static final int URL_TASK_COIN = 100;
    static final int PERMISSION_TASK_COIN = 100;
    /** The new user's exclusive Wi-Fi red packet, paid once per user. */
    static final int WIFI_NEW_USER_COIN = 1000;
    /** A red packet holds at most this many coins. */
    static final int WIFI_PACKET_MAX = 100;
    /** Follow-up (video) grants allowed after one connect grant, each at most twice its coins. */
    static final int WIFI_FOLLOW_UPS = 2;

    /** One user's task day. */
    static final class TaskDay {
        final String date = LocalDate.now().toString();
        int videoCount;
        long lastVideoTime;
        boolean targetStepDone;
    }

    /** One user's sign-in week and tasks done once. */
    static final class UserState {
        String lastSignDate;
        String signStartDate;
        int signCount;
        String doubledDate;
        boolean installDone;
        final Set<Integer> urlTasksDone = new HashSet<>();
        boolean wifiNewUserPaid;
        int wifiLastGrant;
        int wifiFollowUps;
    }

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        // ---- tasks ----
        server.post("task/queryTask", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            return taskGroups(state(user), day(user));
        });

        server.post("task/watchVideo", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            TaskDay day = day(user);
            if (day.videoCount >= VIDEO_MAX_COUNT) {
                throw new BackendServer.Fail("400", "今日视频次数已用完");
            }
            long now = System.currentTimeMillis();
            if (day.lastVideoTime > 0 && now - day.lastVideoTime < VIDEO_PERIOD_MS) {
                throw new BackendServer.Fail("400", "视频冷却中，请稍后再来");
            }
            day.videoCount++;
            day.lastVideoTime = now;
            store.addCoins(user, VIDEO_COIN, "看视频");
            return taskReward(user, VIDEO_COIN, state(user), day);
        });

        server.post("task/installAppTask", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            UserState state = state(user);
            if (state.installDone) {
                throw new BackendServer.Fail("400", "任务已完成");
            }
            state.installDone = true;
            store.addCoins(user, INSTALL_COIN, "安装应用任务");
            return taskReward(user, INSTALL_COIN, state, day(user));
        });

        server.post("task/externalTaskReward", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            int taskId = Integer.parseInt(required(body, "taskId"));
            int coin = taskId == 26 ? PERMISSION_TASK_COIN : taskId == 27 ? URL_TASK_COIN : 0;
            UserState state = state(user);
            if (coin == 0) {
                throw new BackendServer.Fail("400", "任务不存在");
            }
            if (!state.urlTasksDone.add(taskId)) {
                throw new BackendServer.Fail("400", "任务已完成");
            }
            store.addCoins(user, coin, "外部任务");
            return taskReward(user, coin, state, day(user));
        });

        server.post("task/finishedTargetStep", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            TaskDay day = day(user);
            if (day.targetStepDone) {
                throw new BackendServer.Fail("400", "今日目标步数奖励已领取");
            }
            day.targetStepDone = true;
            store.addCoins(user, TARGET_STEP_COIN, "目标步数");
            return stepReward(user, TARGET_STEP_COIN);
        });

        // ---- sign-in ----
        server.post("sign/querySignDetail", (body, store) ->
                signDetail(store.sessionUser(required(body, "userUuid")), 0));

        // Pays the day's coins once: a second sign-in on the same day is refused.
        server.post("sign/sign", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            UserState state = state(user);
            String today = LocalDate.now().toString();
            if (today.equals(state.lastSignDate)) {
                throw new BackendServer.Fail("400", "今日已签到");
            }
            if (streak(state) == 0) {
                state.signCount = 0;
                state.signStartDate = today;
            }
            state.signCount++;
            state.lastSignDate = today;
            int coin = SIGN_COINS[state.signCount - 1];
            store.addCoins(user, coin, "签到");
            return signDetail(user, coin);
        });

        // Pays today's sign-in coins a second time, once, after a video.
        server.post("sign/doubleRewardSign", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            UserState state = state(user);
            String today = LocalDate.now().toString();
            if (!today.equals(state.lastSignDate)) {
                throw new BackendServer.Fail("400", "今日未签到");
            }
            if (today.equals(state.doubledDate)) {
                throw new BackendServer.Fail("400", "今日签到奖励已翻倍");
            }
            state.doubledDate = today;
            int coin = SIGN_COINS[state.signCount - 1];
            store.addCoins(user, coin, "签到翻倍");
            return signDetail(user, coin);
        });

        // ---- Wi-Fi red packets ----
        // A connect grant pays the new user's exclusive packet once, or a packet's coins (at most
        // WIFI_PACKET_MAX); each connect grant then allows WIFI_FOLLOW_UPS follow-up grants of at
        // most twice its coins.
        server.post("wifi/wifiAdd", (body, store) -> {
            Store.User user = store.sessionUser(required(body, "userUuid"));
            UserState state = state(user);
            boolean connectGrant = body.has("connectGrant") && body.get("connectGrant").getAsBoolean();
            boolean newUser = body.has("newUser") && body.get("newUser").getAsBoolean();
            int asked = body.has("coinNumber") ? body.get("coinNumber").getAsInt() : 0;
            int coin;
            if (connectGrant && newUser) {
                if (state.wifiNewUserPaid) {
                    throw new BackendServer.Fail("400", "新人红包已领取");
                }
                state.wifiNewUserPaid = true;
                coin = WIFI_NEW_USER_COIN;
                state.wifiFollowUps = WIFI_FOLLOW_UPS;
            } else if (connectGrant) {
                coin = Math.min(asked, WIFI_PACKET_MAX);
                state.wifiLastGrant = coin;
                state.wifiFollowUps = 0;
            } else {
                if (state.wifiFollowUps >= WIFI_FOLLOW_UPS) {
                    throw new BackendServer.Fail("400", "奖励已领取");
                }
                coin = Math.min(asked, 2 * state.wifiLastGrant);
                state.wifiFollowUps++;
            }
            if (coin <= 0) {
                throw new BackendServer.Fail("400", "红包还没有金币");
            }
            store.addCoins(user, coin, "WiFi红包");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("addCoinNumber", coin);
            reply.put("goldcoinNumber", user.goldcoinNumber);
            return reply;
        });
    }

    private static UserState state(Store.User user) {
        UserState state = (UserState) user.extra.get("home");
        if (state == null) {
            state = new UserState();
            user.extra.put("home", state);
        }
        return state;
    }

    private static TaskDay day(Store.User user) {
        TaskDay day = (TaskDay) user.extra.get("homeTasks");
        if (day == null || !day.date.equals(LocalDate.now().toString())) {
            day = new TaskDay();
            user.extra.put("homeTasks", day);
        }
        return day;
    }

    /** Days signed in a row up to today or yesterday; 0 when the week is broken or complete. */
    private static int streak(UserState state) {
        if (state.lastSignDate == null) {
            return 0;
        }
        LocalDate last = LocalDate.parse(state.lastSignDate);
        LocalDate today = LocalDate.now();
        if (last.equals(today)) {
            return state.signCount;
        }
        if (last.equals(today.minusDays(1)) && state.signCount < SIGN_COINS.length) {
            return state.signCount;
        }
        return 0;
    }

    private static Map<String, Object> signDetail(Store.User user, int obtainCoin) {
        UserState state = state(user);
        String today = LocalDate.now().toString();
        int count = streak(state);
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 0; i < SIGN_COINS.length; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("days", i + 1);
            day.put("rewardDouble", true);
            week.add(day);
        }
        boolean signedToday = today.equals(state.lastSignDate);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("signCount", count);
        reply.put("signStartDate", count == 0 ? today : state.signStartDate);
        reply.put("obtainCoin", obtainCoin);
        reply.put("currentCoin", user.goldcoinNumber);
        reply.put("signCoinsInfo", week);
        reply.put("coinLayoutParam", BackendServer.coinLayout(signedToday && !today.equals(state.doubledDate), 2));
        return reply;
    }

    private static Map<String, Object> taskReward(Store.User user, int coin, UserState state, TaskDay day) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("obtainCoin", coin);
        reply.put("currentCoin", user.goldcoinNumber);
        reply.put("detailParamList", taskGroups(state, day));
        return reply;
    }

    private static Map<String, Object> stepReward(Store.User user, int coin) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("obtainCoin", coin);
        reply.put("currentCoinNum", user.goldcoinNumber);
        return reply;
    }

    /** The groups the task pages show (type > 0) and the special items (type 0). */
    private static List<Map<String, Object>> taskGroups(UserState state, TaskDay day) {
        List<Map<String, Object>> daily = new ArrayList<>();
        daily.add(task(1, "看视频领金币", "每次观看视频可得金币", "+" + VIDEO_COIN, VIDEO_COIN, day.videoCount, VIDEO_MAX_COUNT,
                VIDEO_PERIOD_MS, "ic_watchvideo.png", false, 1));
        daily.add(task(14, "幸运大转盘", "每天免费抽奖赢金币", "去抽奖", 0, 0, 1, 0, "ic_turntable.png", false, 2));
        daily.add(task(15, "成语答题", "答对题目得金币", "去答题", 0, 0, 1, 0, "ic_quesion.png", true, 3));
        daily.add(task(24, "刮刮卡", "刮开赢金币", "去刮卡", 0, 0, 1, 0, "ic_card.png", true, 4));
        daily.add(task(6, "每日目标步数", "走到目标步数领金币", "+" + TARGET_STEP_COIN, TARGET_STEP_COIN,
                day.targetStepDone ? 1 : 0, 1, 0, "ic_targetstep.png", false, 5));
        List<Map<String, Object>> newbie = new ArrayList<>();
        newbie.add(task(16, "安装体验应用", "安装并打开推荐应用", "+" + INSTALL_COIN, INSTALL_COIN, state.installDone ? 1 : 0, 1, 0,
                "ic_installapp.png", false, 6));
        newbie.add(task(27, "浏览活动页", "浏览活动页面领金币", "+" + URL_TASK_COIN, URL_TASK_COIN,
                state.urlTasksDone.contains(27) ? 1 : 0, 1, 0, "ic_hand.png", false, 7));
        List<Map<String, Object>> special = new ArrayList<>();
        special.add(task(26, "开启权限", "开启权限领金币", "+" + PERMISSION_TASK_COIN, PERMISSION_TASK_COIN,
                state.urlTasksDone.contains(26) ? 1 : 0, 1, 0, "ic_cash.png", false, 8));
        special.add(task(90004, "", "", "", 100, 0, 0, 0, "", false, 0));
        special.add(task(90005, "", "", "", 200, 0, 0, 0, "", false, 0));
        special.add(task(90006, "", "", "", 300, 0, 0, 0, "", false, 0));
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(group(1, "日常任务", daily));
        groups.add(group(2, "新手任务", newbie));
        groups.add(group(0, "", special));
        return groups;
    }

    private static Map<String, Object> group(int typeId, String name, List<Map<String, Object>> tasks) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("taskTypeId", typeId);
        group.put("taskTypeName", name);
        group.put("taskItemList", tasks);
        return group;
    }

    private static Map<String, Object> task(int id, String name, String desc, String button, int coin, int current, int max,
                                            long period, String icon, boolean breathe, int order) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskId", id);
        task.put("taskName", name);
        task.put("taskDesc", desc);
        task.put("taskBtDesc", button);
        task.put("taskCoin", coin);
        task.put("currentCount", current);
        task.put("taskMaxCount", max);
        task.put("taskPeriod", period);
        task.put("localIconName", icon);
        task.put("showBreatheAnim", breathe);
        task.put("taskOrder", order);
        return task;
    }
}
