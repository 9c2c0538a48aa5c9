/*
 * Supplies the load-more footer for the adapter library's load-more module. getRootView inflates
 * the footer layout, and each state getter returns a child view of that root, which the base class
 * shows or hides for the current state.
 */
package app.monitor.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.uikit.R;

import io.reactivex.rxjava3.annotations.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

/**
 * 加载更多
 */
public class LoadMoreViewProvider extends BaseLoadMoreView {
    public LoadMoreViewProvider() {}

    @Override
    @NonNull
    public View getLoadComplete(@NonNull BaseViewHolder viewHolder) {
        // The complete and end states return the same view, so both show the same footer.
        return viewHolder.findView(R.id.loading_endView);
    }

    @Override
    @NonNull
    public View getLoadEndView(@NonNull BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.loading_endView);
    }

    @Override
    @NonNull
    public View getLoadFailView(@NonNull BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.loading_error_tv);
    }

    @Override
    @NonNull
    public View getLoadingView(@NonNull BaseViewHolder viewHolder) {
        return viewHolder.findView(R.id.pbLoading);
    }

    @Override
    @NonNull
    public View getRootView(@NonNull ViewGroup viewGroup) {
        // The parent gives the XML layout params; attachToRoot is false because the adapter
        // attaches the root itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.uikit_load_more_view, viewGroup, false);
    }
}
