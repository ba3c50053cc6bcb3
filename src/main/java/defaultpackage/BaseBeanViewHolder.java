package defaultpackage;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * 封装一次，绑定了bean的Holder
 */
public abstract class BaseBeanViewHolder<Bean> extends RecyclerView.ViewHolder {

    public BaseMvpFragment fragment;
    public BaseMvpActivity activity;
    public Bean data;
    public View rootView;

    public BaseBeanViewHolder(@NonNull View itemView, BaseMvpFragment fragment) {
        super(itemView);
        // Binds the subclass's annotated views from itemView, so they are usable once super
        // returns.
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.fragment = fragment;
        // activity stays null without a fragment or when getActivity returns null. The host
        // activity must be a BaseMvpActivity or the cast fails.
        Fragment hostFragment = this.fragment;
        if (hostFragment != null) {
            this.activity = (BaseMvpActivity) hostFragment.getActivity();
        }

    }

    public abstract void bind(Bean bean);

}
