package defaultpackage;

/**
 * The profile page (PersonPageFragment): it reads the stored user through MoneyPresenter.
 */
public interface PersonPageContract {
}
