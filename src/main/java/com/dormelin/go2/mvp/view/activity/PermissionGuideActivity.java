/*
 * Shows a dimmed overlay page with no enter or exit animation whose visible hint texts depend on
 * an integer task ID from the launching intent. onCreate reads TASK_ID, and ButterKnife.bind fills
 * the view fields through PermissionGuideActivity_ViewBinding, which must happen before
 * updateGuideView uses them. Tapping the dismiss layout calls onViewClicked, which finishes the
 * page.
 */
package com.dormelin.go2.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.app.BaseActivity;

public class PermissionGuideActivity extends BaseActivity {

    public LinearLayout llDissmiss;
    public TextView tvTop;
    public TextView tvLock;
    public TextView tvBack;
    public RelativeLayout rlContent;
    public TextView tvFloatWindow;

    /**
     * 0 when the intent has no TASK_ID; 0 or any ID other than 1001, 1002 and 1003 leaves the
     * layout's own visibilities in place.
     */
    public int taskId;

    public static void start(Context context, int taskId) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // creating another; NEW_TASK lets a non-activity Context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TASK_ID", taskId);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit, like the entry in onCreate, has no transition
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg);

        //取消过度动画动画
        overridePendingTransition(0, 0);

        // Must run before updateGuideView, which dereferences the bound text views.
        ButterKnife.bind(this);

        //设置 Window 背景透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.3f; //[0.0f,1.0f]越大越黑
        getWindow().setAttributes(layoutParams);

        //是 Window 背景透明度生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The key matches the one written by start.
        taskId = getIntent().getIntExtra("TASK_ID", 0);

        updateGuideView(taskId);
    }


    /**
     * 点击 window ,关闭 Activity
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Sets three text views in one of three combinations: 1001 shows lock and back, 1002 shows
     * only the float-window text, 1003 shows only back; tvTop is never changed here.
     */
    public final void updateGuideView(int taskId) {
        switch (taskId) {
            case 1001:
                tvLock.setVisibility(View.VISIBLE);
                // Each visibility change is followed by a VdsAgent call with the same view and
                // value, keeping the two in step.
                VdsAgent.onSetViewVisibility(tvLock, View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBack, View.VISIBLE);
                tvFloatWindow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.GONE);
                break;
            case 1002:
                tvLock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLock, View.GONE);
                tvBack.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvBack, View.GONE);
                tvFloatWindow.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.VISIBLE);
                break;
            case 1003:
                tvLock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLock, View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBack, View.VISIBLE);
                tvFloatWindow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.GONE);
                break;

        }
    }

}
