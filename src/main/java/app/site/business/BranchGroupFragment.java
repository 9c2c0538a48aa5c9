/*
 * Fragment that lists signal-set sections, each drawn as one title cell and three switch cells
 * that only show their state. setSignalSets replaces the adapter's list. A row click maps the
 * section's data through SettingDataMapper to an IpdSettingData. It then starts the device
 * activity with that data's device type id and device id and the section's title. initView must
 * run first, because it creates the adapter and attaches the click listener.
 */
package app.site.business;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericSection;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import app.configsync.BranchSettingsFragment;
import configsync.SettingDataMapper;
import adapter.AdapterView2;
import app.site.databinding.BranchGroupItemBinding;

import java.util.List;
import java.util.Optional;

public class BranchGroupFragment extends BranchSettingsFragment {
    /**
     * Null until initView, so setSignalSets checks it before use.
     */
    public BranchGroupAdapter adapter;

    /**
     * 设置回路设置数据
     *
     * @param data 回路设置数据列表
     */
    @Override
    public void setSignalSets(List<GenericSection<IpdConfigInfo.SignalSets>> data) {
        // Data that arrives before initView has built the adapter is dropped.
        BranchGroupAdapter branchGroupAdapter = adapter;
        if (branchGroupAdapter != null) {
            branchGroupAdapter.setList(data);
        }
    }

    public final void onBranchGroupItemClick(BaseQuickAdapter adapterData, View view, int position) {
        // The unchecked cast assumes every adapter item is a GenericSection of SignalSets; any
        // other item type throws here.
        GenericSection<IpdConfigInfo.SignalSets> item = (GenericSection<IpdConfigInfo.SignalSets>) adapterData.getItem(position);
        // A null getData(), or a mapper result of null, leaves the Optional empty, so nothing
        // opens. Otherwise the result is cast to IpdSettingData before it is passed on.
        Optional.ofNullable(item.getData()).map(new SettingDataMapper()).ifPresent(settingData -> openBranchSettings(item, (IpdSettingData) settingData));
    }

    public final void openBranchSettings(GenericSection<IpdConfigInfo.SignalSets> branchSet, IpdSettingData settingData) {
        // The device ids come from the mapped setting data, and the screen title comes from the
        // section.
        startDeviceActivity(settingData.getDevTypeId(), settingData.getDevId(), branchSet.getTitle());
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
        adapter = new BranchGroupAdapter(R.layout.site_hm_item_branch_group, 0);
        recyclerView.setAdapter(adapter);
        // The listener is attached after the adapter exists; calling it earlier would dereference
        // a null adapter.
        adapter.setOnItemClickListener(this::onBranchGroupItemClick); // 点击监听
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_branch_group;
    }

    @Override
    public String getRoutePath(int index) {
        // Same index-to-route mapping as BranchFragment.getRoutePath: 1 and 2 have their own
        // routes, and any other index gets the branch settings route.
        if (index == 1) {
            return "/st/StLiBatteryFindActivity";
        } else if (index == 2) {
            return "/business/LanleRioBranchGroupSettingsActivity";
        }
        return "/business/LanleRioBranchSettingsActivity";
    }

    @Override
    public void showLoadState(LoadState state) {
        // On EMPTY with a loadingLayout present, reopen runs before the superclass handles the
        // state. Every other state goes straight to super.
        if (loadingLayout != null && LoadState.EMPTY == state) {
            loadingLayout.reopen();
        }
        super.showLoadState(state);
    }

    /**
     * Binds each section into the four cells cell1 to cell4 of one item layout.
     */
    public static class BranchGroupAdapter extends AdapterView2<GenericSection<IpdConfigInfo.SignalSets>, BaseBindingViewHolder> {
        public BranchGroupAdapter(int layoutId) {
            super(layoutId);
        }

        public BranchGroupAdapter(int layoutId, int flags) {
            super(layoutId);
        }

        /**
         * 判断 value 是否等于指定字符串。
         *
         * @param value ipd信号量
         * @param rule 要判定的字符串规则
         * @return 等于指定字符串返回 true，否则返回 false
         */
        public final boolean isSameValue(String value, String rule) {
            // The comparison is left wholly to StringUtils.hasEquals. bindItem always passes the
            // localized R.string.enable text as the rule.
            return StringUtils.hasEquals(value, rule);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, GenericSection<IpdConfigInfo.SignalSets> item) {
            ViewDataBinding binding = holder.getBinding();
            // A holder whose binding is not a BranchGroupItemBinding is left unbound instead of
            // failing on a cast.
            if (!(binding instanceof BranchGroupItemBinding)) {
                return;
            }
            View rootView = ((BranchGroupItemBinding) binding).getRoot();
            DPGeneralListCell cell1 = rootView.findViewById(R.id.cell1);
            DPGeneralListCell cell2 = rootView.findViewById(R.id.cell2);
            DPGeneralListCell cell3 = rootView.findViewById(R.id.cell3);
            DPGeneralListCell cell4 = rootView.findViewById(R.id.cell4);
            // cell1 is the section header row: title, divider, transparent action area and a right
            // arrow icon.
            cell1.setTitle(item.getTitle());
            cell1.setDividerVisible(true);
            cell1.getBinding().actionLayout.setBackgroundColor(Color.TRANSPARENT);
            cell1.setRightIcon(R.drawable.dp_right_direction_icon, null);

            cell2.setTitle(item.getData().getLoadDisconnectEnable().getItemTitle());
            cell2.setDividerVisible(true);
            // The switch is on only when the stored value matches the enable string. For example,
            // a value equal to Kits.getString(R.string.enable) shows on, and any other text shows
            // off.
            cell2.setRightSwitch(isSameValue(item.getData().getLoadDisconnectEnable().getItemValue(), Kits.getString(R.string.enable)));
            cell2.getBinding().actionLayout.setBackgroundColor(Color.TRANSPARENT);
            // The switch is disabled, so the user cannot change the value from this row; it only
            // reflects the stored setting.
            cell2.getBinding().footer.rightSwitch.getRoot().findViewById(R.id.rightSwitch).setEnabled(false);

            cell3.setTitle(item.getData().getPlanDisconnectEnable().getItemTitle());
            cell3.getBinding().actionLayout.setBackgroundColor(Color.TRANSPARENT);
            cell3.setDividerVisible(true);
            // Same rule as cell2: the plan-disconnect value is compared with the enable string.
            cell3.setRightSwitch(isSameValue(item.getData().getPlanDisconnectEnable().getItemValue(), Kits.getString(R.string.enable)));
            cell3.getBinding().footer.rightSwitch.getRoot().findViewById(R.id.rightSwitch).setEnabled(false);

            cell4.setTitle(item.getData().getNoBackupOnExemptPeriod().getItemTitle());
            // cell4 is the last cell of the item, so it is drawn without a divider.
            cell4.setDividerVisible(false);
            cell4.setRightSwitch(isSameValue(item.getData().getNoBackupOnExemptPeriod().getItemValue(), Kits.getString(R.string.enable)));
            cell4.getBinding().footer.rightSwitch.getRoot().findViewById(R.id.rightSwitch).setEnabled(false);
            cell4.getBinding().actionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
