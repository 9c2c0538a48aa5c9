/*
 * Binds each KpiInfo to a KPI home card through data binding, then sets the value's text size by
 * its length and shows or hides the unit.
 */
package app.lanlerio;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.site.databinding.KpiHomeItemBinding;

/**
 * function : KpiHomeAdapter
 */
public class KpiHomeAdapter extends SimpleListAdapter<KpiInfo> {
    public KpiHomeAdapter() {
        super(R.layout.site_hm_item_kpi_home);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        ViewDataBinding b = holder.getBinding();
        if (b instanceof KpiHomeItemBinding) {
            KpiHomeItemBinding cb = (KpiHomeItemBinding) b;
            cb.setKpiInfo(getItem(position));
        }
        // Applies the bound values immediately, before the text size and unit visibility below are
        // set by hand.
        b.executePendingBindings();
        TextView kpiValue = b.getRoot().findViewById(R.id.hm_item_kpi_value);
        TextView kpiUnit = b.getRoot().findViewById(R.id.hm_item_kpi_unit);
        KpiInfo kpiInfo = getItem(position);
        String value = kpiInfo.getSigValue();
        Context context = b.getRoot().getContext();
        // Sizes by length: 6 to 13 characters use headline_4, 14 or more use subtitle_1, and empty
        // or shorter values use headline_3. For example, "123456" gets headline_4 and a
        // 14-character value gets subtitle_1.
        if (!StringUtils.isEmptySting(value) && value.length() >= 6
                && value.length() < 14) {
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels.
            kpiValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_text_size_headline_4));
        } else if (!StringUtils.isEmptySting(value) && value.length() >= 14) {
            kpiValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_text_size_subtitle_1));
        } else {
            kpiValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize(R.dimen.dp_text_size_headline_3));
        }
        // The unit is hidden when the value is empty or "N/A", compared case-insensitively.
        if (StringUtils.isEmptySting(value) || "N/A".equalsIgnoreCase(value)) {
            kpiUnit.setVisibility(View.GONE);
        } else {
            kpiUnit.setVisibility(View.VISIBLE);
            String unit = kpiInfo.getSigUnit();
            // An exact "NA" unit is shown as empty text, while the unit view stays visible.
            if ("NA".equals(unit)) {
                // 无单位的时候显示空，而不是NA
                kpiUnit.setText("");
            } else {
                kpiUnit.setText(unit);
            }
        }
    }
}
