package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxxxx.yyyyy.DaemonAssistVoiceManager;

/**
 * Draws an inflated layout onto the wallpaper surface for the preview engine only; the real engine
 * only forwards lifecycle calls.
 */
public class WallpaperPreviewRenderer implements WallpaperRenderer {
    public View previewView;
    public Bitmap previewImage;
    public int engineHash = 0;

    public WallpaperPreviewRenderer(Bitmap wallpaperBitmap, int safeHeight) {
        previewImage = wallpaperBitmap;
        if (previewView == null) {
            previewView = LayoutInflater
                    .from(AppContextHolder.getContext())
                    .inflate(R.layout.fu, null);
            // On API 27 only, the image view is pushed down by safeHeight. Its parent must be a
            // FrameLayout for this cast.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                View img = previewView.findViewById(R.id.fv);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) img.getLayoutParams();
                layoutParams.topMargin = safeHeight;
                img.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public boolean draw(WallpaperService.Engine engine, SurfaceHolder surfaceHolder) {
        if (!engine.isPreview()) { // 非预览模式，不走这
            return false;
        }

        // 0 means no engine is recorded yet. The first preview engine's hash is kept, and later
        // preview engines draw nothing.
        if (engineHash == 0) {
            engineHash = engine.hashCode();
        }

        // 只绘制首个预览引擎
        if (engineHash != engine.hashCode()) {
            return false;
        }

        Canvas canvas = surfaceHolder.lockCanvas();
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // Re-measures only when both width and height differ from the laid-out size.
        if (previewView.getWidth() != width && previewView.getHeight() != height) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            previewView.measure(widthSpec, heightSpec);
            previewView.layout(0, 0, width, height);
        }

        previewView.draw(canvas);
        // Each lockCanvas is paired with this post before returning.
        surfaceHolder.unlockCanvasAndPost(canvas);
        return true;
    }

    @Override
    public void onCreate(WallpaperService.Engine engine) {
        if (!engine.isPreview()) {
            DaemonAssistVoiceManager.getInstance().onEngineCreate();
        }
        // Runs for both engine kinds: shows the bitmap, hides the content view, reports the
        // visibility change to VdsAgent and hands the bitmap to WallpaperHelper.
        if (previewView != null && previewImage != null) {
            ImageView imageView = previewView.findViewById(R.id.br);
            imageView.setImageBitmap(previewImage);
            View view = previewView.findViewById(com.kwad.sdk.R.id.content);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
            previewView.setBackgroundColor(Color.TRANSPARENT);
            WallpaperHelper.getInstance().setWallpaperBitmap(previewImage);
        }
    }

    @Override
    public void onVisibilityChanged(WallpaperService.Engine engine, SurfaceHolder surfaceHolder, boolean visible) {
        if (!engine.isPreview()) {
            return;
        }
        if (previewView != null) {
            ImageView imageView = previewView.findViewById(com.kwad.sdk.R.id.content);
            // The content view must be an ImageView whose parent is a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // "h," sizes height from width. At 1080 px wide, 2160:1080 gives 540 px tall, and
            // 1080:1632 gives 1632 px.
            if (visible) {
                // 宽图
                layoutParams.dimensionRatio="h,2160:1080";
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.og);
                imageView.setPadding(0, 0, 0, ScreenUtils.dp2px(20.0F));
            } else {
                // 竖图
                layoutParams.dimensionRatio="h,1080:1632";
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.of);
            }
        }
    }

    @Override
    public void onDestroy(WallpaperService.Engine engine) {
        // Only the real engine notifies the daemon, resets wallpaper state to -1 and drops the
        // listener on destroy.
        if (!engine.isPreview()) {
            DaemonAssistVoiceManager.getInstance().onEngineDestroy(AppContextHolder.getContext(), true);
            WallpaperHelper wallpaperHelper = WallpaperHelper.getInstance();
            wallpaperHelper.setWallpaperState(-1);
            wallpaperHelper.setListener(null);
        }
    }
}
