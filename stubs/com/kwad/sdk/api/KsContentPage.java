// Stand-in for the Kuaishou SDK's short-video content page: a fragment listing videos of the scene.
// It loads on the main looper when first shown (an error without a network), "plays" the current
// video for VIDEO_MILLIS while the page is seen (user-visible hint), and reports loading, page and
// video events to the host's listeners.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {
    public static final int PAGE_SIZE = 10;
    public static final long VIDEO_MILLIS = 15000L;

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int contentSizeBeforeLoad);

        void onLoadFinish(KsContentPage page, int contentSize);

        void onLoadError(KsContentPage page);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** One video of the page. */
    public static class ContentItem {
        public String id;
        public int position;
        public String title;
    }

    private final KsScene scene;
    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private final List<ContentItem> items = new ArrayList<>();
    private PageListener pageListener;
    private VideoListener videoListener;
    private boolean addSubEnable;
    private ContentFragment fragment;

    KsContentPage(KsScene scene) {
        this.scene = scene;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListeners.add(listener);
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new ContentFragment();
            fragment.page = this;
        }
        return fragment;
    }

    /** The page's fragment: a plain list of the loaded videos; a tap plays that video. */
    public static class ContentFragment extends Fragment {
        KsContentPage page;
        private final Handler main = new Handler(Looper.getMainLooper());
        private LinearLayout list;
        private ContentItem current;
        private boolean started;
        private final Runnable completion = new Runnable() {
            @Override
            public void run() {
                if (page != null && page.videoListener != null && current != null) {
                    page.videoListener.onVideoPlayCompleted(current);
                }
            }
        };

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            scroll.setBackgroundColor(Color.BLACK);
            return scroll;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) {
                return;
            }
            if (!started) {
                started = true;
                load();
            } else if (getUserVisibleHint()) {
                resumePlaying();
            }
        }

        /** In a pager the host hands its visibility on: the video plays only while the page is seen. */
        @Override
        public void setUserVisibleHint(boolean visible) {
            boolean was = getUserVisibleHint();
            super.setUserVisibleHint(visible);
            if (page == null || !isResumed() || was == visible) {
                return;
            }
            if (visible) {
                resumePlaying();
            } else {
                pausePlaying();
            }
        }

        private void resumePlaying() {
            if (current == null) {
                if (!page.items.isEmpty()) {
                    play(page.items.get(0));
                }
                return;
            }
            if (page.pageListener != null) {
                page.pageListener.onPageResume(current);
            }
            if (page.videoListener != null) {
                page.videoListener.onVideoPlayResume(current);
            }
            main.postDelayed(completion, VIDEO_MILLIS);
        }

        @Override
        public void onPause() {
            super.onPause();
            if (getUserVisibleHint()) {
                pausePlaying();
            }
        }

        private void pausePlaying() {
            main.removeCallbacks(completion);
            if (page != null && current != null) {
                if (page.pageListener != null) {
                    page.pageListener.onPagePause(current);
                }
                if (page.videoListener != null) {
                    page.videoListener.onVideoPlayPaused(current);
                }
            }
        }

        @Override
        public void onDestroyView() {
            main.removeCallbacksAndMessages(null);
            if (page != null && current != null && page.pageListener != null) {
                page.pageListener.onPageLeave(current);
            }
            current = null;
            super.onDestroyView();
        }

        private void load() {
            final int before = page.items.size();
            for (OnPageLoadListener l : page.loadListeners) {
                l.onLoadStart(page, before);
            }
            final boolean online = KsNetwork.isConnected();
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (list == null) {
                        return;
                    }
                    if (!online) {
                        for (OnPageLoadListener l : page.loadListeners) {
                            l.onLoadError(page);
                        }
                        return;
                    }
                    for (int i = 0; i < PAGE_SIZE; i++) {
                        ContentItem item = new ContentItem();
                        item.position = before + i;
                        item.id = page.scene.getPosId() + "-" + item.position;
                        item.title = "小视频 " + (item.position + 1);
                        page.items.add(item);
                        addRow(item);
                    }
                    for (OnPageLoadListener l : page.loadListeners) {
                        l.onLoadFinish(page, page.items.size());
                    }
                    if (getUserVisibleHint() && current == null) {
                        play(page.items.get(before));
                    }
                }
            }, online ? 0L : 1000L);
        }

        private void addRow(final ContentItem item) {
            TextView row = new TextView(list.getContext());
            row.setText(item.title);
            row.setTextColor(Color.WHITE);
            row.setMinHeight(200);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(item);
                }
            });
            list.addView(row);
        }

        private void play(ContentItem item) {
            main.removeCallbacks(completion);
            if (current != null && page.pageListener != null) {
                page.pageListener.onPageLeave(current);
            }
            current = item;
            if (page.pageListener != null) {
                page.pageListener.onPageEnter(item);
            }
            if (page.videoListener != null) {
                page.videoListener.onVideoPlayStart(item);
            }
            main.postDelayed(completion, VIDEO_MILLIS);
        }
    }
}
