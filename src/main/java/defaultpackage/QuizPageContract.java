package defaultpackage;

import com.dormelin.go2.bean.response.IdiomTaskDetail;
import com.dormelin.go2.bean.response.IdiomToCoinResponse;

import java.util.List;

/**
 * The quiz page as IdiomGamePresenter sees it (IdiomFragment).
 */
public interface QuizPageContract {

    /** Today's task arrived: answers allowed and given, and the stage chests. */
    void onTaskDetail(IdiomTaskDetail detail);

    /** The 16 cells of the 4x4 puzzle grid; position is the blank cell. */
    void showQuestion(List<String> lists, int position);

    /** The candidate characters, the right one among them. */
    void showAlternatives(List<String> lists);

    /** The chosen character goes into the blank. */
    void onAnswerChecked(String content);

    boolean updateLeftTimes(int count);

    void updateProgress(int count);

    void updateRewardWithdrawState(int index);

    void updateRewardBox(int count, boolean refresh);

    void showRightAnswerDialog(int amount, boolean rewardMultiple, int maxCoinCount, int pendingCoin, int showType, int maxBlankCount);

    void showWrongAnswerDialog(int amount);

    /** No answers are left today. */
    void onTimesUsedUp();

    /** An answer's request is over, whatever its result. */
    void onAnswerFinished();

    /** A stage chest was opened (index 0 to 2). */
    void onBoxCoinResult(int coinIndex, IdiomToCoinResponse response);

    /** A request or the idiom database failed. */
    void showTip();

    /** The idiom database is ready: the first puzzle can be built. */
    void onNextQuestion();

    void onCoinChanged(int amount, int pendingCoin);
}
