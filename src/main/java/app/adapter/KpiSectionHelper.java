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
     * Called last by the overview adapters' constructors, once their row layouts are registered.
     * Their rows bind through each item's own variable id and their own convert, so the adapter
     * needs nothing further here.
     */
    public static void attach(MultiTypeAdapter<?> adapter) {
    }

    /**
     * Shows the given flattened overview list in place of the current one.
     */
    public void updateItems(List<IMultiTypeItem<?>> items) {
        setList(items);
    }
}
