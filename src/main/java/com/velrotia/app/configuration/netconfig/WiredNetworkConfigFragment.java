/*
 * Shows and edits wired-network IP settings, meaning a DHCP switch, address input rows and a save
 * footer, in a RecyclerView backed by DeviceRouterSettingViewModel. initViewModel obtains the view
 * model, and initView builds the adapter and reads the PARAM_KEY argument. initObserver then binds
 * LiveData to the rows, picks the first visible list and asks the view model to load the device
 * config. Incoming values are written into settingItems by item id, and the DHCP flag rebuilds the
 * list and decides whether inputs accept typing. Saving sends the items straight to the view model
 * when DHCP is on, and otherwise first checks that each input row holds a non-empty IPv4 string.
 */
package com.velrotia.app.configuration.netconfig;

import app.configuration.databinding.ConfigListBinding;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FeSettingItemBean;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import app.monitor.model.ListDividerDecoration;

import app.log.AppLogger;

import app.startup.StringAppender;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 有线网络配置fragment
 */
public class WiredNetworkConfigFragment extends MVVMLoadingFragment<DeviceRouterSettingViewModel, ConfigListBinding> {
    public static final String TAG = "WiredNetworkConfigFragment";
    /**
     * Created in initView; initObserver and every update and save path dereference it, so initView
     * must run before them.
     */
    public SettingItemAdapter adapter;
    /**
     * Full list from the view model, footer included; adapter.setList gets either this list or a
     * new filtered list holding the same bean objects.
     */
    public List<FeSettingItemBean> settingItems;
    /**
     * Set in initViewModel with the hosting activity; observers and saves dereference it, so
     * initViewModel must run first.
     */
    public DeviceRouterSettingViewModel viewModel2;
    /**
     * Read from the PARAM_KEY argument in initView; when true, the DHCP-off list is narrowed with
     * FeSettingItemWritableFilter and no automatic save follows a switch change.
     */
    public boolean deliverControlFromParent = false;
    /**
     * Set only by a user tap on the DHCP switch; updateDhcpState saves once when DHCP turns on and
     * then clears it.
     */
    public boolean needValidate = false;

    @Override
    public Class<DeviceRouterSettingViewModel> getDefaultVMClass() {
        return DeviceRouterSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_lan_config;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // DHCP values posted by onDhcpSwitchChanged also arrive here and rebuild the visible list.
        viewModel2.getDhcpEnabled().observe(this, this::updateDhcpState);
        viewModel2.getIpAddress().observe(this, this::setIpAddress);
        viewModel2.getSubnetMask().observe(this, this::setSubnetMask);
        viewModel2.getGatewayAddress().observe(this, this::setGatewayAddress);
        viewModel2.getDnsServer().observe(this, this::setDnsServer);
        viewModel2.getSecondDns().observe(this, this::setSecondDns);
        // A wifi-switching event runs the same save path as a footer click.
        viewModel2.getWifiSwitching().observe(this, this::saveSettings);

        // 初始化列表数据
        settingItems = viewModel2.getIpSettingItems();

        AppLogger.info(TAG, "initObserver deliverControlFromParent = " + deliverControlFromParent);
        // With the argument true and DHCP off in the items, only items passing
        // FeSettingItemValidityFilter are shown; with DHCP on, every non-footer item is shown.
        if (deliverControlFromParent) {
            List<FeSettingItemBean> validItems = settingItems.stream()
                    .filter(new FeSettingItemValidityFilter()::test)
                    .collect(Collectors.toList());
            boolean isOpenDhcp = isDhcpEnabled(validItems);
            adapter.setList(isOpenDhcp ? filterNonFooterItems(settingItems) : validItems);
        } else {
            List<FeSettingItemBean> noFooterItems = filterNonFooterItems(settingItems);
            adapter.setList(noFooterItems);
        }

        // 加载设备配置参数
        viewModel2.loadDeviceIpConfig();
    }

    static boolean isValidItem(FeSettingItemBean bean) {
        // True only for type 0, the switch layout in SettingItemAdapter.
        return bean.getItemType() == 0;
    }

    static boolean isVisibleItem(FeSettingItemBean bean) {
        // False only for type 2, the footer layout.
        return bean.getItemType() != 2;
    }

    static boolean isEditableItem(FeSettingItemBean bean) {
        // Same rule as isValidItem: switch rows only.
        return bean.getItemType() == 0;
    }

    static boolean isWritableItem(FeSettingItemBean bean) {
        // Same rule as isVisibleItem: everything except footer rows.
        return bean.getItemType() != 2;
    }

