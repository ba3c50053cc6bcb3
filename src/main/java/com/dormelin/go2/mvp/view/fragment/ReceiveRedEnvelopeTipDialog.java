/*
 * Shows a full-screen tip dialog that closes itself after a delay. TipBuilder stores the tip and
 * the delay in the arguments, and initView reads them back. initView also blocks the back key and
 * starts a one-shot RxJava timer; on the main thread, the timer calls the finish listener and then
 * dismisses the dialog. onDestroyView disposes the timer, so the listener is only called while the
 * view still exists.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.gold.wifi.R;

import defaultpackage.BasePresenter;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.MainThreadScheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiveRedEnvelopeTipDialog extends BaseMvpDialogFragment {

    /**
     * Milliseconds before the auto-dismiss. It stays 0 when the dialog has no arguments, so a
     * dialog made with the plain constructor closes almost at once.
     */
    public long delayMillis;
    public String tipText;
    public Disposable disposable;
    /**
     * May be null, and the timer checks it before calling. It must be set before the delay runs
     * out, or it is not called.
     */
    public OnTipFinishListener finishListener;

    @Override
    public int getLayoutId() {
        return R.layout.cc;
    }

    @Override
    public void initData() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View root) {
        ImmersionBarHelper.with(this).init();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Absent keys give 2000 ms and the layout's own tip. TipBuilder leaves out a non-positive
            // delay, so a delay of 0 also becomes 2000.
            delayMillis = arguments.getLong("k_delay", 2000);
            tipText = arguments.getString("k_tip", "");
        }
        // An empty or missing tip keeps the text already in the layout.
        if (!TextUtils.isEmpty(tipText)) ((TextView) root.findViewById(R.id.a3l)).setText(tipText);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the press of the back key is consumed, so back cannot close the dialog;
                // every other key passes on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 监听到返回按钮点击事件
                    return true;// 未执行任何操作
                }
                // -- 若为其他键, 则不拦截, 照常处理
                return false;
            }
        });
        // Emits once after delayMillis and calls the listener before dismissing.
        disposable = Observable.just("")
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                        dismissAllowingStateLoss();
                    }
                });

    }

    @Override
    public void initListener(View root) {

    }

    @Override
    public void onDestroyView() {
        // Stops a pending timer so it neither calls the listener nor dismisses a dialog whose view
        // is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void addPresenters(List<BasePresenter> providers) {

    }

    @Override
    public void onStart() {

        super.onStart();
        //去除白边
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Match-parent size plus zero decor padding makes the window fill the screen without the
        // default inset.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }


    /**
     * The title feature is dropped before super runs, since a window feature has to be requested
     * before the dialog's content is set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //去除标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);
    }

    public void setFinishListener(OnTipFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnTipFinishListener {
        void onFinish();
    }

    public static class TipBuilder {
        public String tip;
        public long delayMillis;

        /**
         * Each build makes a new dialog with a fresh argument bundle; an empty tip is left out so
         * the layout's own text shows.
         */
        public ReceiveRedEnvelopeTipDialog build() {
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog();
            Bundle args = new Bundle();
            if (!TextUtils.isEmpty(tip)) {
                args.putString("k_tip", tip);
            }
            if (delayMillis > 0) {
                args.putLong("k_delay", delayMillis);
            }
            dialog.setArguments(args);
            return dialog;
        }
    }
}
