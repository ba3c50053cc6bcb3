package defaultpackage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.BarHide;

/**
 * Status bar setup of a page: a transparent status bar that the content draws under, dark or
 * light status bar icons, views that stand in for the bar's height, and hiding the bars.
 * Settings are collected by the chained calls and put on the window by {@link #init()}.
 */
public class ImmersionBarHelper {

    private final Activity activity;
    private final Window window;
    private final View root;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private View statusBarView;
    private View titleBar;

    protected ImmersionBarHelper(Activity activity, Window window, View root) {
        this.activity = activity;
        this.window = window;
        this.root = root;
    }

    public static ImmersionBarHelper with(Activity activity) {
        return new ImmersionBarHelper(activity, activity.getWindow(), activity.findViewById(android.R.id.content));
    }

    public static ImmersionBarHelper with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null) {
                window = dialog.getWindow();
            }
        }
        return new ImmersionBarHelper(activity, window, fragment.getView());
    }

    public static ImmersionBarHelper get(Fragment fragment) {
        return with(fragment);
    }

    public ImmersionBarHelper statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    /** Dark icons; the alpha is for systems that cannot darken the icons and is not needed here. */
    public ImmersionBarHelper statusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBarHelper setStatusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBarHelper statusBarAlpha(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBarHelper transparentBar() {
        return this;
    }

    public ImmersionBarHelper fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBarHelper hideBar(BarHide hide) {
        this.barHide = hide;
        return this;
    }

    /** A view that takes the status bar's height, so the content below starts under the bar. */
    public ImmersionBarHelper statusBarView(int viewId) {
        return statusBarView(find(viewId));
    }

    public ImmersionBarHelper statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public ImmersionBarHelper setStatusBarView(View view) {
        return statusBarView(view);
    }

    /** A title bar that grows by the status bar's height and moves its content below the bar. */
    public ImmersionBarHelper titleBar(int viewId) {
        this.titleBar = find(viewId);
        return this;
    }

    private View find(int viewId) {
        if (root != null && root.findViewById(viewId) != null) {
            return root.findViewById(viewId);
        }
        return activity != null ? activity.findViewById(viewId) : null;
    }

    public void init() {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        Context context = window.getContext();
        int barHeight = getStatusBarHeight(context);
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = barHeight;
                statusBarView.setLayoutParams(lp);
            }
        }
        if (titleBar != null && titleBar.getTag(com.gold.wifi.R.id.immersion_title_bar) == null) {
            // Once per view, so a second init does not push it down again.
            titleBar.setTag(com.gold.wifi.R.id.immersion_title_bar, Boolean.TRUE);
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += barHeight;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + barHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (fitsSystemWindows && root != null) {
            root.setFitsSystemWindows(true);
        }
    }

    public void apply() {
        init();
    }

    /** Nothing is held beyond the page; kept for the pages that release it. */
    public void destroy() {
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height", 24);
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height", 48);
    }

    private static int systemDimen(Context context, String name, int fallbackDp) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        return (int) (fallbackDp * res.getDisplayMetrics().density + 0.5f);
    }
}