    /**
     * 过滤掉只有footer的数据
     *
     * @param items 设置项列表
     * @return 过滤后items
     */
    public final List<FeSettingItemBean> filterNonFooterItems(List<FeSettingItemBean> items) {
        // Always collects into a new list and leaves the input unchanged.
        return items.stream().filter(new FeSettingItemVisibilityFilter()::test).collect(Collectors.toList());
    }

    /**
     * 判断DHCP功能是否打开
     *
     * @param list 设置列表
     * @return true or false
     */
    public final boolean isDhcpEnabled(List<FeSettingItemBean> list) {
        if (CollectionUtil.isEmpty(list)) {
            AppLogger.info(TAG, "isOpenDhcpSwitch list is empty, default return false.");
            return false;
        }
        // A single-element array lets the lambda write the result, and each non-null type-0 item
        // overwrites it, so the last switch row decides. Example: an open switch followed by a
        // closed one gives false, and a list with no switch row gives false.
        final boolean[] isOpenDhcpSwitch = {false};
        list.forEach(bean -> {
            if (bean != null && bean.getItemType() == 0) {
                isOpenDhcpSwitch[0] = bean.isSwitchOpen();
            }
        });
        AppLogger.info(TAG, "isOpenDhcpSwitch isOpenDhcp = " + isOpenDhcpSwitch[0]);
        return isOpenDhcpSwitch[0];
    }

    private void setIpAddress(String value) {
        // The id must match the item id in the view model's setting list, or updateItemValue drops
        // the value.
        updateItemValue("ip", value);
    }

    private void setSubnetMask(String value) {
        updateItemValue("subnetMask", value);
    }

    private void setGatewayAddress(String value) {
        updateItemValue("gatewayAddress", value);
    }

    private void setDnsServer(String value) {
        updateItemValue("dnsServer", value);
    }

    public final void setSecondDns(String value) {
        updateItemValue("secondDns", value);
    }

    @Override
    public void initView() {
        super.initView();

        // 初始化Adapter
        adapter = new SettingItemAdapter(new ArrayList<>(), this::onDhcpSwitchChanged);

        // 添加分隔线装饰器
        ListDividerDecoration listDividerDecoration
                = new ListDividerDecoration(getContext(), 1);
        listDividerDecoration.resolveThemeColor();
        listDividerDecoration.setDividerSizePx(getResources().getDimensionPixelSize(R.dimen.common_size_half_of_1dp));
        mDataBinding.recyclerView.addItemDecoration(listDividerDecoration);

        mDataBinding.recyclerView.setAdapter(adapter);
        // Footer clicks save through the same path as save().
        adapter.setFooterClickListener(this::onFooterClick);

        // 获取传进来的参数
        BaseBundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Read after the adapter is built; initObserver picks its first list from this flag, so
        // initView must run before initObserver.
        deliverControlFromParent = bundle.getBoolean("PARAM_KEY", false);
    }

    public final void onDhcpSwitchChanged(boolean checked) {
        // Marks the change as user-driven so updateDhcpState may auto-save; postValue delivers the
        // new value to the observer on the main thread later, not inside this call.
        needValidate = true;
        // 更新DHCP开关状态，触发updateDhcpState刷新设置项
        viewModel2.getDhcpEnabled().postValue(checked);
    }

    public final void onFooterClick() {
        saveSettings(true);
    }

    /**
     * 根据DHCP的switch控制来保存当前IP设置
     * 如果DHCP的switch是开，就不需要验证
     * 如果DHCP的switch是关，就需要验证IP输入
     */
    public final void saveSettings(Boolean nonInput) {
        // Single-element arrays let the forEach lambda record both kinds of failure; an empty
        // value takes priority over a format error when the toast is chosen.
        final boolean[] error = {false};
        final boolean[] notip = {false};
        List<FeSettingItemBean> items = adapter.getData();
        Optional<FeSettingItemBean> dhcpSwitch
                = items.stream().filter(new FeSettingItemEditableFilter()::test).findFirst();
        if (dhcpSwitch.isPresent() && dhcpSwitch.get().isSwitchOpen()) {
            // DHCP on: the items go to the view model without validation.
            viewModel2.configIpSetting(items);
        } else {
            items.forEach(bean -> {
                // Only input rows are checked. Example: values "" and "abc" set both flags and
                // both rows show errors, and the please-input toast wins; a value passing isIpV4
                // clears its error.
                if (bean.getItemType() == 1) {
                    String value = bean.getItemValue();
                    if (Kits.isEmptySting(value)) {
                        bean.setShowError(true);
                        error[0] = true;
                    } else if (!RegexUtils.isIpV4(value)) {
                        bean.setShowError(true);
                        notip[0] = true;
                    } else {
                        bean.setShowError(false);
                    }
                }
            });
            if (error[0]) {
                ToastUtils.show(R.string.uikit_please_input);
                // Rebinds every row so each error view matches its bean's showError flag.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } else if (notip[0]) {
                ToastUtils.show(R.string.dialog_wrong_ip_input);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } else {
                viewModel2.configIpSetting(items);
            }
        }
    }

