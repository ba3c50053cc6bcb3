package defaultpackage;

import android.content.Context;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.FunItemBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Reads the Wi-Fi scan list and the function items from WifiRepository off the main thread and
 * hands them to the attached WifiDataView on the main thread.
 */
public class WifiPresenter extends BasePresenter<WifiDataView> {

    public final WifiSource source;

    public WifiPresenter(Context context) {
        super(context);
        source = WifiRepository.getInstance(context.getApplicationContext());
    }

    /** Loads the function tiles. */
    public void loadData() {
        addDisposable(Observable.fromCallable(new Callable<Map<Integer, FunItemBean>>() {
            @Override
            public Map<Integer, FunItemBean> call() {
                return source.getFunItems();
            }
        }).subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<Map<Integer, FunItemBean>>() {
                    @Override
                    public void accept(Map<Integer, FunItemBean> items) {
                        if (getView() != null) {
                            getView().showFunItems(items);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error("WifiPresenter", "loadData " + throwable);
                    }
                }));
    }

    /** Scans again; with {@code update} the list is rebuilt even when the scan request failed. */
    public void refreshWifiList(final boolean update) {
        addDisposable(Observable.fromCallable(new Callable<List<WifiBean>>() {
            @Override
            public List<WifiBean> call() {
                return source.scanWifi(update);
            }
        }).subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Consumer<List<WifiBean>>() {
                    @Override
                    public void accept(List<WifiBean> list) {
                        if (getView() != null) {
                            getView().showWifiList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.error("WifiPresenter", "refreshWifiList " + throwable);
                    }
                }));
    }
}
