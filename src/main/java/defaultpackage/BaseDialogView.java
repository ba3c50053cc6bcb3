package defaultpackage;

import android.view.View;
import android.view.ViewGroup;

import com.gold.wifi.R;
import com.ui.Bas;

/**
 * The content of an {@link AdTask}: the task inflates {@link #getFrameLayoutId()} (a {@link Bas}),
 * puts {@link #getLayoutId()} into its {@code R.id.nd} holder, then calls {@link #initView},
 * {@link #bindData} and, on every show, {@link #onShow()}.
 *
 * @param <M> the model the view binds
 * @param <S> the settings class the model comes from ({@link #getModelClass()})
 */
public abstract class BaseDialogView<M, S> implements View.OnClickListener {
    public DialogConfig config;
    public final AdTask task;
    public ViewGroup rootView;

    public BaseDialogView(DialogConfig config, AdTask task) {
        this.config = config;
        this.task = task;
    }

    public abstract int getLayoutId();

    public int getFrameLayoutId() {
        return R.layout.ak;
    }

    /** Width of the dialog window in px. */
    public int getDialogWidth() {
        return ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48f);
    }

    /** Width of the content inside the frame in px. */
    public int getContentWidth() {
        return getDialogWidth();
    }

    /** {gravity, left, top, right, bottom} of the dialog's ad inside the frame, or null for none. */
    public int[] getPositionParams() {
        return null;
    }

    /** Whether back and outside taps may close the dialog. */
    public boolean isCancelable() {
        return true;
    }

    public void setConfig(DialogConfig config) {
        this.config = config;
    }

    public void initView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /** Binds the config ({@code data}) into the views; {@code dialog} is the frame around them. */
    public void bindData(Object data, Bas dialog) {
    }

    public void onShow() {
    }

    public void onDestroy() {
    }

    /** A view without its own handling closes the dialog. */
    @Override
    public void onClick(View v) {
        task.dismiss();
    }

    public Class<S> getModelClass() {
        return null;
    }
}
