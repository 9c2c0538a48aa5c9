/*
 * Site version of the lithium battery monitor page. It gives the base fragment a row adapter, a
 * layout, a child chart fragment and style values. It also takes signal names and an overview
 * count back through setter hooks. initView keeps the data binding as ExtendedTitleBindingBase
 * when it has that type. The setters write to that binding only once it is set and do nothing
 * before that. Tapping a battery row opens the battery info activity for that row's device.
 */
package tortania;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.viewmodel.SignalIdMapper;

import app.site.databinding.ExtendedTitleBindingBase;
import app.site.databinding.MonitorItemBindingBase;

import app.monitor.model.ToolbarViewModel;


import java.util.List;
import java.util.stream.Collectors;

/**
 * 锂电池监控页面
 */
@Router(path = "/home/LanleRioLiBatteryMonitorFragment")
public class LiBatteryMonitorFragment extends app.battery.LiBatteryMonitorFragment {

    /**
     * Null until initView finds a binding of the extended title type, and it stays null for any
     * other binding.
     */
    public ExtendedTitleBindingBase binding;


    @Override
    public SimpleListAdapter<LiBatteryMonitorData> createBatteryAdapter() {
        return new SimpleListAdapter<LiBatteryMonitorData>(R.layout.site_hm_li_battery_list_item) {
            // Puts the row's device in a bundle under "li_battery_device" and opens the info
            // activity by route. The view argument is not used.
            private void startBatteryInfo(LiBatteryMonitorData data, View v) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("li_battery_device", data.getDevice());
                RouterUtils.startActivity("/libattery/LanleRioLiBatteryInfoActivity", bundle);
            }
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MonitorItemBindingBase binding=holder.bindingAs(MonitorItemBindingBase.class);
                final LiBatteryMonitorData item = getItem(position);
                binding.setBatteryData(item);
                // A row shows as powered on only when its position equals the adapter's current
                // selection, so with selection 2 only row 2 is lit.
                binding.setPowerOn(position==getCurrentSelection());
                // Signal infos are mapped to strings with SignalIdMapper and handed to the row
                // binding through unchecked casts. The list is rebuilt on every bind.
                List< java . lang . String >  names = (List<String>) getSignalInfos().stream().map(new SignalIdMapper()).collect(Collectors.toList());
                binding.setSigIds((List) names);
                binding.getRoot().setOnClickListener(v->startBatteryInfo(item,v));
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
       // Title setup runs only for the extended title binding type. For any other type the binding
       // field stays null and the setters below do nothing.
       if(mDataBinding instanceof  ExtendedTitleBindingBase){
           binding=(ExtendedTitleBindingBase) mDataBinding;
           binding.listHeader.setTitleWithLevel(2,Kits.getString(R.string.realtime_info));
           binding.titleBar.setSubTitle(getString(R.string.mon_battery_group));
           // Called with -1 and null, the same arguments the monitor home fragment uses for its
           // title bar.
           binding.titleBar.setLeftIcon(-1,null);
       }
    }

    /**
     * Embeds this package's site bar chart fragment, not the base one.
     */
    @Override
    public Fragment createChildFragment() {
        return new LiBatteryBarChartFragment();
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // No toolbar info is supplied to the base class.
        return null;
    }

    @Override
    public int getParamKey2() {
        return R.color.color_white;
    }

    @Override
    public int getParamKey3() {
        return R.color.color_white;
    }

    @Override
    public int getParamKey4() {
        // Converts 16dp to pixels for the current screen density, so a density of 3 gives 48 px.
        return getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_li_thium_battery_monitor;
    }

    @Override
    public void setSignalNames(List<String> names) {
        if(binding!=null){
            binding.setItems(names);
        }
    }

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public void setOverviewCount(Integer count) {
        // The count is passed on as the binding's current index, and a null Integer goes through
        // unchanged.
        if(binding!=null){
            binding.setCurrentIndex(count);
        }
    }
}
