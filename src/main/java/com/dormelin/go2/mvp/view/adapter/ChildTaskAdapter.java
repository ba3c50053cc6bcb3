/*
 * Fills each row of a task list with a title, a description and a reward button whose text,
 * background and countdown depend on the task's progress. It also sets an icon chosen from a local
 * name or a URL, an optional corner label and an optional pulsing button animation. The adapter
 * keeps the task list by reference. It reads the step count from UserManager once, in the
 * constructor, so step progress in the rows stays at that value until a new adapter is built.
 * Because RecyclerView reuses holders, onBindViewHolder resets every view it may have changed for
 * an earlier task, including a previous animation stored in the button's tag.
 */
package com.dormelin.go2.mvp.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.bean.response.Task;
import com.dormelin.go2.widget.CountDownTextView;

import defaultpackage.EventTracker;
import defaultpackage.ImageLoader;
import defaultpackage.PrefsManager;
import defaultpackage.UserManager;
import defaultpackage.ViewHelper;

import java.util.List;
import java.util.regex.Pattern;

public class ChildTaskAdapter extends RecyclerView.Adapter<ChildTaskAdapter.ChildTaskViewHolder> {

    /**
     * May be null: getItemCount then reports 0 rows, but getItem and onBindViewHolder index the
     * list directly.
     */
    public List<Task> tasks;
    public LayoutInflater inflater;
    /**
     * Matches one CJK ideograph from the common Unicode block, and any such character in the
     * button text selects the alternate coin view.
     */
    public Pattern chinesePattern;
    /**
     * Snapshot taken at construction and shown as the current value for task 6.
     */
    public int currentStepCount = 0;

