/*
 * Shows the new-user red envelope dialog, whose coin reward can be doubled by watching a rewarded
 * video. initView finds the views and reads the double state; bindData picks the background and
 * content layout and starts the line animation; onShow picks one of three states (already doubled,
 * can double, cannot double) and starts the frame and streamer animations. Tapping the coin text
 * while doubling is allowed runs playBonusVideo. That hides the window, may show a tip dialog
 * first, and then plays the video. onReward shows the window again and calls requestData, whose
 * success path updates the coins and shows the task again. onDestroy stops the animations and
 * disposes the pending request.
 */
package defaultpackage;
import org.greenrobot.eventbus.EventBus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.ui.BackgroundAlphaView;
import com.ui.Bas;
import com.ui.LinePathAnimLayout;
import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.request.DoubleCoinRequest;
import com.dormelin.go2.bean.response.DoubleCoinResponse;
import com.dormelin.go2.mvp.view.fragment.ReceiveRedEnvelopeTipDialog;

/**
 * 新用户红包弹窗：看视频领取翻倍奖励
 */

public class NewUserRedEnvelopeDoubleView extends BaseDialogView<AdSettings.AdInfo, AdSettings> {
    //帧动画背景
    public ImageView animBackground;
    //奖励金币提示
    public TextView coinText;
    //流光动画
    public ImageView sparkIcon;
    //提示文案
    public TextView hintText;
    //关闭按钮
    public ImageView closeIcon;
    //流光动画移动距离
    public int translateWidth;
    //流光动画set
    public AnimatorSet animSet;
    // 帧动画
    public AnimationDrawable frameAnimation;
    //线条动画背景
    public LinePathAnimLayout linePathLayout;
    //背景alpha
    public BackgroundAlphaView alphaView;
    // 状态图标
    public ImageView statusIcon;
    //请求订阅
    public Disposable requestDisposable;
    // 是否可翻倍
    public boolean doubleAvailable;
    //新人红包配置
    public NewUserBonusConfig.Info taskInfo;
    // 用户信息管理
    public UserManager userInfoManager;
    // 内容布局
    public LinePathAnimLayout contentLayout;
    //金币仓库
    public CoinRepository coinRepository;
    // 激励视频
    public QuizBoxVideoAd bonusLoader;
    // 布局模式
    public int layoutMode = 1;
    // 页面类型
    public int pageType = 11;
    //专用dialog配置
    public NewUserConfig dialogHost;
    
    /**
     * The host is stored and initialised right after the super call; setConfig can later replace
     * it with another NewUserConfig.
     */
    public NewUserRedEnvelopeDoubleView(NewUserConfig dialogHost, AdTask task) {
        super(dialogHost, task);
        this.dialogHost = dialogHost;
        this.dialogHost.init();
    }
    
