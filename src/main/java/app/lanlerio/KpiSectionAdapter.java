/*
 * Shows a flat list that mixes section headers (view type 0) and overview items (view type 1),
 * each registered with its own layout in the constructor. Headers get a level-2 title. Items get a
 * title, a value (empty when missing), a background, and a divider that is hidden before a header
 * row.
 */
package app.lanlerio;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.adapter.KpiSectionHelper;

import com.velrotia.app.monitor.bean.OverviewItem;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import app.log.AppLogger;

/**
 * Adapter of the overview sections and their items
 */
public class KpiSectionAdapter extends KpiSectionHelper {
    public static final String TAG = "LanleRioKpiSectionItemAdapter";

    public KpiSectionAdapter() {
        addItemType(0, R.layout.site_hm_item_overview_section);
        addItemType(1, R.layout.site_hm_item_overview_item);
    }

    /**
     * Headers that are not the last row never show a divider; otherwise it shows for any position
     * from 0 to count−2. Example with 5 rows: a type-1 item at position 2 shows one, and position
     * 4 does not.
     */
    public final boolean shouldShowDivider(int itemViewType, int position) {
        int sizeCount = getItemCount();
        if (position + 1 < sizeCount && itemViewType == 0) {
            return false;
        }
        return position >= 0 && position < sizeCount - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 0:
                // The cast relies on type-0 rows holding a GenericSection.
                GenericSection<?> section = (GenericSection<?>) getItem(position);
                DPContentTitleView tv = holder.getBinding().getRoot()
                        .findViewById(R.id.site_hm_overview_section_title_view);
                tv.setTitleWithLevel(2, section.getTitle());
                break;
            case 1:
                OverviewItem<?> item = (OverviewItem<?>) getItem(position);
                DPGeneralListCell listCell = holder.getBinding().getRoot().findViewById(R.id.site_hm_overview_item_cell);
                String value = TextUtils.isEmpty(item.getValue()) ? "" : item.getValue();
                listCell.setTitle(item.getTitle()).setRightText(value, "", null);
                listCell.setBackgroundResource(item.getBackground());
                int size = data.size();
                // When the next row is a header, the item's divider is hidden, so the header sets
                // the section break.
                if (size >= position + 1 && getItemViewType(position + 1) == 0) {
                    listCell.setDividerVisible(false);
                } else {
                    // In all other cases the rule in shouldShowDivider decides.
                    listCell.setDividerVisible(shouldShowDivider(itemViewType, position));
                }
                break;
            default:
                // Unknown view types are only logged and bind nothing.
                AppLogger.info(TAG, "onBindViewHolder itemViewType = " + itemViewType);
        }
    }
}
