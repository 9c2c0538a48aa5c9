package app.monitor.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.uikit.R;

import ow.d_2;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

/**
 * 加载更多
 */
public class LoadMoreViewProvider extends BaseLoadMoreView {
    /**
     * b and c both return loading_endView, so those two states share one view.
     */
    public LoadMoreViewProvider() {}

    @Override
    @d_2
    public View getLoadComplete(@d_2 BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.loading_endView);
    }

    @Override
    @d_2
    public View getLoadEndView(@d_2 BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.loading_endView);
    }

    @Override
    @d_2
    public View getLoadFailView(@d_2 BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.loading_error_tv);
    }

    @Override
    @d_2
    public View getLoadingView(@d_2 BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.pbLoading);
    }

    @Override
    @d_2
    public View getRootView(@d_2 ViewGroup viewGroup) {
        // Not attached to viewGroup. viewGroup supplies only the context and the layout params for
        // the root.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.uikit_load_more_view, viewGroup, false);
    }

    public LoadMoreViewProvider(int unused) {}
}
