package defaultpackage;

import com.dormelin.go2.bean.GetMoneyTimeBean;
import com.dormelin.go2.bean.response.GetListBean;
import com.dormelin.go2.bean.response.GetMoneyListBean;

import java.util.List;

/**
 * The withdraw page as {@link RewardModel} drives it.
 */
public interface GetMoneyView {
    void initExtra();

    void onReload();

    /** The withdraw amounts the page was opened with, or null. */
    GetMoneyListBean getBean();

    void setRewardList(List<GetListBean> rewardList);

    void onCoinChanged(int coin);

    void removeRewardItem(int amount);

    void showErrorDialog();

    void showWithdrawSuccess();

    void showProcessing(GetMoneyTimeBean bean);

    void showToast(String message);

    /** Leaves for the earn tab (the dialogs' button). */
    void onTabSelected();
}
