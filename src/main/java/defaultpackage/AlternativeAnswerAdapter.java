package defaultpackage;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate characters under the quiz grid; a tap on one answers the puzzle.
 */
public class AlternativeAnswerAdapter extends RecyclerView.Adapter<QuestionAdapter.CellHolder> {

    private final Context context;
    private final List<String> data = new ArrayList<>();

    public AlternativeAnswerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** The character at position, or "" when there is none. */
    public String getItemText(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : "";
    }

    @Override
    public QuestionAdapter.CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = QuestionAdapter.CellHolder.newCell(context);
        cell.setBackgroundColor(Color.parseColor("#FFE9B0"));
        return new QuestionAdapter.CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(QuestionAdapter.CellHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
