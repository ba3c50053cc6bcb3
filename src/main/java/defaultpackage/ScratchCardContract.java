package defaultpackage;

/**
 * What the card list page asks of {@link ScratchCardPresenter}.
 */
public interface ScratchCardContract {
}
