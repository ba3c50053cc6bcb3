package defaultpackage;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.dormelin.go2.wallpaper.WWService;

/**
 * Settings and state of the app's live wallpaper (WWService): what the preview draws with and
 * the picture the wallpaper shows. States: -1 none, 0 preview, 1 set as wallpaper.
 */
public class WallpaperHelper {
    public interface Listener {
        void onWallpaperStateChanged(int state);
    }

    private static final WallpaperHelper INSTANCE = new WallpaperHelper();

    private boolean previewEnabled;
    private int supplier;
    private int statusBarHeight;
    private WallpaperRenderer renderer;
    private Bitmap wallpaperBitmap;
    private int wallpaperState = -1;
    private Listener listener;

    public static WallpaperHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the app's WWService is the live wallpaper now. */
    public static boolean isLiveWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName())
                && WWService.class.getName().equals(info.getServiceName());
    }

    public synchronized void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public synchronized boolean isPreviewEnabled() {
        return previewEnabled;
    }

    public synchronized void setSupplier(int supplier) {
        this.supplier = supplier;
    }

    public synchronized void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public synchronized void setRenderer(WallpaperRenderer renderer) {
        this.renderer = renderer;
    }

    public synchronized WallpaperRenderer getRenderer() {
        return renderer;
    }

    public synchronized void setWallpaperBitmap(Bitmap wallpaperBitmap) {
        this.wallpaperBitmap = wallpaperBitmap;
    }

    public synchronized Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    public void setWallpaperState(int state) {
        Listener l;
        synchronized (this) {
            wallpaperState = state;
            l = listener;
        }
        if (l != null) l.onWallpaperStateChanged(state);
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }
}
