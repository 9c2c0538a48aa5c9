/*
 * Empty-data state view: it matches an ItemInfo whose id is 2 and inflates the small empty layout
 * without attaching it, leaving attachment and visibility to the base class.
 */
package app.loadingstate;

import android.view.LayoutInflater;
import android.view.View;

import app.model2.ItemInfo;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.loadingview.LoadingView;

/**
 * 空数据view
 *
 */
public class EmptyStateView extends BaseStateView {
    public EmptyStateView() {
    }

    /**
     * 是否符合条件
     *
     * @param item 条目信息
     * @return true 符合条件的条目
     */
    public boolean matches(ItemInfo item){
        return item.getId() == 2;
    }

    @Override
    public View createView(LoadingView view) {
        return LayoutInflater.from(view.getContext()).inflate(R.layout.uikit_empty_view_small, view, false);
    }
}
