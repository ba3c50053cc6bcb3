package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.gold.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * News feed of the result pages: one row per content item (title, and "广告" or the item's text),
 * with optional header and footer views around the items. Showing a row counts an impression; a
 * tap on it is handed to the item.
 */
public class NewsAdapter extends BaseQuickAdapter<IBasicCPUData, BaseViewHolder> {

    private static final int TYPE_HEADER = 0x10000;
    private static final int TYPE_FOOTER = 0x20000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public NewsAdapter(int layoutResId, @Nullable List<IBasicCPUData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final IBasicCPUData item) {
        helper.setText(R.id.news_title, item.getTitle());
        helper.setText(R.id.news_desc, "ad".equals(item.getType()) ? "广告" : item.getDesc());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.handleClick(v);
            }
        });
        item.onImpression(helper.itemView);
    }

    public void bindToRecyclerView(android.support.v7.widget.RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyItemInserted(headerViews.size() - 1);
    }

    /** Same as {@link #addHeaderView}: the list's title above the items. */
    public void addExtraView(View view) {
        addHeaderView(view);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + super.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        int items = super.getItemCount();
        if (position < headers) {
            return TYPE_HEADER + position;
        }
        if (position >= headers + items) {
            return TYPE_FOOTER + position - headers - items;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View extra = null;
        if (viewType >= TYPE_FOOTER) {
            extra = footerViews.get(viewType - TYPE_FOOTER);
        } else if (viewType >= TYPE_HEADER) {
            extra = headerViews.get(viewType - TYPE_HEADER);
        }
        if (extra == null) {
            return super.onCreateViewHolder(parent, viewType);
        }
        if (extra.getParent() instanceof ViewGroup) {
            ((ViewGroup) extra.getParent()).removeView(extra);
        }
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(extra);
        return new BaseViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            super.onBindViewHolder(holder, position - headerViews.size());
        }
    }
}