    /**
     * Public entry for a parent screen; it behaves the same as a footer click.
     */
    public void save() {
        saveSettings(true);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel2 = createViewModel(DeviceRouterSettingViewModel.class, requireActivity());
    }

    @Override
    public void loadData() {
        // Nothing is fetched here: the state is set to SUCCEED at once, and device values come
        // from loadDeviceIpConfig in initObserver.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    @Override
    public void onLoadStateChanged(LoadState state) {
        super.onLoadStateChanged(state);
    }

    public final void updateItemValue(String itemId, String value) {
        // Values that arrive before initObserver fills settingItems are ignored.
        if (settingItems == null) return;

        int index = -1;
        // Linear search by id; the first match wins and a missing id changes nothing.
        for (int i = 0; i < settingItems.size(); i++) {
            if (settingItems.get(i).getItemId().equals(itemId)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            settingItems.get(index).setItemValue(value);
            // A value from the device clears any validation error on that row.
            settingItems.get(index).setShowError(false);
            adapter.notifyItemChanged(index);
        }
    }

    public final void updateDhcpState(boolean useDhcp) {
        AppLogger.info(TAG, "updateUseDhcpChange deliverControlFromParent = " + deliverControlFromParent
                + " useDhcp = " + useDhcp);
        // 更新DHCP开关状态
        int switchIndex = -1;
        // Finds the row whose id is dhcp; if it is absent, only the input types below change.
        for (int i = 0; i < settingItems.size(); i++) {
            if (settingItems.get(i).getItemId().equals("dhcp")) {
                switchIndex = i;
                break;
            }
        }

        if (switchIndex != -1) {
            settingItems.get(switchIndex).setSwitchOpen(useDhcp);
        }

        // 更新其他项目的输入类型
        for (FeSettingItemBean item : settingItems) {
            // Example: useDhcp true sets input type 0, which convertInputItem turns into a null
            // key listener so the field takes no typing, and hides errors; false sets 2, which
            // allows only digits and dots.
            if (item.getItemType() == 1) { // 输入框类型
                if (useDhcp) { // DHCP过滤不显示错误
                    item.setInputType(0);
                    item.setShowError(false);
                } else {
                    item.setInputType(2);
                }
            }
        }

        // 通知Adapter数据变化
        if (deliverControlFromParent) {
            // With parent control, DHCP off shows only items passing FeSettingItemWritableFilter
            // and DHCP on shows the non-footer list.
            List<FeSettingItemBean> validItems = settingItems.stream()
                    .filter(new FeSettingItemWritableFilter()::test)
                    .collect(Collectors.toList());
            adapter.setList(useDhcp ? filterNonFooterItems(settingItems) : validItems);
        } else {
            if (!useDhcp) {
                // DHCP off shows the full list, footer included, so typed addresses can be saved.
                adapter.setList(settingItems);
            } else {
                adapter.setList(filterNonFooterItems(settingItems));
                // needValidate is only set after a user tap, so turning DHCP on by hand saves at
                // once, using the switch state just written to the shared bean.
                if (needValidate) {
                    saveSettings(true);
                    needValidate = false;
                }
            }
        }
    }

    // 接口定义
    public interface SwitchCheckedListener {
        /**
         * Called only for user presses on the switch, never for states set while binding.
         */
        void onCheckedChanged(boolean isChecked);
    }

    public interface FooterClickListener {
        /**
         * Fired when the footer's content view is clicked.
         */
        void onClick();
    }

    // Adapter内部类
    public static class SettingItemAdapter extends BaseMultiItemQuickAdapter<FeSettingItemBean, BaseViewHolder> {
        /**
         * Fixed at construction; it may be null, which onSwitchToggled tolerates.
         */
        public final SwitchCheckedListener checkedListener;
        /**
         * Set later through setFooterClickListener; footer clicks made before that do nothing.
         */
        public FooterClickListener footerClickListener;

        public SettingItemAdapter(List<FeSettingItemBean> data, SwitchCheckedListener switchCheckedListener) {
            super(data);
            checkedListener = switchCheckedListener;
            // The view types are the FeSettingItemBean item types, 0 switch, 1 input and 2 footer,
            // and the fragment's type checks depend on this mapping.
            addItemType(0, R.layout.cfg_item_common_setting_switch);
            addItemType(1, R.layout.cfg_item_common_setting_input);
            addItemType(2, R.layout.cfg_item_common_setting_footer);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, FeSettingItemBean item) {
            // Unknown view types bind nothing.
            switch (holder.getItemViewType()) {
                case 0:
                    convertSwitchItem(holder, item);
                    break;
                case 1:
                    convertInputItem(holder, item);
                    break;
                case 2:
                    convertFooterItem(holder, item);
                    break;
                default:
                    break;
            }
        }

        private void convertSwitchItem(BaseViewHolder holder, FeSettingItemBean item) {
            holder.setText(R.id.tvName, item.getItemTitle());
            ((Checkable) holder.getView(R.id.sw)).setChecked(item.isSwitchOpen());
            // On a recycled view the old listener is still attached when the state is set above;
            // onSwitchToggled ignores that change because the button is not pressed.
            View view = holder.getView(R.id.sw);
            if (view instanceof SwitchCompat) {
                ((SwitchCompat) view).setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onSwitchToggled(buttonView, isChecked);
                });
            }
        }

        public final void onSwitchToggled(CompoundButton buttonView, boolean isChecked) {
            // isPressed tells a user tap apart from setChecked calls made during binding.
            if (buttonView.isPressed()) {
                Optional.ofNullable(checkedListener).ifPresent(listener -> notifySwitchChanged(isChecked, listener));
            }
        }

        public final void convertInputItem(@NonNull BaseViewHolder holder, FeSettingItemBean item) {
            // 设置标题
            holder.setText(R.id.tvName, item.getItemTitle());

            // 设置输入框
            View editTextView = holder.getView(R.id.etInput);
            if (editTextView instanceof EditText) {
                EditText editText = (EditText) editTextView;
                holder.setText(R.id.etInput, item.getItemValue());
                // Input type 0 (DHCP on) removes the key listener so the field takes no typing;
                // any other value accepts only digits and dots.
                if (item.getInputType() != 0) {
                    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                } else {
                    editText.setKeyListener(null);
                }
                // Gaining focus hides only the error view; the bean keeps showError until the next
                // validation or value update.
                editText.setOnFocusChangeListener((view, hasFocus) -> hideErrorOnFocusChange(holder, view, hasFocus));

                // 添加文本变化监听
                editText.addTextChangedListener(new DefaultTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        // Writes the typed text back to the bean at the holder's current position
                        // so saveSettings checks what the user typed; a null item is skipped.
                        Optional.ofNullable(getItem(holder.getAdapterPosition()))
                                .ifPresent(bean -> bean.setItemValue(editable.toString()));
                    }
                });
                // The hint is sized at 14 dp, whatever the field's text size.
                editText.setHint(createHintSpan(Kits.getString("fus_please_input"), 14));
            }

