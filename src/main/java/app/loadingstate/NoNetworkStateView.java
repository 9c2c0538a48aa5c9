/*
 * No-network state view for an ItemInfo with id 5, or with id 4 and count -4, which is the case
 * ErrorStateView leaves out. Besides the base click listener, attaching the view wires its
 * set_up_network_btn to Kits.navigateToSystemWifiPick with the view's context.
 */
package app.loadingstate;

import android.view.LayoutInflater;
import android.view.View;

import app.model2.ItemInfo;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.loadingview.LoadingView;

/**
 * 无网络界面view
 *
 */
public class NoNetworkStateView extends BaseStateView {
    public NoNetworkStateView() {
    }

    @Override
    public boolean matches(ItemInfo item) {
        // && binds tighter than ||, so id 5 matches whatever the count is.
        return item.getId() == 4 && item.getCount() == -4
                || item.getId() == 5;
    }

    @Override
    public View createView(LoadingView view) {
        return LayoutInflater.from(view.getContext()).inflate(R.layout.uikit_nonet_view_small, view, false);
    }

    @Override
    public void attachView(LoadingView view) {
        super.attachView(view);
        hide.findViewById(R.id.set_up_network_btn).setOnClickListener(v ->
                Kits.navigateToSystemWifiPick(hide.getContext()));
    }
}
