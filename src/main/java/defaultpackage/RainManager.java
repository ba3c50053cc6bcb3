package defaultpackage;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gold.wifi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drops the red-packet rain over an activity's content: the items fall one after another across
 * DURATION_MS, a tap on a falling packet catches it (once). When the time is up the packets are
 * removed and the callback hears onRainEnd().
 */
public class RainManager {

    public static final long DURATION_MS = 10000L;
    public static final long FALL_MS = 2500L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> views = new ArrayList<>();
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private final Random random = new Random();
    private FrameLayout layer;
    private boolean running;

    public RainManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the rain after delayMs; the items are spread evenly over the rain's time.
     */
    public void start(long delayMs, final List<RainItem> items, final RainCallback callback) {
        stop();
        running = true;
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        long step = items.isEmpty() ? 0 : (DURATION_MS - FALL_MS) / items.size();
        for (int i = 0; i < items.size(); i++) {
            final RainItem item = items.get(i);
            handler.postDelayed(() -> drop(item, callback), delayMs + i * step);
        }
        handler.postDelayed(() -> {
            stop();
            callback.onRainEnd();
        }, delayMs + DURATION_MS);
    }

    private void drop(final RainItem item, final RainCallback callback) {
        if (!running) {
            return;
        }
        int size = (int) ScreenUtils.dp2px(48);
        final ImageView view = new ImageView(activity);
        view.setImageResource(R.drawable.rain_packet);
        view.setContentDescription(item.getName());
        view.setTag(item);
        int width = Math.max(layer.getWidth(), size * 2);
        int height = Math.max(layer.getHeight(), size * 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size * 4 / 3);
        params.leftMargin = random.nextInt(width - size);
        layer.addView(view, params);
        view.setOnClickListener(v -> {
            v.setOnClickListener(null);
            v.setVisibility(View.GONE);
            callback.onItemCaught(item);
        });
        ObjectAnimator fall = ObjectAnimator.ofFloat(view, "translationY", -size * 2f, height);
        fall.setDuration(FALL_MS);
        fall.setInterpolator(new LinearInterpolator());
        // Off the screen after FALL_MS: the packet goes (timed here, not by the animation's end).
        handler.postDelayed(() -> {
            if (layer != null) {
                layer.removeView(view);
            }
            views.remove(view);
        }, FALL_MS);
        views.add(view);
        animators.add(fall);
        fall.start();
    }

    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        for (ObjectAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        views.clear();
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }
}
