package com.dormelin.go2.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import defaultpackage.AppContextHolder;
import defaultpackage.WallpaperHelper;
import defaultpackage.WallpaperRenderer;

/**
 * The app's live wallpaper. Each engine lets the renderer set in WallpaperHelper draw first (the
 * preview); otherwise it draws the prepared picture (the wallpaper that was there before), or black.
 */
public class WWService extends WallpaperService {

    /** Keeps the current system wallpaper as the picture this wallpaper shows once set. */
    public static void prepareWallpaper() {
        WallpaperHelper helper = WallpaperHelper.getInstance();
        if (helper.getWallpaperBitmap() != null) return;
        try {
            Drawable current = WallpaperManager.getInstance(AppContextHolder.getContext()).getDrawable();
            if (current instanceof BitmapDrawable) {
                helper.setWallpaperBitmap(((BitmapDrawable) current).getBitmap());
            }
        } catch (RuntimeException ignored) {
            // no readable wallpaper (no storage permission): the engine draws black
        }
    }

    /** The system's chooser is showing this wallpaper's preview. */
    public static void startPreview() {
        WallpaperHelper.getInstance().setWallpaperState(0);
    }

    @Override
    public Engine onCreateEngine() {
        return new WWEngine();
    }

    class WWEngine extends Engine {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            WallpaperRenderer renderer = renderer();
            if (renderer != null) renderer.onCreate(this);
            if (!isPreview()) WallpaperHelper.getInstance().setWallpaperState(1);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            WallpaperRenderer renderer = renderer();
            if (renderer != null) renderer.onVisibilityChanged(this, getSurfaceHolder(), visible);
            if (visible) drawFrame(getSurfaceHolder());
        }

        @Override
        public void onDestroy() {
            WallpaperRenderer renderer = renderer();
            if (renderer != null) renderer.onDestroy(this);
            super.onDestroy();
        }

        private WallpaperRenderer renderer() {
            WallpaperHelper helper = WallpaperHelper.getInstance();
            return isPreview() && !helper.isPreviewEnabled() ? null : helper.getRenderer();
        }

        void drawFrame(SurfaceHolder holder) {
            WallpaperRenderer renderer = renderer();
            if (renderer != null && renderer.draw(this, holder)) return;
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) return;
            try {
                canvas.drawColor(Color.BLACK);
                Bitmap picture = WallpaperHelper.getInstance().getWallpaperBitmap();
                if (picture != null) {
                    canvas.drawBitmap(picture, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
