package defaultpackage;

/**
 * What the card list page asks of {@link ScratchCardPresenter}.
 */
public interface ScratchCardContract {

    void loadCards();

    void markCardUsed(int cardId);

    int getCoinTotal();

    void cancelTimer();
}
