package com.dormelin.go2.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.event.MakeMoneyListRrefreshEvent;
import com.dormelin.go2.bean.response.Task;
import com.dormelin.go2.bean.response.TaskResponse;
import com.dormelin.go2.mvp.view.activity.BrowserActivity;
import com.dormelin.go2.mvp.view.adapter.ChildTaskAdapter;
import com.dormelin.go2.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import defaultpackage.AdCallback;
import defaultpackage.AdManager3;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.PrefsManager;
import defaultpackage.RecyclerItemClickHelper;
import defaultpackage.TaskSignPresenter;
import defaultpackage.TaskView;
import defaultpackage.UserManager;

/**
 * The make-money page: the server's task groups, each a list of task rows, and the coins. A row
 * opens its game or asks the server for its reward (see {@link #handleTaskClick}). The strategy
 * page explains how to earn.
 */
public class MakeMoneyPageFragment extends BaseMvpFragment implements TaskView {

    /** The web task's page, on the configured H5 host (see BrowserActivity). */
    public static final String URL_TASK_PATH = "/h5/task?taskId=";

    public TaskSignPresenter taskPresenter;
    public LinearLayout groupContainer;
    public TextView tvCoin;

    public static MakeMoneyPageFragment newInstance() {
        return new MakeMoneyPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.make_money_page;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        taskPresenter = new TaskSignPresenter(getActivity());
        presenters.add(taskPresenter);
    }

    @Override
    public void initView(View rootView) {
        groupContainer = rootView.findViewById(R.id.make_money_groups);
        tvCoin = rootView.findViewById(R.id.make_money_coin);
        rootView.findViewById(R.id.iq).setOnClickListener(v -> goBack());
        rootView.findViewById(R.id.make_money_strategy).setOnClickListener(
                v -> startFragment(MakeMoneyStrategyFragment.newInstance()));
        reportPage("makeMoneyPage");
    }

    @Override
    public void refreshData() {
        tvCoin.setText(String.valueOf(UserManager.getInstance().getCoin()));
        taskPresenter.queryTask(false);
    }

    @Override
    public void onTasksLoaded(List<TaskResponse> taskResponses) {
        if (groupContainer == null) {
            return;
        }
        tvCoin.setText(String.valueOf(UserManager.getInstance().getCoin()));
        groupContainer.removeAllViews();
        if (taskResponses == null) {
            return;
        }
        for (TaskResponse group : taskResponses) {
            TextView title = new TextView(getActivity());
            title.setText(group.getTaskTypeName());
            title.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
            groupContainer.addView(title);
            RecyclerView list = new RecyclerView(getActivity());
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setNestedScrollingEnabled(false);
            final ChildTaskAdapter adapter = new ChildTaskAdapter(group.getTaskItemList(), getActivity());
            list.setAdapter(adapter);
            RecyclerItemClickHelper.attach(list).setOnItemClickListener(
                    (parent, view, position, id) -> handleTaskClick(this, taskPresenter, adapter.getItem(position)));
            groupContainer.addView(list);
        }
    }

    private void onReward(int coin) {
        tvCoin.setText(String.valueOf(UserManager.getInstance().getCoin()));
        showToast(getString(R.string.home_reward, coin));
    }

    @Override
    public void onWatchVideoReward(int coin) {
        onReward(coin);
    }

    @Override
    public void onInstallAppReward(int coin) {
        onReward(coin);
    }

    @Override
    public void onUrlTaskReward(int coin, int taskId) {
        onReward(coin);
    }

    @Override
    public void onTargetStepReward(int coin) {
        onReward(coin);
        taskPresenter.queryTask(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode > 0 && resultCode == Activity.RESULT_OK) {
            taskPresenter.finishUrlTask(requestCode);
        }
    }

    /** A task changed elsewhere (the wheel, the quiz): reload the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMakeMoneyListRefresh(MakeMoneyListRrefreshEvent event) {
        taskPresenter.queryTask(true);
    }

    /** Moves the main screen's bottom bar (and its pager) to a tab, when the page is in it. */
    public static void selectTab(Activity activity, int tab) {
        ViewBottomNavigation navigation = activity == null ? null : activity.findViewById(R.id.c6);
        if (navigation != null) {
            navigation.setCurrentTab(tab);
        }
    }

    /**
     * What a task row does, on this page and on the home tab: the games open their page, the video
     * task shows a reward video and then asks for its coins, the others ask the server for theirs.
     */
    public static void handleTaskClick(BaseMvpFragment page, TaskSignPresenter presenter, Task task) {
        Activity activity = page.getActivity();
        if (task == null || activity == null) {
            return;
        }
        EventTracker.track("taskClick", "taskID", String.valueOf(task.getTaskId()));
        switch (task.getTaskId()) {
            case 1:
                if (task.getCurrentCount() >= task.getTaskMaxCount()) {
                    page.showToast("今日视频次数已用完，明天再来吧");
                    return;
                }
                long interval = System.currentTimeMillis() - PrefsManager.getInstance().getLong("sp_w_r_v_t");
                if (interval > 0 && interval < task.getTaskPeriod()) {
                    page.showToast("视频冷却中，请稍后再来");
                    return;
                }
                AdManager3.getInstance().getDefaultController().showAd(activity, new AdCallback(0) {
                    @Override
                    public void run() {
                        presenter.watchVideo(0);
                    }
                });
                break;
            case 14:
                ((BaseMvpActivity) activity).startFragment(page, TurntableFragment.newInstance());
                break;
            case 15:
                selectTab(activity, 2);
                break;
            case 24:
                ((BaseMvpActivity) activity).startFragment(page, ScrapCardListFragment.newInstance());
                break;
            case 6:
                if (task.getCurrentCount() < task.getTaskMaxCount()) {
                    presenter.finishTargetStep(task);
                }
                break;
            case 16:
                if (task.getCurrentCount() < task.getTaskMaxCount()) {
                    presenter.installAppTask();
                }
                break;
            case 26:
                if (task.getCurrentCount() < task.getTaskMaxCount()) {
                    page.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName())));
                    presenter.finishUrlTask(task.getTaskId());
                }
                break;
            default:
                if (task.getCurrentCount() < task.getTaskMaxCount()) {
                    BrowserActivity.start(page, URL_TASK_PATH + task.getTaskId(), task.getTaskId(), task.getTaskName());
                }
                break;
        }
    }
}
