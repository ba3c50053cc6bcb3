package defaultpackage;

import com.dormelin.go2.bean.response.CardListBean;

import java.util.List;

/**
 * View of {@link ScratchCardPresenter}: the card list page.
 */
public interface ScratchCardView {

    /** The cards not scratched yet. */
    void showCards(List<CardListBean> cards);

    /** {@code remaining} of today's {@code total} cards are left. */
    void showCardCount(int remaining, int total);

    /** Time left until the list refreshes, as HH:mm:ss. */
    void showCountdown(String time);
}