            // 显示错误信息
            holder.setVisible(R.id.errorView, item.isShowError());
        }

        private void convertFooterItem(BaseViewHolder holder, FeSettingItemBean item) {
            // 设置Footer内容
            holder.setText(R.id.content, item.getItemTitle());

            // 设置点击事件
            holder.getView(R.id.content).setOnClickListener(this::onFooterClicked);
        }

        private SpannableString createHintSpan(String text, int textSize) {
            SpannableString ss = new SpannableString(text);
            // Passing true makes the size dip; the span covers the whole string.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        public final void onFooterClicked(View view) {
            FooterClickListener listener = footerClickListener;
            if (listener != null) {
                listener.onClick();
            }
        }

        /**
         * 设置Footer点击监听
         */
        public void setFooterClickListener(FooterClickListener listener) {
            footerClickListener = listener;
        }

        public static void hideErrorOnFocusChange(BaseViewHolder holder, View view, boolean hasFocus) {
            // Losing focus leaves the error view as it is.
            if (hasFocus) {
                holder.setVisible(R.id.errorView, false);
            }
        }

        public static void notifySwitchChanged(boolean isChecked, SwitchCheckedListener listener) {
            // Logs every user-driven switch change before it is forwarded to the fragment.
            AppLogger.info(TAG, StringAppender.appendBoolean(
                    "convert setOnCheckedChangeListener onSwitchCheckedChange isChecked = ", isChecked));
            listener.onCheckedChanged(isChecked);
        }
    }
}
