package defaultpackage;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The 4x4 puzzle grid of the quiz: idiom characters, the blank to fill, and unused cells.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.CellHolder> {

    private final Context context;
    private final List<String> data = new ArrayList<>();
    private int blankPosition = -1;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list, int blankPosition) {
        data.clear();
        data.addAll(list);
        this.blankPosition = blankPosition;
        notifyDataSetChanged();
    }

    /** Puts the chosen character into the blank; false when there is no blank to fill. */
    public boolean fillAnswer(String content) {
        if (blankPosition < 0 || blankPosition >= data.size()) {
            return false;
        }
        data.set(blankPosition, content);
        notifyItemChanged(blankPosition);
        return true;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(CellHolder.newCell(context));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        String text = data.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(text);
        if (position == blankPosition) {
            cell.setBackgroundColor(Color.parseColor("#FFD27A"));
        } else if (text.isEmpty()) {
            cell.setBackgroundColor(Color.TRANSPARENT);
        } else {
            cell.setBackgroundColor(Color.parseColor("#FFF4D6"));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A square character cell, shared with AlternativeAnswerAdapter. */
    public static class CellHolder extends RecyclerView.ViewHolder {
        public CellHolder(TextView cell) {
            super(cell);
        }

        static TextView newCell(Context context) {
            TextView cell = new TextView(context);
            int size = ScreenUtils.dp2px(context, 56.0F);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
            int margin = ScreenUtils.dp2px(context, 3.0F);
            lp.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(lp);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(24);
            cell.setTextColor(Color.parseColor("#B66800"));
            return cell;
        }
    }
}
