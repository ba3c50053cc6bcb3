package defaultpackage;

/**
 * What the quiz page asks of its presenter (IdiomGamePresenter).
 */
public interface IdiomContract {
}
