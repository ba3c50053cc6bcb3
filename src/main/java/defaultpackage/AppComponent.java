package defaultpackage;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用组件：运行时的应用信息（渠道、激活状态）、广告设置与各广告位 id 的入口。
 */
public class AppComponent {

    /** Id of the splash module in the remote config. */
    public static final int SPLASH_CONFIG_ID = 140;

    /**
     * Ad test switches for debug builds: off in a release, so every ad follows the remote config.
     * loadState is the same switch board under the name the second ad controller uses.
     */
    public static final TestConfig config = new TestConfig();
    public static final TestConfig loadState = config;

    private static volatile AppComponent instance;

    private final AppInfo appInfo = new AppInfo();
    private int statusBarHeight;
    private boolean wallpaperApplied;

    public static AppComponent getInstance() {
        if (instance == null) {
            synchronized (AppComponent.class) {
                if (instance == null) {
                    instance = new AppComponent();
                }
            }
        }
        return instance;
    }

    /**
     * In audit mode (set by the remote strategy) no extra offers such as the wallpaper are shown.
     */
    public static boolean isAuditMode() {
        return AdSwitch.strategy().isAuditMode();
    }

    /**
     * The ad slot settings of the remote config (module 120), empty when none is stored.
     */
    public AdSettings getAdSettings() {
        AdSettings settings = (AdSettings) ModuleCenter.getInstance().getConfig(AdSettings.MODULE_ID, AdSettings.class);
        return settings == null ? new AdSettings() : settings;
    }

    public AppInfo getAppInfo() {
        appInfo.userUuid = UserManager.getInstance().getUserInfo().getUserUuid();
        return appInfo;
    }

    public AppConfig getAppConfig() {
        return new AppConfig();
    }

    /** Reward-video ad ids, under the three names callers use. */
    public VideoAdConfig getAdConfig() {
        return new VideoAdConfig(getAdSettings());
    }

    public VideoAdConfig getConfig() {
        return getAdConfig();
    }

    public UserComponent getUserComponent() {
        return new UserComponent();
    }

    public long getFirstLaunchTime() {
        return AppPreferences.getInstallTime();
    }

    public long getInstallTime() {
        return AppPreferences.getInstallTime();
    }

    public void setActiveUser(boolean activeUser) {
        appInfo.activeUser = activeUser;
    }

    public void setMediaSource(String mediaSource) {
        appInfo.mediaSource = mediaSource;
    }

    public void setChannel(String channel) {
        appInfo.channel = channel;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setWallpaperApplied(boolean wallpaperApplied) {
        this.wallpaperApplied = wallpaperApplied;
    }

    /**
     * What the ad reporter sends with each report.
     */
    public static class AppInfo {
        public String appname = "com.gold.wifi";
        public String channel;
        public String mediaSource;
        public String userUuid;
        public boolean activeUser;
    }

    public static class AppConfig {
        public int getSplashConfigId() {
            return SPLASH_CONFIG_ID;
        }
    }

    public static class VideoAdConfig {
        private final AdSettings settings;

        VideoAdConfig(AdSettings settings) {
            this.settings = settings;
        }

        public String getVideoAdId() {
            return settings.getVideoAdSource();
        }

        public String getAdSource() {
            return settings.getVideoAdSource();
        }
    }

    /**
     * The signed-in user as the ad SDKs need it (reward callbacks name the user).
     */
    public static class UserComponent {
        public String getUserId() {
            return UserManager.getInstance().getUserInfo().getUserUuid();
        }
    }

    public static class TestConfig {
        private boolean testMode;
        private boolean adEnabled = true;
        private final Map<String, String> sdkSwitches = new HashMap<>();

        public boolean isTestMode() {
            return testMode;
        }

        public boolean isEnabled() {
            return testMode;
        }

        public boolean isAdEnabled() {
            return adEnabled;
        }

        /** "1" on, "0" off, null when the sdk has no test switch. */
        public String getSdkSwitch(String sdkName) {
            return sdkSwitches.get(sdkName);
        }

        public String getStatus(String sdkName) {
            return getSdkSwitch(sdkName);
        }
    }
}
