package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dormelin.go2.bean.response.ConfigResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 模块中心：按模块 id 读取远程配置里的模块配置（139 广告开关，150 CPM 规则，181 新人红包……），
 * 以及按模块 id 注册系统广播（120 屏幕）。
 */
public class ModuleCenter {

    /** Module of screen on / unlock broadcasts. */
    public static final int MODULE_SCREEN = 120;

    /**
     * A module class passed to getConfig names the type its items are read into. A class that
     * does not implement it is read as it is.
     */
    public interface Module {
        Class<?> getItemType();
    }

    private static volatile ModuleCenter instance;
    private final Gson gson = new Gson();

    public static ModuleCenter getInstance() {
        if (instance == null) {
            synchronized (ModuleCenter.class) {
                if (instance == null) {
                    instance = new ModuleCenter();
                }
            }
        }
        return instance;
    }

    /**
     * The stored config's item for this module id, or null when the config has none.
     */
    public Object getConfig(int id, Class<?> moduleClass) {
        ConfigResponse config = ConfigManager.getInstance().getConfig();
        Map<String, JsonObject> modules = config.getModuleCfg();
        JsonObject json = modules == null ? null : modules.get(String.valueOf(id));
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, itemType(moduleClass));
    }

    public Object getData(int id, Class<?> moduleClass) {
        return getConfig(id, moduleClass);
    }

    private static Class<?> itemType(Class<?> moduleClass) {
        if (Module.class.isAssignableFrom(moduleClass)) {
            try {
                return ((Module) moduleClass.newInstance()).getItemType();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("module " + moduleClass.getName(), e);
            }
        }
        return moduleClass;
    }

    /**
     * Registers the receiver for the broadcasts of a module on the application context. Module
     * 120 delivers screen-on and unlock; extraActions adds no actions for it.
     */
    public void registerReceiver(BroadcastReceiver receiver, int moduleId, int[] extraActions) {
        Context context = AppContextHolder.getContext();
        if (context == null || moduleId != MODULE_SCREEN) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }
}
