/*
 * Shows the user's coin totals and a paged list of locally stored coin records grouped under day
 * headers, plus a back button, a tab switch and a cash-withdrawal entry. addPresenters creates the
 * wallet and money presenters, initView finds the views and sets up the RecyclerView with
 * CoinAdapter, and initData then sends the wallet request and feeds CoinRecordManager's records
 * into setCoinList. setCoinList and its load-more callback walk the record list from its end
 * toward its start, twenty at a time, calling addHistoryItem for each record to stage header and
 * detail rows in historyList before handing them to the adapter. The CoinSummaryView callback
 * setSummary writes the three totals into their text views.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.GetMoneyHistoryBean;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.GetCoinDataResponse;
import com.dormelin.go2.mvp.view.activity.LoginActivity;
import com.dormelin.go2.widget.ViewBottomNavigation;

import defaultpackage.CoinAdapter;
import defaultpackage.CoinRecordBean;
import defaultpackage.CoinRecordManager;
import defaultpackage.CoinSummaryView;
import defaultpackage.EventTracker;
import defaultpackage.UserManager;
import defaultpackage.BaseQuickAdapter;
import defaultpackage.WalletPresenter;
import defaultpackage.AdEventReporter;
import defaultpackage.MoneyPresenter;
import defaultpackage.BasePresenter;
import defaultpackage.SpaceItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCoinDetailFragment extends BaseMvpFragment implements View.OnClickListener, CoinSummaryView {
    public TextView tvCoinAmount, tvCashAmount, tvCoinIncome;
    public RelativeLayout rlCoinTab, rlCashEntry, contentLayout;
    public ImageView ivBack;
    public WalletPresenter walletAdapter;
    public MoneyPresenter cashItem;
    public View loadingView;
    public RecyclerView recyclerView;
    public CoinAdapter coinAdapter;
    /**
     * Staging buffer shared by setCoinList and addHistoryItem: rows for one page are appended
     * here, passed to coinAdapter.addData, and then cleared before the next page is built.
     */
    public List<GetMoneyHistoryBean> historyList;
    public NestedScrollView scrollView;
    /**
     * Full record list; pages are taken from its end, so the highest index is shown first.
     */
    public List<CoinRecordBean> coinList;

    /**
     * Number of pages already handed to the adapter; page p covers indices size - p*20 - 1 down to
     * size - (p+1)*20, clamped at 0.
     */
    public int pageIndex; // 用于记录当前页码
    /**
     * Size of the most recent page, e.g. 20 for a full page or 5 for the last page of a 45-record
     * list.
     */
    public int loadedCount; // 记录已加载的条目数量

    public static MyCoinDetailFragment newInstance() {

        Bundle args = new Bundle();

        MyCoinDetailFragment fragment = new MyCoinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scratch values written by addHistoryItem; lastDayText keeps the day of the previously added
     * record so a header row is only emitted when the day changes between consecutive calls.
     */
    public SimpleDateFormat dayFormat, timeFormat;
    public Date parsedDate;
    public String dayText, timeText;
    public String lastDayText;

    @Override
    public int getLayoutId() {
        return R.layout.d9;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
        // Both lists exist before any record can be added, so setCoinList and addHistoryItem never
        // meet a null buffer once the view is built.
        historyList = new ArrayList<>();
        coinList = new ArrayList<>();
        tvCoinAmount = (TextView) view.findViewById(R.id.a4i);
        tvCashAmount = (TextView) view.findViewById(R.id.a4h);
        tvCoinIncome = (TextView) view.findViewById(R.id.a4j);
        rlCoinTab = view.findViewById(R.id.s9);
        rlCashEntry = view.findViewById(R.id.rm);
        contentLayout = view.findViewById(R.id.re);
        recyclerView = view.findViewById(R.id.tr);
        loadingView = view.findViewById(R.id.a5p);
        ivBack = (ImageView) view.findViewById(R.id.iq);
        scrollView = view.findViewById(R.id.scrollView);
        // Starts at the top of the scroll view; onHiddenChanged repeats this.
        scrollView.scrollTo(0, 0);
        ivBack.setOnClickListener(this);
        rlCoinTab.setOnClickListener(this);
        rlCashEntry.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        coinAdapter = new CoinAdapter(getActivity());
        recyclerView.setAdapter(coinAdapter);
        recyclerView.addItemDecoration(
                new SpaceItemDecoration(getActivity(), recyclerView.getY()));

        // Only the connection state at view creation decides whether the content or the loading
        // placeholder is visible here.
        if (NetworkChangeReceiver.isConnected) {
            showContent();
        } else {
            showLoading();
        }
        reportPage("cashDetailPage");
        AdEventReporter.getInstance().reportEvent("page","page", "page_coin_detail");
    }

    @Override
    public void initData() {
        // walletAdapter is assigned only in addPresenters, so that must have run before
        // initData.
        GetNewRewardRequest request = new GetNewRewardRequest();

        // The request carries the current user's uuid and the app package name.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid() );
        request.setAppname("com.gold.wifi");
        refreshData();

        walletAdapter.requestWalletData(request);
        // A null or empty record list leaves the adapter as it is, so setCoinList is only reached
        // with at least one record.
        List<CoinRecordBean> list = CoinRecordManager.getInstance(getActivity()).getCoinRecords();
        if (list != null && list.size() != 0) {
            // 设置当前金币明细
            setCoinList(list);
        }

    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    public void showContent() {
        // Each view is guarded separately so a layout lacking one of them still toggles the other.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so returning to this page always lands at the top.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Both presenters are registered in the framework's list; onClick passes cashItem to
        // onCashClick.
        walletAdapter = new WalletPresenter(getActivity());
        cashItem = new MoneyPresenter(getActivity());

        presenters.add(walletAdapter);
        presenters.add(cashItem);
    }

    public void setCoinList(List<CoinRecordBean> list) {

        // Runs on every call, before the list is replaced and the first page rebuilt.
        coinAdapter.bindRecyclerView(recyclerView);
        this.coinList = list;

        // 初始化 lastDayText
        lastDayText = "";
        // 分页加载数据
        pageIndex = 0;
        // With 20 or fewer records the whole list is one page, so the adapter is cleared and
        // load-more is switched off; e.g. 12 records add indices 11 down to 0.
        if (coinList.size() <= 20) {// 明细记录小于或者等于20
            loadedCount = coinList.size(); // 初始化已加载条目数
            coinAdapter.clear();
            coinAdapter.setEnableLoadMore(false);
            for (int i = loadedCount - 1; i >= 0; i--) {
                addHistoryItem(coinList.get(i).getCreateTime(), i);
            }
        } else {// 明细记录大于20
            // With more records only the last 20 are added; e.g. 45 records add indices 44 down to
            // 25.
            loadedCount = 20; // 初始化已加载条目数
            for (int i = coinList.size() - 1; i >= coinList.size() - loadedCount; i--) {
                addHistoryItem(coinList.get(i).getCreateTime(), i);
            }
        }

        // After the first page pageIndex is 1 in both branches, which the load-more callback uses
        // to find the next slice.
        pageIndex++;

        // 一次性添加本页的所有条目
        coinAdapter.addData(historyList);// 添加数据
        historyList.clear();
        coinAdapter.loadMoreComplete();

        // 启用加载更多功能
        coinAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is built one second after the request, on the thread that handles
                // the RecyclerView's messages.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 从后往前，每页20条
                        int start = coinList.size() - pageIndex * 20 - 1;
                        int end = coinList.size() - (pageIndex + 1) * 20;
                        // Trace with 45 records and pageIndex 1: start is 24, end is 5, and 25
                        // remaining exceeds 20, so indices 24 down to 5 are added; with pageIndex
                        // 2, 5 remain, so indices 4 down to 0 are added and load-more is disabled.
                        // With exactly 40 records the second page has 20 remaining, which takes
                        // the last-page branch.
                        if (coinList.size() - pageIndex * 20 > 20) {

                            loadedCount = 20; // 初始化已加载条目数
                            for (int i = start; i >= end; i--) {
                                addHistoryItem(coinList.get(i).getCreateTime(), i);
                            }
                        } else {

                            loadedCount = coinList.size() - pageIndex * 20;
                            for (int i = start; i >= 0; i--) {
                                addHistoryItem(coinList.get(i).getCreateTime(), i);
                            }
                            coinAdapter.setEnableLoadMore(false);
                        }
                        coinAdapter.addData(historyList);// 加载更多时,添加数据
                        historyList.clear();
                        // Advances only after the page is added, so the next request computes its
                        // slice from the updated count.
                        pageIndex++;
                    }
                }, 1000); // 延迟1秒加载下一页
            }
        }, recyclerView);

    }

    @Override
    public void onPageShow() {
        super.onPageShow();
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" creation time, splits it into day and time, and stages a
     * type-1 header when the day differs from the previous call, then a type-2 detail row with the
     * time and the change and reason of coinList[index]. Two consecutive records on the same day
     * therefore produce header, detail, detail. On a ParseException nothing is staged for that
     * record, lastDayText keeps its old value, and load-more is marked failed.
     */
    public void addHistoryItem(String time, int index) {
        try {
            parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            dayText = dayFormat.format(parsedDate);
            timeText = timeFormat.format(parsedDate);
            if (dayText != null && !dayText.equals(lastDayText) && dayText != "") {
                // 日期变化时先加一条日期标题
                historyList.add(new GetMoneyHistoryBean(1, dayText));
            }

            // 明细条目
            if (timeText != null) {
                GetCoinDataResponse.DateBean history = new GetCoinDataResponse.DateBean();
                history.setCreateTime(timeText);
                history.setGoldcoinNumberChange(coinList.get(index).getGoldcoinNumberChange());
                history.setReason(coinList.get(index).getReason());
                historyList.add(new GetMoneyHistoryBean(2, history));
            }
            lastDayText = dayText;
            // Called once per record, so load-more is marked complete again after any successful
            // record.
            coinAdapter.loadMoreComplete();
        } catch (ParseException e) {
            coinAdapter.setLoadMoreFailed();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // R.id.iq is the back image, R.id.rm the cash entry and R.id.s9 the coin tab.
            case R.id.iq:
                goBack();
                break;
            case R.id.rm: {
                onCashClick(cashItem);

                EventTracker.track("cashClick",
                        new String[] {"pageEnter", "coinPage"});
                break;
            }
            case R.id.s9:
                // Looks up the bottom navigation in the host activity, so this branch needs that
                // view to exist there.
                ViewBottomNavigation bottomNavigation =
                        (ViewBottomNavigation) getActivity().findViewById(R.id.c6);
                bottomNavigation.setCurrentTab(1);
                refreshData();

                EventTracker.track("tabShow",
                        new String[] {"pageEnter", "coinPage"});
                break;
        }
    }

    /**
     * A logged-out user is sent to LoginActivity; otherwise the stored coin count decides the
     * outcome, e.g. 999 shows the toast and 1000 opens GetMoneyFragment. The push requires the
     * host to be a BaseMvpActivity.
     */
    public void onCashClick(final MoneyPresenter presenter) {
        // 检查是否登录
        if (!presenter.isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            int number = CoinRecordManager.getInstance(getActivity()).getCoinCount();
            if (number < 1000) {
                showToast("今天赚够1000金币才可提现");

            } else {
                ((BaseMvpActivity) getActivity()).startFragment(this, GetMoneyFragment.newInstance());
            }

        }
    }

    @Override
    public void setSummary(int coinAmount, int cashAmount, int coinIncome) {
        // Each total is shown as its plain decimal string.
        tvCoinAmount.setText(String.valueOf(coinAmount));
        tvCashAmount.setText(String.valueOf(cashAmount));
        tvCoinIncome.setText(String.valueOf(coinIncome));
    }

}
