package defaultpackage;

/** A dialog sent by push: its text, and whether it must be confirmed (no cancel by Back/outside). */
public class PushDialogBean {
    public String content;
    public boolean force;

    public PushDialogBean(String content, boolean force) {
        this.content = content;
        this.force = force;
    }
}
