package com.dormelin.go2.mvp.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.event.showNewGuideEvent;
import com.dormelin.go2.bean.request.WiFiAddRequest;
import com.dormelin.go2.bean.response.Task;
import com.dormelin.go2.bean.response.TaskResponse;
import com.dormelin.go2.bean.response.WiFiAddResponse;
import com.dormelin.go2.mvp.presenter.MoneyRules;
import com.dormelin.go2.mvp.view.adapter.ChildTaskAdapter;
import com.dormelin.go2.receiver.NetworkStateReceiver;
import com.dormelin.go2.wifi.WifiSupportManager;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.zentetec.common.utils.thread.ThreadPool;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import defaultpackage.AdManager3;
import defaultpackage.AdTask;
import defaultpackage.ApiCallAdapterFactory;
import defaultpackage.AppPreferences;
import defaultpackage.BasePresenter;
import defaultpackage.CoinConverter;
import defaultpackage.CoinRecordManager;
import defaultpackage.EventTracker;
import defaultpackage.IoScheduler2;
import defaultpackage.MainScheduler;
import defaultpackage.NetworkListener;
import defaultpackage.RecyclerItemClickHelper;
import defaultpackage.RewardVideoController;
import defaultpackage.SizeFormatter;
import defaultpackage.TaskBuilder;
import defaultpackage.TaskSignPresenter;
import defaultpackage.TaskView;
import defaultpackage.UserManager;
import defaultpackage.WifiListAdapter;
import defaultpackage.WifiRepository;
import defaultpackage.WifiStateEvent;
import io.reactivex.functions.Consumer;

/**
 * The home tab. It shows the four Wi-Fi red packets that fill while the device is online
 * ({@link MoneyRules}) and pay their coins when tapped (server wifi-add, see AddCoinConsumer), the
 * network state and the nearby Wi-Fi list, the daily tasks with the video task's progress, the wheel
 * entrance, the sign-in count (opens SignDetailFragment), the money tip and the new-user guide.
 */
