/*
 * Shows one WifiBean as a list row. The row shows the network name and a signal icon from either
 * the open or the secured set, chosen by the cipher type derived from the bean's capabilities.
 * Tapping anywhere on the row opens a WifiDetailCleanFragment for that bean.
 */
package com.dormelin.go2.wifi_clean.mvp.view.adapter.vh;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.WifiSupportManager;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.WifiDetailCleanFragment;

import defaultpackage.BaseBeanViewHolder;

public class WifiListViewCleanHolder extends BaseBeanViewHolder<WifiBean> {
    public TextView mTvName;
    public ImageView mIvIcon;

    public WifiListViewCleanHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView, fragment);
    }

    /**
     * Each set holds four icons indexed by signal level minus one, so getLevel() must be 1 to 4:
     * level 1 picks index 0 and level 4 picks index 3.
     */
    public int[] secureIcons = new int[] {R.drawable.q0, R.drawable.q2, R.drawable.q4, R.drawable.q6};
    public int[] openIcons = new int[] {R.drawable.q8, R.drawable.q_, R.drawable.qb, R.drawable.qd};

    @Override
    public void bind(WifiBean data) {
        this.data = data;
        // Only WIFICIPHER_NOPASS counts as open; every other cipher type uses the secured icons.
        WifiSupportManager.WifiCipherType cipherType = WifiSupportManager.getCipherType(data.getCapabilities());
        mTvName.setText(data.getWifiName());
        if(cipherType == WifiSupportManager.WifiCipherType.WIFICIPHER_NOPASS){
            //开放
            mIvIcon.setImageResource(openIcons[data.getLevel() - 1]);
        } else{
            //加密
            mIvIcon.setImageResource(secureIcons[data.getLevel() - 1]);
        }

        // The listener reads this.data at click time, so a recycled holder opens the bean it was
        // most recently bound to.
        rootView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            activity.startFragment(fragment, WifiDetailCleanFragment.newInstance(this.data));
        });
    }
}
