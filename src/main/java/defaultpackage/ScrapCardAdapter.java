package defaultpackage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * The icon grid under a scratch card's mask. Once revealed, the cells holding the card's winning
 * icon ({@code style}) are highlighted.
 */
public class ScrapCardAdapter extends BaseAdapter {
    public final Context context;
    public final List<ScrapCardItem> items;
    public final int style;
    public boolean revealed;

    public ScrapCardAdapter(Context context, List<ScrapCardItem> items, int style) {
        this.context = context;
        this.items = items;
        this.style = style;
    }

    public void revealAll() {
        revealed = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScrapCardItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            icon = new ImageView(context);
            int size = ScreenUtils.dp2px(56F);
            icon.setLayoutParams(new GridView.LayoutParams(size, size));
            int pad = ScreenUtils.dp2px(6F);
            icon.setPadding(pad, pad, pad, pad);
        }
        ScrapCardItem item = getItem(position);
        icon.setImageResource(CardIconUtils.getIconRes(item.getType()));
        icon.setBackgroundColor(revealed && item.getType() == style ? Color.parseColor("#FFD54F") : Color.TRANSPARENT);
        return icon;
    }
}