public class WalkPageFragment extends BaseMvpFragment implements TaskView, AdTask.Listener, MoneyRules.OnMoneyChangeListener,
        NetworkListener {

    /** Whether the new-user guide was shown; NewRewardFragment clears it to show it again. */
    public static boolean newGuideShown;

    public RecyclerView recyclerTask;
    public LottieAnimationView lottieTurntable;
    public TextView tvTurntableName;
    public TextView tvTurntableRewardCount;
    public TextView tvTurntableDesc;
    public TextView tvSignCount;
    public ImageView ivGuide;
    public RelativeLayout rlFlyCoin;
    public ImageView ivCoinLab;
    public TextView tvCoinDialogValue;
    public RelativeLayout rlContainer;
    public TextView tvTurntableEnter;
    public TextView mTvGetMoneyTip;
    public LinearLayout mLlGetMoneyTip;
    public RecyclerView mRvWifi;
    public TextView mTvNetworkSpeed;
    public FrameLayout mFlWifi;
    public View ll1;
    public ImageView iv1;
    public TextView tv1;
    public View ll2;
    public ImageView iv2;
    public TextView tv2;
    public View ll3;
    public ImageView iv3;
    public TextView tv3;
    public View ll4;
    public ImageView iv4;
    public TextView tv4;
    public TextView tv_video_enter;
    public TextView tv_watch_video_progress;
    public LottieAnimationView coinView;
    public TextView tv_network_status;
    public ImageView iv_network_status;
    public ProgressBar pb_watch_video;
    public TextView tv_watch_video_tip;
    public TextView tv_money;
    public ImageView iv_finger_1;
    public ImageView iv_finger_2;
    public ImageView iv_finger_3;

    public TaskSignPresenter taskPresenter;
    public RewardVideoController adHelper;
    public ChildTaskAdapter taskAdapter;
    public final List<Task> tasks = new ArrayList<>();
    public WifiListAdapter wifiAdapter;
    /** Follows the Wi-Fi switch and connection while the page's view exists. */
    public NetworkStateReceiver networkReceiver;
    public Task videoTask;
    public AdTask coinDialog;

    public static WalkPageFragment newInstance() {
        return new WalkPageFragment();
    }

    /** The reward video shown after a Wi-Fi red packet was paid. */
    public static RewardVideoController getAdHelper(WalkPageFragment fragment) {
        return fragment.adHelper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.walk_page;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        taskPresenter = new TaskSignPresenter(getActivity());
        presenters.add(taskPresenter);
        adHelper = AdManager3.getInstance().getController("wifiConnect");
    }

    @Override
    public void initView(View rootView) {
        recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTask.setNestedScrollingEnabled(false);
        taskAdapter = new ChildTaskAdapter(tasks, getActivity());
        recyclerTask.setAdapter(taskAdapter);
        RecyclerItemClickHelper.attach(recyclerTask).setOnItemClickListener((parent, view, position, id) ->
                MakeMoneyPageFragment.handleTaskClick(this, taskPresenter, taskAdapter.getItem(position)));

        mRvWifi.setLayoutManager(new LinearLayoutManager(getActivity()));
        wifiAdapter = new WifiListAdapter(this);
        mRvWifi.setAdapter(wifiAdapter);
        networkReceiver = new NetworkStateReceiver();
        networkReceiver.setListener(this);
        networkReceiver.register(getActivity());

        lottieTurntable.setImageAssetsFolder("turntable2");
        lottieTurntable.setAnimation("wheel.json");
        lottieTurntable.loop(true);
        lottieTurntable.playAnimation();

        // The red packets: a fresh install keeps packet 0 as the new user's exclusive packet.
        MoneyRules rules = MoneyRules.instance;
        rules.listener = this;
        if (rules.redPackets.isEmpty()) {
            rules.initRedPackets();
        }
        rules.setAnimationView(coinView);
        if (isFirstIn() && !AppPreferences.isSnurpKet()) {
            rules.setEnabled(true);
        }
        final View[] packets = {ll1, ll2, ll3, ll4};
        for (int i = 0; i < packets.length; i++) {
            final int index = i;
            packets[i].setOnClickListener(v -> onRedPacketClick(index));
        }
        rules.startFloatAnimations(Arrays.asList(packets));
        onMoneyChanged(rules.redPackets);
        ivGuide.setOnClickListener(v -> hideGuide());
        reportPage("walkTabPage");
    }

    @Override
    public void refreshData() {
        updateNetworkState();
        updateGetMoneyTip();
        updateCoins();
        tvSignCount.setText(getString(R.string.home_sign_count, AppPreferences.getSignCount()));
        taskPresenter.queryTask(false);
    }

    /** Shows the time left before withdrawing opens: 600 connected seconds in all. */
    public void updateGetMoneyTip() {
        if (mLlGetMoneyTip == null) {
            return;
        }
        int current = AppPreferences.getBannerAddTime();
        mLlGetMoneyTip.setVisibility(current < 600 ? View.VISIBLE : View.GONE);
        if (current < 600) {
            mTvGetMoneyTip.setText(String.format(getString(R.string.h0), SizeFormatter.format(600 - current)));
        }
    }

    public void updateCoins() {
        int coins = UserManager.getInstance().getCoin();
        tvCoinDialogValue.setText(String.valueOf(coins));
        tv_money.setText(getString(R.string.home_money, CoinConverter.toMoney(coins)));
    }

    /**
     * The network line, the red packets' network type and the nearby Wi-Fi list; the connected
     * Wi-Fi is the one NetworkStateReceiver last reported.
     */
    public void updateNetworkState() {
        Context context = getActivity();
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        MoneyRules.TYPE type;
        WifiBean wifi = networkReceiver.isWifiConnected() ? networkReceiver.getWifiBean() : null;
        if (wifi != null) {
            type = MoneyRules.TYPE.NET_WIFI;
            tv_network_status.setText(getString(R.string.home_wifi_connected, wifi.getWifiName()));
            mTvNetworkSpeed.setText(wifi.getLinkSpeed());
            iv_network_status.setImageResource(R.drawable.qc);
        } else if (info != null && info.isConnected()) {
            type = MoneyRules.TYPE.NET_MOBILE;
            tv_network_status.setText(R.string.home_mobile_connected);
            mTvNetworkSpeed.setText("");
            iv_network_status.setImageResource(R.drawable.q5);
        } else {
            type = MoneyRules.TYPE.NET_NULL;
            tv_network_status.setText(R.string.home_offline);
            mTvNetworkSpeed.setText("");
            iv_network_status.setImageResource(R.drawable.pz);
        }
        MoneyRules.instance.setNetType(type);
        wifiAdapter.setWifiList(WifiRepository.getInstance(context).scanWifi(true), wifi);
    }

    @Override
    public void onWifiConnected() {
        updateNetworkState();
    }

    @Override
    public void onMobileConnected() {
        updateNetworkState();
    }

    @Override
    public void onNoNetwork() {
        updateNetworkState();
    }

    @Override
    public void onWifiDisabled() {
        updateNetworkState();
    }

    @Override
    public void onWifiDisabling() {
    }

    @Override
    public void onWifiEnabled() {
        updateNetworkState();
    }

    @Override
    public void onWifiEnabling() {
    }

    @Override
    public void onWifiStateUnknown() {
    }

    /** Also called on the network callback's thread: the page updates on the main thread, while its view is bound. */
    @Override
    public void onNetworkChanged() {
        ThreadPool.runUITask(() -> {
            if (tv_network_status != null) {
                updateNetworkState();
            }
        });
    }

    @Override
    public void onWifiDisconnected() {
        updateNetworkState();
    }

    @Override
    public void onWifiConnecting() {
        updateNetworkState();
    }

    /** The exception row was tapped: 0 asks for the location permission, 1 opens location settings. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleWifiExceptionEvent(WifiStateEvent event) {
        switch (event.getState()) {
            case 0:
                PermissionDescFragment.show(getActivity()).setListener(new PermissionDescFragment.PermissionActionListener() {
                    @Override
                    public void onConfirm() {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case 1:
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101);
                showToast("请开启定位服务，获取附近WiFi信息");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMoneyChanged(List<MoneyRules.RedPacket> redPackets) {
        if (tv1 == null) {
            return;
        }
        TextView[] texts = {tv1, tv2, tv3, tv4};
        ImageView[] icons = {iv1, iv2, iv3, iv4};
        for (int i = 0; i < texts.length && i < redPackets.size(); i++) {
            MoneyRules.RedPacket packet = redPackets.get(i);
            boolean exclusive = i == 0 && MoneyRules.instance.isEnabled();
            texts[i].setText(exclusive ? getString(R.string.home_new_user_packet) : String.valueOf(packet.currentMoney));
            icons[i].setImageResource(exclusive || packet.currentMoney >= packet.maxMoney ? R.drawable.op : R.drawable.om);
        }
    }

    /** A red packet was tapped: the new user's packet, or a packet's coins, is asked of the server. */
    public void onRedPacketClick(int index) {
        EventTracker.track("redPacketClick", "index", String.valueOf(index));
        if (index == 0 && MoneyRules.instance.isEnabled()) {
            requestWifiAdd(this, 0, true, 0);
            return;
        }
        int money = MoneyRules.instance.getMoneyById(index);
        if (money <= 0) {
            showToast(getString(R.string.home_packet_empty));
            return;
        }
        requestWifiAdd(this, index, true, money);
    }

    /**
     * Asks the server for a Wi-Fi red packet's coins. The connect grant (a tapped packet) goes on
     * in AddCoinConsumer; a follow-up grant (after a video) only updates the coins.
     */
    public static void requestWifiAdd(WalkPageFragment fragment, int index, boolean connectGrant, int coin) {
        WiFiAddRequest request = new WiFiAddRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setPacketIndex(index);
        request.setCoinNumber(coin);
        request.setConnectGrant(connectGrant);
        request.setNewUser(connectGrant && index == 0 && MoneyRules.instance.isEnabled());
        Consumer<WiFiAddResponse> onGrant;
        if (connectGrant) {
            onGrant = new AddCoinConsumer(fragment, request.isNewUser(), index);
        } else {
            onGrant = response -> {
                CoinRecordManager.getInstance(fragment.getActivity())
                        .addRecord(CoinRecordFromWhere.FROM_NETWORK.name, response.getAddCoinNumber());
                UserManager.getInstance().setCoin(response.getGoldcoinNumber());
                if (fragment.tv_money != null) {
                    fragment.updateCoins();
                }
            };
        }
        fragment.taskPresenter.addDisposable(fragment.taskPresenter.api.wifiAdd(request)
                .compose(IoScheduler2.<WiFiAddResponse>get())
                .compose(MainScheduler.getInstance().<WiFiAddResponse>get())
                .subscribe(onGrant, throwable -> fragment.showToast(
                        ApiCallAdapterFactory.toApiException(throwable).getDisplayMessage())));
    }

    /** The new user's exclusive red packet was paid. */
    public void showCoinDialogB(int coin) {
        updateCoins();
        onMoneyChanged(MoneyRules.instance.redPackets);
        coinDialog = new TaskBuilder(getActivity(), 120)
                .setCoinAmount(coin)
                .setPercent(false)
                .setCount(1)
                .setCloseOnTap(true)
                .setListener(this)
                .build();
        coinDialog.show();
    }

    /** The coin dialog after a paid red packet and its video. */
    public static void showCoinDialogM(WalkPageFragment fragment, AdTask.Listener listener, int type, String scene, boolean percent,
                                       boolean closeOnTap, int count, int coinAmount, int priority, int order, int maxValue,
                                       boolean repeatable) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.updateCoins();
        TaskBuilder builder = new TaskBuilder(fragment.getActivity(), type)
                .setPercent(percent)
                .setCloseOnTap(closeOnTap)
                .setCount(count)
                .setCoinAmount(coinAmount)
                .setPriority(priority)
                .setOrder(order)
                .setMaxValue(maxValue)
                .setRepeatable(repeatable)
                .setTexts("coinResultBottom", scene)
                .setListener(listener);
        if (fragment.coinDialog != null && fragment.coinDialog.isShowing()) {
            fragment.coinDialog.dismiss();
        }
        fragment.coinDialog = builder.build();
        fragment.coinDialog.show();
    }

    @Override
    public boolean onDialogClose(int typeId) {
        updateCoins();
        return false;
    }

    @Override
    public void onAdStateChanged(int coinAmount, int typeId, int count, boolean percent) {
        updateCoins();
    }

    @Override
    public void onTasksLoaded(List<TaskResponse> taskResponses) {
        if (taskAdapter == null) {
            return;
        }
        tasks.clear();
        videoTask = null;
        if (taskResponses != null && !taskResponses.isEmpty() && taskResponses.get(0).getTaskItemList() != null) {
            tasks.addAll(taskResponses.get(0).getTaskItemList());
        }
        for (Task task : tasks) {
            if (task.getTaskId() == 1) {
                videoTask = task;
            } else if (task.getTaskId() == 14) {
                tvTurntableRewardCount.setText(getString(R.string.home_wheel_count,
                        Math.max(0, task.getTaskMaxCount() - task.getCurrentCount())));
            }
        }
        taskAdapter.notifyDataSetChanged();
        updateVideoProgress();
        updateCoins();
    }

    /** The video task's progress: watched / allowed today. */
    public void updateVideoProgress() {
        int current = videoTask == null ? 0 : videoTask.getCurrentCount();
        int max = videoTask == null ? 0 : videoTask.getTaskMaxCount();
        pb_watch_video.setMax(Math.max(1, max));
        pb_watch_video.setProgress(current);
        tv_watch_video_progress.setText(current + "/" + max);
        tv_watch_video_tip.setText(videoTask == null ? "" : getString(R.string.home_video_tip, videoTask.getTaskCoin()));
    }

    @Override
    public void onWatchVideoReward(int coin) {
        updateCoins();
        showToast(getString(R.string.home_reward, coin));
    }

    @Override
    public void onInstallAppReward(int coin) {
        onWatchVideoReward(coin);
    }

    @Override
    public void onUrlTaskReward(int coin, int taskId) {
        onWatchVideoReward(coin);
    }

    @Override
    public void onTargetStepReward(int coin) {
        onWatchVideoReward(coin);
        taskPresenter.queryTask(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode > 0 && resultCode == Activity.RESULT_OK) {
            taskPresenter.finishUrlTask(requestCode);
        }
    }

    /** The four entrances: wheel, sign-in, scratch cards and the make-money page. */
    public void onTabClick(View view) {
        BaseMvpActivity activity = (BaseMvpActivity) getActivity();
        switch (view.getId()) {
            case R.id.dg:
                activity.startFragment(this, TurntableFragment.newInstance());
                break;
            case R.id.di:
                activity.startFragment(this, SignDetailFragment.newInstance());
                break;
            case R.id.cy:
                activity.startFragment(this, ScrapCardListFragment.newInstance());
                break;
            case R.id.cw:
                activity.startFragment(this, MakeMoneyPageFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /** The video entrance, the network line and the money line. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.c5:
                if (videoTask != null) {
                    MakeMoneyPageFragment.handleTaskClick(this, taskPresenter, videoTask);
                }
                break;
            case R.id.t9:
                if (WifiSupportManager.isWifiConnected(getActivity())) {
                    updateNetworkState();
                } else {
                    WifiSupportManager.openWifiSettings(getActivity());
                }
                break;
            case R.id.t0:
                MakeMoneyPageFragment.selectTab(getActivity(), 4);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewGuide(showNewGuideEvent event) {
        if (newGuideShown || ivGuide == null) {
            return;
        }
        newGuideShown = true;
        ivGuide.setVisibility(View.VISIBLE);
        iv_finger_1.setVisibility(View.VISIBLE);
        iv_finger_2.setVisibility(View.VISIBLE);
        iv_finger_3.setVisibility(View.VISIBLE);
    }

    public void hideGuide() {
        ivGuide.setVisibility(View.GONE);
        iv_finger_1.setVisibility(View.GONE);
        iv_finger_2.setVisibility(View.GONE);
        iv_finger_3.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (MoneyRules.instance.listener == this) {
            MoneyRules.instance.listener = null;
        }
        MoneyRules.instance.stopAnimations();
        if (coinDialog != null) {
            coinDialog.release();
        }
        networkReceiver.unregisterNetworkListener();
        super.onDestroyView();
    }
}
