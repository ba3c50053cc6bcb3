package defaultpackage;

/**
 * The main screen as its pages and presenters see it.
 */
public interface MainView {

    void setUserVisible(boolean isVisible);

    void releaseAds();
}
