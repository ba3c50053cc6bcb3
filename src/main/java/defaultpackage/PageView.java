package defaultpackage;

/** View side of a content page's presenters. */
public interface PageView {
}
