package defaultpackage;

/** A page that hosts presenters. */
public interface PresenterHost {
}
