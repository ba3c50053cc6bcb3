/*
 * Drives the header row of a list: it shows network status and the Wi-Fi name, runs a
 * download-based speed test, and hosts six function tiles keyed 1001–1006 whose state is held in
 * FunItemBean objects. A tile click runs a 5-second 0→100 ValueAnimator, or for key 1002 a
 * NetworkScanTask that reports back through the ArpCheckView callbacks. The start marks the item
 * status 1, and the end sets status 2 with fresh timestamps, saves it through WifiRepository,
 * posts a tip on EventBus and calls refreshOldestItem. setFunItems must run first, because every
 * click handler returns while funItems is null; cancelAllTasks stops scans and animators.
 */
package com.dormelin.go2.wifi_clean.mvp.view.adapter.vh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.mvp.view.fragment.WifiDetailFragment;
import com.dormelin.go2.wifi.FunItemBean;
import com.dormelin.go2.wifi.WifiDeviceInfo;
import com.dormelin.go2.wifi_clean.NetWorkStatus;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.SettingsPageFragment;
import com.dormelin.go2.wifi_clean.widget.FunctionView;

import defaultpackage.ArpCheckView;
import defaultpackage.AppContextHolder;
import defaultpackage.BaseBeanViewHolder;
import defaultpackage.DimenUtils;
import defaultpackage.DownloadCallback;
import defaultpackage.DownloadManager;
import defaultpackage.DownloadRequest;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.Logger;
import defaultpackage.MessageEvent;
import defaultpackage.NetworkScanTask;
import defaultpackage.WifiRepository;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class WifiHeadViewHolder extends BaseBeanViewHolder implements ArpCheckView {
    /**
     * Relative paths that the clear and antivirus animations show as bottom text, one picked at
     * random per shown frame; nothing in this class reads, lists or deletes them.
     */
    public static final String[] junkPaths = new String[]{
            "Android/data/com.activision.callofduty.heroes/cache/UnityShaderCache",
            "Android/data/mobi.infolife.ezweather/cache",
            "Android/data/net.giosis.shopping.jp/files/PageLog",
            "Android/data/net.giosis.shopping.jp/files/Log",
            "Android/data/net.giosis.shopping.jp/files/ContentsNew",
            "Android/data/net.giosis.shopping.jp/cache",
            "TunnyBrowser/app_appcache",
            "TunnyBrowser/feedback",
            "Android/data/mobi.mgeek.TunnyBrowser/cache/images",
            "TunnyBrowser/cache",
            "TunnyBrowser/files/EN/adblock",
            "Android/data/com.ea.gp.minions/files/.vungle",
            "moji/crash",
            "moji/ugcImgCache", "moji/temp",
            "Android/data/jp.co.bandainamcoent.BNEI0242/cache/UnityShaderCache",
            "360/MobileSafe/temp",
            "360/MobileSafe/persistence/data",
            "flashscore/image",
            "Android/data/jp.recochoku.android.store/albumthumbs",
            "Android/data/com.square_enix.hoshinodqjp/files/html/css",
            ".data/mail"
    };
    public ImageView mIvHomeTitle;
    public ImageView mIvWifiOk;
    public TextView mTvNetworkStatus;
    public TextView mTvWifiName;
    public ProgressBar mProgressNetSpeed;
    public TextView mTvSpeedText;
    public FunctionView mFvWifiSpeedUp;
    public FunctionView mFvWifiSafe;
    public FunctionView mFvMobileSpeedUp;
    public FunctionView mFvAntiVirus;
    public FunctionView mFvCoolDown;
    public FunctionView mFvClear;

    public WifiBean wifiBean;
    /**
     * Keyed by tile id 1001–1006; setFunItems, refreshOldestItem and the click handlers read it,
     * and every handler and listener writes items back into it.
     */
    public Map<Integer, FunItemBean> funItems;
    public FunItemBean wifiSafeItem;
    public NetWorkStatus networkStatus;
    /**
     * Filled by a worker thread and read by animation callbacks on the UI thread, so it is wrapped
     * in a synchronized list; it may still be empty while the first animation runs.
     */
    public List<String> installedApps;

    /**
     * Kept in fields so cancelAllTasks can cancel whichever of them has been created.
     */
    public ValueAnimator wifiSpeedAnimator;
    public ValueAnimator netSpeedAnimator;
    public ValueAnimator mobileSpeedAnimator;
    public ValueAnimator antiVirusAnimator;
    public ValueAnimator clearAnimator;
    public ValueAnimator coolDownAnimator;
    /**
     * Held so cancelAllTasks can cancel a pending or running scan.
     */
    public NetworkScanTask scanTask;
    /**
     * Written by the download progress callback and read once in the speed-test end listener; it
     * is reset to 0 at the start of each test.
     */
    public long downloadedBytes = 0L;


    /**
     * regIds is accepted but not used here.
     */
    public WifiHeadViewHolder(View itemView, BaseMvpFragment fragment, Set<Integer> regIds) {
        super(itemView, fragment);

        // mIvHomeTitle must already be set when super returns, since it is dereferenced right
        // away.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvHomeTitle.getLayoutParams();
        // Pushes the title below the status bar: status-bar height plus 8 dp converted to pixels.
        params.topMargin = ImmersionBarHelper.getStatusBarHeight(activity) + DimenUtils.dp2px(AppContextHolder.getContext(), 8.0F);

        // Starts filling installedApps in the background so the mobile speed-up tile has package
        // names to show.
        loadInstalledApps();
    }

    @Override
    public void bind(Object object) {
        // Throws ClassCastException if the object is not a WifiBean.
        bindWifi((WifiBean) object);
    }

    @Override
    public void onError(int errorId, String errorInfo) {

    }

    public void bindWifi(WifiBean wifi) {

    }

    public final void loadInstalledApps() {
        // The list is assigned on the calling thread before the task is queued, so readers see an
        // empty list and never null while loading.
        installedApps = Collections.synchronizedList(new ArrayList<String>());
        // The 300 passed after the Runnable is handed to ThreadPool as a delay for this background
        // task.
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> packageInfoList = AppContextHolder.getContext().getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < packageInfoList.size(); i++) {
                    PackageInfo pak = packageInfoList.get(i);
                    // 判断是否为非系统预装的应用程序
                    if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0 & !"com.gold.wifi".equals(pak.packageName)) {
                        installedApps.add(pak.packageName);
                    }

                }
            }
        }, 300);
    }

    /**
     * A null or empty map is ignored and the previous funItems stays in place.
     */
    public void setFunItems(Map<Integer, FunItemBean> funMap) {
        // Every key 1001–1006 must be present, because each get result is dereferenced without a
        // null check.
        if (funMap == null || funMap.isEmpty()) {
            return;
        }
        this.funItems = funMap;

        long curTime = System.currentTimeMillis();
        // Each tile gets the same rule: an item that finished (status 2) more than 1,200,000 ms
        // (20 minutes) ago becomes status -1 with new tip text, and its view is refreshed whether
        // or not it changed.
        FunItemBean wsItem = funItems.get(1001);
        if (wsItem.getStatus() == 2 && (curTime - wsItem.getLastDealTime()) > 20 * 60 * 1000) {
            wsItem.setStatus(-1);
            // nextInt(50) + 10 gives a percentage from 10 to 59.
            wsItem.setFunTips("立即加速" + (new Random().nextInt(50) + 10) + "%");
            funItems.put(1001, wsItem);
        }
        mFvWifiSpeedUp.setStatus(wsItem);

        FunItemBean wsfItem = funItems.get(1002);
        if (wsfItem.getStatus() == 2 && (curTime - wsfItem.getLastDealTime()) > 20 * 60 * 1000) {
            wsfItem.setStatus(-1);
            // nextInt(20) + 80 gives a score from 80 to 99, stored as finish tips that
            // onScanProgress later shows.
            wsfItem.setFinishTips("安全系数：" + (new Random().nextInt(20) + 80));
            funItems.put(1002, wsfItem);
        }
        mFvWifiSafe.setStatus(wsfItem);

        FunItemBean mbItem = funItems.get(1003);
        if (mbItem.getStatus() == 2 && (curTime - mbItem.getLastDealTime()) > 20 * 60 * 1000) {
            mbItem.setStatus(-1);
            // nextInt(33) + 50 gives 50 to 82 percent.
            mbItem.setFunTips((new Random().nextInt(33) + 50) + "%内存占用");
            funItems.put(1003, mbItem);
        }
        mFvMobileSpeedUp.setStatus(mbItem);

        FunItemBean avItem = funItems.get(1004);
        // The antivirus item changes only its status here; its tip text is left as it was.
        if (avItem.getStatus() == 2 && (curTime - avItem.getLastDealTime()) > 20 * 60 * 1000) {
            avItem.setStatus(-1);
            funItems.put(1004, avItem);
        }
        mFvAntiVirus.setStatus(avItem);

        FunItemBean cdItem = funItems.get(1005);
        if (cdItem.getStatus() == 2 && (curTime - cdItem.getLastDealTime()) > 20 * 60 * 1000) {
            cdItem.setStatus(-1);
            // nextInt(2) + 4 gives 4 or 5 degrees.
            cdItem.setFunTips("可降温" + (new Random().nextInt(2) + 4) + "℃");
            funItems.put(1005, cdItem);
        }
        mFvCoolDown.setStatus(cdItem);

        FunItemBean clItem = funItems.get(1006);
        if (clItem.getStatus() == 2 && (curTime - clItem.getLastDealTime()) > 20 * 60 * 1000) {
            clItem.setStatus(-1);
            // nextInt(1706) + 94 gives 94 to 1799 MB.
            int junk = (new Random().nextInt(1706) + 94);
            clItem.setFunTips(junk + "MB垃圾");
            // Integer division turns any value from 1001 to 1799 into 1 GB, so 1500 shows as
            // "1GB…"; exactly 1000 stays as "1000MB…".
            if (junk > 1000) {
                clItem.setFunTips((junk / 1000) + "GB垃圾");
            }

            funItems.put(1006, clItem);
        }
        mFvClear.setStatus(clItem);
    }

    /**
     * Handles the clear tile click; onFvAntivirusClick, onFvCoolDownClick, onFvMobileSpeedUpClick
     * and onFvWifiSpeedUpClick follow the same start/end listener pattern on their own keys and
     * views.
     */
    public void onFvClearClick(View itemView) {
        if (funItems == null) {
            return;
        }
        final FunItemBean item = funItems.get(1006);
        // Status 1 is set while an animation runs, so a second click during those 5 seconds does
        // nothing.
        if (1 == item.getStatus()) {
            return;
        }
        // The clicked view stays disabled until the end listener re-enables it.
        itemView.setEnabled(false);
        clearAnimator = ValueAnimator.ofInt(0, 100);
        clearAnimator.setDuration(5 * 1000);
        clearAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mFvClear.setProgress(value);
                // Bottom text changes only on frames whose value is a multiple of 4 (0, 4, … 100);
                // callbacks can repeat a value, so it may change more than once per step.
                if (value % 4 == 0) {
                    // The check is on installedApps, but the shown text is a random entry of
                    // junkPaths.
                    if (installedApps == null || installedApps.size() == 0) {
                        mFvClear.setBottomText("");
                    } else {
                        String path = junkPaths[new Random().nextInt(junkPaths.length)];
                        mFvClear.setBottomText(path);
                    }
                }
            }
        });
        clearAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Status 1 is both shown and saved at the start, so the running state survives
                // being reloaded from WifiRepository.
                item.setStatus(1);
                mFvClear.setStatus(item);
                funItems.put(1006, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1006, item);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached when cancelAllTasks cancels the animator, because
                // ValueAnimator.cancel still delivers onAnimationEnd to listeners that have not
                // yet been removed.
                itemView.setEnabled(true);
                item.setStatus(2);
                item.setLastDealTime(System.currentTimeMillis());
                item.setCreateTime(System.currentTimeMillis());
                mFvClear.setStatus(item);
                funItems.put(1006, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1006, item);
                showTips("已清理");
                // Runs after this item gets its new createTime, which moves it to the newest
                // position in refreshOldestItem's order.
                refreshOldestItem();
            }
        });

        clearAnimator.start();
    }

    public void onFvAntivirusClick(View itemView) {
        if (funItems == null) {
            return;
        }
        final FunItemBean item = funItems.get(1004);
        if (1 == item.getStatus()) {
            return;
        }
        itemView.setEnabled(false);
        antiVirusAnimator = ValueAnimator.ofInt(0, 100);
        antiVirusAnimator.setDuration(5 * 1000);
        antiVirusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mFvAntiVirus.setProgress(value);
                // Same random junkPaths text as the clear tile, gated on installedApps having
                // entries.
                if (value % 4 == 0) {
                    if (installedApps == null || installedApps.size() == 0) {
                        mFvAntiVirus.setBottomText("");
                    } else {
                        String path = junkPaths[new Random().nextInt(junkPaths.length)];
                        mFvAntiVirus.setBottomText(path);
                    }
                }
            }
        });
        antiVirusAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                item.setStatus(1);
                mFvAntiVirus.setStatus(item);
                funItems.put(1004, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1004, item);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                itemView.setEnabled(true);
                item.setStatus(2);
                item.setLastDealTime(System.currentTimeMillis());
                item.setCreateTime(System.currentTimeMillis());
                mFvAntiVirus.setStatus(item);
                funItems.put(1004, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1004, item);
                showTips("已完成");
                refreshOldestItem();
            }
        });
        antiVirusAnimator.start();
    }

    public void onFvCoolDownClick(View itemView) {
        if (funItems == null) {
            return;
        }
        final FunItemBean item = funItems.get(1005);
        if (1 == item.getStatus()) {
            return;
        }
        itemView.setEnabled(false);
        coolDownAnimator = ValueAnimator.ofInt(0, 100);
        coolDownAnimator.setDuration(5 * 1000);
        // The cool-down tile only moves its progress bar; it sets no bottom text while running.
        coolDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mFvCoolDown.setProgress(value);
            }
        });
        coolDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                item.setStatus(1);
                mFvCoolDown.setStatus(item);
                funItems.put(1005, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1005, item);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                itemView.setEnabled(true);
                item.setStatus(2);
                item.setLastDealTime(System.currentTimeMillis());
                item.setCreateTime(System.currentTimeMillis());
                mFvCoolDown.setStatus(item);
                funItems.put(1005, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1005, item);
                showTips("已降温");
                refreshOldestItem();
            }
        });

        coolDownAnimator.start();
    }

    public void onFvMobileSpeedUpClick(View itemView) {
        if (funItems == null) {
            return;
        }
        final FunItemBean item = funItems.get(1003);
        if (1 == item.getStatus()) {
            return;
        }
        itemView.setEnabled(false);
        mobileSpeedAnimator = ValueAnimator.ofInt(0, 100);
        mobileSpeedAnimator.setDuration(5 * 1000);
        mobileSpeedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mFvMobileSpeedUp.setProgress(value);

                if (value % 4 == 0) {
                    if (installedApps == null || installedApps.size() == 0) {
                        mFvMobileSpeedUp.setBottomText("");
                    } else {
                        // Shows a random installed package name; the size check above keeps
                        // nextInt from receiving 0, which would throw.
                        String apkName = installedApps.get(new Random().nextInt(installedApps.size()));
                        mFvMobileSpeedUp.setBottomText(apkName);
                    }
                }
            }
        });
        mobileSpeedAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                item.setStatus(1);
                // Unlike the other tiles, this one also stamps lastDealTime at the start.
                item.setLastDealTime(System.currentTimeMillis());
                mFvMobileSpeedUp.setStatus(item);
                funItems.put(1003, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1003, item);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                itemView.setEnabled(true);
                item.setStatus(2);
                item.setLastDealTime(System.currentTimeMillis());
                item.setCreateTime(System.currentTimeMillis());
                mFvMobileSpeedUp.setStatus(item);
                funItems.put(1003, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1003, item);
                showTips("已加速");
                refreshOldestItem();
            }
        });
        mobileSpeedAnimator.start();
    }

    /**
     * The Wi-Fi safety tile has no animator: progress and completion come from the scan through
     * onScanProgress, which uses the wifiSafeItem stored here.
     */
    public void onFvWifiSafeClick(View itemView) {
        if (funItems == null) {
            return;
        }
        wifiSafeItem = funItems.get(1002);
        if (1 == wifiSafeItem.getStatus()) {
            return;
        }
        itemView.setEnabled(false);
        // The scan is started before the status is set, but callbacks arrive later through the
        // executor and main thread, so wifiSafeItem is already assigned when onScanProgress reads
        // it.
        startScan();
        wifiSafeItem.setStatus(1);
        mFvWifiSafe.setStatus(wifiSafeItem);
        funItems.put(1002, wifiSafeItem);
        // Unlike the animated tiles, no onAnimationStart is involved; the running status is saved
        // directly here.
        WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1002, wifiSafeItem);
    }

    public final void startScan() {
        scanTask = new NetworkScanTask(AppContextHolder.getContext(), this);
        // SERIAL_EXECUTOR runs AsyncTasks one at a time in submission order, so a new scan queues
        // behind any still-running one in the process.
        scanTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void onFvWifiSpeedUpClick(View itemView) {
        if (funItems == null) {
            return;
        }
        final FunItemBean item = funItems.get(1001);
        if (1 == item.getStatus()) {
            return;
        }
        itemView.setEnabled(false);

        wifiSpeedAnimator = ValueAnimator.ofInt(0, 100);
        wifiSpeedAnimator.setDuration(5 * 1000);
        // Read once at click time, so a later change to the item's value does not affect a run
        // already in progress.
        final int tempValue = item.getTemValue();
        wifiSpeedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Scales the target by progress; with tempValue 40 and value 50, 40 * 50 / 100 =
                // 20 is shown.
                int displayValue = (tempValue * value / 100);
                mFvWifiSpeedUp.setBottomText("正在加速" + displayValue + "%...");
                mFvWifiSpeedUp.setProgress(value);
            }
        });
        wifiSpeedAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                itemView.setEnabled(true);
                item.setStatus(2);
                item.setLastDealTime(System.currentTimeMillis());
                item.setCreateTime(System.currentTimeMillis());
                mFvWifiSpeedUp.setStatus(item);
                funItems.put(1001, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1001, item);
                showTips("已优化");
                refreshOldestItem();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                item.setStatus(1);
                mFvWifiSpeedUp.setStatus(item);
                funItems.put(1001, item);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1001, item);
            }
        });
        wifiSpeedAnimator.start();
    }


    /**
     * Estimates throughput from how many bytes a download reads during the 5-second animation.
     */
    public void onNetSpeedTest(View itemView) {
        mProgressNetSpeed.setEnabled(false);
        // Cleared so that a result from an earlier test cannot leak into this one.
        downloadedBytes = 0L;
        mTvSpeedText.setText("正在测速...");
        netSpeedAnimator = ValueAnimator.ofInt(0, 100);
        netSpeedAnimator.setDuration(5 * 1000);
        netSpeedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mProgressNetSpeed.setProgress(value);
            }
        });
        netSpeedAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The download starts when the animation starts and is written under the external
                // cache dir at temp/test.apk.
                DownloadRequest request = new DownloadRequest();
                request.setSavePath(AppContextHolder.getContext().getExternalCacheDir() + File.separator + "temp" + File.separator + "test.apk");
                request.setUrl(DownloadManager.getSpeedTestUrl());
                DownloadManager.getInstance().download(request, new DownloadCallback<DownloadRequest>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Listeners are removed before cancel, so onAnimationEnd does not run and
                        // no speed is computed from a failed download.
                        animation.removeAllListeners();
                        animation.cancel();
                        showTips("网络不稳定,请稍后重试");
                        mTvSpeedText.setText("一键测速");
                        itemView.setEnabled(true);
                    }

                    @Override
                    public void onComplete(DownloadRequest downloadRequest) {

                    }

                    @Override
                    public void onProgress(long readLength, long countLength) {
                        Logger.debug("wsLog", "readLength: " + readLength + "countLength: " + countLength);
                        // readLength is treated as the running total read so far; only the last
                        // value matters at the end.
                        downloadedBytes = readLength;
                    }
                });

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the download so the measured window is the animation's 5000 ms.
                DownloadManager.getInstance().cancel();
                // Integer division first: 7,500,000 bytes / 5000 = 1500 bytes per ms, times 1000
                // gives 1,500,000 bytes per second, which formatSpeed shows as "1.43M/s"; results
                // are always multiples of 1000.
                long speed = (downloadedBytes / 5000) * 1000;
                formatSpeed(speed);
                itemView.setEnabled(true);
            }
        });
        netSpeedAnimator.start();
    }

    /**
     * Clamps to 0…104,857,600 (100 MiB), then keeps the first four characters of the value in MiB
     * or KiB; padding with zeros makes the string at least four characters long.
     */
    public final void formatSpeed(long speed) {
        if (speed < 0) {
            speed = 0;
        } else if (speed > 100 * 1024 * 1024) {
            speed = 100 * 1024 * 1024;
        }
        String txt = null;
        String unit = "M/s";
        // Exactly 1,048,576 is not greater, so it takes the K/s branch and shows "1024K/s".
        if (speed > 1024 * 1024) {
            txt = (speed / (double) (1024 * 1024)) + "";
            // Padding turns 12.0 into "12.000000", so substring(0, 4) gives "12.0".
            txt += "00000";
            if (txt.length() >= 4) {
                txt = txt.substring(0, 4);
            }
            // If the fourth character is the point, it is dropped: 100.0 becomes "100." and then
            // "100", giving "100M/s".
            if (TextUtils.equals(".", (txt.substring(3)))) {
                txt = txt.replace(".", "");
            }
            unit = "M/s";
        } else {
            // For example 512,000 bytes/s is 500.0, trimmed to "500." and then shown as "500K/s".
            txt = (speed / 1024d) + "";
            txt += "00000";
            if (txt.length() >= 4) {
                txt = txt.substring(0, 4);
            }
            if (TextUtils.equals(".", (txt.substring(3)))) {
                txt = txt.replace(".", "");
            }
            unit = "K/s";
        }

        txt = String.format("%s%s", txt, unit);
        mTvSpeedText.setText(txt);
    }

    /**
     * Writes to the views only when the status changes, which avoids repeated text and visibility
     * updates.
     */
    public void setNetworkStatus(NetWorkStatus status) {
        // A null status equal to a null current status returns here; otherwise switching on null
        // throws NullPointerException.
        if (networkStatus == status) {
            return;
        }
        switch (status) {
            // NONE hides the icon and name but leaves the status text as it was.
            case NONE:
                setWifiOkVisible(false);
                break;
            case WIFI_CONNECTED:
                mTvNetworkStatus.setText(R.string.k7);
                setWifiOkVisible(true);
                break;
            case WIFI_CONNECTING:
                mTvNetworkStatus.setText(R.string.k8);
                setWifiOkVisible(false);
                break;
            case MOBILE_CONNECTED:
                setWifiOkVisible(false);
                mTvNetworkStatus.setText(R.string.ft);
                break;
            case NO_NETWORK:
                setWifiOkVisible(false);
                mTvNetworkStatus.setText(R.string.h4);
                break;
        }

        // Stored after the switch, so onStatusClick sees the newest status.
        networkStatus = status;
    }

    public void setWifiBean(WifiBean wifiBean) {
        if (wifiBean == null) {
            return;
        }
        this.wifiBean = wifiBean;
        mTvWifiName.setText(wifiBean.getWifiName());
    }

    /**
     * The check icon and the Wi-Fi name are always shown or hidden together.
     */
    public final void setWifiOkVisible(boolean visible) {
        mIvWifiOk.setVisibility(visible ? View.VISIBLE : View.GONE);
        int nameVisibility = visible ? View.VISIBLE : View.GONE;
        mTvWifiName.setVisibility(nameVisibility);
        // Passes the name view and its new visibility to VdsAgent along with the direct change.
        VdsAgent.onSetViewVisibility(mTvWifiName, nameVisibility);
    }

    public void onSettingClick() {
        if (activity != null && fragment != null) {
            activity.startFragment(fragment, SettingsPageFragment.newInstance(true));
        }
    }

    /**
     * The detail page opens only for a connected Wi-Fi with a known WifiBean and an attached
     * activity and fragment.
     */
    public void onStatusClick() {
        if (networkStatus == NetWorkStatus.WIFI_CONNECTED && wifiBean != null && activity != null && fragment != null) {
            activity.startFragment(fragment, WifiDetailFragment.newInstance(wifiBean));
        }
    }

    /**
     * The progress maximum is reset on every callback, so the bar follows whatever total the scan
     * reports each time.
     */
    @Override
    public void onScanProgress(int progress, int total) {
        Logger.info("wsLog", "===> progress: " + progress + ", total: " + total);
        mFvWifiSafe.setProgressMax(total);
        mFvWifiSafe.setProgress(progress);
        mFvWifiSafe.setBottomText("扫描到" + progress + "台设备");
        // Completion is detected here rather than by a separate callback; progress >= total also
        // covers a total of 0.
        if (progress >= total) {
            mFvWifiSafe.setEnabled(true);
            wifiSafeItem.setStatus(2);
            wifiSafeItem.setLastDealTime(System.currentTimeMillis());
            wifiSafeItem.setCreateTime(System.currentTimeMillis());
            mFvWifiSafe.setStatus(wifiSafeItem);
            funItems.put(1002, wifiSafeItem);
            WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1002, wifiSafeItem);
            showTips(wifiSafeItem.getFinishTips());
            refreshOldestItem();
        }
    }

    @Override
    public void onDeviceFound(WifiDeviceInfo deviceInfo) {

    }

    /**
     * Running items (status 1) are set to 2 in memory. Their lastDealTime is not changed and
     * nothing is written to WifiRepository here, apart from the Wi-Fi safety item when its scan
     * is cancelled and what the animators' end listeners do below.
     */
    public void cancelAllTasks() {
        // Only status 1 items change here; finished or idle items are left as they are.
        if (funItems != null) {
            for (Map.Entry<Integer, FunItemBean> entry : funItems.entrySet()) {
                FunItemBean item = entry.getValue();
                if (item.getStatus() == 1) {
                    item.setStatus(2);
                    funItems.put(entry.getKey(), item);
                }
            }
        }
        // Only a pending or running scan is cancelled; a finished task is left in scanTask.
        if (scanTask != null && (scanTask.getStatus() == AsyncTask.Status.RUNNING || scanTask.getStatus() == AsyncTask.Status.PENDING)) {
            scanTask.cancel(true);
            scanTask = null;
            // wifiSafeItem is the same object taken from funItems, so the loop above has already
            // moved it from status 1 to 2 before it is saved here.
            if (wifiSafeItem != null) {
                mFvWifiSafe.setEnabled(true);
                mFvWifiSafe.setStatus(wifiSafeItem);
                WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(1002, wifiSafeItem);
            }
        }

        // cancel comes before removeAllListeners, so each end listener still runs once and records
        // completion for its item.
        if (antiVirusAnimator != null) {
            antiVirusAnimator.cancel();
            antiVirusAnimator.removeAllListeners();
        }

        if (clearAnimator != null) {
            clearAnimator.cancel();
            clearAnimator.removeAllListeners();
        }

        if (mobileSpeedAnimator != null) {
            mobileSpeedAnimator.cancel();
            mobileSpeedAnimator.removeAllListeners();
        }

        if (netSpeedAnimator != null) {
            netSpeedAnimator.cancel();
            netSpeedAnimator.removeAllListeners();
        }

        if (coolDownAnimator != null) {
            coolDownAnimator.cancel();
            coolDownAnimator.removeAllListeners();
        }

        if (wifiSpeedAnimator != null) {
            wifiSpeedAnimator.cancel();
            wifiSpeedAnimator.removeAllListeners();
        }
    }

    // Resets the earliest created item once 20 minutes have passed since it was last handled
    public final void refreshOldestItem() {
        if (funItems == null || funItems.isEmpty()) {
            return;
        }
        // Sorts a copy of the entries by createTime ascending; for createTimes 1001→5000 and
        // 1002→3000, entry 1002 comes first.
        List<Map.Entry<Integer, FunItemBean>> entries = new ArrayList<>(funItems.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<Integer, FunItemBean>>() {
            @Override
            public int compare(Map.Entry<Integer, FunItemBean> o1, Map.Entry<Integer, FunItemBean> o2) {
                return Long.compare(o1.getValue().getCreateTime(), o2.getValue().getCreateTime());
            }
        });
        // funItems is non-empty here, so index 0 always exists.
        Map.Entry<Integer, FunItemBean> oldestEntry = entries.get(0);
        FunItemBean item = oldestEntry.getValue();
        Integer itemId = oldestEntry.getKey();
        // Uses lastDealTime, not createTime, to decide the 20-minute reset; a reset item gets
        // status 0 and is saved.
        if (System.currentTimeMillis() - item.getLastDealTime() >= 20l * 60l * 1000l) {
            item.setStatus(0);
            funItems.put(itemId, item);
            WifiRepository.getInstance(AppContextHolder.getContext()).putFunItem(itemId, item);
        }
        // The matching view is refreshed even when no reset happened; an id outside 1001–1006
        // updates no view.
        switch (itemId) {
            case 1002:
                mFvWifiSafe.setStatus(item);
                break;
            case 1001:
                mFvWifiSpeedUp.setStatus(item);
                break;
            case 1004:
                mFvAntiVirus.setStatus(item);
                break;
            case 1006:
                mFvClear.setStatus(item);
                break;
            case 1005:
                mFvCoolDown.setStatus(item);
                break;
            case 1003:
                mFvMobileSpeedUp.setStatus(item);
                break;
        }
    }

    /**
     * Posts the message on the default EventBus; showing it is up to the subscribers of
     * MessageEvent.
     */
    public final void showTips(String msg) {
        MessageEvent event = new MessageEvent(msg);
        EventBus.getDefault().post(event);
    }
}
