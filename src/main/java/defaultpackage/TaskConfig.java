package defaultpackage;

import java.util.Map;

/**
 * A coin dialog's settings as {@link TaskBuilder} fills them: the ad fields (source, flag,
 * placement, scene, ...) used for the dialog's video and the coin fields it shows. The coin fields
 * that only some types use live in the subclasses.
 */
public class TaskConfig extends DialogConfig {
    public Object adSource;
    public long taskFlag;
    public String category;
    public String placement;
    public String subPlacement;
    public String extraPlacement;
    public String scene;
    public int priority;
    public int order;
    public String primaryText;
    public String secondaryText;
    public Map<String, String> extras;
    public AdSwitch adSwitch;

    public int titleRes;
    public int altRes;
    public int hintRes;
    public int coinAmount;
    public int percent;
    public int count;
    public Object resultBoardSetting;

    /** The plain coin dialog; types with their own view override this. */
    public BaseDialogView<?, ?> createView(AdTask task) {
        return new CoinDialog(this, task);
    }

    /** Whether a tap outside closes the dialog (no video is pending). */
    public boolean isCloseOnTap() {
        return false;
    }

    /** Whether the dialog offers a video that doubles its coins. */
    public boolean canDouble() {
        return percent == 100;
    }

    public void setAdSource(Object adSource) { this.adSource = adSource; }
    public void setTaskFlag(long taskFlag) { this.taskFlag = taskFlag; }
    public void setCategory(String category) { this.category = category; }
    public void setPlacement(String placement) { this.placement = placement; }
    public void setSubPlacement(String subPlacement) { this.subPlacement = subPlacement; }
    public void setExtraPlacement(String extraPlacement) { this.extraPlacement = extraPlacement; }
    public void setScene(String scene) { this.scene = scene; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setOrder(int order) { this.order = order; }
    public void setPrimaryText(String primaryText) { this.primaryText = primaryText; }
    public void setSecondaryText(String secondaryText) { this.secondaryText = secondaryText; }
    public void setExtras(Map<String, String> extras) { this.extras = extras; }
    public void setAdSwitch(AdSwitch adSwitch) { this.adSwitch = adSwitch; }

    public void setTitleRes(int titleRes) { this.titleRes = titleRes; }
    public void setAltRes(int altRes) { this.altRes = altRes; }
    public void setHintRes(int hintRes) { this.hintRes = hintRes; }
    public void setCoinAmount(int coinAmount) { this.coinAmount = coinAmount; }
    public void setPercent(int percent) { this.percent = percent; }
    public void setCount(int count) { this.count = count; }
    public void setResultBoardSetting(Object resultBoardSetting) { this.resultBoardSetting = resultBoardSetting; }
}
