package defaultpackage;

import android.view.View;

import com.dormelin.go2.bean.response.GetListBean;
import com.gold.wifi.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The withdraw page's grid of amounts: each shows its yuan and its coin price; the chosen one
 * (by id; -1 = the video tile, 0 = none) and the ones that can't be chosen look different.
 */
public class RewardAdapter extends BaseQuickAdapter<GetListBean, BaseViewHolder> {

    private int selectedId;

    public RewardAdapter(int layoutResId, List<GetListBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetListBean item) {
        helper.setText(R.id.reward_amount, new DecimalFormat("0.##").format(item.getAmount() / 100.0) + "元");
        helper.setText(R.id.reward_price, item.getPrice() + "金币");
        View box = helper.getView(R.id.reward_item);
        box.setBackgroundResource(item.getId() == selectedId ? R.drawable.dw : R.drawable.dv);
        box.setAlpha(item.getStatus() == 1 ? 1f : 0.4f);
    }
}
