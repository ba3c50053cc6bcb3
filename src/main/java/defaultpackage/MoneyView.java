package defaultpackage;

import com.dormelin.go2.bean.response.GetMoneyListBean;

/**
 * Hears the user's new-reward reply: the coin summary with the withdraw amounts.
 */
public interface MoneyView {
    void onMoneyListLoaded(GetMoneyListBean getMoneyBean);
}
