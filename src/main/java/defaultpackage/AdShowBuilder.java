package defaultpackage;

import android.app.Activity;
import android.content.Intent;

/** Shows a loaded full-screen ad from {@link AdManager2} in the ad activity. */
public class AdShowBuilder {
    public static final String EXTRA_UNIT_ID = "ad_unit_id";
    public static final String EXTRA_AD_TYPE = "ad_type";
    public static final String EXTRA_LAYOUT_ID = "ad_layout_id";
    public static final String EXTRA_HEIGHT = "ad_height";
    public static final String EXTRA_FULL_SCREEN = "ad_full_screen";

    public static class Builder {
        private final Activity activity;
        private final Class<? extends Activity> adActivity;
        private String adUnitId;
        private int adType;
        private int layoutId;
        private int height;
        private boolean fullScreen;
        private Object statistics;

        public Builder(Activity activity, Class<? extends Activity> adActivity) {
            this.activity = activity;
            this.adActivity = adActivity;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setStatistics(Object statistics) {
            this.statistics = statistics;
            return this;
        }

        /** Starts the ad activity with the ad; false when the ad or the activity can't show it. */
        public boolean show(Object ad) {
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            String unitId = AdManager2.getInstance().getUnitId(ad);
            if (unitId == null || !AdManager2.getInstance().startShowing(ad, true)) {
                return false;
            }
            Intent intent = new Intent(activity, adActivity);
            intent.putExtra(EXTRA_UNIT_ID, unitId);
            intent.putExtra(EXTRA_AD_TYPE, adType);
            intent.putExtra(EXTRA_LAYOUT_ID, layoutId);
            intent.putExtra(EXTRA_HEIGHT, height);
            intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
            activity.startActivity(intent);
            return true;
        }
    }
}
