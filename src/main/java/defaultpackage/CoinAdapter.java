package defaultpackage;

import android.content.Context;
import android.view.View;

import com.dormelin.go2.bean.GetMoneyHistoryBean;
import com.dormelin.go2.bean.response.GetCoinDataResponse;
import com.gold.wifi.R;

import java.util.ArrayList;

/**
 * The coin detail list: day header rows and coin change rows ({@link GetMoneyHistoryBean}).
 */
public class CoinAdapter extends BaseQuickAdapter<GetMoneyHistoryBean, BaseViewHolder> {

    public CoinAdapter(Context context) {
        super(R.layout.wallet_item_coin_record, new ArrayList<GetMoneyHistoryBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMoneyHistoryBean item) {
        boolean day = item.getType() == GetMoneyHistoryBean.TYPE_DAY;
        helper.getView(R.id.coin_record_day).setVisibility(day ? View.VISIBLE : View.GONE);
        helper.getView(R.id.coin_record_detail).setVisibility(day ? View.GONE : View.VISIBLE);
        if (day) {
            helper.setText(R.id.coin_record_day, item.getDay());
            return;
        }
        GetCoinDataResponse.DateBean detail = item.getDetail();
        int change = detail.getGoldcoinNumberChange();
        helper.setText(R.id.coin_record_reason, detail.getReason() == null ? "金币" : detail.getReason());
        helper.setText(R.id.coin_record_time, detail.getCreateTime());
        helper.setText(R.id.coin_record_change, (change > 0 ? "+" : "") + change);
    }
}
