/*
 * Drives the WiFi test progress screen on top of the ad result page. Subclasses supply the title
 * and the item names, and each item becomes an ItemProgressView row in mLLContainer. runTestItems
 * adds the rows unfinished, starts a pulsing progress animation and schedules one timer per row
 * that marks it complete, calling showTestResult after the last. addItemViews instead adds every
 * row already complete. The animation and timers are stopped only in onDestroyView.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gold.wifi.R;
import com.dormelin.go2.widget.ItemProgressView;

import defaultpackage.BasePresenter;
import defaultpackage.DimenUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @description: wifi测试结果界面
 */
public abstract class BaseWifiTestFragment extends BaseAdWifiTestFragment {

	public RelativeLayout mRlTitleTop;
	public TextView mTvTitle;
	public TextView mTvTitle2;
	public LinearLayout mLLContainer;
	public View mStatusBarView;
	public View mViewProgress;
	public View mViewComp;
	public TextView mTvTestResult;

	/**
	 * Reassigned for each item in runTestItems, so it holds the timer scheduled last; every
	 * timer is kept in timerDisposables, which onDestroyView clears.
	 */
	public Disposable timerSubscription;
	private final CompositeDisposable timerDisposables = new CompositeDisposable();
	public AnimatorSet progressAnimatorSet;

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initView(View view) {
		// Base setup runs first, installing the scroll listener; then both title views get the
		// subclass title over a transparent header.
		super.initView(view);
		mRlTitleTop.setBackgroundColor(Color.TRANSPARENT);
		mStatusBarView.setBackgroundColor(Color.TRANSPARENT);
		mTvTitle.setText(getTitleText());
		mTvTitle2.setText(getTitleText());
	}

	@Override
	public int getLayoutId() {
		return R.layout.dx;
	}

	@Override
	public void initListener(View rootView) {

	}

	public abstract String getTitleText();

	public abstract String[] getItemNames();

	public void addItemViews() {
		String[] items = getItemNames();
		for (int i = 0; i < items.length; i++) {
			ItemProgressView itemProgressView = new ItemProgressView(getContext());
			itemProgressView.setItemName(items[i]);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					DimenUtils.dp2px(getContext(), 48.0F));
			// Only the final row is marked as last.
			if (i == items.length - 1) {
				itemProgressView.markAsLast();
			}
			// Rows here are complete at once, with no timers or animation, unlike runTestItems.
			itemProgressView.setCompleted(true);
			mLLContainer.addView(itemProgressView, layoutParams);
		}
	}

	public void back() {
		goBack();
	}

	public final void startProgressAnimation() {
		// Scales the view from 1 to 2 on both axes while fading it out, each over 1000 ms and
		// restarting without end, so it pulses until cancelProgressAnimation.
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(mViewProgress, "scaleX", 1.0f, 2.0f);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(mViewProgress, "scaleY", 1.0f, 2.0f);
		ObjectAnimator animator3 = ObjectAnimator.ofFloat(mViewProgress, "alpha", 1f, 0f);
		animator1.setDuration(1000);
		animator1.setInterpolator(new LinearInterpolator());
		animator1.setRepeatMode(ObjectAnimator.RESTART);
		animator1.setRepeatCount(ObjectAnimator.INFINITE);
		animator2.setDuration(1000);
		animator2.setInterpolator(new LinearInterpolator());
		animator2.setRepeatMode(ObjectAnimator.RESTART);
		animator2.setRepeatCount(ObjectAnimator.INFINITE);
		animator3.setDuration(1000);
		animator3.setInterpolator(new LinearInterpolator());
		animator3.setRepeatMode(ObjectAnimator.RESTART);
		animator3.setRepeatCount(ObjectAnimator.INFINITE);
		progressAnimatorSet = new AnimatorSet();
		progressAnimatorSet.playTogether(animator1, animator2, animator3);
		progressAnimatorSet.start();
	}

	public final void cancelProgressAnimation() {
		// Null until startProgressAnimation has run, so a view destroyed before any test is
		// handled.
		if (progressAnimatorSet != null) {
			progressAnimatorSet.cancel();
		}
	}

	public void runTestItems() {
		final String[] items = getItemNames();
		startProgressAnimation();
		for (int i = 0; i < items.length; i++) {
			final ItemProgressView itemProgressView = new ItemProgressView(getContext());
			itemProgressView.setItemName(items[i]);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					DimenUtils.dp2px(getContext(), 48.0F));
			if (i == items.length - 1) {
				itemProgressView.markAsLast();
			}
			mLLContainer.addView(itemProgressView, layoutParams);
			// The delay for item i lies in [(i+1)*1100, (i+2)*1100) ms, e.g. item 0 in 1100–2200
			// and item 1 in 2200–3300. The windows never overlap, so rows finish in order and the
			// last timer, which calls showTestResult, fires last.
			final int finalI = i;
			// 每一项依次延迟完成
			timerSubscription = Observable.timer((long) ((i + 1) * 1100 + 1100 * Math.random()),
					TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(aLong -> {
						// observeOn delivers this on the main thread, so the views can be touched
						// here.
						itemProgressView.setCompleted(true);
						if (finalI == items.length - 1) {
							showTestResult(false);
						}
					});
			timerDisposables.add(timerSubscription);
		}
	}

	public void showTestResult(boolean isNeedScan) {
		mViewProgress.setVisibility(View.GONE);
		mViewComp.setVisibility(View.VISIBLE);
		mTvTestResult.setVisibility(View.VISIBLE);
	}

	@Override
	public void addPresenters(List<BasePresenter> list) {
		super.addPresenters(list);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The animation is cancelled and the timers disposed here, so none touches the views
		// after they are destroyed.
		cancelProgressAnimation();
		// clear disposes every pending timer but leaves the container usable for later adds,
		// unlike dispose.
		timerDisposables.clear();
	}
}
