package defaultpackage;

import com.dormelin.go2.bean.response.TaskResponse;
import com.dormelin.go2.bean.response.UserSignResponse;

import java.text.ParseException;
import java.util.List;

/**
 * What TaskSignPresenter tells its page. Each page overrides what it shows.
 */
public interface TaskView {

    /** The sign-in state was loaded (from the server or today's cache). */
    default void handleSignInfo(UserSignResponse signInfo) throws ParseException {
    }

    /** Today's sign-in was done: the reply carries the coins it paid. */
    default void onSignInfoLoaded(UserSignResponse signInfo) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    /** Whether the sign-in query succeeded. */
    default void onSignQueryResult(boolean success) {
    }

    /** The task groups (null after a failed query). */
    default void onTasksLoaded(List<TaskResponse> taskResponses) {
    }

    default void showToast(String message) {
    }

    /** A task request failed. */
    default void onTaskRequestFailed() {
    }

    default void onTargetStepReward(int coin) {
    }

    default void onWatchVideoReward(int coin) {
    }

    default void onInstallAppReward(int coin) {
    }

    default void onUrlTaskReward(int coin, int taskId) {
    }

    /** The doubled sign-in reward after a video. */
    default void onCoinEarned(int coin) {
    }

    default void onCoinDialogClosed(int src) {
    }
}
