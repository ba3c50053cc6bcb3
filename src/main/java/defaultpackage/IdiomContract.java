package defaultpackage;

/**
 * What the quiz page asks of its presenter (IdiomGamePresenter).
 */
public interface IdiomContract {

    void loadTaskDetail();

    boolean prepareNextQuestion();

    void submitAnswer(String value);

    void exchangeReward(int index);
}
