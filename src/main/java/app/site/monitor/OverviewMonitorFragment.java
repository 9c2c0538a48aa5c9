/*
 * Supplies the layout, views and adapter for the KPI overview screen routed at
 * /monitor/LanleRioMonitorOverviewFragment, while the inherited MonitorOverviewFragment drives
 * loading. KPI groups are turned into multi-type items by buildItemsSource, and submitItems hands
 * those items to the adapter. initView fills the inherited refresh view, recycler view and group
 * list fields.
 */
package app.site.monitor;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.monitor.fragment.MonitorOverviewFragment;
import app.monitor.util.KpiUtils;
import app.lanlerio.KpiSectionAdapter;

import java.util.ArrayList;
import java.util.List;

@Router(path="/monitor/LanleRioMonitorOverviewFragment")
public class OverviewMonitorFragment
extends MonitorOverviewFragment {
    /**
     * Created together with the fragment, so getAdapter returns this same instance both before and
     * after initView attaches it.
     */
    public final KpiSectionAdapter adapter = new KpiSectionAdapter();

    @Override
    public void submitItems(List<IMultiTypeItem<?>> list) {
        this.adapter.updateItems(list);
    }

    @Override
    public List<IMultiTypeItem<?>> buildItemsSource(@Nullable List<KpiGroup> list) {
        // Accepts a null list and passes it unchanged to KpiUtils.flattenOverviewItems, which
        // turns the grouped KPIs into a single item list.
        return KpiUtils.flattenOverviewItems(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_monitor_overview;
    }

    @Override
    public void initView() {
        this.mRefreshView = (DPRefreshView)this.mRootView.findViewById(R.id.site_hm_monitor_overview_swipe_refresh_layout);
        this.mRecyclerView = (RecyclerView)this.mRootView.findViewById(R.id.site_hm_monitor_overview_rv);
        // The group list starts empty on each initView, which discards groups held from an earlier
        // view.
        this.mKpiGroupList = new ArrayList<>();
        // The adapter is taken through getAdapter rather than the field, so the override decides
        // what the RecyclerView shows.
        this.mRecyclerView.setAdapter(this.getAdapter());
    }

    @Override
    public MultiTypeAdapter<IMultiTypeItem<?>> getAdapter() {
        return this.adapter;
    }
}
