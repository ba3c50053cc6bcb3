package defaultpackage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gold.wifi.R;
import com.ui.Bas;

/**
 * The plain coin dialog: title, the coins won, a hint, and - when the config offers it - a button
 * that plays a video to double the coins; the other buttons close it.
 */
public class CoinDialog extends BaseDialogView<TaskConfig, AdSettings> {
    public TextView titleText;
    public TextView amountText;
    public TextView hintText;
    public ImageView iconView;
    public TextView doubleButton;
    public TextView claimButton;
    public View closeIcon;
    public QuizBoxVideoAd video;

    public CoinDialog(DialogConfig config, AdTask task) {
        super(config, task);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coin_dialog;
    }

    @Override
    public void initView(ViewGroup rootView) {
        super.initView(rootView);
        titleText = rootView.findViewById(R.id.coin_title);
        amountText = rootView.findViewById(R.id.coin_amount);
        hintText = rootView.findViewById(R.id.coin_hint);
        iconView = rootView.findViewById(R.id.coin_icon);
        doubleButton = rootView.findViewById(R.id.coin_double);
        claimButton = rootView.findViewById(R.id.coin_claim);
        closeIcon = rootView.findViewById(R.id.coin_close);
        doubleButton.setOnClickListener(this);
        claimButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data, Bas dialog) {
        super.bindData(data, dialog);
        TaskConfig c = (TaskConfig) config;
        if (c.titleRes > 0 && !(c instanceof BigAmountConfig)) { // a big prize's titleRes is its stage
            titleText.setText(c.titleRes);
        } else {
            titleText.setText(R.string.gg);
        }
        amountText.setVisibility(c.coinAmount > 0 ? View.VISIBLE : View.GONE);
        amountText.setText(rootView.getContext().getString(R.string.coin_amount, c.coinAmount));
        CharSequence hint = c.hintRes > 0 ? rootView.getContext().getText(c.hintRes) : null;
        if (c instanceof BigAmountConfig && ((BigAmountConfig) c).subtitle != null) {
            hint = ((BigAmountConfig) c).subtitle;
        } else if (c instanceof PiecesConfig) {
            PiecesConfig pieces = (PiecesConfig) c;
            hint = rootView.getContext().getString(R.string.coin_pieces, (int) pieces.ratioA, (int) pieces.ratioB);
        }
        hintText.setVisibility(hint != null ? View.VISIBLE : View.GONE);
        hintText.setText(hint);
        int icon = c instanceof RewardBoxConfig ? ((RewardBoxConfig) c).iconRes : 0;
        iconView.setVisibility(icon > 0 ? View.VISIBLE : View.GONE);
        if (icon > 0) {
            iconView.setImageResource(icon);
        }
        doubleButton.setVisibility(c.canDouble() ? View.VISIBLE : View.GONE);
        claimButton.setText(c.altRes > 0 ? c.altRes : R.string.coin_claim);
    }

    @Override
    public void onClick(View v) {
        if (v == doubleButton) {
            playVideo();
        } else {
            task.close();
        }
    }

    /** Plays the config's video; when it has been watched the host is told to double the coins. */
    public void playVideo() {
        TaskConfig c = (TaskConfig) config;
        if (video != null) {
            video.release();
        }
        AdSettings settings = AppComponent.getInstance().getAdSettings();
        video = new QuizBoxVideoAd(task.getActivity(), settings == null ? null : settings.getVideoAdSource(), c.taskFlag,
                AdSettings.class, null, c.placement, c.scene);
        video.setListener(new QuizBoxVideoAd.AdListener() {
            @Override
            public void onReward(int reward, int times, boolean isAuto) {
                task.onVideoRewarded();
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show(task.getContext().getString(R.string.il));
                task.close();
            }
        });
        video.show(task.getTypeId(), c.coinAmount, c.count, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (video != null) {
            video.release();
        }
    }
}
