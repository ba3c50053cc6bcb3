package defaultpackage;

import com.dormelin.go2.bean.request.UserSignRequest;
import com.dormelin.go2.bean.response.Task;

/**
 * The task and sign-in requests a page may ask of TaskSignPresenter.
 */
public interface TaskContract {

    void querySignDetail2(UserSignRequest request, boolean bForce);

    void signIn();

    void doubleRewardSign(boolean watchVideo, int showVideoCoin);

    void queryTask(boolean forceReload);

    void watchVideo(int obtainCoin);

    void installAppTask();

    void finishUrlTask(int taskId);

    void finishTargetStep(Task task);

    int getTaskCoinA();

    int getTaskCoinB();

    int getTaskCoinC();

    void setCurrentCoin(int coin);

    int getCoinCount();
}
