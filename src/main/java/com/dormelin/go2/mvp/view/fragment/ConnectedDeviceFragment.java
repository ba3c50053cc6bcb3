/*
 * Lists connected devices taken from the "ex_dev_list" argument. initListener shows the argument
 * list's size in the title and hands the list to DbInitializer.load. When that callback delivers a
 * result, it hides the progress bar and shows the devices through a ConnectedDeviceAdapter. The
 * back view calls OnClick through the view binding, and no presenters are registered.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.mvp.view.adapter.ConnectedDeviceAdapter;
import com.dormelin.go2.wifi.WifiDeviceInfo;

import defaultpackage.BasePresenter;
import io.reactivex.functions.Consumer;
import defaultpackage.DbInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * 已连接的设备
 */
public class ConnectedDeviceFragment extends BaseMvpFragment {


    public RecyclerView mRvDevice;
    public ProgressBar mProgressBar;
    public TextView mTvTitle;

    /**
     * Backing list for the adapter; it belongs to the fragment rather than the view, so it
     * survives view recreation.
     */
    public List<WifiDeviceInfo> devices = new ArrayList<>();


    public ConnectedDeviceFragment() {
        // Required empty public constructor
    }


    /**
     * args is expected to hold a serializable List of WifiDeviceInfo under "ex_dev_list", which
     * initListener reads.
     */
    public static ConnectedDeviceFragment newInstance(Bundle args) {
        ConnectedDeviceFragment fragment = new ConnectedDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cs;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View sourceView) {

    }

    @Override
    public void initListener(View sourceView) {
        mRvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        // Clearing first keeps entries from an earlier view from being added twice when
        // initListener runs again.
        devices.clear();
        List<WifiDeviceInfo> temp = (List<WifiDeviceInfo>) getArguments().getSerializable("ex_dev_list");
        if (temp != null) {
            // The count comes from the argument list, not the loaded result; e.g. three entries
            // give "连接的设备(3)". Without the argument, the title is unchanged, the progress bar
            // stays visible and no adapter is set.
            mTvTitle.setText(String.format("连接的设备(%d)", temp.size()));
            DbInitializer initializer = new DbInitializer(getContext());
            initializer.load(temp, new Consumer<List<WifiDeviceInfo>>() {
                @Override
                public void accept(List<WifiDeviceInfo> infos) throws Exception {
                    // The progress bar is hidden even when the callback gets null. A non-null list
                    // is appended, and a fresh adapter is set on each delivery.
                    mProgressBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mProgressBar, View.GONE);
                    if (infos != null) {
                        devices.addAll(infos);
                        ConnectedDeviceAdapter adapter = new ConnectedDeviceAdapter(devices);
                        mRvDevice.setAdapter(adapter);
                    }
                }
            });
        }
    }

    /**
     * Only the back view, iq, is bound to this handler; any other id falls through.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iq:
                goBack();
                break;
            default:
                break;

        }
    }


    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }
}
