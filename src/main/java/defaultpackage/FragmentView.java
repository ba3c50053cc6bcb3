package defaultpackage;

/** View side of a fragment page's presenters. */
public interface FragmentView {
}
