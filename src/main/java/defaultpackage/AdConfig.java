package defaultpackage;

/**
 * 模块 139：广告与设备相关开关。经 ModuleCenter.getConfig(139, AdConfig.class) 读取为 AdConfigItem。
 */
public class AdConfig implements ModuleCenter.Module {

    @Override
    public Class<?> getItemType() {
        return AdConfigItem.class;
    }

    public static class AdConfigItem {
        private boolean crashReport;
        private boolean splashAd = true;
        private boolean wallpaper;
        private boolean miuiWallpaper;
        private boolean vivoWallpaper;
        private boolean oppoWallpaper;
        private boolean honorWallpaper;
        private boolean imeiPermission;
        private boolean imeiActive;

        public boolean isCrashReportEnabled() {
            return crashReport;
        }

        public boolean isSplashAdEnabled() {
            return splashAd;
        }

        public boolean isWallpaperEnabled() {
            return wallpaper;
        }

        public boolean isMiuiWallpaperEnabled() {
            return miuiWallpaper;
        }

        public boolean isVivoWallpaperEnabled() {
            return vivoWallpaper;
        }

        public boolean isOppoWallpaperEnabled() {
            return oppoWallpaper;
        }

        public boolean isHonorWallpaperEnabled() {
            return honorWallpaper;
        }

        public boolean isImeiPermissionEnabled() {
            return imeiPermission;
        }

        public boolean isImeiActiveEnabled() {
            return imeiActive;
        }
    }
}
