package defaultpackage;

import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.request.QueryConfigRequestV2;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.evvemex.base.framework.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 云控配置：向服务器查询用户配置（query）与应用配置（queryV2），合并后按用户保存在 AppPreferences，
 * 并提供读取入口。
 */
public class ConfigManager {

    private static volatile ConfigManager instance;
    private final Gson gson = new Gson();
    /** Set once a reply from the server was saved in this process. */
    private boolean configReady;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<ConfigResponse>> queryConfig(QueryConfigRequest request) {
        return StatsManager.getService().queryConfig(request);
    }

    public Observable<BaseResponse<ConfigResponse>> queryConfigV2(QueryConfigRequestV2 request) {
        return StatsManager.getService().queryConfigV2(request);
    }

    /**
     * Merges a reply into the stored config: values the reply carries replace the stored ones,
     * values it lacks stay. Posts StrategyUpdateEvent so switches are applied again.
     */
    public synchronized ConfigManager saveConfig(ConfigResponse response) {
        if (response == null) {
            return this;
        }
        JsonObject merged = gson.toJsonTree(getConfig()).getAsJsonObject();
        merge(merged, gson.toJsonTree(response).getAsJsonObject());
        AppPreferences.setConfigResponse(gson.fromJson(merged, ConfigResponse.class));
        configReady = true;
        EventBus.getDefault().post(new StrategyUpdateEvent());
        return this;
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * True once a server reply was saved, or when a config from an earlier run is stored for the
     * current user.
     */
    public boolean isConfigReady() {
        return configReady || AppPreferences.getCachedForCurrentUser(ConfigResponse.class) != null;
    }

    /**
     * The stored config of the current user; an empty one (all defaults) when none is stored.
     */
    public ConfigResponse getConfig() {
        return AppPreferences.getConfigResponse();
    }

    public ConfigResponse.StepRewardCfgBean getStepRewardConfig() {
        return getConfig().getStepRewardCfg();
    }

    public ConfigResponse.DebrisCfgBean getDebrisConfig() {
        return getConfig().getDebrisCfg();
    }

    /**
     * Queries both configs again and saves each reply that arrives (the user config fails while
     * nobody is logged in); done runs on the main thread afterwards, also when the server could not
     * be reached.
     */
    @SuppressWarnings("unchecked")
    public void refreshConfig(final Runnable done) {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        QueryConfigRequestV2 request2 = new QueryConfigRequestV2();
        request2.setAppname("com.gold.wifi");
        // The call adapter emits the payload, so the declared BaseResponse type is only nominal.
        Observable<ConfigResponse> first = (Observable<ConfigResponse>) (Observable<?>) queryConfig(request);
        Observable<ConfigResponse> second = (Observable<ConfigResponse>) (Observable<?>) queryConfigV2(request2);
        Observable.mergeDelayError(first, second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(response -> saveConfig(response),
                        throwable -> done.run(),
                        done::run);
    }
}
