package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.response.CardListBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import defaultpackage.AdEventReporter;
import defaultpackage.BasePresenter;
import defaultpackage.EventTracker;
import defaultpackage.ScrapCardDoneEvent;
import defaultpackage.ScratchCardPresenter;
import defaultpackage.ScratchCardView;

/**
 * Today's scratch cards: the ones not scratched yet, how many are left, the balance and the time
 * until the list refreshes. A card opens ScrapCardFragment; a played card leaves the list.
 */
public class ScrapCardListFragment extends BaseMvpFragment implements ScratchCardView {

    public ScratchCardPresenter presenter;
    public TextView tvTotalCoin;
    public TextView tvCardCount;
    public TextView tvCountdown;
    public LinearLayout cardContainer;
    public final List<CardListBean> cards = new ArrayList<>();
    public int remainingCount;
    public int totalCount;

    public static ScrapCardListFragment newInstance() {
        ScrapCardListFragment fragment = new ScrapCardListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scrap_card_list;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter = new ScratchCardPresenter(getActivity()));
    }

    @Override
    public void initView(View root) {
        tvTotalCoin = root.findViewById(R.id.card_list_coin);
        tvCardCount = root.findViewById(R.id.card_list_count);
        tvCountdown = root.findViewById(R.id.card_list_countdown);
        cardContainer = root.findViewById(R.id.card_list_container);
    }

    @Override
    public void initListener(View root) {
        root.findViewById(R.id.card_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadCards();
        AdEventReporter.getInstance().report("page", "page", "page_scratch_card");
    }

    @Override
    public void showCards(List<CardListBean> list) {
        cards.clear();
        cards.addAll(list);
        renderCards();
    }

    @Override
    public void showCardCount(int remaining, int total) {
        remainingCount = remaining;
        totalCount = total;
        tvCardCount.setText(getString(R.string.card_list_count, remaining, total));
        tvTotalCoin.setText(getString(R.string.card_list_coin, presenter.getCoinTotal()));
    }

    @Override
    public void showCountdown(String time) {
        tvCountdown.setText(getString(R.string.card_list_countdown, time));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrapCardDone(ScrapCardDoneEvent event) {
        presenter.markCardUsed(event.getId());
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getId() == event.getId()) {
                cards.remove(i);
                renderCards();
                showCardCount(remainingCount - 1, totalCount);
                return;
            }
        }
    }

    /** Back (key or button) leaves the list. */
    public void onBackKey() {
        EventTracker.track("backButtonClick", "page", "scratchCardList");
        goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancelTimer();
        }
    }

    private void renderCards() {
        cardContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final CardListBean card : cards) {
            View row = inflater.inflate(R.layout.scrap_card_item, cardContainer, false);
            ((TextView) row.findViewById(R.id.card_item_title)).setText(card.getTitle());
            ((TextView) row.findViewById(R.id.card_item_reward)).setText(card.getSubPageTitle());
            ((TextView) row.findViewById(R.id.card_item_rule)).setText(getString(R.string.bu, card.getWinningCardCount()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseMvpActivity) getActivity()).startFragment(ScrapCardListFragment.this,
                            ScrapCardFragment.newInstance(card));
                }
            });
            cardContainer.addView(row);
        }
    }
}
