/*
 * Adapts the inherited lithium battery bar chart fragment for this site by overriding the hooks
 * the base class calls: layouts, the legend adapter, Y axis label formatting, tooltip colors,
 * routes and line colors. Each override hands a value or a new object back to the base class. The
 * only other setup is the colors set in initView after the base initView runs. The legend list
 * uses a flow layout manager, and tapping a legend row opens the info dialog for that item. Y axis
 * labels get a percent suffix, except a value of "0".
 */
package tortania;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.bean.LegendInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.views.FlowLayoutManager;
import com.huawei.echart.attr.AxisLabelBean;
import com.huawei.echart.formatter.CommonLabelFormatter;
import com.huawei.echart.option.AxisBean;

import app.site.databinding.BatteryBarChartItemBinding;

import app.battery.LiBatteryTooltipFormatter;

/**
 * The router creates this fragment under this path, and getChartRoute returns the same string.
 */
@Router(path = "/home/LanleRioLiBatteryBarChartFragment")
public class LiBatteryBarChartFragment extends app.battery.LiBatteryBarChartFragment {

    private void handleLegendClick(LegendInfo item, View v) {
        showLegendInfoDialog(item);
    }

    @Override
    public SimpleListAdapter<LegendInfo> createLegendAdapter() {
        return new SimpleListAdapter<LegendInfo>(R.layout.site_hm_item_li_battery_bar_chart) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BatteryBarChartItemBinding binding=holder.bindingAs(BatteryBarChartItemBinding.class);
                LegendInfo item=getItem(position);
                Context context=binding.getRoot().getContext();
                binding.commonView.setColor(context.getColor(item.getColor()));
                // One flag picks both values: limited-line legend items use view type and paint
                // style 2, and all other items use 1.
                binding.commonView.setViewType(item.isLimitedLine()?2:1);
                binding.commonView.setPaintStyle(item.isLimitedLine()?2:1);
                binding.valueText.setText(item.getName());
                binding.executePendingBindings();
                // The listener is set again on every bind, so a recycled row opens the dialog for
                // the item it shows now.
                binding.getRoot().setOnClickListener(v->handleLegendClick(item,v));
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_li_battery_bar_chart;
    }

    @Override
    public void customizeYAxis(AxisBean yAxis) {
        // A null axis is ignored. An axis that already has a label object keeps it, so only axes
        // without labels get the percent formatter.
        if(yAxis ==null){
            return;
        }
        if (yAxis.getAxisLabel() == null) {
            final AxisLabelBean axisLabelBean = new AxisLabelBean();
            axisLabelBean.setFormatter(new PercentLabelFormatter());
            axisLabelBean.setMargin(-0.2f);
            axisLabelBean.setUseFormatter(true);
            yAxis.setAxisLabel(axisLabelBean);
        }
    }

    @Override
    public String getYAxisName() {
        // The empty name means no Y axis title text is supplied.
        return "";

    }

    @Override
    public void initView() {
        super.initView();
            // The same two color resources serve as both the limit colors and the bar colors.
            // setHexColors gets a parallel two-entry array of hex strings.
            int[] bgColors=    new int[]{R.color.dp_color_semantic_warning,R.color.dp_color_semantic_secondary};
            setHexColors(new String[]{"#EE9F0A","#FFD685"});
            setLimitColors(bgColors);
            setBarColors(bgColors);

    }


    /**
     * Adds a percent sign to each Y axis label, so "40" becomes "40%". A value equal to "0" is
     * returned unchanged, so the baseline reads 0.
     */
    public static class PercentLabelFormatter extends CommonLabelFormatter {

        public PercentLabelFormatter() {}

        @Override
        public String format(String value, Integer index) {
            if( StringUtils.hasEquals("0",value)){
               return value;
            }
            return value+"%";
        }
    };



    /**
     * Tooltip formatter subclass that overrides only the background and text colors.
     * createTooltipFormatter builds a new one on each call.
     */
    public static class ColorStyle extends  LiBatteryTooltipFormatter{

        public ColorStyle() {
            super();
        }

        @Override
        public String getBackgroundColor() {
            return "#0000000D";
        }

        @Override
        public String getTextColor() {
            return "#0A59F7";
        }
    }

    @Override
    public String getInfoActivityRoute() {
        // Route used to open the battery info activity. LiBatteryMonitorFragment starts this same
        // path directly from its rows.
        return "/libattery/LanleRioLiBatteryInfoActivity";
    }


    @Override
    public String getTooltipBackgroundColor() {
        // The fragment-level tooltip colors are kept apart from the colors that the ColorStyle
        // formatter returns.
        return "rgb(245,245,245)";
    }

    @Override
    public String getTooltipTextColor() {
        return "#000000";
    }

    @Override
    public String getChartRoute() {
        return "/home/LanleRioLiBatteryBarChartFragment";
    }

    @Override
    public LiBatteryTooltipFormatter createTooltipFormatter() {
        return new ColorStyle();
    }



    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new FlowLayoutManager();
    }

    @Override
    public String getSohLineColor() {
        // Hex color strings for the SOH and SOC lines, which the base class reads through these
        // getters.
        return "#EC6F1A";
    }

    @Override
    public String getSocLineColor() {
        return "#FDC000";
    }
}