    //领取奖励
    public void requestData() {
        // Asks the server to multiply the reward by 2 for the current user, taking the uuid from
        // the UserManager singleton.
        DoubleCoinRequest request = new DoubleCoinRequest();
        request.setMultiple(2);
        request.setReason("新人红包翻倍奖励");
        request.setAppname("com.gold.wifi");
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        // The subscription is kept so onDestroy can dispose it if the dialog goes away while the
        // request is still pending.
        requestDisposable = coinRepository.doubleCoin(request)
                .compose(IoScheduler2.transformer())
                .compose(MainScheduler.getInstance().transformer()).subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) throws Exception {
                        // A null response is treated like a failure: show the error string and
                        // close the dialog.
                        if (response == null) {
                            ToastUtils.show(task.getContext().getString(R.string.il));
                            task.dismiss();
                            return;
                        }
                        //通知金币变化
                        EventBus.getDefault().post(new CoinChangeEvent(response.getCurrentCoin(), true));
                        userInfoManager.updateCoin(response.getCurrentCoin());
                        // 金币记录
                        CoinRecordManager.getInstance(task.getContext()).addRecord(CoinRecordFromWhere.fROM_NEW_USER_DOUBLE.name, response.getObtainCoin());
                        //重新展示弹窗
                        TaskBuilder builder = new TaskBuilder(task.getActivity(), 120);
                        builder.setCloseOnTap(true);
                        builder.applyTo(task);
                        task.show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is dismissed for every error, but the toast and the event log
                        // happen only for ApiException; any other throwable just closes the
                        // dialog.
                        task.dismiss();
                        if (throwable instanceof ApiException) {
                            ToastUtils.show(task.getContext().getString(R.string.il));
                            ApiException exception = (ApiException) throwable;
                            // Code "1001" is logged as a parse error. Code "1002" gets the
                            // local-network reason only while NetworkChangeReceiver reports no
                            // connection; with a connection it falls to the last branch, which
                            // logs the display message or "unknown" when that message is empty.
                            if ("1001".equals(exception.getCode())) {
                                EventTracker.onEvent("apiAnalysisError", new String[]{"apiName", "doubleCoin", "reason", "json_error"});
                            } else if ("1002".equals(exception.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.onEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "doubleCoin", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.onEvent("apiException", new String[]{"code", exception.getCode(), "apiName", "doubleCoin", "reason", TextUtils.isEmpty(exception.getDisplayMessage()) ? "unknown" : exception.getDisplayMessage()});
                            }
                        }
                    }
                });
    }
    
    @Override
    public void onShow() {
        super.onShow();
        // Already doubled wins over doubleAvailable, so a doubled reward always shows the result
        // state with no close button or hint.
        if (dialogHost.isDoubled()) {
            //已翻倍
            statusIcon.setImageResource(R.drawable.ni);
            coinText.setText(R.string.ah);
            closeIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hintText, View.GONE);
            EventTracker.onEvent("newCashCoinDoubleResultShow");
        } else {
            if (doubleAvailable) {
                coinText.setText(R.string.hx);
                closeIcon.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(hintText, View.VISIBLE);
                //设置dialog不能随意退出
                task.setClosable(false);
                statusIcon.setImageResource(R.drawable.nh);
                EventTracker.onEvent("newCashDoubleShow");
            } else {
                coinText.setText(R.string.ah);
                closeIcon.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(hintText, View.GONE);
                statusIcon.setImageResource(R.drawable.nh);
            }
        }
        //播放帧动画
        frameAnimation = (AnimationDrawable) animBackground.getBackground();
        if (!frameAnimation.isRunning() && animBackground.getVisibility() == View.VISIBLE) {
            frameAnimation.start();
        }
        //播放流光移动
        startStreamerAnim();
    }
    
    public final void initDoubleState() {
        // Missing config data makes doubling unavailable; otherwise the config's canDouble
        // decides.
        taskInfo = (NewUserBonusConfig.Info) ModuleCenter.getInstance().getData(181, NewUserBonusConfig.class);
        if (taskInfo == null) {
            doubleAvailable = false;
        } else {
            doubleAvailable = taskInfo.canDouble();
        }
    }
    
    //播放线条动画
    public final void startLineAnim() {
        // With the default pageType of 11 only the line path animation runs, and only if bindData
        // found a LinePathAnimLayout. Page type 12 shows and animates alphaView instead; any other
        // value starts nothing.
        if (pageType == 11) {
            if (linePathLayout != null) {
                linePathLayout.startAnim();
            }
        }
        if (pageType == 12) {
            // Unlike linePathLayout, alphaView is not null-checked here, so page type 12 needs the
            // a5e view in the layout.
            View view = alphaView;
            alphaView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            alphaView.startAnim();
        }
    }
    
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // R.id.yl is the coin text, so the reward text itself acts as the main button.
        if (v.getId() == R.id.yl) {
            //领取奖励
            if (doubleAvailable && !dialogHost.isDoubled()) {
                playBonusVideo();
                EventTracker.onEvent("newCashDoubleClick");
            } else {
                task.dismiss();
            }
        } else if (v.getId() == R.id.j_) {
            //关闭
            task.dismiss();
        } else {
            super.onClick(v);
        }
    }
    // 尺寸
    
    @Override
    public int getDialogWidth() {
        // Example: a screen width of 1080 gives a dialog width of 1012 and a content width of 1012
        // - 24 = 988, in the units getScreenWidth returns.
        return ScreenUtils.getScreenWidth() - 68;
    }
    
    @Override
    public int getContentWidth() {
        return ScreenUtils.getScreenWidth() - 68 - 24;
    }
    
    @Override
    public boolean isCancelable() {
        // A dialog that still offers doubling cannot be cancelled; otherwise the base class
        // decides.
        if (doubleAvailable && !dialogHost.isDoubled()) {
            return false;
        }
        return super.isCancelable();
    }
    
    @Override
    public int getLayoutId() {
        // With the default layoutMode of 1 the ai layout is used.
        if (layoutMode == 2) {
            return R.layout.aj;
        }
        return R.layout.ai;
    }
    
    @Override
    public int getFrameLayoutId() {
        return R.layout.ak;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is released only if it was created, so onDestroy works even when onShow or
        // the request never ran.
        if (alphaView != null) {
            alphaView.stopAnim();
        }
        // 停止动画
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (animSet != null) {
            animSet.cancel();
        }
    }
    
    @Override
    public int[] getPositionParams() {
        return new int[]{85, 0, 16, 0, 16};
    }
    
    @Override
    public void setConfig(DialogConfig params) {
        super.setConfig(params);
        // Only a NewUserConfig replaces dialogHost; any other config keeps the previous host.
        if (params instanceof NewUserConfig) {
            dialogHost = (NewUserConfig) params;
        }
    }
    
    @Override
    public void initView(ViewGroup rootView) {
        super.initView(rootView);
        // The double state is read before the views are found, so doubleAvailable is ready for
        // onShow, onClick and isCancelable.
        initDoubleState();
        contentLayout = (LinePathAnimLayout) rootView.findViewById(R.id.al);
        alphaView = (BackgroundAlphaView) rootView.findViewById(R.id.a5e);
        //可翻倍
        coinText = (TextView) rootView.findViewById(R.id.yl);
        closeIcon = rootView.findViewById(R.id.j_);
        hintText = (TextView) rootView.findViewById(R.id.a3j);
        animBackground = (ImageView) rootView.findViewById(R.id.jz);
        statusIcon = rootView.findViewById(R.id.kr);
        sparkIcon = rootView.findViewById(R.id.iz);
        rootView.findViewById(R.id.j_).setOnClickListener(this);
        coinText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        userInfoManager = UserManager.getInstance();
        coinRepository = new CoinRepository();
    }
    
    @Override
    public void bindData(Object data, Bas dialog) {
        super.bindData(data, dialog);
        if (dialog != null) {
            // A transparent dialog gets the ct drawable and an opaque one a transparent colour.
            boolean transparent = dialog.isTransparent();
            if (transparent) {
                dialog.setBackgroundResource(R.drawable.ct);
            } else {
                dialog.setBackgroundColor(Color.TRANSPARENT);
            }
            ViewGroup currentContentLayout;
            // Only layoutMode 2 with an opaque dialog uses the dialog's nd view and clears
            // contentLayout's padding and radius. Every other case uses contentLayout with 4dp
            // padding and a 12dp corner radius.
            if (layoutMode == 2) {
                if (transparent) {
                    currentContentLayout = contentLayout;
                    int padding = ScreenUtils.dp2px(4.0f);
                    contentLayout.setContentPadding(padding, padding, padding, padding);
                    contentLayout.setRadius(ScreenUtils.dp2px(12.0f));
                } else {
                    currentContentLayout = dialog.findViewById(R.id.nd);
                    contentLayout.setContentPadding(0, 0, 0, 0);
                    contentLayout.setRadius(0);
                }
            } else {
                currentContentLayout = contentLayout;
                int padding = ScreenUtils.dp2px(4.0f);
                contentLayout.setContentPadding(padding, padding, padding, padding);
                contentLayout.setRadius(ScreenUtils.dp2px(12.0f));
            }
            // If the chosen view is not a LinePathAnimLayout, linePathLayout keeps its previous
            // value, possibly null, which startLineAnim skips.
            if (currentContentLayout instanceof LinePathAnimLayout) {
                linePathLayout = ((LinePathAnimLayout) currentContentLayout);
            }
            //初始化线条动画
            startLineAnim();
        }
    }
    
    @Override
    public Class<AdSettings> getModelClass() {
        return AdSettings.class;
    }
    
    /**
     * 播放流光动画
     */
    public final void startStreamerAnim() {
        // The nested posts wait until coinText and then sparkIcon have been laid out, so their
        // measured widths are not zero. Example: a 300px text and a 60px spark make the spark move
        // from 0 to 240, ending at the end of the text.
        coinText.post(new Runnable() {
            @Override
            public void run() {
                translateWidth = coinText.getMeasuredWidth();
                sparkIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = sparkIcon.getMeasuredWidth();
                        //流光移动的距离只需要到达文本结尾
                        //文本长度 减去 流光的长度
                        translateWidth -= width;
                        // 左右移动动画
                        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(sparkIcon,
                                "translationX", 0, translateWidth);
                        // Both animators use the same 1000ms duration, infinite restart and
                        // accelerate interpolator, so each sweep fades in and out once while it
                        // crosses the text.
                        translationAnim.setRepeatCount(ValueAnimator.INFINITE);
                        translationAnim.setRepeatMode(ValueAnimator.RESTART);
                        translationAnim.setDuration(1000L);
                        translationAnim.setInterpolator(new AccelerateInterpolator());
                        //渐显再渐隐
                        ObjectAnimator anim2 = ObjectAnimator.ofFloat(sparkIcon, "alpha", 0, 1, 0);
                        anim2.setRepeatCount(ValueAnimator.INFINITE);
                        anim2.setRepeatMode(ValueAnimator.RESTART);
                        anim2.setDuration(1000L);
                        anim2.setInterpolator(new AccelerateInterpolator());
                        // onShow can run more than once, for example after a successful double, so
                        // the previous set is cancelled before a new one replaces it.
                        if (animSet != null) {
                            animSet.cancel();
                        }
                        animSet = new AnimatorSet();
                        animSet.playTogether(translationAnim, anim2);
                        animSet.start();
                    }
                });
            }
        });
    }
    
    public void playBonusVideo() {
        // The ad loader and its listener are created once and reused, so later calls only refresh
        // directPlay and show it again.
        if (bonusLoader == null) {
            bonusLoader = new QuizBoxVideoAd(task.getActivity(), AppComponent.getInstance().getConfig().getAdSource(), 2097152L, AdSettings.class, null, "getNewUserBonusad", "getNewUserBonusad");
            bonusLoader.setStatParams("coinGet", "newUserRedBag");
            bonusLoader.setListener(new QuizBoxVideoAd.AdListener() {
                @Override
                public void onReward(int reward, int times, boolean isAuto) {
                    //视频播放完成，恢复弹窗显示
                    Window window = task.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        decorView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(decorView, View.VISIBLE);
                    }
                    //请求翻倍
                    requestData();
                }
            
                @Override
                public void onFailed(int code) {
                    // A failed ad shows the error string and closes the dialog, so no doubling
                    // request is made.
                    ToastUtils.show(task.getContext().getString(R.string.il));
                    task.dismiss();
                }
            });
        }
        // The direct-play flag is read again on every call, so a change to AdSwitch applies to the
        // next tap.
        bonusLoader.setDirectPlay(AdSwitch.isDirectPlay());
        AdCallback callback = new AdCallback(1) {
            @Override
            public void run() {
                //发起广告请求
                bonusLoader.show(1, 0, 0, 0);
            }
        };
        // Without direct play the window is made INVISIBLE, which keeps its layout, and a tip
        // dialog runs first; its finish callback then starts the ad. The activity must be an
        // AppCompatActivity for the fragment manager cast.
        if (!AdSwitch.isDirectPlay()) {
            // 先隐藏弹窗，再展示领取提示
            Window window = task.getWindow();
            if (window != null) {
                View view = window.getDecorView();
                view.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
            }
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog.TipBuilder().build();
            dialog.setFinishListener(new ReceiveRedEnvelopeTipDialog.OnTipFinishListener() {
                @Override
                public void onFinish() {
                    // 提示完成
                    callback.execute();
                }
            });
            FragmentManager fragManager = ((AppCompatActivity) task.getActivity()).getSupportFragmentManager();
            String name = ReceiveRedEnvelopeTipDialog.class.getName();
            dialog.show(fragManager, name);
            VdsAgent.showDialogFragment(dialog, fragManager, name);
        } else {
            callback.execute();
        }
        // The event is logged on both paths, before the ad actually plays.
        EventTracker.onEvent("newCashVideoPaly");
    }
}
