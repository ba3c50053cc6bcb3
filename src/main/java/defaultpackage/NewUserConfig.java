package defaultpackage;

import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;

/**
 * The new user's red envelope dialog (TaskBuilder type 120), shown by
 * {@link NewUserRedEnvelopeDoubleView}: its coins, and whether they were already doubled (a
 * doubling record exists on this device).
 */
public class NewUserConfig extends TaskConfig {
    public boolean closeOnTap;
    public boolean doubled;

    @Override
    public BaseDialogView<?, ?> createView(AdTask task) {
        return new NewUserRedEnvelopeDoubleView(this, task);
    }

    /** Reads whether the envelope was doubled already. */
    public void init() {
        doubled = CoinRecordManager.getInstance(AppContextHolder.getContext())
                .hasRecord(CoinRecordFromWhere.fROM_NEW_USER_DOUBLE.name);
    }

    /** Whether the envelope was doubled; a doubling since {@link #init()} counts too. */
    public boolean isDoubled() {
        if (!doubled) {
            init();
        }
        return doubled;
    }

    @Override
    public boolean isCloseOnTap() {
        return closeOnTap;
    }

    public void setCloseOnTap(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
    }
}
