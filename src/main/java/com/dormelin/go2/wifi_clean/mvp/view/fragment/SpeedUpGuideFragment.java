/*
 * Shows a guide dialog with a title, description, button text and a looping Lottie animation, then
 * reports a cancel or confirm tap to an optional listener before dismissing itself. show passes
 * the texts as arguments and uses the title as the fragment tag, so a second call with the same
 * title returns the dialog already attached. Back presses, outside touches and
 * setCancelable(false) all keep the dialog open, leaving the two buttons, through onViewClicked,
 * as the shown way to close it once the texts are set. SpeedUpGuideFragment_ViewBinding assigns
 * the animation view and routes both buttons to onViewClicked.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseDialogFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SpeedUpGuideFragment extends BaseDialogFragment {

    public LottieAnimationView lottieFingerGuide;

    public SpeedUpGuideListener listener;

    public static SpeedUpGuideFragment show(FragmentActivity activity, String title, String desc, String buttonText) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(title);

        // An existing dialog under this tag is returned as is, and its arguments keep the texts it
        // was first shown with.
        if (fragment instanceof SpeedUpGuideFragment) return (SpeedUpGuideFragment) fragment;

        SpeedUpGuideFragment dialog = new SpeedUpGuideFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        bundle.putString("btn", buttonText);
        dialog.setArguments(bundle);

        // The tag given here is the title, which is what the findFragmentByTag lookup above
        // searches for.
        dialog.show(fragmentManager, title);
        VdsAgent.showDialogFragment(dialog, fragmentManager, title);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 构造自己的Dialog，定义按下回退键的处理
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // 这里什么都不做代表按下后退键为无效操作
            }
        };
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (lottieFingerGuide != null) {
            lottieFingerGuide.cancelAnimation();
        }
        super.onDestroyView();
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initView(View rootView) {
        Bundle arguments = getArguments();
        // Without arguments the dialog closes right away, and the animation is never started.
        if (arguments == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Only the title has a fallback; a missing desc or btn is passed to setText as null.
        String strTitle = arguments.getString("title", "温馨提示");
        String strDesc = arguments.getString("desc");
        String strBtn = arguments.getString("btn");

        ((TextView) rootView.findViewById(R.id.a3o)).setText(strTitle);
        ((TextView) rootView.findViewById(R.id.zu)).setText(strDesc);
        ((TextView) rootView.findViewById(R.id.a1o)).setText(strBtn);
        lottieFingerGuide.setImageAssetsFolder("make_money_guide");
        lottieFingerGuide.setAnimation("makeMoneyGuide.json");
        // The animation loops without end, which is why onDestroyView cancels it when the view is
        // torn down.
        lottieFingerGuide.loop(true);
        lottieFingerGuide.playAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cg;
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.j_:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.a1o:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs after the matching listener callback on every handled click, whether or not a
        // listener was set.
        dismissAllowingStateLoss();
    }

    public interface SpeedUpGuideListener {
        void onCancel();
        void onConfirm();
    }

    public void setListener(SpeedUpGuideListener listener) {
        this.listener = listener;
    }
}
