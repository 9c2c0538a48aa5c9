/*
 * Click listener that opens the topology identify screen through
 * ConfigCompleteFragment.startTopologyIdentifyActivity, passing the clicked view along.
 */
package app.configcheck;

import android.view.View;

/**
 * description: 点击后打开拓扑识别页面
 */
public final class TopologyIdentifyClickListener implements View.OnClickListener {
    public TopologyIdentifyClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ConfigCompleteFragment.startTopologyIdentifyActivity(view);
    }
}
