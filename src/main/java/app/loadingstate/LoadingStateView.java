/*
 * Loading state view: it matches an ItemInfo whose id is 3 and inflates uikit_loading_view2,
 * relying on the base class for attachment and visibility.
 */
package app.loadingstate;

import android.view.LayoutInflater;
import android.view.View;

import app.model2.ItemInfo;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.loadingview.LoadingView;

/**
 * 加载显示view
 *
 */
public class LoadingStateView extends BaseStateView {
    public LoadingStateView() {
    }

    @Override
    public boolean matches(ItemInfo item) {
        return item.getId() == 3;
    }

    @Override
    public View createView(LoadingView view) {
        return LayoutInflater.from(view.getContext()).inflate(R.layout.uikit_loading_view2, view, false);
    }
}
