package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import defaultpackage.EventTracker;

/**
 * Video tab of the main screen: hosts the video SDK's content page (position id: the setting
 * R.string.ks_content_pos_id) and hands the tab's visibility on to it, so a video plays only
 * while the tab is seen. Each video start is tracked.
 */
public class ContentAllianceFragment extends BaseMvpFragment {

    public KsContentPage contentPage;

    public static ContentAllianceFragment newInstance() {
        ContentAllianceFragment fragment = new ContentAllianceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_alliance;
    }

    @Override
    public void initView(View root) {
        KsScene scene = new KsScene.Builder(Long.parseLong(getString(R.string.ks_content_pos_id))).build();
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setAddSubEnable(true);
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem item) {
                EventTracker.onEvent("VideoPlayNum", "functionEntrance", "VideoTab");
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem item) {
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem item) {
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
            }
        });
        Fragment page = contentPage.getFragment();
        page.setUserVisibleHint(getUserVisibleHint());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_alliance_container, page)
                .commitAllowingStateLoss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (contentPage != null && isAdded()) {
            contentPage.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }
}
