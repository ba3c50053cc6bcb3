/*
 * A placeholder row shown while WiFi scanning runs: it shows a fixed message and icon, hides the
 * action view and consumes clicks without acting.
 */
package com.dormelin.go2.mvp.view.adapter.vh;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.BaseBeanViewHolder;

public class WifiScanningViewHolder extends BaseBeanViewHolder {
    public TextView mTvMsg;
    public ImageView mIvIcon;

    public WifiScanningViewHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView, fragment);
        // Setting a listener makes the row clickable, so taps stop here and nothing happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // 拦截点击，不做处理
                VdsAgent.onClick(this, view);
            }
        });
        // The action view has no field in this holder, so it is looked up by id and hidden;
        // R.id.y0 is the id the exception row binds as mTvAction.
        View actionView = itemView.findViewById(R.id.y0);
        actionView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(actionView, View.GONE);
        mIvIcon.setImageResource(R.drawable.op);
    }

    @Override
    public void bind(Object data) {
        // The data argument is ignored, so every bind shows the same text.
        mTvMsg.setText("扫描附近的WiFi中…");
    }
}
