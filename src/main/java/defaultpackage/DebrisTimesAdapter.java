package defaultpackage;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.go2.bean.response.ConfigResponse;

import java.util.List;

/**
 * The fragment lottery's task rows: what to do, the chances it gives and a button by the row's
 * status (0 take, 1 go, 2 tomorrow). Keeps the list it is given, so the page changes it in place.
 */
public class DebrisTimesAdapter extends RecyclerView.Adapter<DebrisTimesAdapter.Holder> {

    private final List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> list;
    private final Context context;

    public DebrisTimesAdapter(List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public String getTaskName(int itemId) {
        switch (itemId) {
            case 1001:
                return "看视频领抽奖机会";
            case 1002:
                return "玩一次大转盘";
            case 1003:
                return "大转盘累计" + DebrisCollectionPresenter.ALL_TURNTABLE_TARGET + "次";
            case 1004:
                return "成语闯关" + DebrisCollectionPresenter.IDIOM_TARGET + "次";
            default:
                return "";
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtils.dp2px(12);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        row.addView(button);
        return new Holder(row, name, button);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ConfigResponse.DebrisCfgBean.DebrisConfigBean bean = list.get(position);
        holder.name.setText(getTaskName(bean.getItem_id()) + "  +" + bean.getAddGameTime() + "次");
        switch (bean.getStatus()) {
            case 0:
                holder.button.setText("立即领取");
                holder.button.setBackgroundColor(Color.parseColor("#FF5722"));
                holder.button.setTextColor(Color.WHITE);
                break;
            case 1:
                holder.button.setText("去完成");
                holder.button.setBackgroundColor(Color.parseColor("#FFC107"));
                holder.button.setTextColor(Color.parseColor("#5D4037"));
                break;
            default:
                holder.button.setText("明日再来");
                holder.button.setBackgroundColor(Color.parseColor("#BDBDBD"));
                holder.button.setTextColor(Color.WHITE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView button;

        public Holder(LinearLayout row, TextView name, TextView button) {
            super(row);
            this.name = name;
            this.button = button;
        }
    }
}
