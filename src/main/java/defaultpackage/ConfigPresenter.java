package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.response.ConfigResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the remote config of the logged-in user (config/query), stores it and, once the config
 * is complete, posts ConfigReadyEvent.
 */
public class ConfigPresenter extends BasePresenter<Object> {

    public ConfigPresenter(Context context) {
        super(context);
    }

    public void queryConfig(QueryConfigRequest request) {
        final ConfigManager configManager = ConfigManager.getInstance();
        addDisposable(configManager.queryConfig(request)
                .compose(IoScheduler2.<ConfigResponse>get())
                .compose(MainScheduler.getInstance().<ConfigResponse>get())
                .subscribe(new ResultConsumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse configResponse) {
                        if (configManager.saveConfig(configResponse).isConfigReady()) {
                            EventBus.getDefault().post(new ConfigReadyEvent());
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        EventTracker.trackParams("apiException", "apiName", "query",
                                "reason", String.valueOf(throwable.getMessage()));
                    }
                }));
    }
}
