/*
 * Presenter for the task and daily sign-in screen. Every network action except querySignDetail2,
 * which takes its request from the caller, builds a request with the fixed app name and the
 * logged-in user's UUID. It sends that request through TaskApi with IO and main schedulers applied
 * and registers the subscription with addDisposable. Success handlers update the balance through
 * userManager, add coin records, cache results in AppPreferences and push them to the TaskView
 * from getView(). The sign detail and task groups stay in fields: querySignDetail2 reuses the
 * detail, and updateTasks rebuilds taskResponses, which updateTaskCount and watchVideo then edit
 * in place. Failure handlers log ApiException codes to EventTracker under each API's name.
 */
package defaultpackage;
import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.request.GetStepTaskRewardRequest;
import com.dormelin.go2.bean.request.InstallAppTaskRequest;
import com.dormelin.go2.bean.request.QueryTaskRequest;
import com.dormelin.go2.bean.request.UrlTaskRequest;
import com.dormelin.go2.bean.request.UserSignRequest;
import com.dormelin.go2.bean.request.WatchVideoRequest;
import com.dormelin.go2.bean.response.Task;
import com.dormelin.go2.bean.response.TaskResponse;
import com.dormelin.go2.bean.response.UserSignResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaskSignPresenter extends BasePresenter<TaskView> implements TaskContract {
    public TaskApi api = new TaskApi();
    /**
     * The typed task groups last shown. It is null after a task query fails or returns null.
     * updateTasks refills it, and updateTaskCount and watchVideo change item counts inside it in
     * place.
     */
    public List<TaskResponse> taskResponses;
    public UserManager userManager = UserManager.getInstance();
    /**
     * The latest sign-in reply, from the server or from preferences; set by saveSignDetail, signIn
     * and the cache check in querySignDetail2.
     */
    public UserSignResponse signDetail;

    /**
     * Within this class it is read only by querySignDetail2, to drop a second query while one is
     * in flight. Both of that query's handlers clear it.
     */
    public boolean isRequesting;

    /**
     * taskCoinA to taskCoinC hold the coin amounts of untyped task items 90004, 90005 and 90006,
     * filled in by updateTasks and read through the getters. They stay 0 until such items arrive.
     */
    public int taskCoinA;
    public int taskCoinB;
    public int taskCoinC;

    /**
     * Millisecond timestamp for the four-hour reuse window in queryTask. queryTask stamps it
     * before sending, and updateTasks stamps it again on every call.
     */
    public long lastQueryTime; //最后请求任务时间

    public TaskSignPresenter(Context context) {
        super(context);
        new EventTracker2();
    }

    /**
     * Maps a consecutive sign count to the checkinSum key logged by signIn, for example 3 gives
     * "threeday". Any count outside 1 to 7, such as 0 or 8, yields the empty string.
     */
    public String getSignDayKey(int signCount) {
        String ret = "";
        switch (signCount) {
            case 1:
                ret = "oneday";
                break;
            case 2:
                ret = "twoday";
                break;
            case 3:
                ret = "threeday";
                break;
            case 4:
                ret = "fourday";
                break;
            case 5:
                ret = "fiveday";
                break;
            case 6:
                ret = "sixday";
                break;
            case 7:
                ret = "sevenday";
                break;

            default:
                break;
        }

        return ret;
    }

    /**
     * Stores the reply in memory and in per-user preferences, then asks the view to render it; a
     * ParseException from the view is only printed. It does not write the sign date, so the cache
     * check in querySignDetail2 still compares against the date from the last signIn.
     */
    public final void saveSignDetail(UserSignResponse response) {
        signDetail = response;
        AppPreferences.cacheObjectForUser(signDetail);
        try {
            getView().handleSignInfo(signDetail);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void querySignDetail2(UserSignRequest request, boolean bForce) {
        if (isRequesting) {
            return;
        }
        Logger.debug("cache", "===> querySignDetail()");
        // Compared with the date signIn stored, so the cached detail serves only until the
        // calendar day changes.
        String date = DateUtil.formatNow("yyyy-MM-dd");
        // The cache is used only when bForce is false, today's yyyy-MM-dd string equals AppPreferences.getSignTime() and a
        // sign detail exists. The detail is taken from memory, or else loaded from preferences
        // into signDetail as a side effect of this check.
        if (!bForce && TextUtils.equals(date, AppPreferences.getSignTime()) && (signDetail != null || (signDetail = AppPreferences.getCachedForCurrentUser(UserSignResponse.class)) != null)) {
            Logger.debug("cache", "===> read from cache: " + signDetail.toString());
            try {
                getView().handleSignInfo(signDetail);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return;
        }

        // Set before subscribing, so a call arriving before either handler runs returns at the
        // guard above.
        isRequesting = true;
        addDisposable(api.querySignDetail(request)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    isRequesting = false;
                    if (response == null) {
                        return;
                    }
                    // A current coin of 0 is treated as absent and leaves the stored balance
                    // unchanged.
                    if (response.getCurrentCoin() != 0) {
                        userManager.updateCoin(response.getCurrentCoin());
                    }
                    getView().onSignQueryResult(true);
                    getView().onLoadingChanged(false);
                    // saveSignDetail caches and shows the reply, but setSignTime is not called
                    // here; only signIn stamps the date the cache check reads.
                    saveSignDetail(response);

                    // The consecutive sign count is stored separately from the cached object.
                    AppPreferences.setSignCount(response.getSignCount());
                }, throwable -> {
                    isRequesting = false;
                    getView().onSignQueryResult(false);

                    // Errors of other types are not logged. Code "1001" is logged as a parse
                    // error; any other code is logged with its display message or "unknown". This
                    // handler has no separate no-network case.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "querySignDetail", "reason", "json_error"});
                        } else {
                            //评估点2：异常请求
                            EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "querySignDetail", "reason",
                                    TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                        }
                    }
                }));
    }

    @Override
    public void signIn() {
        // Nothing is sent unless userManager.isLoggedIn() is true.
        if (!userManager.isLoggedIn()) {
            return;
        }
        // A successful reply replaces signDetail and also stamps today's date, which lets
        // querySignDetail2 serve the cache for the rest of the day.
        UserSignRequest request = new UserSignRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(api.sign(request)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        // The returned balance is applied even when it is 0, unlike in
                        // querySignDetail2.
                        setCurrentCoin(response.getCurrentCoin());
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_SIGN.name, response.getObtainCoin());

                        signDetail = response;
                        AppPreferences.cacheObjectForUser(signDetail);
                        AppPreferences.setSignTime(DateUtil.formatNow("yyyy-MM-dd"));

                        getView().onSignInfoLoaded(response);
                        getView().onLoadingChanged(false);

                        AppPreferences.setSignCount(response.getSignCount()); //每天签到后立即缓存连续签到次数
                        // roleId picks the ifBind value. Role 1 is split by whether both the phone
                        // and getWeixinOpenid are non-empty, role 2 logs "tourist", and any other
                        // role logs nothing. A sign count of 8 logs an empty checkinSum.
                        int roleId = UserManager.getInstance().getUserInfo().getRoleId();
                        switch(roleId){
                            case 1:
                                if(!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone()) && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getWeixinOpenid())){
                                    //已绑定
                                    EventTracker.track("checkinCoutinuously", new String[]{"ifBind", "user_Bind_wx", "checkinSum", getSignDayKey(response.getSignCount())});
                                } else {
                                    EventTracker.track("checkinCoutinuously", new String[]{"ifBind", "user_unBind_wx", "checkinSum", getSignDayKey(response.getSignCount())});
                                }
                                break;
                            case 2:
                                EventTracker.track("checkinCoutinuously", new String[]{"ifBind", "tourist", "checkinSum", getSignDayKey(response.getSignCount())});
                                break;
                            default:
                                break;
                        }
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        // Code "1001" is logged as a parse error. Code "1002" while
                        // NetworkChangeReceiver.isConnected is false is logged as local network unavailable.
                        // Any other code logs the display message, or "unknown".
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "sign", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "sign", "reason",
                                        "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "sign", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }


    @Override
    public int getTaskCoinA() {
        return taskCoinA;
    }

    @Override
    public int getTaskCoinB() {
        return taskCoinB;
    }

    @Override
    public int getTaskCoinC() {
        return taskCoinC;
    }

    @Override
    public void setCurrentCoin(int coin) {
        userManager.updateCoin(coin);
    }

    /**
     * Adds one to the first item whose id matches, capped at its maximum, so a count of 3 of 3
     * stays 3. The labelled break stops at that first match across all groups. With no match the
     * list is redrawn unchanged, and nothing happens while taskResponses is null.
     */
    public void updateTaskCount(int taskId) {
        if (taskResponses != null) {
            outer:
            for (TaskResponse taskResponse : taskResponses) {
                for (Task taskItem : taskResponse.getTaskItemList()) {
                    if (taskItem.getTaskId() == taskId) {
                        taskItem.setCurrentCount(Math.min(taskItem.getTaskMaxCount(), taskItem.getCurrentCount() + 1));
                        break outer;
                    }
                }
            }
            getView().onTasksLoaded(taskResponses);
        }
    }

    @Override
    public void finishTargetStep(Task task) {
        // The request is sent only when a positive target exists and the current step count has
        // reached it.
        int stepNum = userManager.getStepCount();
        int targetStepNum = userManager.getUserInfo().getTargetStepNumber();
        // With a target of 0 or less, no request is made; a StepTargetEvent carrying 0 is posted
        // on EventBus instead.
        if (targetStepNum <= 0) {
            EventBus.getDefault().post(new StepTargetEvent(0));
            return;
        }
        // Example: 5,000 steps against a target of 6,000 shows the toast and sends nothing; 6,000
        // or more proceeds.
        if (stepNum < targetStepNum) {
            getView().showToast("当前未达到目标步数");
            return;
        }
        GetStepTaskRewardRequest request = new GetStepTaskRewardRequest();
        request.setAppname("com.gold.wifi");
        request.setTargetStepNum(targetStepNum);
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(api.finishedTargetStep(request)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        // A zero balance in the reply leaves the stored balance unchanged.
                        if (response.getCurrentCoinNum() != 0) {
                            setCurrentCoin(response.getCurrentCoinNum());
                        }
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_FINISH_TARGET_STEP.name, response.getObtainCoin());
                        getView().onTargetStepReward(response.getObtainCoin());
                        // Marks the target as claimed in preferences, then posts
                        // TargetStepRewardEvent for EventBus subscribers.
                        AppPreferences.setStepTargetFinished(true);
                        EventBus.getDefault().post(new TargetStepRewardEvent());
                    } else {
                        getView().showToast("领取目标步数失败，请重試");
                    }
                }, throwable -> {
                    // The view is told about the failure first, whatever the error type.
                    getView().onTaskRequestFailed();
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "finishedTargetStep", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "finishedTargetStep", "reason",
                                        "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "finishedTargetStep", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void queryTask(boolean forceReload) {
        // Reuse the cached task list for up to four hours unless a reload is forced
        if (!forceReload && taskResponses != null && !taskResponses.isEmpty() && System.currentTimeMillis() - lastQueryTime < 4 * 60 * 60 * 1000) {
            getView().onTasksLoaded(taskResponses);
            return;
        }

        // The reuse window above is 4 * 60 * 60 * 1000 = 14,400,000 ms, which fits in an int
        // without overflow.
        lastQueryTime = System.currentTimeMillis();
        QueryTaskRequest request = new QueryTaskRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        //评估点1：任务请求
        EventTracker.track("taskAsk");

        addDisposable(api.queryTask(request)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        // updateTasks splits the reply into shown groups and special items, stamps
                        // lastQueryTime and redraws.
                        updateTasks(response);

                        //评估点2：任务请求返回
                        EventTracker.track("taskAskSuccess");
                    } else {
                        // A null reply clears the cached list, so the next queryTask always
                        // fetches.
                        updateTasks(null);
                        getView().onTaskRequestFailed();
                    }
                }, throwable -> {
                    // updateTasks(null) below sets lastQueryTime to the current time again. The
                    // next call still fetches because taskResponses is then null.
                    lastQueryTime = 0;

                    //评估点2.1：任务请求失败
                    EventTracker.track("taskAskFail");

                    updateTasks(null);
                    getView().onTaskRequestFailed();

                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "queryTask", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "queryTask", "reason", "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "queryTask", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }

                    }
                }));
    }

    @Override
    public void watchVideo(int obtainCoin) {
        // obtainCoin is added on top of the server's amounts. Example: server balance 1,000,
        // server reward 50 and obtainCoin 20 give a balance of 1,020 and a shown reward of 70.
        WatchVideoRequest request = new WatchVideoRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(api.watchVideo(request).compose(IoScheduler2.get()).compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        // Stores the time of this reward in preferences under the key shown.
                        PrefsManager.getInstance().putLong("sp_w_r_v_t", System.currentTimeMillis());

                        // The coin record holds only the server's amount, without obtainCoin.
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_WACTH_VIDEO.name, response.getObtainCoin());
                        setCurrentCoin(response.getCurrentCoin() + obtainCoin);
                        getView().onWatchVideoReward(response.getObtainCoin() + obtainCoin);

                        if (taskResponses != null && taskResponses.size() > 0) {
                            for (TaskResponse taskResponse : taskResponses) {
                                List<Task> taskItems = taskResponse.getTaskItemList();
                                if (taskItems != null) {
                                    for (Task taskItem : taskItems) {
                                        // Item 1 is bumped in every group that contains it, unlike
                                        // updateTaskCount, which stops at the first match. This
                                        // break ends only the scan of the current group. A count
                                        // already at its maximum stays there.
                                        if (taskItem.getTaskId() == 1) {
                                            int count = taskItem.getCurrentCount() + 1;
                                            if (count <= taskItem.getTaskMaxCount()) {
                                                taskItem.setCurrentCount(count);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The view is redrawn with taskResponses as it is, null or empty included.
                        getView().onTasksLoaded(taskResponses);
                    }
                }, throwable -> {
                    getView().showToast("请求网络失败！");

                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "watchVideo", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "watchVideo", "reason",
                                        "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "watchVideo", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void installAppTask() {
        InstallAppTaskRequest request = new InstallAppTaskRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(api.installAppTask(request).compose(IoScheduler2.get()).compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        // The balance is applied as returned, zero included.
                        setCurrentCoin(response.getCurrentCoin());
                        getView().onInstallAppReward(response.getObtainCoin());
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_INSTALL_TASK.name, response.getObtainCoin());

                        // getDetailParamList() is passed to updateTasks, which re-splits it and
                        // redraws. A null list clears the cached tasks.
                        updateTasks(response.getDetailParamList());
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "installAppTask", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "installAppTask", "reason", "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "installAppTask", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void finishUrlTask(int taskId) {
        UrlTaskRequest request = new UrlTaskRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        // The same taskId is sent to the server and passed back to onUrlTaskReward with the
        // reward.
        request.setTaskId(taskId);
        addDisposable(api.externalTaskReward(request)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        setCurrentCoin(response.getCurrentCoin());
                        getView().onUrlTaskReward(response.getObtainCoin(), taskId);
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_EXTERNALTASKREWARD.name, response.getObtainCoin());

                        // As in installAppTask, the reply's task list replaces the cached groups.
                        updateTasks(response.getDetailParamList());
                    }
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "externalTaskReward", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "externalTaskReward", "reason", "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "externalTaskReward", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void doubleRewardSign(boolean watchVideo, int showVideoCoin) {
        // watchVideo only decides whether onCoinEarned is called; showVideoCoin is added to the
        // balance either way. Example: obtainCoin 30 and showVideoCoin 10 show 40 when watchVideo
        // is true, and set the balance to the server's current coin plus 10 in both cases.
        UserSignRequest request = new UserSignRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userManager.getUserInfo().getUserUuid());
        addDisposable(api.doubleRewardSign(request).compose(IoScheduler2.get()).compose(MainScheduler.getInstance().get())
                .subscribe(response -> {
                    if (response != null) {
                        if (watchVideo) {
                            getView().onCoinEarned(response.getObtainCoin() + showVideoCoin);
                        }
                        CoinRecordManager.getInstance(context).addRecord(CoinRecordFromWhere.FROM_SIGN_DOUBLE.name, response.getObtainCoin());

                        setCurrentCoin(response.getCurrentCoin() + showVideoCoin);
                        // Caches and shows the updated detail but leaves the stored sign date
                        // unchanged.
                        saveSignDetail(response);
                    }
                }, throwable -> {
                    getView().showToast("请求网络失败！");

                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        if ("1001".equals(apiException.getCode())) {
                            //评估点1：接口解析错误
                            EventTracker.track("apiAnalysisError", new String[]{"apiName", "doubleRewardSign", "reason", "json_error"});
                        } else {
                            if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "doubleRewardSign", "reason", "本地网络不可用"});
                            } else {
                                //评估点2：异常请求
                                EventTracker.track("apiException", new String[]{"code", apiException.getCode(), "apiName", "doubleRewardSign", "reason",
                                        TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));

    }

    /**
     * Splits a task reply: groups with a positive type id become the shown list, and the rest are
     * scanned for special items by id. A null argument clears the list and passes null to the
     * view.
     */
    public final void updateTasks(List<TaskResponse> responses) {
        // Stamped even for a null argument, so the four-hour window restarts on every call.
        lastQueryTime = System.currentTimeMillis();

        // Typed responses are shown as task lists; untyped ones carry special task items
        List<TaskResponse> otherList = null;
        if (responses == null) {
            taskResponses = null;
        } else {
            // The same list object is reused and cleared, so a reference handed to the view
            // earlier now holds the new contents.
            if (taskResponses == null) {
                taskResponses = new ArrayList<>();
            }
            taskResponses.clear();
            otherList = new ArrayList<>();
            for (TaskResponse response : responses) {
                // Example: type ids 1, 2 and 0 put the first two groups in taskResponses and the 0
                // group in otherList; a negative id also goes to otherList.
                if (response.getTaskTypeId() > 0) {
                    taskResponses.add(response);
                } else {
                    otherList.add(response);
                }
            }
        }
        // The view gets the typed list before special items are processed, and again if item 26 is
        // added below.
        getView().onTasksLoaded(taskResponses);
        if (otherList != null) {
            for (TaskResponse response : otherList) {
                List<Task> taskItems = response.getTaskItemList();
                for (Task taskItem : taskItems) {
                    switch (taskItem.getTaskId()) {
                        case 26:
                            if ("yyb".equals(ChannelUtil.getChannel())) {
                                // This break leaves only the switch. Special items after this
                                // one, including the coin values for 90004 to 90006, are
                                // still read.
                                break;
                            }
                            // The maker name is lower-cased with the default locale before it is
                            // matched against the four names.
                            String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
                            if ("huawei".equals(manufacturer)
                                    || "xiaomi".equals(manufacturer)
                                    || "oppo".equals(manufacturer)
                                    || "vivo".equals(manufacturer)) {
                                // The item is appended to every type-2 list unless
                                // AppPreferences.isPermissionReward() is true. Its count is reset to 0 of 1, so it
                                // shows as one unfinished step. taskResponses is non-null here
                                // because otherList is only built from a non-null reply.
                                for (TaskResponse taskResponse : taskResponses) {
                                    if (taskResponse.getTaskTypeId() == 2 && !AppPreferences.isPermissionReward()) {
                                        List<Task> subTaskItems = taskResponse.getTaskItemList();
                                        if (subTaskItems != null) {
                                            // One Task object is added to each matching group, so
                                            // all those groups share the same instance and its
                                            // counts.
                                            taskItem.setCurrentCount(0);
                                            taskItem.setTaskMaxCount(1);
                                            subTaskItems.add(taskItem);
                                        }
                                    }
                                }
                                // Redrawn after the groups are patched, once for each matching
                                // item 26.
                                getView().onTasksLoaded(taskResponses);
                            }
                            break;
                        case 90004:
                            // A later item with the same id overwrites the earlier value, and the
                            // same holds for 90005 and 90006.
                            taskCoinA = taskItem.getTaskCoin();
                            break;
                        case 90005:
                            taskCoinB = taskItem.getTaskCoin();
                            break;
                        case 90006:
                            taskCoinC = taskItem.getTaskCoin();
                            break;
                        case 90001:
                        case 90002:
                        case 90003:
                            taskItem.getTaskCoin();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    public static void ignoreFlag(boolean todayIgnore) {
    }

    @Override
    public int getCoinCount() {
        return userManager.getCoin();
    }

}
