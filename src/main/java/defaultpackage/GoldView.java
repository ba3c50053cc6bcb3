package defaultpackage;

/**
 * View of the mine page's coin values ({@link GoldPresenter}).
 */
public interface GoldView {
    void showLoading();

    void hideLoading();
}
