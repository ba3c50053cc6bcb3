package defaultpackage;

/** A big prize (types 126, 132): coins with a subtitle; repeatable prizes can be won again. */
public class BigAmountConfig extends TaskConfig {
    public String subtitle;
    public boolean repeatable;

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setRepeatable(boolean repeatable) { this.repeatable = repeatable; }

    /** A big prize is won by watching its video, so the dialog always offers the video. */
    @Override
    public boolean canDouble() { return true; }
}
