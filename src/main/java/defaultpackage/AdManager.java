package defaultpackage;

/** Looks up an ad slot's settings (limits, refresh) by settings module and task flag. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The slot of module {@code moduleId} whose flag has the bits of {@code taskFlag}, or null. */
    public AdSettings.AdInfo getAdInfo(int moduleId, long taskFlag) {
        AdSettings settings = (AdSettings) ModuleCenter.getInstance().getConfig(moduleId, AdSettings.class);
        if (settings == null) {
            settings = AppComponent.getInstance().getAdSettings();
        }
        return settings == null ? null : settings.getAdInfo(taskFlag);
    }
}
