package defaultpackage;

/** View side of a dialog's presenters. */
public interface DialogView {
}
