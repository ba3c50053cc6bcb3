package defaultpackage;

/**
 * 开屏配置模块，id 为 AppComponent.getAppConfig().getSplashConfigId()，读取为 SplashConfigItem。
 */
public class SplashConfig implements ModuleCenter.Module {

    @Override
    public Class<?> getItemType() {
        return SplashConfigItem.class;
    }

    public static class SplashConfigItem {
        /** 1: splash ad; otherwise the live-wallpaper offer may take its place. */
        private int adStyle = 1;
        private boolean customTimeout;

        public int getAdStyle() {
            return adStyle;
        }

        public boolean isCustomTimeout() {
            return customTimeout;
        }
    }
}