    public ChildTaskAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        inflater = LayoutInflater.from(context);
        chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");
        currentStepCount = UserManager.getInstance().getStepCount();
    }

    public Task getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public int getItemCount() {
        return null == tasks ? 0 : tasks.size();
    }

    @NonNull
    @Override
    public ChildTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildTaskViewHolder(inflater.inflate(R.layout.e2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildTaskViewHolder holder, int position) {
        Task task = tasks.get(position);
        // the coin text view that stays visible; it also takes the button text below
        TextView coinView;
        // Example: button text containing an ideograph shows tvTaskCoinCN and hides tvTaskCoin.
        // Text like "+100" shows tvTaskCoin and has ViewHelper style it. Empty or null text always
        // takes the second branch.
        if (!TextUtils.isEmpty(task.getTaskBtDesc()) && chinesePattern.matcher(task.getTaskBtDesc()).find()) {
            coinView = holder.tvTaskCoinCN;
            coinView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(coinView, View.VISIBLE);
            holder.tvTaskCoin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvTaskCoin, View.GONE);
        } else {
            coinView = holder.tvTaskCoin;
            coinView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(coinView, View.VISIBLE);
            ViewHelper.applyStyle(holder.tvTaskCoin);
            holder.tvTaskCoinCN.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvTaskCoinCN, View.GONE);
        }
        holder.tvTaskTitle.setText(task.getTaskName());

        // Builds "(current/max)" with only the current number in red. For task 1 with a count of 3
        // out of 5, the text is "(3/5)". After "(3" the builder length is 2 and the number length
        // is 1, so the span covers [1, 2). Task 6 uses the same layout, with the constructor's
        // step snapshot over the step target, e.g. "(4200/6000)".
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String num;
        if (task.getTaskId() == 1 || task.getTaskId() == 16) {
            sb.append("(");
            num = String.valueOf(task.getCurrentCount());
            sb.append(num);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), sb.length() - num.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append("/");
            sb.append(String.valueOf(task.getTaskMaxCount()));
            sb.append(")");
            holder.tvCurrentCount.setText(sb);
        } else if (task.getTaskId() == 6) {
            if (UserManager.getInstance().getStepTarget() != null) {
                int targetStepNum = UserManager.getInstance().getStepTarget().getTargetStepNumber();
                sb.append("(");
                num = String.valueOf(currentStepCount);
                sb.append(num);
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), sb.length() - num.length(), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append("/");
                sb.append(String.valueOf(targetStepNum));
                sb.append(")");
                holder.tvCurrentCount.setText(sb);
            } else {
                holder.tvCurrentCount.setText("");
            }
        } else {
            holder.tvCurrentCount.setText("");
        }

        // Hidden for every row first, so that only a completed task 6 shows it.
        holder.tvTaskDone.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.tvTaskDone, View.GONE);
        if (task.getTaskId() == 1) {// 看视频
            long interval = System.currentTimeMillis() - PrefsManager.getInstance().getLong("sp_w_r_v_t");
            // Completion is checked before the countdown, so a finished task shows its coin text
            // on the done background even inside the waiting period.
            if (task.getCurrentCount() >= task.getTaskMaxCount()) { // 任务完成
                holder.cardViewGetCoin.setBackgroundResource(R.drawable.ki);
                coinView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(coinView, View.VISIBLE);
                holder.tvCountDown.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvCountDown, View.GONE);
            } else if (interval > 0 && interval < task.getTaskPeriod()) {// 倒计时间隔
                holder.cardViewGetCoin.setBackgroundResource(R.drawable.ki);
                coinView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(coinView, View.GONE);
                holder.tvCountDown.setCountDownTime(task.getTaskPeriod() - interval + 1);
                holder.tvCountDown.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvCountDown, View.VISIBLE);
            } else {
                holder.cardViewGetCoin.setBackgroundResource(R.drawable.kh);
                coinView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(coinView, View.VISIBLE);
                holder.tvCountDown.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvCountDown, View.GONE);
            }
        } else {
            holder.tvCountDown.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvCountDown, View.GONE);
            // For other tasks only completion matters. Only task 6 swaps its coin text for the
            // done label; the rest keep their text and just change background.
            if (task.getCurrentCount() >= task.getTaskMaxCount()) {
                if (task.getTaskId() == 6) {
                    coinView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(coinView, View.GONE);
                    holder.tvTaskDone.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.tvTaskDone, View.VISIBLE);
                }
                holder.cardViewGetCoin.setBackgroundResource(R.drawable.ki);
            } else {
                holder.cardViewGetCoin.setBackgroundResource(R.drawable.kh);
            }
        }

        holder.tvTaskDesc.setText(task.getTaskDesc());
        // Set after the branches so the button text lands on whichever coin view was picked, even
        // when that view is hidden.
        coinView.setText(task.getTaskBtDesc());
        // The last row hides its divider: with 4 tasks, only position 3 does.
        if (position == getItemCount() - 1) {
            holder.divideView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.divideView, View.GONE);
        } else {
            holder.divideView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.divideView, View.VISIBLE);
        }
        String localIcon = task.getLocalIconName();
        // The Lottie view is stopped and hidden for every row, so a recycled turntable row doesn't
        // keep animating over a different icon. Only the turntable branch turns it back on.
        holder.lottieIcon.cancelAnimation();
        holder.lottieIcon.setVisibility(View.GONE);
        if ("ic_watchvideo.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.oh);
        } else if ("ic_quesion.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.nx);
        } else if ("ic_card.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.m3);
        } else if ("ic_targetstep.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.o9);
        } else if ("ic_turntable.png".equals(localIcon)) {
            // Plays data.json from the "turntable" assets folder in a loop, brought in front of
            // the static icon.
            holder.lottieIcon.setVisibility(View.VISIBLE);
            holder.lottieIcon.bringToFront();
            holder.lottieIcon.setImageAssetsFolder("turntable");
            holder.lottieIcon.setAnimation("data.json");
            holder.lottieIcon.loop(true);
            holder.lottieIcon.playAnimation();
        } else if ("ic_cash.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.m4);
        } else if ("ic_hand.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.mw);
        } else if ("ic_installapp.png".equals(localIcon)) {
            holder.ivTaskIcon.setImageResource(R.drawable.n7);
        } else if (!TextUtils.isEmpty(task.getTaskIconUrl())) {
            ImageLoader.load(task.getTaskIconUrl(), holder.ivTaskIcon);
        }

        // Tasks 15 and 24 get a corner label, and every other row hides it.
        if (task.getTaskId() == 15) {
            holder.ivLabel.setVisibility(View.VISIBLE);
            holder.ivLabel.setImageResource(R.drawable.p5);
        } else if (task.getTaskId() == 24) {
            holder.ivLabel.setVisibility(View.VISIBLE);
            holder.ivLabel.setImageResource(R.drawable.pa);
        } else {
            holder.ivLabel.setVisibility(View.GONE);
        }
        // Cancelled before any restart, so a recycled button never runs two animations or stays at
        // a shrunken scale.
        stopBreatheAnim(holder.cardViewGetCoin);
        if(task.isShowBreatheAnim()){
            startBreatheAnim(holder.cardViewGetCoin);
            // Only tasks 15 and 24 log the breathing button; other ids still animate but send no
            // event.
            switch (task.getTaskId()){
                case 15:
                    EventTracker.track("breathBtnShow", new String[]{"entrance", "playQuiz"});
                    break;
                case 24:
                    EventTracker.track("breathBtnShow", new String[]{"entrance", "scratchCards"});
                    break;
            }
        }

        // Runs after the icon chain, so tasks 26 and 27 get these images on ivTaskIcon whatever
        // their local icon name.
        if (task.getTaskId()==26) {
            holder.ivTaskIcon.setImageResource(R.drawable.pg);
        } else if (task.getTaskId()==27) {
            holder.ivTaskIcon.setImageResource(R.drawable.m8);
        }
        // Logs a show event every time a row is bound, so scrolling back to a row reports it
        // again.
        EventTracker.track("taskShow",new String[]{"entrance","tab","taskSite",String.valueOf(task.getTaskOrder()),"taskContent",task.getTaskName(),"taskID",String.valueOf(task.getTaskId())});
    }


    /**
     * Shrinks the view to 85% and back over 2000 ms on both axes, repeating without end (a repeat
     * count of -1). The set is stored in the view tag so stopBreatheAnim can find and cancel it.
     */
    public void startBreatheAnim(View view){
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.85f, 1f);
        objectAnimatorX.setDuration(2000);
        objectAnimatorX.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorX.setRepeatCount(-1);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.85f, 1f);
        objectAnimatorY.setDuration(2000);
        objectAnimatorY.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorY.setRepeatCount(-1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX,objectAnimatorY);
        view.setTag(animatorSet);
        animatorSet.start();
    }

    /**
     * Cancels a set stored by startBreatheAnim and clears the tag. Scale is then reset to 1,
     * because cancel can leave the view mid-pulse. A tag holding anything else is left in place.
     */
    private void stopBreatheAnim(View view) {
        Object anim = view.getTag();
        if (anim instanceof AnimatorSet) {
            ((AnimatorSet) anim).cancel();
            view.setTag(null);
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
    }


    /**
     * The generated binding fills these row views when ButterKnife.bind runs in the constructor.
     */
    public class ChildTaskViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivTaskIcon;
        public TextView tvTaskTitle;
        public TextView tvTaskDesc;
        public TextView tvTaskCoin;
        public TextView tvTaskCoinCN;
        public RelativeLayout cardViewGetCoin;
        public View divideView;
        public CountDownTextView tvCountDown;// 倒计时
        public TextView tvTaskDone;// 已完成

        public LottieAnimationView lottieIcon;
        public TextView tvCurrentCount;
        public ImageView ivLabel;

        public ChildTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
