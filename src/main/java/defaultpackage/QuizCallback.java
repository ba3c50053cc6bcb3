package defaultpackage;

import com.dormelin.go2.bean.response.AppTaskResponse;

/**
 * Common callbacks of the play pages (quiz and wheel): the app task behind the page and its state.
 */
public interface QuizCallback {

    void onAppTaskResponse(AppTaskResponse response);

    void onTaskStateChanged(boolean state, boolean changed);
}
