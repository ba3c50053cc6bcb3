/*
 * Shows one scanned WiFi network with a name, a signal icon, a state label and an expand/collapse
 * toggle. bind picks the icon from the cipher type and signal level, and sets a click that opens
 * WifiDetailFragment. setSelectedWifi shows the label when the row's name matches the selected
 * network. The same field decides which bean the click passes on. The toggle's image and listener
 * are set from outside through setExpanded and setOnExpandClickListener.
 */
package com.dormelin.go2.mvp.view.adapter.vh;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.mvp.view.fragment.WifiDetailFragment;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.BaseBeanViewHolder;

public class WifiExpandViewHolder extends BaseBeanViewHolder<WifiBean> {
    public ImageView mIvExpandCollapse;
    public TextView mTvName;
    public ImageView mIvIcon;
    public TextView mTvState;

    /**
     * Indexed by signal level minus one, so levels 1 to 4 map to the four icons; level 3 picks the
     * third entry.
     */
    public int[] lockedIcons = {R.drawable.pz, R.drawable.q1, R.drawable.q3, R.drawable.q5};
    public int[] openIcons = {R.drawable.q7, R.drawable.q9, R.drawable.qa, R.drawable.qc};

    public WifiBean selectedWifi;

    public WifiExpandViewHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView, fragment);
    }

    @Override
    public void bind(final WifiBean data) {
        this.data = data;

        WifiSupportManager.WifiCipherType type = WifiSupportManager.getCipherType(data.getCapabilities());
        mTvName.setText(data.getWifiName());
        if (type == WifiSupportManager.WifiCipherType.WIFICIPHER_NOPASS) {
            mIvIcon.setImageResource(openIcons[data.getLevel() - 1]);
        } else {
            mIvIcon.setImageResource(lockedIcons[data.getLevel()-1]);
        }

        this.rootView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // When the selected network has this row's name, its bean is passed instead of the
            // row's own. This check runs when the click fires, so a later selection changes the
            // result.
            if (this.selectedWifi != null && !TextUtils.isEmpty(this.selectedWifi.getWifiName()) && this.selectedWifi.getWifiName().equals(this.data.getWifiName())) {
                activity.startFragment(fragment, WifiDetailFragment.newInstance(this.selectedWifi));
            } else {
                activity.startFragment(fragment, WifiDetailFragment.newInstance(this.data));
            }
        });
    }

    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            mIvExpandCollapse.setImageResource(R.drawable.ok);
        } else {
            mIvExpandCollapse.setImageResource(R.drawable.on);
        }
    }

    public void setOnExpandClickListener(View.OnClickListener onClickListener) {
        mIvExpandCollapse.setOnClickListener(onClickListener);
    }

    public void setSelectedWifi(WifiBean wifiBean) {

        this.selectedWifi = wifiBean;

        // The label is hidden when there is no row data, no selection, or an empty selected name.
        // The selection is still stored for the click.
        if (this.data == null || wifiBean == null || TextUtils.isEmpty(wifiBean.getWifiName())) {
            mTvState.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvState, View.GONE);
            return;
        }

        if (this.data.getWifiName().equals(wifiBean.getWifiName())) {
            mTvState.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvState, View.VISIBLE);
        } else {
            mTvState.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvState, View.GONE);
        }
    }
}
