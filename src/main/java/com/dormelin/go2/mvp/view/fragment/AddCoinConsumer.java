/*
 * Handles the server's reply to a Wi-Fi coin award as an RxJava consumer tied to one
 * WalkPageFragment. Both branches log the awarded amount in CoinRecordManager and store the
 * reply's gold-coin balance in UserManager. A new-user award then disables MoneyRules and shows
 * dialog B. Any other award calls deductMoney and plays an ad whose DelayedWifiConnectTask
 * requests a follow-up award through this same consumer.
 */
package com.dormelin.go2.mvp.view.fragment;

import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.response.WiFiAddResponse;
import com.dormelin.go2.mvp.presenter.MoneyRules;

import defaultpackage.CoinRecordManager;
import io.reactivex.functions.Consumer;
import defaultpackage.UserManager;

public class AddCoinConsumer implements Consumer<WiFiAddResponse> {
    public final WalkPageFragment fragment;
    public final boolean newUser;
    public final int index;

    public AddCoinConsumer(WalkPageFragment fragment, boolean newUser, int index) {
        this.fragment = fragment;
        this.newUser = newUser;
        this.index = index;
    }

    @Override
    public void accept(WiFiAddResponse data) throws Exception {
        int coinNumber = data.getAddCoinNumber();
        int balance = data.getGoldcoinNumber();
        if (newUser) {
            CoinRecordManager.getInstance(fragment.getActivity())
                    .addRecord(CoinRecordFromWhere.FROM_NEW_USER_EXCLUSIVE.name, coinNumber);
            UserManager.getInstance().setCoin(balance);
            MoneyRules.instance.setEnabled(false);
            fragment.showCoinDialogB(coinNumber);
        } else {
            CoinRecordManager.getInstance(fragment.getActivity())
                    .addRecord(CoinRecordFromWhere.FROM_NETWORK.name, coinNumber);
            UserManager.getInstance().setCoin(balance);
            // deductMoney receives the new balance, not the awarded amount, together with the
            // index given at construction.
            MoneyRules.instance.deductMoney(index, balance);
            WalkPageFragment.getAdHelper(fragment).showAd(fragment.getActivity(),
                    new DelayedWifiConnectTask(this, 1, coinNumber));
        }
    }
}
