/*
 * Shows setting items in a RecyclerView and writes edited values back through
 * UnitedSettingViewModel2, one item at a time or as a batch depending on the setting_single
 * argument. initBundleDataInfo reads the setting type, single flag and parameter map from the
 * arguments, and these feed every query and write. The ViewModels report back through LiveData
 * observers registered in initObserver. Write failures arrive as SettingMessage codes that open
 * dialogs, and each confirming dialog resends the remembered editing item and value with an extra
 * flag added to a copy of the parameter map. Incoming data also passes through IP/DHCP rules that
 * enable or disable IP items before the adapter is refreshed.
 */
package app.configuration.functions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.binding.BR2;
import app.configuration.opensite.StringConcatUtil;
import app.log.AppLogger;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;
import app.startup.StringAppender;
import app.ui.settings.CommonSettingAdapter;
import app.ui.settings.SettingCallback;
import app.viewmodel.RecertificationViewModel;
import app.viewmodel.UnitedSettingViewModel2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * 通用配置项设置界面，支持批量写与单独写配置项
 */
@Router(path = "/configuration/UnitedSettingFragment")
public class UnitedSettingFragment<DB extends ViewDataBinding> extends MVVMLoadingFragment<UnitedSettingViewModel2, DB>
        implements SettingCallback {
    /**
     * log TAG
     */
    public static final String TAG = "UnitedSettingFragment";

    /**
     * Value that dealDhcpEnableNew and dealDhcpEnable compare against the DHCP switch item; a
     * match disables the other IP items.
     */
    public static final String VALUE_ENABLED = "1";

    /**
     * Value that dealBackpDhcp compares against the BackpDHCPEn item; only a match leaves the
     * other IP items enabled.
     */
    public static final String VALUE_BACKUP_ENABLED = "2";

    /**
     * 展示的信号量信息
     */
    public List<ICommonSettingData> mSettingData;

    /**
     * 区分展示不同配置项的类型
     */
    public int mSettingType;

    /**
     * 跳转该配置项界面时，一些需要持有的参数
     */
    public Map<String, String> mMap;

    /**
     * Created in initView, or lazily by getSettingAdapter; its source items are what every write
     * and getResult read, not mSettingData.
     */
    public CommonSettingAdapter<ICommonSettingData> mSettingAdapter;
    /**
     * Read from the setting_single argument; true routes edits and confirmations through
     * setItemValue with a loading indicator, false means the confirm button's batch path.
     */
    public boolean mIsSingleSetting;
    /**
     * Created in initViewModel; supplies the re-authentication dialog and token, the logout call
     * and the load state that shows the loading indicator.
     */
    public RecertificationViewModel mRecertificationModel;

    /**
     * 正在进行配置操作的控件信息
     */
    public ICommonSettingData mEditingItemInfo;

    /**
     * 正在进行配置的控件数值
     */
    public String mEditingItemValue;

    /**
     * 数据是否已更新
     */
    public boolean mDataUpdated;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_united_setting;
    }

    @Override
    public Class<UnitedSettingViewModel2> getDefaultVMClass() {
        return UnitedSettingViewModel2.class;
    }

    /**
     * Title comes from the setting_title argument; with no arguments, or when that key is absent
     * and getString yields null, Optional turns it into an empty title.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        String currentTitle = Optional.ofNullable(getArguments())
                .map(UnitedSettingFragment::getTitleFromBundle)
                .orElse("");
        // mActivity must be a FragmentActivity or this cast throws.
        return ToolbarViewModel.fromActivity((FragmentActivity) mActivity).setTitle(currentTitle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read after the base initialisation so the setting type, single flag and
        // map are set before loadData and the observers use them.
        super.initData(savedInstanceState);
        initBundleDataInfo();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Passes the flag read by initBundleDataInfo; if that has not run yet the field is still
        // false and batch mode is passed.
        mViewModel.setSingleSetting(isSingleSetting());
        mViewModel.getSignalValues().observe(getViewLifecycleOwner(), this::onSettingDataChanged);
        mViewModel.getWriteSuccess().observe(getViewLifecycleOwner(), this::onOperationResult);
        mViewModel.getSettingMessageLiveData().observe(getViewLifecycleOwner(), this::onSettingErrorMessage);
        mViewModel.getStringResult().observe(getViewLifecycleOwner(), this::onVerifyResult);
        // mRecertificationModel must already exist here, so initViewModel has to run before
        // initObserver.
        mRecertificationModel.getResponse().observe(getViewLifecycleOwner(), this::onAuthResponse);
        mRecertificationModel.getLoadStateLiveData().observe(getViewLifecycleOwner(),
                this::handleLoadState);
        mViewModel.getSingleSettingResult().observe(getViewLifecycleOwner(), this::onSingleOperationStatus);
    }

    @Override
    public void initView() {
        super.initView();
        mSettingAdapter = createAdapter();
        // Logs true when createAdapter returned null, in which case the next line throws.
        AppLogger.info(TAG, "mSettingAdapter " + (mSettingAdapter == null));
        mSettingAdapter.setListener(this);
        RecyclerView recyclerView = mDataBinding.getRoot().findViewById(R.id.rvConfigItem);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        // A subclass can return null from createItemDecoration to show the list without dividers.
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(mSettingAdapter);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        mRecertificationModel = createViewModel(RecertificationViewModel.class);
    }

    /**
     * 创建RecyclerView的分割线
     *
     * @return item 的 分割线
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Vertical dividers between rows; subclasses may override to change or drop them.
        return new ListDividerDecoration(mActivity, RecyclerView.VERTICAL);
    }

    /**
     * 提供给子类的调用接口
     *
     * @return map集合
     */
    public Map<String, String> getParams() {
        // Returns the same map instance that queries use, so changes made by a subclass affect
        // later requests.
        return mMap;
    }

    /**
     * 获取信号配置类型
     *
     * @return 信号配置类型
     */
    public int getSettingType() {
        return mSettingType;
    }

    /**
     * 创建adapter, 可由子类自定义不同的adapter
     */
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new CommonSettingAdapter<>();
    }

    /**
     * 获取配置项适配器，未创建时先创建
     *
     * @return CommonSettingAdapter适配器
     */
    @NonNull
    public CommonSettingAdapter<ICommonSettingData> getSettingAdapter() {
        // Covers calls made before initView has created the adapter; initView later replaces this
        // instance with a new one.
        if (mSettingAdapter == null) {
            mSettingAdapter = createAdapter();
        }
        return mSettingAdapter;
    }

    /**
     * 加载相关的信号值数据
     */
    @Override
    public void loadData() {
        // Queries with the type and map from the arguments; onSettingDataChanged also calls it
        // again when an item needs reload or refresh.
        mViewModel.queryMessage(mSettingType, mMap);
    }

    /**
     * 处理可刷新的数据
     *
     * @param settingData 带刷新的原始数据
     * @return 处理的数据
     */
    public List<ICommonSettingData> processSettingData(List<ICommonSettingData> settingData) {
        // Hook for subclasses; whatever it returns becomes mSettingData and is what the IP rules,
        // the reload checks and the adapter update use.
        return settingData;
    }

    /**
     * 二次认证返回对应的码和对象
     *
     * @param baseResponse 响应对象
     */
    public void onAuthResponse(BaseResponse<String> baseResponse) {
        // Any non-zero code counts as failed re-authentication: loading is cleared, a toast is
        // shown and nothing is written.
        if (baseResponse.getCode() != 0) {
            dismissLoading();
            ToastUtils.show(getString(R.string.auth_failed));
            return;
        }
        // Copies mMap so the two_auth_token is sent only with this retry and does not stick to
        // later requests.
        Map<String, String> requestParams = new HashMap<>(mMap);
        requestParams.put("two_auth_token", baseResponse.getData());
        if (mIsSingleSetting) {
            // Retries the last single edit using the item and value stored by onSettingEdited or
            // onRawDataReceived.
            mViewModel.setItemValue(mSettingType, mSettingAdapter.getSourceItems(), mEditingItemInfo, mEditingItemValue,
                    requestParams);
        } else {
            mViewModel.setBatchSettings(mSettingType, mSettingAdapter.getSourceItems(), requestParams);
        }
    }

    /**
     * 批量写接口响应回调处理
     *
     * @param writeSuccess 是否成功
     */
    public void onOperationResult(Boolean writeSuccess) {
        // Loading is cleared on both outcomes; only a true result closes the screen via back
        // navigation.
        dismissLoading();
        if (writeSuccess) {
            mActivity.onBackPressed();
        }
    }

    /**
     * 处理当数据源变化时的逻辑
     *
     * @param settingData 数据源
     */
    public void onSettingDataChanged(List<ICommonSettingData> settingData) {
        mSettingData = processSettingData(settingData);
        // Starts true and becomes false at the first enabled item, so it stays true only when
        // every item is disabled.
        boolean allDisabled = true;
        // Marks that data has arrived, which lets getResult build a result bundle.
        mDataUpdated = true;
        // Runs the IP/DHCP rules before the loop, so enable states read below already reflect
        // them.
        dealIpSettingInfo(mSettingData);
        for (ICommonSettingData e : mSettingData) {
            // Only items up to and including the first enabled one are checked, because the loop
            // breaks there; a reload returns early and skips the adapter update.
            if (needsReload(e)) {
                loadData();
                return;
            }
            if (e.isItemEnable()) {
                allDisabled = false;
                break;
            }
        }

        // True when the CommonSettingFilter accepts any item; the reload is then requested but the
        // current data is still shown below.
        boolean isRefresh = anyNeedRefresh(mSettingData);
        AppLogger.info(TAG, StringAppender.appendBoolean("handleSettingData isRefresh = ", isRefresh));
        if (isRefresh) {
            loadData();
        }
        // The binding variable named itemsEnable receives allDisabled, so it is true when no item
        // is enabled.
        mDataBinding.setVariable(BR2.itemsEnable, allDisabled);
        this.refreshAdapter();
    }

    /**
     * 配置错误消息处理
     *
     * @param settingMessage 错误参数
     */
    public void onSettingErrorMessage(SettingMessage settingMessage) {
        // Loading is cleared before the null check, so even a null message ends the spinner.
        dismissLoading();
        if (settingMessage == null) {
            return;
        }
        AppLogger.info(TAG, "handleSettingErrMsg code: " + settingMessage.getCode());
        // Codes: 0 shows the message as a toast, 1 asks for re-authentication, 2 forces logout, 3
        // asks to confirm a value change, 4 reports invalid input and 5 asks to confirm a risk
        // warning; other codes are ignored.
        switch (settingMessage.getCode()) {
            case 0:
                showToastIfFailed(settingMessage.getMsg(), false);
                break;
            case 1:
                showBaseDialog();
                break;
            case 2:
                showForceLogoutDialog();
                break;
            case 3:
                showValueChangeConfirmDialog(settingMessage.getMsg());
                break;
            case 4:
                showInvalidInputDialog(settingMessage.getMsg());
                break;
            case 5:
                showRiskWarningDialog(settingMessage.getMsg());
                break;
            default:
        }
    }

    /**
     * 单独写某个配置项接口结果响应回调处理
     *
     * @param writeSuccess 是否成功
     */
    public void onSingleOperationStatus(Boolean writeSuccess) {
        // Only logs; loading for single writes is cleared by the error or data callbacks instead.
        AppLogger.info(TAG, StringConcatUtil.concatWithBoolean("handleSingleOperationStatus isSuccess: ", writeSuccess));
    }

    /**
     * 设置校验后的字符串结果
     *
     * @param verifyMsg 校验后的字符串
     */
    public void onVerifyResult(String verifyMsg) {
        // An empty or null message means no warning, so the batch write goes ahead at once;
        // otherwise the user confirms first and submitVerified performs the same write.
        if (TextUtils.isEmpty(verifyMsg)) {
            showLoading();
            mViewModel.setBatchSettings(mSettingType, mSettingAdapter.getSourceItems(),
                    mMap);
        } else {
            showVerifyDialog(verifyMsg);
        }
    }

    /**
     * 初始化界面参数
     */
    public void initBundleDataInfo() {
        AppLogger.info(TAG, "initBundleDataInfo method start.");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults are type 4 and batch mode when the keys are missing; without any arguments
            // the fields keep 0, false and a null map.
            mSettingType = bundle.getInt("setting_type", 4);
            mIsSingleSetting = bundle.getBoolean("setting_single", false);
            mMap = ClassCastUtils.cast(bundle.getSerializable("map_param"), HashMap::new);
            AppLogger.info(TAG, "initBundleDataInfo mSettingType = "
                    + mSettingType + " mIsSingleSetting = " + mIsSingleSetting);
        }
        mDataBinding.setVariable(BR2.singleSetting, mIsSingleSetting);
        // Applies the singleSetting binding now instead of on the next frame, so the layout
        // matches the mode before data arrives.
        mDataBinding.executePendingBindings();
    }

    /**
     * 是否需要重新加载数据，由子类决定是否需要
     *
     * @param settingData 配置项
     * @return true表示需要重新获取数据，default false
     */
    public boolean needsReload(ICommonSettingData settingData) {
        // Subclass hook; returning true makes onSettingDataChanged query again instead of showing
        // the list.
        return false;
    }

    /**
     * filter触发刷新返回true
     *
     * @param datas 展示的信号量信息。
     * @return 多个信号中是否存在任意一个触发刷新
     */
    public final boolean anyNeedRefresh(List<ICommonSettingData> datas) {
        // Builds a new filter for this call; an empty list gives false.
        return datas.stream().anyMatch(new CommonSettingFilter()::test);
    }

    public static boolean isRefreshRequired(ICommonSettingData data) {
        // True only for SignalSettingData items that report they need all data refreshed; any
        // other item type gives false.
        return data instanceof SignalSettingData && ((SignalSettingData) data).isNeedRefreshAllData();
    }

    public static String getTitleFromBundle(Bundle bundle) {
        // May be null when the key is absent; getToolBarInfo maps that to an empty title.
        return bundle.getString("setting_title");
    }

    public void refreshAdapter() {
        // Clears loading even when there is no adapter to update.
        dismissLoading();
        if (mSettingAdapter == null) {
            return;
        }
        this.updateSettingAdapter(mSettingData);
    }

    /**
     * 收到异常消息时，显示授权
     */
    public void showBaseDialog() {
        // Tag BaseDialogFragment identifies the re-authentication dialog shown for error code 1.
        showDialogFragment(mRecertificationModel.createRecertifyDialog(), "BaseDialogFragment");
    }

    /**
     * 判断是否为单独写
     *
     * @return true表示单独写；false表示批量写
     */
    public boolean isSingleSetting() {
        return mIsSingleSetting;
    }

    /**
     * 强制登出
     */
    public void showForceLogoutDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        // Left button hidden, so the only choice is to confirm and log out.
        builder.setHideLeftButton(true)
                .setMessage(getString(R.string.charge_exit))
                .setConfirmListener(this::logoutAndNavigate);
        CommonDialog2 dialog = builder.build();
        boolean themeUx2 = isThemeUx2();
        AppLogger.info(TAG, StringAppender.appendBoolean("showForceLogoutDialog themeUx2: ", themeUx2));
        // With the themeUx2 flag set, the standard dialog is replaced by a bottom message dialog
        // with the relogin text; both confirm to the same logout.
        if (themeUx2) {
            CommonDialog2.BottomBuilder bottomBuilder = new CommonDialog2.BottomBuilder();
            bottomBuilder.setHideLeftButton(true)
                    .setMessage(getString(R.string.uikit_relogin))
                    .setConfirmListener(this::logoutAndNavigate);
            dialog = bottomBuilder.buildMsgDialog();
        }
        showDialogFragment(dialog, CommonDialog2.class.getSimpleName());
    }

    private void logoutAndNavigate() {
        // Logs out first, then lets BaseActivity decide whether to navigate to the login history
        // screen.
        mRecertificationModel.logout();
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(mActivity);
    }

    /**
     * 加载界面的响应
     *
     * @param loadState 当前的加载状态
     */
    private void handleLoadState(LoadState loadState) {
        // Only LOADING shows the indicator; other states leave dismissal to the response and error
        // handlers.
        if (loadState == LoadState.LOADING) {
            showLoading();
        }
    }

    /**
     * 输入信息非法时调用
     *
     * @param message 后端返回错误信息
     */
    public void showInvalidInputDialog(String message) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        // Single-button dialog that only displays the backend text for error code 4; nothing is
        // resent.
        builder.setMessage(message)
                .setHideLeftButton(true);
        showDialogFragment(builder.build(), "invalid_input_dialog");
    }

    /**
     * 风险告警确认后的回调
     */
    public final void confirmRiskWarning() {
        // Loading is shown only in single mode, matching onSettingEdited.
        if (mIsSingleSetting) {
            showLoading();
        }
        Map<String, String> requestParams = new HashMap<>(mMap);
        // Added to a copy of mMap so the confirmation applies only to this resend of the stored
        // editing item and value.
        requestParams.put("risk_warning_confirmed", "true");
        mViewModel.setItemValue(mSettingType, mSettingAdapter.getSourceItems(),
                mEditingItemInfo, mEditingItemValue, requestParams);
    }

    /**
     * 风险告警确认dialog
     *
     * @param message 提示信息
     */
    public void showRiskWarningDialog(String message) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.setMessage(message)
                .setConfirmListener(this::confirmRiskWarning);
        showDialogFragment(builder.build(), "showRiskWarningDialog");
    }

    /**
     * 恢复修改之前的配置值
     */
    public final void clearTempValue() {
        // Does nothing when no item has been edited; the item reference is kept so later code can
        // still read it.
        if (mEditingItemInfo != null) {
            // Only SignalSettingData holds a temp value; for other types only the stored value is
            // cleared.
            if (mEditingItemInfo instanceof SignalSettingData) {
                ((SignalSettingData) mEditingItemInfo).setTempValue(null);
            }
            mEditingItemValue = null;
        }
    }

    /**
     * 展示恢复原始配置值确认dialog
     *
     * @param message 提示信息
     */
    public void showValueChangeConfirmDialog(String message) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.setMessage(message)
                .setBaseListener(this::clearTempValue)
                .setConfirmListener(this::confirmValueChange);
        showDialogFragment(builder.build(), "showValueBeforeChangedConfirm");
    }

    /**
     * 确认保持修改后的配置值
     */
    public final void confirmValueChange() {
        if (mIsSingleSetting) {
            showLoading();
        }
        Map<String, String> requestParams = new HashMap<>(mMap);
        // Flag added to a copy of mMap so only this resend carries it.
        requestParams.put("change_value_confirmed", "change_value_confirmed");
        mViewModel.setItemValue(mSettingType, mSettingAdapter.getSourceItems(),
                mEditingItemInfo, mEditingItemValue, requestParams);
    }

    /**
     * 二次确认校验dialog，确认后提交批量写，取消后关闭加载
     *
     * @param message 校验提示信息
     */
    public void showVerifyDialog(String message) {
        CommonDialog2 dialog = new CommonDialog2(message);
        // Confirm runs the same batch write as an empty verification result; cancel only clears
        // the loading started by submitSettings.
        dialog.setConfirmListener(this::submitVerified);
        dialog.setCancelListener(this::dismissLoading);
        showDialogFragment(dialog, "verifyBeforeConfirm");
    }

    /**
     * 校验响应
     *
     * @param message 响应文本
     */
    public void showToastIfFailed(String message, boolean isSuccess) {
        // Only failures are shown; with isSuccess true the message is dropped, and
        // onSettingErrorMessage always passes false.
        if (!isSuccess) {
            ToastUtils.show(message);
        }
    }

    /**
     * 更新Adapter数据源
     *
     * @param settingData 配置项
     */
    public void updateSettingAdapter(List<ICommonSettingData> settingData) {
        // An empty or null list leaves the adapter showing its previous items.
        if (Kits.isNotEmpty(settingData) && mSettingAdapter != null) {
            mSettingAdapter.updateData(settingData);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Confirm starts the verification step of a batch write and cancel just navigates back.
        mDataBinding.getRoot().findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        mDataBinding.getRoot().findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View view) {
        submitSettings();
    }

    /**
     * 二次确认校验
     */
    public void submitVerified() {
        showLoading();
        // Sends the adapter's source items with the unmodified map.
        mViewModel.setBatchSettings(mSettingType, mSettingAdapter.getSourceItems(), mMap);
    }

    @Override
    public void onSettingEdited(ICommonSettingData infoData, String value) {
        // Stored so that re-authentication, risk-warning and value-change dialogs can resend the
        // same edit.
        mEditingItemInfo = infoData;
        mEditingItemValue = value;
        if (mIsSingleSetting) {
            showLoading();
        }
        // Sent in both modes; only the loading indicator depends on the mode.
        mViewModel.setItemValue(mSettingType, mSettingAdapter.getSourceItems(),
                infoData, value, mMap);
    }

    /**
     * 写入字节流数据的配置项
     *
     * @param headData 配置项信息
     * @param value    字节流数据
     */
    @Override
    public void onRawDataReceived(ICommonSettingData headData, byte[] value) {
        mEditingItemInfo = headData;
        // The bytes are not kept as a string, so a later resend through onAuthResponse or the
        // confirm dialogs passes this empty value to setItemValue.
        mEditingItemValue = "";
        // Unlike onSettingEdited, loading is shown in both modes.
        showLoading();
        mViewModel.setItemBytes(mSettingType, mSettingAdapter.getSourceItems(), headData, value, mMap);
    }

    /**
     * 返回上一界面
     */
    public void cancel() {
        mActivity.onBackPressed();
    }

    public void submitSettings() {
        showLoading();
        // Starts the verification step; onVerifyResult, observing the string result, decides
        // whether to write at once or ask first.
        mViewModel.setStringValue(mSettingType, mSettingAdapter.getSourceItems(), mMap);
    }

    @Override
    public Bundle getResult() {
        // Returns null until onSettingDataChanged has run at least once.
        if (!mDataUpdated) {
            return null;
        }
        Bundle result = new Bundle();
        Map<String, String> data = new LinkedHashMap<>();
        for (ICommonSettingData item : mSettingAdapter.getSourceItems()) {
            // LinkedHashMap keeps list order; a repeated title overwrites the earlier value but
            // keeps its first position.
            data.put(item.getItemTitle(), item.getItemValue());
        }
        // The map is serialised to JSON under the OpenSiteSettingResult key.
        result.putString("OpenSiteSettingResult", JsonUtil.objectToJson(data));
        return result;
    }

    private void onCancelClick(View view) {
        cancel();
    }

    /**
     * Used by the disabled-DHCPEnable branch to grey out every IP item.
     */
    public static void disableIpItem(IpSettingInfo itemInfo) {
        itemInfo.setItemEnable(false);
    }

    /**
     * 处理支持外置ip的逻辑，主要逻辑：如果DHCP启用，则其余配置项不可用
     *
     * @param settingData 可配置项数据源
     */
    public final void dealIpSettingInfo(List<ICommonSettingData> settingData) {
        // Empty or null input is logged and left unchanged.
        if (CollectionUtil.isEmpty(settingData)) {
            AppLogger.error("dealIpSettingInfo", "settingData is null");
            return;
        }
        IpSettingInfo data = findIpSettingInfo(settingData);
        if (data == null) {
            AppLogger.error("dealIpSettingInfo", "data is null");
            return;
        }
        // findIpSettingInfo matches keys ignoring case but this switch is case-sensitive, so a key
        // matched only ignoring case reaches default and nothing changes.
        switch (data.getKey()) {
            case "BackpDHCPEn":
                dealBackpDhcp(settingData);
                break;
            case "DHCPEnableNew":
                dealDhcpEnableNew(settingData);
                break;
            case "DHCPEnable":
                // When the DHCPEnable item itself is disabled, every IP item is disabled,
                // including those with empty values and the DHCPEnable item.
                if (data.isItemEnable()) {
                    dealDhcpEnable(settingData);
                } else {
                    settingData.stream().map(UnitedSettingFragment::castToIpSettingInfo)
                            .filter(obj -> !Objects.isNull(obj))
                            .forEach(UnitedSettingFragment::disableIpItem);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理DHCPEnableNew的逻辑，主要逻辑：其值为1时，其余IP配置项不可用
     *
     * @param settingData 可配置项数据源
     */
    public final void dealDhcpEnableNew(List<ICommonSettingData> settingData) {
        // Example: DHCPEnableNew with value 1 gives flag true, so the other IP items are disabled;
        // with 0 they are enabled.
        boolean flag = isSettingMatched(settingData, "DHCPEnableNew", VALUE_ENABLED);
        setOtherItemsEnable(settingData, "DHCPEnableNew", !flag);
    }

    /**
     * 处理BackpDHCPEn的逻辑，主要逻辑：其值为2时，其余IP配置项可用，否则不可用
     *
     * @param settingData 可配置项数据源
     */
    public final void dealBackpDhcp(List<ICommonSettingData> settingData) {
        // Example: BackpDHCPEn with value 2 enables the other IP items; with 1 or 0 they are
        // disabled.
        boolean flag = isSettingMatched(settingData, "BackpDHCPEn", VALUE_BACKUP_ENABLED);
        setOtherItemsEnable(settingData, "BackpDHCPEn", flag);
    }

    /**
     * 处理DHCPEnable的逻辑，主要逻辑：其值为1时，
     * 除DHCPEnable和brigeipEnable外的IP配置项不可用
     *
     * @param settingData 可配置项数据源
     */
    public final void dealDhcpEnable(List<ICommonSettingData> settingData) {
        // Example: DHCPEnable with value 1 disables every IP item with a value except DHCPEnable
        // and brigeipEnable; any other value re-enables them.
        boolean flag = isSettingMatched(settingData, "DHCPEnable", VALUE_ENABLED);
        settingData.forEach(data -> {
            if (data instanceof IpSettingInfo) {
                IpSettingInfo info = ICommonSettingData.getConcreteInstance(IpSettingInfo.class, data);
                // Items with empty values are skipped and keep their current enable state.
                if (info != null && !StringUtils.isEmptySting(info.getValue())
                        && !"DHCPEnable".equals(info.getKey())
                        && !"brigeipEnable".equals(info.getKey())) {
                    info.setItemEnable(!flag);
                }
            }
        });
    }

    /**
     * 设置除主配置项外其余IP配置项的可用状态
     *
     * @param settingData 可配置项数据源
     * @param key 主配置项key
     * @param flag 是否可用标识
     */
    public final void setOtherItemsEnable(List<ICommonSettingData> settingData, String key, boolean flag) {
        // Items with empty values and the item whose key equals the given key (exact case) keep
        // their state.
        settingData.forEach(data -> {
            if (data instanceof IpSettingInfo) {
                IpSettingInfo configurableData = castToIpSettingInfo(data);
                if (configurableData != null && !StringUtils.isEmptySting(configurableData.getValue())
                        && !key.equals(configurableData.getKey())) {
                    configurableData.setItemEnable(flag);
                }
            }
        });
    }

    /**
     * 判断主IP配置项是否为指定的值，主要判断dhcp使能，及备用dhcp使能
     *
     * @param settingData 可配置项数据源
     * @param key 需要判断的配置项key
     * @param value 期望的配置值
     */
    public final boolean isSettingMatched(List<ICommonSettingData> settingData, String key, String value) {
        boolean flag = false;
        // No early exit: the result is true if any IP item with the key (ignoring case) has
        // exactly the given value.
        for (ICommonSettingData scs : settingData) {
            if (scs instanceof IpSettingInfo) {
                IpSettingInfo configurableData =
                        ICommonSettingData.getConcreteInstance(IpSettingInfo.class, scs);
                if (configurableData != null && !StringUtils.isEmptySting(configurableData.getValue())) {
                    if (value.equals(configurableData.getValue())
                            && key.equalsIgnoreCase(configurableData.getKey())) {
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * 获取指定的信号控制数据
     *
     * @param settingData 可配置项数据源
     * @return 指定控制数据
     */
    public final IpSettingInfo findIpSettingInfo(List<ICommonSettingData> settingData) {
        IpSettingInfo data = null;
        // When several IP items with values have one of the three DHCP keys, the last one in list
        // order wins; null means none did.
        for (ICommonSettingData scs : settingData) {
            if (scs instanceof IpSettingInfo) {
                IpSettingInfo configurableData =
                        ICommonSettingData.getConcreteInstance(IpSettingInfo.class, scs);
                if (configurableData == null || StringUtils.isEmptySting(configurableData.getValue())) {
                    continue;
                }
                if ("DHCPEnableNew".equalsIgnoreCase(configurableData.getKey())
                        || "BackpDHCPEn".equalsIgnoreCase(configurableData.getKey())
                        || "DHCPEnable".equalsIgnoreCase(configurableData.getKey())) {
                    data = configurableData;
                }
            }
        }
        return data;
    }

    public static IpSettingInfo castToIpSettingInfo(ICommonSettingData data) {
        // Callers treat a null result as not an IP item and skip it.
        return ICommonSettingData.getConcreteInstance(IpSettingInfo.class, data);
    }

    /**
     * 获取当前选中设置的对象
     *
     * @return 选中被设置的对象
     */
    public ICommonSettingData getCurrentItem() {
        // Null until an item is edited or raw data is received; clearTempValue does not reset it.
        return this.mEditingItemInfo;
    }
}
