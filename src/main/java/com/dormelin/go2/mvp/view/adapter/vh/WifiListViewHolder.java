/*
 * Shows one scanned WiFi network with its name, a signal icon chosen by cipher type and level, and
 * a state label. The label appears when setSelectedWifi is given a network with the same name.
 * Clicking the row opens WifiDetailFragment with the selected bean when the names match, otherwise
 * with the row's own bean.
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

public class WifiListViewHolder extends BaseBeanViewHolder<WifiBean> {
    public TextView mTvName;
    public ImageView mIvIcon;
    public TextView mTvState;

    /**
     * Four icons for each kind, indexed by level - 1, so a level of 2 selects the second icon.
     */
    public int[] lockedIcons = {R.drawable.pz, R.drawable.q1, R.drawable.q3, R.drawable.q5};
    public int[] openIcons = {R.drawable.q7, R.drawable.q9, R.drawable.qa, R.drawable.qc};

    public WifiBean selectedWifi;

    public WifiListViewHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView, fragment);
    }

    @Override
    public void bind(final WifiBean data) {
        this.data = data;

        WifiSupportManager.WifiCipherType type = WifiSupportManager.getCipherType(data.getCapabilities());
        mTvName.setText(data.getWifiName());
        // A network with no password uses the open icons; every other cipher type uses the locked
        // ones.
        if (type == WifiSupportManager.WifiCipherType.WIFICIPHER_NOPASS) {
            mIvIcon.setImageResource(openIcons[data.getLevel() - 1]);
        } else {
            mIvIcon.setImageResource(lockedIcons[data.getLevel() - 1]);
        }

        this.rootView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // selectedWifi is read when the click fires, not at bind time, so a later
            // setSelectedWifi changes which bean is opened.
            if (this.selectedWifi != null && !TextUtils.isEmpty(this.selectedWifi.getWifiName()) && this.selectedWifi.getWifiName().equals(this.data.getWifiName())) {
                activity.startFragment(fragment, WifiDetailFragment.newInstance(this.selectedWifi));
            } else {
                activity.startFragment(fragment, WifiDetailFragment.newInstance(this.data));
            }
        });
    }

    public void setSelectedWifi(WifiBean wifiBean) {

        this.selectedWifi = wifiBean;

        if (this.data == null || wifiBean == null || TextUtils.isEmpty(wifiBean.getWifiName())) {
            mTvState.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvState, View.GONE);
            return;
        }

        // Networks are matched by name only.
        if (this.data.getWifiName().equals(wifiBean.getWifiName())) {
            mTvState.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvState, View.VISIBLE);
        } else {
            mTvState.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvState, View.GONE);
        }
    }
}
