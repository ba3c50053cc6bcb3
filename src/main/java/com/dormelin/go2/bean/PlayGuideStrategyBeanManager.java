package com.dormelin.go2.bean;

import android.content.Context;
import android.support.constraint.motion.MotionLayout;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The play guide on the play pages ("play_quiz", "play_wheel"): a banner that recommends another
 * play. A page has a guide once a strategy is known for it (none is configured in this build);
 * applying it shows the banner and keeps the strategy as shown, so it is not offered again.
 */
public class PlayGuideStrategyBeanManager {

    /** The play page the user went to last. */
    public enum SceneBType {
        WHEEL, CARD
    }

    public static SceneBType sceneType;

    private static PlayGuideStrategyBeanManager instance;

    /** Set when the user comes back to a tab from a guided page. */
    public boolean backFromGuide;
    /** True while a guide banner is shown. */
    public boolean guideShowing;

    private int step;
    private final Map<String, String> strategies = new HashMap<>();
    private final Map<String, String> savedStrategies = new HashMap<>();

    public static synchronized PlayGuideStrategyBeanManager getInstance() {
        if (instance == null) {
            instance = new PlayGuideStrategyBeanManager();
        }
        return instance;
    }

    /** How many guides were shown so far. */
    public int getStep() {
        return step;
    }

    public boolean hasGuide(String key) {
        return strategies.containsKey(key);
    }

    /** The page's strategy in the given scene, or def when it has none. */
    public String getCurrentStrategy(Context context, String scene, String key, String def) {
        String strategy = strategies.get(key);
        return strategy != null ? strategy : def;
    }

    /** The strategy last shown on the page, or null. */
    public String getSavedStrategy(String key, String scene) {
        return savedStrategies.get(key);
    }

    /** Shows the page's guide banner, if it has one, and keeps its strategy as shown. */
    public void applyGuide(String key, MotionLayout guideView) {
        if (!hasGuide(key)) {
            return;
        }
        savedStrategies.put(key, strategies.get(key));
        guideView.setVisibility(View.VISIBLE);
        guideView.transitionToEnd();
        guideShowing = true;
        step++;
    }
}
