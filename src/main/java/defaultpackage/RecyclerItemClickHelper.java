package defaultpackage;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

/**
 * Reports taps on the item views of a RecyclerView with their adapter position and item id.
 */
public final class RecyclerItemClickHelper {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id) throws Exception;
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = recyclerView.getChildAdapterPosition(v);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            try {
                listener.onItemClick(recyclerView, v, position, recyclerView.getChildItemId(v));
            } catch (Exception e) {
                Log.w("RecyclerItemClickHelper", "item click failed", e);
            }
        }
    };

    private RecyclerItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static RecyclerItemClickHelper attach(RecyclerView recyclerView) {
        return new RecyclerItemClickHelper(recyclerView);
    }

    public RecyclerItemClickHelper setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
