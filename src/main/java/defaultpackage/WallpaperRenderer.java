package defaultpackage;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** What the live wallpaper's engines draw with and tell their lifecycle to. */
public interface WallpaperRenderer {
    /** Draws one frame; false when this renderer draws nothing for the engine. */
    boolean draw(WallpaperService.Engine engine, SurfaceHolder surfaceHolder);

    void onCreate(WallpaperService.Engine engine);

    void onVisibilityChanged(WallpaperService.Engine engine, SurfaceHolder surfaceHolder, boolean visible);

    void onDestroy(WallpaperService.Engine engine);
}
