package defaultpackage;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gold.wifi.R;
import com.ui.Bas;

/**
 * The coin dialog that {@link TaskBuilder#build()} makes. Its view comes from the config
 * ({@link TaskConfig#createView}); a new config of another class gets a new view at the next show.
 */
public class AdTaskImpl extends AdTask {
    public TaskConfig config;
    public int typeId;
    public Listener listener;
    public boolean closable = true;
    public BaseDialogView<?, ?> dialogView;
    public Bas frame;
    public boolean released;

    public AdTaskImpl(Activity activity, TaskConfig config, int typeId) {
        super(activity);
        this.config = config;
        this.typeId = typeId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyClose();
            }
        });
    }

    @Override
    public void show() {
        // An unknown type has no config and nothing to show.
        if (config == null || released || activity.isFinishing()) {
            return;
        }
        if (dialogView == null) {
            buildView();
        }
        if (config.isCloseOnTap()) {
            closable = true;
        }
        setCancelable(closable && dialogView.isCancelable());
        setCanceledOnTouchOutside(config.isCloseOnTap());
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(dialogView.getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialogView.onShow();
    }

    private void buildView() {
        dialogView = config.createView(this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        frame = (Bas) inflater.inflate(dialogView.getFrameLayoutId(), null, false);
        ViewGroup holder = frame.findViewById(R.id.nd);
        if (holder == null) {
            holder = frame;
        }
        ViewGroup content = (ViewGroup) inflater.inflate(dialogView.getLayoutId(), holder, false);
        holder.addView(content);
        dialogView.initView(content);
        dialogView.bindData(config, frame);
        setContentView(frame);
    }

    /** Tells the host that the dialog closed without a video; the host decides what follows. */
    public void notifyClose() {
        if (listener != null) {
            listener.onDialogClose(typeId);
        }
    }

    @Override
    public void close() {
        dismiss();
        notifyClose();
    }

    @Override
    public void onVideoRewarded() {
        dismiss();
        if (listener != null) {
            listener.onAdStateChanged(config.coinAmount, typeId, config.count, config.canDouble());
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public TaskConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(TaskConfig config) {
        boolean sameView = this.config != null && config != null && this.config.getClass() == config.getClass();
        this.config = config;
        if (dialogView == null) {
            return;
        }
        if (sameView) {
            dialogView.setConfig(config);
            dialogView.bindData(config, frame);
        } else {
            dialogView.onDestroy();
            dialogView = null;
        }
    }

    @Override
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public void setClosable(boolean closable) {
        this.closable = closable;
        setCancelable(closable);
    }

    @Override
    public void resume() {
        if (dialogView != null && isShowing()) {
            View decor = getWindow() == null ? null : getWindow().getDecorView();
            if (decor != null && decor.getVisibility() != View.VISIBLE) {
                return;
            }
            dialogView.onShow();
        }
    }

    @Override
    public void release() {
        released = true;
        if (isShowing()) {
            dismiss();
        }
        if (dialogView != null) {
            dialogView.onDestroy();
            dialogView = null;
        }
        listener = null;
    }
}
