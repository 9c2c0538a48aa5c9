/*
 * Shows a KPI list with two row kinds. Type 0 is a section header with a level-2 title; type 1 is
 * a KPI row with a title, a right-hand value, a background and a divider flag. The constructor
 * registers both layouts and attaches KpiSectionHelper to this adapter. convert runs the
 * superclass binding first, then fills the views for the row's type and logs any other type.
 */
package app.lanlerio;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.adapter.KpiSectionHelper;
import app.adapter.KpiSectionItemAdapter;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * adapter of monitor home more items
 *
 */
public class HomeMoreAdapter extends KpiSectionItemAdapter {
    /**
     * Log tag used when convert meets an item type it does not handle.
     */
    public static final String TAG = "LanleRioMonitorHomeMoreAdapter";

    public HomeMoreAdapter() {
        super();
        addItemType(0, R.layout.site_hm_item_overview_section);
        addItemType(1, R.layout.site_hm_item_more_kpi);
        KpiSectionHelper.attach(this);
    }

    @Override
    public void convert(@NonNull final BaseBindingViewHolder helper, final IMultiTypeItem<?> item) {
        // The base binding runs first, so the fields set below for each type are applied on top of
        // it.
        super.convert(helper, item);
        final int itemType = helper.getItemViewType();
        int position = helper.getLayoutPosition();
        switch (itemType) {
            case 0:
                // Looks up the item by layout position rather than using the item parameter; the
                // cast needs every type-0 row to be a GenericSection.
                GenericSection<?> sectionNode = (GenericSection<?>) getItem(position);
                DPContentTitleView titleView = helper.getBinding().getRoot()
                        .findViewById(R.id.site_hm_overview_section_title_view);
                titleView.setTitleWithLevel(2, sectionNode.getTitle());
                break;
            case 1:
                GenericItem<?> node = (GenericItem<?>) getItem(position);
                DPGeneralListCell kpiItemView = helper.getBinding().getRoot().findViewById(R.id.site_hm_more_kpi_item_cell);
                // Turns an empty value into an empty string, so the right-hand text always gets a
                // non-null value.
                String value = TextUtils.isEmpty(node.getValue()) ? "" : node.getValue();
                kpiItemView.setTitle(node.getTitle())
                        .setRightText("", value, null);

                kpiItemView.setBackgroundResource(node.getBackground());
                kpiItemView.setDividerVisible(node.isShowDivider());
                break;
            default:
                // Any other type is only logged, and its views keep what super.convert bound.
                AppLogger.info(TAG, "onBindViewHolder itemViewType = " + itemType);
                break;
        }
    }
}
