package defaultpackage;

/** A reward box (check-in box, time box): icon, coins and the box's progress ({@code maxValue}). */
public class RewardBoxConfig extends TaskConfig {
    public int iconRes;
    public int maxValue;

    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
}
