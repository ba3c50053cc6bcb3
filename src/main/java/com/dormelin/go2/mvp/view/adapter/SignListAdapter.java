/*
 * Shows sign-in reward days in a RecyclerView, one row per SignCoinsInfoBean, and styles each row
 * by comparing its position with currentDay. Rows up to position currentDay - 1 count as reached
 * and get the reached colour and icons. Later rows get the unreached look, and the last unreached
 * row swaps its day label for tv10. setCurrentDay only stores the value, so the caller must notify
 * the adapter to repaint the rows.
 */
package com.dormelin.go2.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.bean.response.SignCoinsInfoBean;

import defaultpackage.EventTracker;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignViewHolder> {
    public Context context;
    public List<SignCoinsInfoBean> items;
    /**
     * 1-based count of reached days: row p counts as reached when p <= currentDay - 1, so 0 marks
     * no row as reached.
     */
    public int currentDay;

    public SignListAdapter(Context context, int currentDay, List<SignCoinsInfoBean> items) {
        this.context = context;
        this.items = items;
        this.currentDay = currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * A negative position returns null so onBindViewHolder skips the row; any other position goes
     * straight to List.get.
     */
    public SignCoinsInfoBean getItem(int pos) {
        if (pos < 0) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(context).inflate(R.layout.eg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, int position) {
        SignCoinsInfoBean item = getItem(position);
        if (item == null) {
            return;
        }

        holder.tvDay.setText(item.getDays() + "天");

        // Example: with currentDay 3 and 7 items, positions 0 to 2 are reached and 3 to 6 are not;
        // position 2 is the current day.
        if (position <= currentDay - 1) {
            // The event fires only for the current day's row when its reward is doubled, and it
            // fires again each time that row is bound.
            if (position == currentDay - 1) {
                if (item.isRewardDouble()){
                    EventTracker.onEvent("checkinCoinDoubleShow");
                }
            }
            // A reached last row gets its own icon; every other reached row shares one icon.
            if (position == getItemCount() - 1){
                holder.ivIcon.setImageResource(R.drawable.os);
            } else {
                holder.ivIcon.setImageResource(R.drawable.p4);
            }
            holder.tv10.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
            holder.tvDay.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);

            // The first row hides its left bar and the last row hides its right bar. INVISIBLE is
            // used rather than GONE, so the hidden bar still takes up its space in the layout.
            if (position == 0) {
                holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
            } else {
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }

            // Both bars get the reached colour, even a hidden one, so a recycled row does not keep
            // the unreached colour.
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(R.color.b2));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(R.color.b2));

        } else {
            // The colour is set here for both bars. Visibility and icons then depend on whether
            // this is the last row.
            holder.rlProgressLeft.setBackgroundColor(context.getResources().getColor(R.color.az));
            holder.rlProgressRight.setBackgroundColor(context.getResources().getColor(R.color.az));

            //未签到或未补签
            if (position == getItemCount() - 1) {
                // 最后一天
                holder.rlProgressLeft.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                holder.ivIcon.setImageResource(R.drawable.pd);
                holder.rlProgressRight.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.INVISIBLE);
                // The last unreached row shows tv10 and hides the day label, the reverse of every
                // other row.
                holder.tv10.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.VISIBLE);
                holder.tvDay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.GONE);
            } else {
                holder.tv10.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv10, View.GONE);
                holder.tvDay.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvDay, View.VISIBLE);
                holder.tvDay.setTextColor(context.getResources().getColor(R.color.av));
                holder.ivIcon.setImageResource(R.drawable.pc);

                // The right bar is always shown here because this branch never handles the last
                // position.
                if (position == 0) {
                    holder.rlProgressLeft.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.INVISIBLE);
                } else {
                    holder.rlProgressLeft.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rlProgressLeft, View.VISIBLE);
                }
                holder.rlProgressRight.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rlProgressRight, View.VISIBLE);
            }
        }
    }

    /**
     * Holds one row's child views. ButterKnife.bind fills them through
     * SignListAdapter$SignViewHolder_ViewBinding while the holder is built, so the adapter can use
     * them at once.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;

        public TextView tvDay;

        public RelativeLayout rlProgressLeft;

        public RelativeLayout rlProgressRight;

        public TextView tv10;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
