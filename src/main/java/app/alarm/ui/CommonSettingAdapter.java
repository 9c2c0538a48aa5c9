/*
 * RecyclerView adapter for configurable setting rows. updateData keeps the caller's full list and
 * builds a filtered list of visible items, and that list drives the item count, view types,
 * binding and clicks. A click goes through onItemClick, which can open the edit dialog, the domain
 * dialog or a confirm dialog; a confirmed edit comes back through onSettingChanged. Three fields
 * carry state between calls: clickedPosition, switchOn and boundHolder. Binding the switch row
 * sets switchOn, and binding the other rows reads it. Subclasses can take over view creation and
 * binding through onCreateCustomViewHolder and bindCustomItem.
 */
package app.alarm.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.uikit.bean.DomainRuleBean;
import com.velrotia.comp.uikit.bean.RecommendDomainInfo;

import domain.model.DomainParams;
import ui.dialog.DomainNameDialog;
import app.log.AppLogger;
import app.bi.BiEventReporter;
import app.uikit.databinding.ConfigurableHeaderBinding;
import com.velrotia.app.uikit.databinding.PmCommonItemBinding;
import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * PM产品通用配置项Adapter
 *
 * @param <T> 配置项数据类型
 */
public class CommonSettingAdapter<T extends ICommonSettingData> extends RecyclerView.Adapter<DataBindingViewHolder>
        implements SettingCallback {
    /**
     * 日志TAG
     */
    public static final String TAG = "PmCommonSettingAdapter";

    /**
     * toggleSwitch writes these values into the switch item. dealSwitchInfo treats only VALUE_ON
     * as on, so "2", an empty value or any other value shows the switch as off.
     */
    public static final String VALUE_ON = "1";
    public static final String VALUE_OFF = "2";

    /**
     * Dhcp开关ID
     */
    public static final int SWITCH_SIGNAL_ID = 11400;

    /**
     * 域名称信号ID
     */
    public static final int DOMAIN_NAME_SIGNAL_ID = 10663;

    /**
     * 是否显示开关信息
     */
    public boolean showSwitchInfo = true;

    /**
     * 页面是否可编辑
     */
    public boolean editable;

    /**
     * 通用配置数据View
     */
    public PmCommonItemBinding boundHolder;

    /**
     * 全部数据
     */
    public List<T> sourceData = new ArrayList<>();

    /**
     * 可见数据
     */
    public List<T> visibleData = new ArrayList<>();

    /**
     * 当前View点击项
     */
    public int clickedPosition;

    /**
     * 是否开关打开状态（默认开启状态）
     */
    public boolean switchOn = true;

    /**
     * 编辑值回调请求
     */
    public SettingCallback listener;

    /**
     * 域名称弹窗是否展示中
     */
    public boolean domainDialogShowing;

    /**
     * 判断是否可见数据.
     * @param data data
     * @return isItemVisible
     */
    public static boolean isItemVisible(ICommonSettingData data) {
        // updateData keeps only items for which this returns true in visibleData; an item
        // reporting INVISIBLE or GONE stays only in sourceData.
        return data.getItemVisibility() == View.VISIBLE;
    }

    /**
     * 非Dhcp开关项用value重置tempValue
     *
     * @param data 配置项数据
     */
    public static void syncTempValue(ICommonSettingData data) {
        // If the argument is not a SignalSettingData, the fallback is a new empty object, so the
        // copy below lands on that object and the passed item is left unchanged.
        SignalSettingData signalData = ClassCastUtils.cast(data, SignalSettingData.class)
                .orElse(new SignalSettingData());
        // The switch item keeps its temp value. Every other item has its temp value overwritten
        // with its value, which drops any pending edit.
        if (signalData.getId() != SWITCH_SIGNAL_ID) {
            signalData.setTempValue(signalData.getValue());
        }
    }

    /**
     * 显示 about 弹窗
     *
     * @param aboutTip tips
     * @param view     view
     */
    private void showAboutDialog(String aboutTip, View view) {
        AppLogger.info(TAG, "showAboutDialog aboutTip = " + aboutTip);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = aboutTip;
        builder.hideLeftButton = true;
        // The view's context must be a FragmentActivity because the dialog needs its support
        // fragment manager; any other context throws ClassCastException.
        builder.build().show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "showAboutDialog");
    }

    /**
     * item的点击事件处理
     *
     * @param view     view
     * @param position 点击位置
     */
    public void onItemClick(View view, int position) {
        // The click lambdas capture the position at bind time, so a position outside the current
        // visible list is ignored instead of causing an index error.
        if (position >= visibleData.size() || position < 0) {
            return;
        }
        // This is stored before any dialog opens, because onSettingChanged, toggleSwitch and the
        // confirm lambda all read visibleData at clickedPosition later.
        clickedPosition = position;
        if (listener != null && listener.isDataAllowed(visibleData.get(clickedPosition))) {
            // 回调已处理则直接返回
            return;
        }
        ICommonSettingData item = visibleData.get(clickedPosition);

        // 处理开关点击
        if (handleSwitchClick(item)) {
            // handleSwitchClick has already flipped switchOn, so this acts on the new state. For
            // example, if the switch goes from off to on, every visible item gets its temp value
            // reset from its value.
            onSwitchClicked(item);
            return;
        }

        // 判断当前点击是否为域名信号点击
        if (isDomainNameItem(item)) {
            // 弹出域名选择弹窗
            showDomainDialog(view, item);
            return;
        }

        String confirmMessage = item.getConfirmMessage();
        // An item without a confirm message opens the edit dialog at once; otherwise the edit
        // waits for the user to confirm.
        if (Kits.isEmptySting(confirmMessage)) {
            showEditDialog(view, clickedPosition);
            return;
        }

        // 弹窗提示
        CommonDialog2 dialog = new CommonDialog2(confirmMessage);

        // 电池扫描提示弹窗只有一个确定按钮
        if (confirmMessage.equals(Kits.getString(R.string.plf_libattery_scan_change_will_power_down))) {
            dialog = new CommonDialog2(confirmMessage, Kits.getString(R.string.uikit_confirm));
        }
        // The lambda reads clickedPosition when the user confirms, not when the dialog opens, so
        // the edit targets whatever position that field holds at that moment.
        dialog.setConfirmListener(() -> showEditDialog(view, clickedPosition));
        dialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * Parses the recommended-domain asset. When the file does not parse, or its site list is
     * empty, it logs and returns the list built by LogFormatUtils.logAndCreateList; otherwise it
     * returns the parsed list itself.
     */
    public final List<RecommendDomainInfo.DomainNameBean> loadRecommendDomains() {
        RecommendDomainInfo recommendDomainInfo = JsonUtil.getDataFromAssetFile(
                RecommendDomainInfo.class, "RecommendDomainConfiguration.json");
        if (recommendDomainInfo == null) {
            return LogFormatUtils.logAndCreateList(TAG,
                    new Object[]{"parseRecommendDomainData recommendDomainInfo is empty, default return domain no data."});
        }
        List<RecommendDomainInfo.DomainNameBean> sitePowerDomainList = recommendDomainInfo.getSitePowerDomainInfoList();
        if (CollectionUtil.isEmpty(sitePowerDomainList)) {
            return LogFormatUtils.logAndCreateList(TAG,
                    new Object[]{"parseRecommendDomainData sitePowerDomainList is empty, default return domain no data."});
        }
        AppLogger.info(TAG, "parseRecommendDomainData return domain size = " + sitePowerDomainList.size());
        return sitePowerDomainList;
    }

    /**
     * Acts only for the item whose id is SWITCH_SIGNAL_ID, and only when switchOn is now true;
     * turning the switch off leaves temp values as they are.
     */
    public final void onSwitchClicked(ICommonSettingData item) {
        SignalSettingData signalData = ClassCastUtils.cast(item, SignalSettingData.class)
                .orElse(new SignalSettingData());
        if (signalData.getId() == SWITCH_SIGNAL_ID) {
            if (switchOn) {
                // Each item goes through syncTempValue, which skips the switch item itself.
                visibleData.forEach(new TempValueResetConsumer());
            }
        }
    }

    /**
     * 设置是否显示开关信息
     *
     * @param showSwitchInfo 是否显示开关信息
     */
    public void setShowSwitchInfo(boolean showSwitchInfo) {
        this.showSwitchInfo = showSwitchInfo;
    }

    /**
     * 设置是否可编辑
     *
     * @param editable 是否可编辑
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 设置编辑回调
     *
     * @param callBack 回调接口
     */
    public void setListener(SettingCallback callBack) {
        this.listener = callBack;
    }

    /**
     * Flips the switch state and redraws the icon through boundHolder, which holds the most
     * recently bound non-section row. It then writes the new state into the clicked item and
     * rebinds every row.
     */
    public final void toggleSwitch() {
        switchOn = !switchOn;
        boundHolder.switchIcon.setImageResource(
                switchOn ? R.drawable.uikit_switch_on : R.drawable.uikit_switch_off);
        // For example, if switchOn was true it becomes false, and the clicked item is updated with
        // "2". On rebind, dealSwitchInfo reads switchOn back from this value.
        visibleData.get(clickedPosition).updateData(switchOn ? VALUE_ON : VALUE_OFF);
        notifyDataSetChanged();
    }

    /**
     * 展示编辑弹窗
     *
     * @param view           view
     * @param clickPosition  点击item项
     */
    public final void showEditDialog(View view, int clickPosition) {
        DomainParams params;
        ICommonSettingData data = visibleData.get(clickPosition);
        // The dialog type chooses the builder. Each branch copies that type's input limits from
        // the item into the DomainParams setters as shown; any type not listed gets the text-edit
        // builder.
        switch (data.getDialogType()) {
            case NUMBER:
                params = CommonSettingDialog.createNumberData()
                        .setHint(data.getDefaultContentValue())
                        .setRanges(data.getInputValueRange())
                        .setInputType(data.getInputDecimalsCount())
                        .setRegex(data.getInputRegex())
                        .setDigits(data.getInputRegexMismatchTips());
                break;
            case ENUM:
                params = CommonSettingDialog.createEnumData()
                        .setHint(data.getDefaultContentValue())
                        .setExtras(data.getDialogEnumMap());
                break;
            case TIME:
                params = CommonSettingDialog.createTimeData()
                        .setHint(data.getDefaultContentValue())
                        .setSortField(data.getDateFormat())
                        .setPageNumber(data.getInputMinYear())
                        .setPageSize(data.getInputMaxYear());
                break;
            case IP:
                params = CommonSettingDialog.createTextData()
                        .setHint(data.getDefaultContentValue());
                break;
            default:
                // 字符串编辑框
                params = CommonSettingDialog.createEditData()
                        .setHint(data.getDefaultContentValue())
                        .setOffset(data.getInputMinLength())
                        .setLimit(data.getInputMaxLength())
                        .setEnabled(data.isPassword())
                        .setRequired(data.isSupportChineseCharacters())
                        .setKeyword(data.getInputRegex())
                        .setCategory(data.getInputRegexMismatchTips());
                break;
        }
        // Title and tips are applied after the switch, so every dialog type gets them.
        CommonSettingDialog commonSettingDialog = params.setValue(data.getDialogTitle())
                .setLabel(data.getDialogTips())
                .build();
        // The adapter is the callback, so a confirmed value comes back through onSettingChanged
        // for clickedPosition.
        commonSettingDialog.setCallback(this);
        commonSettingDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
    }

    /**
     * 显示域名称选择弹窗
     *
     * @param view       view
     * @param domainItem 域名Item项
     */
    public final void showDomainDialog(View view, ICommonSettingData domainItem) {
        // 避免重复弹窗
        if (domainDialogShowing) {
            AppLogger.info(TAG, "showRecommendDomainNameDialog is showing.");
            return;
        }
        // The flag is set before the dialog is built and cleared only in the confirm and cancel
        // listeners, so clicks in between are ignored.
        domainDialogShowing = true;
        List<RecommendDomainInfo.DomainNameBean> recommendDomains = loadRecommendDomains();
        DomainNameDialog rcDomainDialog = new DomainNameDialog(view.getContext(),
                com.velrotia.comp.uikit.R.style.RecommendDialogCustom_dialog);
        rcDomainDialog.setRecommendDomainData(recommendDomains);

        ICommonSettingData domainItemData = domainItem;
        // A non-signal item falls back to a new object, so a chosen domain would be stored there
        // and not on the clicked item.
        SignalSettingData signalData = ClassCastUtils.cast(
                domainItemData, SignalSettingData.class).orElse(new SignalSettingData());
        // 点击确认时，回传值赋值用
        rcDomainDialog.confirmListener = (bean) -> {
            String domainValue = bean.getDomainNameValue();
            AppLogger.info(TAG, "showRecommendDomainNameDialog confirmCallBack "
                    + "domainValue = " + AppLogger.maskText(domainValue));
            // 将选中的域名赋值给信号的Temp值
            signalData.setTempValue(domainValue);
            rcDomainDialog.dismiss();
            domainDialogShowing = false;

            notifyDataSetChanged();
        };
        rcDomainDialog.cancelListener = () -> {
            AppLogger.info(TAG, "showRecommendDomainNameDialog user click cancel.");
            domainDialogShowing = false;
        };

        // 域名输入校验规则
        rcDomainDialog.ruleBean = buildDomainRule(signalData);

        // 为弹窗网站域名信号赋值，优先使用Temp值，Temp值为空使用Value值
        String dialogValue = !StringUtils.isEmptySting(signalData.getTempValue())
                ? signalData.getTempValue() : signalData.getValue();
        // 初始化域名弹窗数据
        rcDomainDialog.setDialogDataAndStyle(dialogValue, false);
        rcDomainDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(),
                "showRecommendDomainNameDialog");
    }

    @Override
    public void onSettingChanged(String value) {
        if (listener != null) {
            // With a listener set, the listener decides what to do with the value and no row is
            // refreshed here.
            listener.onSettingEdited(visibleData.get(clickedPosition), value);
        } else {
            // Without a listener, the item is updated in place and only the clicked row is
            // rebound.
            visibleData.get(clickedPosition).updateData(value);
            notifyItemChanged(clickedPosition);
        }
    }

    /**
     * select item click position
     *
     * @return click item position.
     */
    public int getClickedPosition() {
        return clickedPosition;
    }

    /**
     * return source data
     *
     * @return source data
     */
    public List<T> getSourceData() {
        return sourceData;
    }

    /**
     * Subclass hook: returning null makes onCreateViewHolder inflate the default header or item
     * layout.
     */
    public DataBindingViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Subclass hook: returning true means the subclass bound the row, and the default binding is
     * skipped.
     */
    public boolean bindCustomItem(DataBindingViewHolder holder, int position, int viewType, T data) {
        return false;
    }

    @Override
    public int getItemCount() {
        return visibleData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's Type enum; onCreateViewHolder and
        // onBindViewHolder compare it only against SECTION.
        return visibleData.get(position).getConfigItemType().ordinal();
    }

    /**
     * 更新显示数据，仅保留可见项
     *
     * @param data 数据
     */
    public void updateData(List<T> data) {
        // A null list is logged and ignored, so the previous data stays on screen.
        if (data == null) {
            AppLogger.error(TAG, "updateData data = null.");
            return;
        }
        // sourceData keeps the caller's list, while visibleData is a new filtered list. For
        // example, 5 items with 2 hidden give an item count of 3, and positions index only the
        // visible items.
        this.sourceData = data;
        this.visibleData = data.stream().filter(CommonSettingAdapter::isItemVisible).collect(Collectors.toList());
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // The subclass gets the first chance to bind each row.
        if (bindCustomItem(holder, position, getItemViewType(position), visibleData.get(position))) {
            return;
        }
        ICommonSettingData data = visibleData.get(position);
        if (getItemViewType(position) == Type.SECTION.ordinal()) {
            ConfigurableHeaderBinding binding = holder.bindingAs(ConfigurableHeaderBinding.class);
            binding.headerTitle.setText(data.getItemTitle());
            binding.getRoot().setEnabled(data.isItemEnable());
            // 设置头item点击事件
            binding.getRoot().setOnClickListener(v -> onItemClick(v, position));
        } else {
            String itemValue = data.getItemValue();
            // normal
            boundHolder = holder.bindingAs(PmCommonItemBinding.class);
            boundHolder.titleText.setText(data.getItemTitle());
            // Password items always show a fixed mask and never the real value.
            boundHolder.valueText.setText(data.isPassword() ? "********" : itemValue);
            boundHolder.tipText.setText(data.getItemTip());
            boundHolder.tipText.setVisibility(TextUtils.isEmpty(data.getItemTip()) ? View.GONE : View.VISIBLE);
            // 设置item点击事件
            boundHolder.getRoot().setOnClickListener(v -> onItemClick(v, position));
            // item不可用时隐藏，但保留占位
            boundHolder.enableIndicator.setVisibility(data.isItemEnable() ? View.VISIBLE : View.INVISIBLE);
            // 设置item 内容是否可点击，不可点击时置灰
            boundHolder.valueText.setAlpha(data.isItemEnable() ? 1.0f : 0.6f);
            // 不可见时隐藏
            boundHolder.contentLayout.setVisibility(data.getItemVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            boundHolder.getRoot().setEnabled(data.isItemEnable());
            // 可展示说明信息弹窗，About信息(信息为空时不展示)
            boundHolder.aboutIcon.setVisibility(!TextUtils.isEmpty(data.getAboutTip()) ? View.VISIBLE : View.GONE);
            // The lambda captures this row's data, so the about text shown is the one bound here.
            boundHolder.aboutIcon.setOnClickListener(v -> showAboutDialog(data.getAboutTip(), v));
            // This must run after boundHolder is assigned above, since dealSwitchInfo draws into
            // it.
            dealSwitchInfo(data);
        }
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A non-null holder from the subclass skips the default layouts completely.
        DataBindingViewHolder customViewHolder = onCreateCustomViewHolder(parent, viewType);
        if (customViewHolder != null) {
            return customViewHolder;
        }
        // SECTION rows get the header layout; every other type gets the common item layout.
        if (viewType == Type.SECTION.ordinal()) {
            return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_configurable_header_view, parent, false));
        } else {
            return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pm_common_configurable_item_view, parent, false));
        }
    }

    /**
     * 判断当前点击的item是否为DHCP开关
     *
     * @param domainItem 点击回调
     * @return true:是开关，同时会触发显隐操作
     */
    public final boolean handleSwitchClick(ICommonSettingData domainItem) {
        // Returns true only after toggleSwitch has run, and onItemClick then stops processing that
        // click.
        if (!isSwitchItem(domainItem)) {
            // 不是开关直接返回false
            return false;
        }
        // 是开关，则触发开关背景切换和关联的显隐效果关联
        toggleSwitch();
        // 触发后续开关关联效果
        return true;
    }

    public final DomainRuleBean buildDomainRule(SignalSettingData signalData) {
        DomainRuleBean ruleBean = new DomainRuleBean();
        ruleBean.setInputRegex(signalData.getInputRegex());
        ruleBean.setRegexMismatchTips(signalData.getRegexMismatchTips());
        ruleBean.setValueMaxLength(signalData.getValueMaxLen());
        ruleBean.setUseRegex(true);
        return ruleBean;
    }

    /**
     * 判断当前item是否为开关item
     *
     * @param data 当前item数据
     * @return true:是Dhcp开关; false:非Dhcp开关
     */
    public final boolean isSwitchItem(ICommonSettingData data) {
        // Items that are not SignalSettingData are never switches, so the cast below always
        // succeeds.
        if (!(data instanceof SignalSettingData)) {
            return false;
        }
        SignalSettingData signalData = ClassCastUtils.cast(data, SignalSettingData.class)
                .orElse(new SignalSettingData());
        return signalData.isSwitch();
    }

    /**
     * 处理开关关联信息
     *
     * @param data typcial UI Data
     */
    public final void dealSwitchInfo(ICommonSettingData data) {
        // When switch info is hidden or the page is not editable, the switch and value layouts
        // keep whatever state this binding already had.
        if (!showSwitchInfo || !editable) {
            return;
        }
        if (!(data instanceof SignalSettingData)) {
            return;
        }
        SignalSettingData signalData = ClassCastUtils.cast(data, SignalSettingData.class)
                .orElse(new SignalSettingData());
        // Non-switch rows follow switchOn as it was set by the latest switch-row bind. Rows bound
        // before the switch row use the earlier state until the next full rebind.
        if (!signalData.isSwitch()) {
            boundHolder.switchLayout.setVisibility(View.GONE);
            boundHolder.valueLayout.setVisibility(View.VISIBLE);
            // 识别关联关系
            boundHolder.editIndicator.setVisibility(switchOn ? View.INVISIBLE : View.VISIBLE);
            boundHolder.starIcon.setVisibility(signalData.isShowStar() ? View.VISIBLE : View.GONE);
            boundHolder.contentLayout.setClickable(!switchOn);
            boundHolder.contentLayout.setEnabled(!switchOn);
            // This overrides the alpha set in onBindViewHolder: while the switch is on, the value
            // looks dimmed and the row cannot be edited.
            boundHolder.valueText.setAlpha(switchOn ? 0.6f : 1.0f);
        } else {
            boundHolder.switchLayout.setVisibility(View.VISIBLE);
            boundHolder.valueLayout.setVisibility(View.GONE);
            boundHolder.editIndicator.setVisibility(View.GONE);
            // 开关的设备Value值控制显隐
            final String itemValue = signalData.getItemValue();
            // For example, an item value of "1" gives on, while "2", "" or null gives off. This
            // sets the shared state that later rows read.
            switchOn = !StringUtils.isEmptySting(itemValue) && VALUE_ON.equals(itemValue);
            boundHolder.switchIcon.setImageResource(
                    switchOn ? R.drawable.uikit_switch_on : R.drawable.uikit_switch_off);
            AppLogger.info(TAG, "dealSwitchInfo isOpenDhcpSwitch = " + switchOn + " itemValue = " + itemValue);
            // The analytics event is sent each time the switch row is bound, with the item's
            // signal id and its current value.
            BiEventReporter.getInstance().reportCustomEvent(signalData.getItemSignalId(), "FS8060242200000",
                    "59986", itemValue);
        }
    }

    /**
     * 判断当前点击项是否为网站域名信号.
     * @param item 点击回调
     */
    public final boolean isDomainNameItem(ICommonSettingData item) {
        if (!(item instanceof SignalSettingData)) {
            AppLogger.info(TAG, "isClickDomainNameItem item not instanceof SignalSettingData, return false.");
            return false;
        }
        SignalSettingData itemSignalData = ClassCastUtils.cast(item,
                SignalSettingData.class).orElse(new SignalSettingData());
        String sigId = String.valueOf(itemSignalData.getId());
        int compareSigId = itemSignalData.getId();
        if (sigId.toLowerCase(Locale.ENGLISH).contains("0x")) {
            sigId = String.valueOf(StringUtils.strToInt(sigId));
            compareSigId = Kits.parseInt(sigId);
        }
        // A match sends the click to the domain dialog instead of the edit dialog.
        boolean isDomainName = compareSigId == DOMAIN_NAME_SIGNAL_ID;
        AppLogger.info(TAG, "isClickDomainNameItem sigId =" + sigId + " compareSigId = "
                + compareSigId + " isDomainName = " + isDomainName);
        return isDomainName;
    }

}
