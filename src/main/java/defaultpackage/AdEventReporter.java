package defaultpackage;

/**
 * 广告事件上报：广告请求、填充、展示、点击等，带上应用信息（渠道、用户）交给 EventTracker。
 */
public class AdEventReporter {

    private static volatile AdEventReporter instance;
    private AppComponent.AppInfo appInfo;

    public static AdEventReporter getInstance() {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }

    /** Re-reads the app info (channel, user) sent with later reports. */
    public void refresh() {
        appInfo = AppComponent.getInstance().getAppInfo();
    }

    /** Reports the app's start for this user and channel. */
    public void report(AppComponent.AppInfo info) {
        appInfo = info;
        send("app_active", null, null, null, 0, null, null, 0d);
    }

    public void report(String event, String... keyValues) {
        String[] all = new String[keyValues.length + 4];
        System.arraycopy(keyValues, 0, all, 0, keyValues.length);
        all[keyValues.length] = "channel";
        all[keyValues.length + 1] = info().channel;
        all[keyValues.length + 2] = "userUuid";
        all[keyValues.length + 3] = info().userUuid;
        EventTracker.track(event, all);
    }

    public void report(String scene, String sdkName, String placementId, int adType, String unitId, String priority, double ecpm) {
        send("ad_event", scene, sdkName, placementId, adType, unitId, priority, ecpm);
    }

    public void reportAdEvent(String scene, String sdkName, String placementId, int adType, String unitId, String priority, double ecpm) {
        send("ad_event", scene, sdkName, placementId, adType, unitId, priority, ecpm);
    }

    public void reportEvent(String event, String key, String value) {
        report(event, key, value);
    }

    public void reportEvent(String scene, String sdkName, String placementId, int adType, String unitId, String priority, double ecpm) {
        send("ad_event", scene, sdkName, placementId, adType, unitId, priority, ecpm);
    }

    public void reportRequest(String scene, String sdkName, String placementId, String unitId, String priority) {
        send("ad_request", scene, sdkName, placementId, 0, unitId, priority, 0d);
    }

    public void reportLoad(String scene, String sdkName, String placementId, String unitId, String priority) {
        send("ad_request", scene, sdkName, placementId, 0, unitId, priority, 0d);
    }

    public void reportLoaded(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_loaded", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    public void reportLoadSuccess(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_loaded", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    public void reportLoadDetail(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_load_detail", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    public void reportBidFail(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_bid_fail", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    public void reportImpression(String scene, String sdkName, String placementId, int adType, String unitId, String priority, double ecpm) {
        send("ad_show", scene, sdkName, placementId, adType, unitId, priority, ecpm);
    }

    public void reportShow(String scene, String sdkName, String placementId, int adType, String unitId, String priority, double ecpm) {
        send("ad_show", scene, sdkName, placementId, adType, unitId, priority, ecpm);
    }

    public void reportClick(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_click", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    public void reportDownloadFinished(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_download_finished", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    public void reportInstall(String scene, String sdkName, String placementId, int adType, String unitId, String priority) {
        send("ad_install", scene, sdkName, placementId, adType, unitId, priority, 0d);
    }

    /** The user's ad income reached the configured CPM target. */
    public void reportCpmTarget() {
        send("ad_cpm_target", null, null, null, 0, null, null, 0d);
    }

    public void reportRuleMatched() {
        reportCpmTarget();
    }

    private AppComponent.AppInfo info() {
        if (appInfo == null) {
            refresh();
        }
        return appInfo;
    }

    private void send(String event, String scene, String sdkName, String placementId, int adType, String unitId,
                      String priority, double ecpm) {
        report(event, "scene", scene, "sdkName", sdkName, "placementId", placementId,
                "adType", String.valueOf(adType), "unitId", unitId, "priority", priority, "ecpm", String.valueOf(ecpm));
    }
}
