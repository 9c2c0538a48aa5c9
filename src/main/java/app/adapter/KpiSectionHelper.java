package app.adapter;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import java.util.List;

/**
 * Adapter of the monitoring overview: group titles (section rows, mon_item_overview_section) and
 * their KPI rows (item rows, mon_item_overview_item), each row bound through its item's own
 * variable id. Subclasses may register other layouts for the same two types.
 */
public class KpiSectionHelper extends MultiTypeAdapter<IMultiTypeItem<?>> {
    public KpiSectionHelper() {
        addItemType(IMultiTypeItem.TYPE_SECTION, R.layout.mon_item_overview_section);
        addItemType(IMultiTypeItem.TYPE_ITEM, R.layout.mon_item_overview_item);
    }

    /**
     * Shows the given flattened overview list in place of the current one.
     */
    public void updateItems(List<IMultiTypeItem<?>> items) {
        setList(items);
    }
}
