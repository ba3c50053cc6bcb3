/*
 * Lists channel items in a quick adapter, showing each item's name and showing the marker view
 * only on the item whose id matches the current selection.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.gold.wifi.R;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {

    public ChannelItem selectedItem;

    public ChannelAdapter(int layoutResId, @Nullable List<ChannelItem> data) {
        super(layoutResId, data);
    }

    public void selectItem(ChannelItem item) {
        // Selecting an item with the same id as the current one does nothing; any other choice
        // replaces the selection and redraws every row so the marker moves.
        if(selectedItem!=null&&selectedItem.getId()==item.getId()){
            return;
        }
        selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelItem item) {
        helper.setText(R.id.a3o,item.getName());
        if(selectedItem==null){
            // When nothing is selected yet, the first data item becomes the selection while rows
            // are bound.
            selectedItem = getData().get(0);
        }
        if(item.getId()==selectedItem.getId()){
            helper.setVisible(R.id.a5n,true);
        }else{
            helper.setVisible(R.id.a5n,false);
        }
    }

}
