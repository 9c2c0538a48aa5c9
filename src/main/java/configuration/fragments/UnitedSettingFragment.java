/*
 * Shows a list of settings items in a RecyclerView through CommonSettingV2Adapter, lets the user
 * edit them, and sends the values through UnitedSettingViewModel. Bundle arguments are read by
 * readArguments, which runs from getToolBarInfo; initData then builds the adapter and shows any
 * list passed in, and loadData asks the view model for fresh values, which come back through the
 * LiveData handlers registered in initObserver. There are two ways to submit: batch mode, where
 * the toolbar menu leads to checkAndSubmitData and then submitItems, and single mode, where each
 * finished edit calls submitSingleItem. Device messages with codes 1, 2 and 3 lead to the auth,
 * verify and confirm steps, which end in submit(). The submitting flag, editSettingData/editValue
 * (set by onPositionChanged), clickRow/clickGroup and pendingSignalId are shared by these paths.
 */
package configuration.fragments;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.OptionalBundleUtil;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.uikit.adapter.CommonSettingV2Adapter;
import com.velrotia.app.uikit.adapter.SelectableAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;

import app.configuration.support.KeyboardHeightProvider;
import app.configuration.support.SignalTransUtils;

import app.viewmodel.UnitedSettingViewModel;

import app.annotation.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import app.monitor.model.ToolbarViewModel;

import app.log.Logger;

import app.linkage.AbstractVisibleLinkType;

/**
 * 通用的按type驱动的设置界面
 */
@Router(path = "/configuration/UnitedSettingV2Fragment")
public class UnitedSettingFragment<DB extends ViewDataBinding> extends BaseConfigFragment<UnitedSettingViewModel, DB>
        implements TextView.OnEditorActionListener, SelectableAdapter.OnItemStateListener {
    private static final String TAG = "UnitedSettingV2Fragment";

    /**
     * 提交
     */
    private static final int IME_ACTION_DONE = 6;

    /**
     * 外部传入的初始数据
     */
    protected ArrayList<ICommonSettingData> dataList;

    /**
     * RecyclerView
     */
    protected RecyclerView recyclerView;

    /**
     * Adapter
     */
    protected CommonSettingV2Adapter<ICommonSettingData> adapter;

    /**
     * 提交的数据信号
     */
    protected List<ICommonSettingData> submitList;

    /**
     * 单信号设置
     */
    private boolean singleSetting;

    /**
     * 单信号需要编辑的数据项
     */
    private List<ICommonSettingData> singleSettingList;

    /**
     * 是否请求成功
     */
    private boolean requestSuccess;

    /**
     * 工具栏信息
     */
    protected ToolbarViewModel toolbarInfo;

    /**
     * 设置类型（设备不同就不同）
     */
    private int settingType;

    /**
     * 接口需要的额外信息
     */
    private Map<String, String> extraParams;

    /**
     * 是否提交改变的信号
     */
    private boolean submitChangedSignal = true;

    /**
     * 当前编辑的项目
     */
    private ICommonSettingData editSettingData;

    /**
     * 当前编辑的值 需要保存当前有效的值和状态
     */
    private String editValue;

    /**
     * 工具栏右上角菜单id
     */
    private int rightTopMenuId;

    /**
     * 页面是否可以编辑
     */
    private boolean editEnabled = true;

    /**
     * 是否正在提交或加载
     */
    private boolean submitting;

    /**
     * 键盘状态监听工具
     */
    @Inject
    private KeyboardHeightProvider keyboardHelper;

    /**
     * 点击的row  当前选择得row index,点中的位置
     */
    private int clickRow;

    /**
     * 当前选择选中的组的index 上一次点击得group位置
     */
    private int clickGroup;

    /**
     * 单项提交的信号key
     */
    private String pendingSignalId;

    /**
     * 已提醒过二次确认的信号key
     */
    private TreeMap<String, Boolean> warnedKeys;

    /**
     * 判断是否是可信校验项(二次校验)
     *
     * @param item 通用设置项
     * @return 是否需要二次认证
     */
    public static boolean isSecondAuthItem(ICommonSettingData item) {
        // Gives the same result as hasSecondAuth, so a null item counts as not needing second
        // authentication.
        return hasSecondAuth(item);
    }

    /**
     * 判断设置项是否需要二次认证
     *
     * @param item 通用设置项
     * @return 是否需要二次认证
     */
    public static boolean hasSecondAuth(ICommonSettingData item) {
        // The null check runs before the item is asked, so this method never throws on a null
        // item.
        return item != null && item.isItemSecondAuth();
    }

    @Override
    public Class<UnitedSettingViewModel> getDefaultVMClass() {
        return UnitedSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_united_setting_v2;
    }

    @Override
    public Bundle getResult() {
        Logger.info(TAG, "getResult mRequestSuccess " + requestSuccess);
        // requestSuccess is set only in handleSettingData when a non-empty list arrives, and
        // nothing here clears it. A page that never received data returns no result bundle.
        if (!requestSuccess) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Serializes every effective item, using getEffectiveItems(true), rather than only the
        // changed ones. The JSON string is stored under "OpenSiteSettingResult".
        bundle.putString("OpenSiteSettingResult", JsonUtil.objectToJson(SignalTransUtils.toJson(adapter.getEffectiveItems(true))));
        return bundle;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Reading arguments here, as a side effect, is what fills settingType, singleSetting,
        // extraParams, submitChangedSignal, editEnabled and dataList. initData can only show the
        // passed-in list if this has already run.
        readArguments();
        Bundle arguments = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        boolean showToolBar = arguments.getBoolean("need_show_tool_bar", true);
        Logger.info(TAG, "getToolBarInfo showToolBar: " + showToolBar);
        // With no toolbar, toolbarInfo stays null, so every later refreshToolBar call only logs
        // and returns.
        if (!showToolBar) {
            return null;
        }
        // The starting menu comes from the "rightTopMenu" argument and falls back to the disabled
        // submit menu.
        rightTopMenuId = arguments.getInt("rightTopMenu", getSubmitDisabledMenu());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Logger.error(TAG, "getToolBarInfo activity is null");
            return null;
        }
        toolbarInfo = ToolbarViewModel.fromActivity(activity)
            .setTitleSequence(arguments.getString("setting_title", getString(R.string.cfg_config_edit_title)))
            .setEnabled(false)
            .setLeftTitleShown(true)
            .setLeftTitleClickListener(view -> activity.onBackPressed())
            .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                @Override
                public boolean onItemSelected(MenuItem item) {
                    // The disabled-submit item is consumed and does nothing; any other menu item
                    // starts the batch check and submit.
                    if (item.getItemId() == R.id.add_disable) {
                        return true;
                    }
                    checkAndSubmitData();
                    return true;
                }
            })
            .setRoundBottom(false);
        // Applies the menu at once; in single mode this is always the empty menu, whatever
        // rightTopMenuId holds.
        refreshToolBar();
        return toolbarInfo;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only IME action 6 in single mode submits. The view's tag, when it is a Point, carries
        // the row in x and the group in y. The method returns true in every case, so the editor
        // action is always consumed.
        if (actionId == IME_ACTION_DONE && singleSetting) {
            Object obj = textView.getTag();
            if (obj instanceof Point) {
                Point point = (Point) obj;
                clickRow = point.x;
                clickGroup = point.y;
            }
            // Submits editSettingData and editValue as last recorded by onPositionChanged; the
            // click position stored above is used only if the single submit later fails and must
            // be rolled back.
            submitSingleItem();
        }
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The once-only warning record is reset each time data is initialized, so the focus
        // warnings can appear again after re-initialization.
        warnedKeys = new TreeMap<>();
        adapter = createAdapter();
        // The fragment listens to the adapter for position changes, item clicks and focus changes;
        // these callbacks drive onPositionChanged, onItemEvent and onItemState.
        adapter.setPositionListener(this);
        adapter.setEventListener(this);
        adapter.setEditable(editEnabled);
        adapter.setStateListener(this);
        // A list passed in the arguments is shown at once, without waiting for loadData.
        if (!CollectionUtil.isEmpty(dataList)) {
            handleSettingData(dataList);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // 校验提示信息
        mViewModel.getStringResult()
            .observe(getViewLifecycleOwner(), this::handleVerifyMessage);
        // Batch results go to handleOperationResult, single results to
        // handleSingleOperationResult, new values to handleSettingData, and device messages to
        // handleSettingMessage.
        mViewModel.getOperationSuccess()
            .observe(getViewLifecycleOwner(), result -> {
                handleOperationResult(result);
            });
        mViewModel.getSignalValues()
            .observe(getViewLifecycleOwner(), this::handleSettingData);
        mViewModel.getSettingMessage()
            .observe(getViewLifecycleOwner(), this::handleSettingMessage);
        mViewModel.getSingleSettingResult()
            .observe(getViewLifecycleOwner(), result -> {
                this.handleSingleOperationResult(result);
            });
    }

    /**
     * 处理批量操作结果
     *
     * @param status 操作状态
     */
    private void handleOperationResult(Boolean status) {
        Logger.info(TAG, "getOperationStatus: " + status);
        // On success, each submitted item's source value is copied into the adapter's source entry
        // under its signal id. On failure or null, the adapter is left untouched.
        if (Boolean.TRUE.equals(status) && !CollectionUtil.isEmpty(submitList)) {
            for (ICommonSettingData item : submitList) {
                String sourceValue = adapter.getItemSourceValue(item);
                adapter.updateSourceItem(item.getItemSignalId(), sourceValue);
            }
        }
        // Cleared for every status, including null and false, so the user can submit or click
        // items again.
        submitting = false;
        handleOperationStatus(status);
    }

    /**
     * 处理单项操作结果
     *
     * @param status 操作状态
     */
    private void handleSingleOperationResult(Boolean status) {
        Logger.info(TAG, "getSingleOperationStatus: " + status);
        // A null status is ignored, and singleSettingList keeps its pending item.
        if (status == null) {
            return;
        }
        singleSettingList.clear();
        // On failure, the row at clickRow/clickGroup is restored to the source value stored for
        // pendingSignalId. The position comes from the last click or editor action, not from the
        // pending key.
        if (!status) {
            String sourceValue = adapter.getSourceValue(pendingSignalId);
            // 单信号提交失败，设置值均回退
            ICommonSettingData singleItem = adapter.getItemData(clickRow, clickGroup);
            if (singleItem != null) {
                singleItem.updateData(sourceValue);
                adapter.updateItem(clickRow, clickGroup, singleItem);
            }
        } else {
            adapter.updateSourceItem(pendingSignalId, adapter.getSourceValue(pendingSignalId));
        }
        // Reloads from the device after either outcome. loadData sets submitting, which blocks
        // item clicks until handleSettingData clears it.
        loadData();
        onOperationFinished(status);
    }

    /**
     * 单项操作完成后的结果处理
     *
     * @param success 操作成功与否
     */
    public void onOperationFinished(Boolean success) {
        // 空实现
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // keyboardHelper is created only in createKeyboardHelper, so it may be null here.
        if (keyboardHelper != null) {
            keyboardHelper.dismissPopup();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before initData, which sets the adapter on this view, and before
        // handleSettingData changes its padding and background.
        recyclerView = mDataBinding.getRoot().findViewById(R.id.uikit_united_v2_setting_recycleView);
    }

    /**
     * 处理提交前的校验提示信息
     *
     * @param verifyMsg 提示信息
     */
    protected void handleVerifyMessage(String verifyMsg) {
        Logger.info(TAG, "handleVerifyBeforeConfirmMsg msg: " + verifyMsg);
        // An empty verify message submits straight away. Otherwise the text is shown in a confirm
        // dialog, whose positive action submits and whose negative action only dismisses it.
        if (TextUtils.isEmpty(verifyMsg)) {
            submit();
        } else {
            showConfirmDialog("", verifyMsg, this::submit, this::dismissDialog);
        }
    }

    /**
     * 处理设置消息
     *
     * @param message 设置消息
     */
    public void handleSettingMessage(SettingMessage message) {
        if (message == null) {
            Logger.error(TAG, "handleSettingMsg message is null ");
            return;
        }
        Logger.info(TAG, "handleSettingMsg message code: " + message.getCode() + " msg: " + message.getMsg());
        // Code 1 asks for second authentication, code 2 sends the items again, and code 3 asks the
        // user to confirm the value change. Any other code only shows the message as a toast.
        int code = message.getCode();
        if (code == 1) {
            showSecondAuthDialog();
        } else if (code == 2) {
            showVerifyDialog();
        } else if (code == 3) {
            showSecondConfirmDialog(message.getMsg());
        } else {
            ToastUtils.show(message.getMsg());
        }
    }

    /**
     * 处理操作结果
     *
     * @param status 操作结果
     */
    public void handleOperationStatus(Boolean status) {
        if (status == null) {
            Logger.error(TAG, "handleOperationStatus status is null");
            return;
        }
        // A false status leaves the page open so the user can change values and try again.
        if (status) {
            mActivity.onBackPressed();
        }
    }

    /**
     * 处理提交的数据 验证数据是否ok 然后向回传
     */
    protected void checkAndSubmitData() {
        // The submit menu and editing are turned off before the submitting check, so even a tap
        // that is ignored greys out the submit menu.
        rightTopMenuId = getSubmitDisabledMenu();
        mViewModel.setEditEnabled(false);
        refreshToolBar();
        Logger.info(TAG, "checkAndSubmitData mIsSubmitting: " + submitting);
        if (submitting) {
            return;
        }
        // 是否有效数据
        List<ICommonSettingData> data = adapter.getEffectiveItems(true);
        // The empty-value check looks at all effective items and stops at the first empty one,
        // which is toasted and scrolled to; validity is checked only after this passes.
        if (hasInvalidData(data)) {
            return;
        }
        // With "PARAM_KEY_1" true (the default), only getEffectiveItems(false) is sent; when it is
        // false, every adapter item is sent.
        submitList = submitChangedSignal ? adapter.getEffectiveItems(false) : adapter.items;
        Logger.info(TAG, "checkAndSubmitData size: " + submitList.size());
        // Nothing to send is reported by a toast, and the menu stays disabled.
        if (CollectionUtil.isEmpty(submitList)) {
            ToastUtils.show(R.string.pli_setting_no_data);
            return;
        }
        // Range and decimal validity are checked only for visible items, and scrolling is not
        // requested here.
        if (checkInvalidItems(submitList, false)) {
            return;
        }
        // 是否有需要二次操作确认的信号
        if (needsSubmitConfirm(submitList)) {
            // needsSubmitConfirm matches items that need confirmation but have no message of their
            // own, so one generic operator confirmation covers them. Items with their own message
            // are confirmed when clicked or focused.
            showConfirmDialog("", getString(R.string.uikit_confirm_operator),
                this::submitWaitingItems, this::dismissDialog);
        } else {
            submitItems(submitList);
        }
    }

    private void submitWaitingItems() {
        // Sends submitList as it stands when the user confirms.
        submitItems(submitList);
    }

    /**
     * 按提交批量设置或者单个设置接口提交
     */
    protected void submit() {
        Logger.info(TAG, "submit");
        // The single path is taken in single mode, or in batch mode when submitSingleItem has just
        // left exactly one pending item, for example after an enum change on a signal that
        // supports submit.
        if (singleSetting || (singleSettingList != null && singleSettingList.size() == 1)) {
            rightTopMenuId = getSubmitDisabledMenu();
            mViewModel.setEditEnabled(false);
            refreshToolBar();
            // This branch runs when no item has been recorded by onPositionChanged. The value then
            // comes from the first pending item, and an empty list only shows a toast.
            if (editSettingData == null) {
                Optional<ICommonSettingData> singleItem = singleSettingList.stream().findFirst();
                Logger.info(TAG, "submit mEditSettingData is null isPresent " + singleItem.isPresent());
                if (!singleItem.isPresent()) {
                    ToastUtils.show(R.string.camera_common_edit_input);
                    return;
                }
                ICommonSettingData data = singleItem.get();
                // pendingSignalId is what handleSingleOperationResult later uses to roll back or
                // keep the source value.
                pendingSignalId = adapter.getItemKey(data);
                mViewModel.setItemValue(settingType, adapter.getEffectiveItems(true),
                    editSettingData, data.getItemValue(), extraParams);
            } else {
                // 编辑中的操作
                pendingSignalId = adapter.getItemKey(editSettingData);
                mViewModel.setItemValue(settingType, adapter.getEffectiveItems(true),
                    editSettingData, editValue, extraParams);
            }
        } else {
            // Only the batch path sets submitting and shows loading; handleOperationResult clears
            // submitting when the result arrives.
            submitting = true;
            showLoading();
            mViewModel.setBatchSettings(settingType, submitList, extraParams);
        }
    }

    private void submitItems(List<ICommonSettingData> data) {
        // 判断提交的信号中是否有二次认证的
        Optional<ICommonSettingData> optional = data.stream().filter(item -> isSecondAuthItem(item)).findFirst();
        // If any item needs second authentication, nothing is sent yet. onAuthSuccess, once
        // called, stores the token and calls submit().
        if (optional.isPresent()) {
            // shouldShowSubmitConfirm returns true here, so handleNoSupportSecondAuth is reached
            // only when a subclass overrides it.
            if (shouldShowSubmitConfirm()) {
                showSecondAuthDialog();
            } else {
                handleNoSupportSecondAuth();
            }
        } else {
            mViewModel.setStringValue(settingType, data, extraParams);
        }
    }

    /**
     * Code 2: the device asks to verify the items before they are written. Its verify text comes
     * back through handleVerifyMessage, which confirms it and then submits.
     */
    public void showVerifyDialog() {
        // Before any batch submit has built submitList, the changed items from
        // getEffectiveItems(false) are sent instead.
        List<ICommonSettingData> data = submitList == null ? adapter.getEffectiveItems(false) : submitList;
        mViewModel.setStringValue(settingType, data, extraParams);
    }

    /**
     * 是否弹出二次认证框
     *
     * @return true 弹出二次认证框
     */
    protected boolean shouldShowSubmitConfirm() {
        // Subclasses return false to route second-auth items to handleNoSupportSecondAuth.
        return true;
    }

    @Override
    public void onAuthSuccess(BaseResponse<String> response) {
        // The map is created when the arguments supplied none. The token is stored under
        // "two_auth_token" and stays in extraParams for every later request from this page.
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put("two_auth_token", response.getData());
        submit();
    }

    /**
     * 显示二次确认框
     *
     * @param msg 文案
     */
    public void showSecondConfirmDialog(String msg) {
        Logger.info(TAG, "showSecondConfirmDialog msg: " + msg);
        showConfirmDialog("", msg, this::confirmChangeValue,
            this::cancelSecondConfirm);
    }

    /**
     * Loading is shown only in single mode. The "change_value_confirmed" flag stays in extraParams
     * after this submit.
     */
    private void confirmChangeValue() {
        if (singleSetting) {
            showLoading();
        }
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put("change_value_confirmed", "change_value_confirmed");
        submitSingleItem();
    }

    private void cancelSecondConfirm() {
        // Without a recorded item there is nothing to undo.
        if (editSettingData == null) {
            Logger.error(TAG, "showSecondConfirmDialog mEditSettingData is null ");
            return;
        }
        // 还原为刷新之前的值
        if (editSettingData instanceof SignalSettingData) {
            ((SignalSettingData) editSettingData).setTempValue(null);
        }
        // Clearing editValue makes the next submitSingleItem show a toast until onPositionChanged
        // records a value again.
        editValue = null;
    }

    /**
     * 验证有效数据
     *
     * @param list    数据集合
     * @param scroll, 是否滚动
     * @return t 无效 f 有效
     */
    protected boolean checkInvalidItems(List<ICommonSettingData> list, boolean scroll) {
        // An empty or null list counts as valid, so the caller goes on.
        if (CollectionUtil.isEmpty(list)) {
            Logger.error(TAG, "hasInvalidData list is empty: ");
            return false;
        }
        // The first visible item that fails isDataValid or isDecimalValid makes the whole list
        // invalid; hidden items are never checked. The unit text is only logged.
        return list.stream()
            .filter(item -> !(adapter.isDataValid(item) && adapter.isDecimalValid(item)) && item.isItemVisible())
            .findFirst().map(item -> {
                String tip = adapter.getUnitText(item);
                Logger.error(TAG, "hasInvalidData name: " + item.getItemTitle() + " tips: " + tip);
                if (scroll) {
                    scrollToItem(item);
                }
                return true;
            }).orElse(false);
    }

    /**
     * 创建适配器 如果想要自定义则可以重写
     *
     * @return 适配器
     */
    protected CommonSettingV2Adapter<ICommonSettingData> createAdapter() {
        // Falls back to the application context when the fragment is detached. The adapter starts
        // with an empty list and is filled through replaceData.
        Context context = getContext();
        return new CommonSettingV2Adapter<>(new ArrayList<>(), context == null ? BaseApp.getContext() : context);
    }

    protected List<ICommonSettingData> getSubmitItems() {
        // The same effective-items list that getResult serializes.
        return adapter.getEffectiveItems(true);
    }

    /**
     * 判断是否是空数据 如果是空的话直接提示 不会再校验其他数据
     *
     * @param item 数据集合
     * @return 是否存在空数据
     */
    private boolean hasInvalidData(List<ICommonSettingData> item) {
        // An empty list is treated as having no empty values, so checkAndSubmitData continues to
        // its own empty-list toast.
        if (CollectionUtil.isEmpty(item)) {
            Logger.error(TAG, "hasInvalidData list is empty: ");
            return false;
        }
        return item.stream().filter(data ->
            {
                // Null entries are skipped rather than reported as empty.
                if (data == null) {
                    return false;
                }
                return isEmptyValue(data);
            }).findFirst()
            .map(data -> {
                // Only the first empty item is reported and focused, even when there are several.
                ToastUtils.show(getString(R.string.uikit_please_input));
                // 滚动到指定位置
                scrollToItem(data);
                return true;
            })
            .orElse(false);
    }

    /**
     * 子类 可重写 判断某个设置item是否是空数据
     *
     * @param data item
     * @return 是否为空
     */
    protected boolean isEmptyValue(ICommonSettingData data) {
        // A null item is not counted as empty; a null or "" value is.
        return data != null && TextUtils.isEmpty(data.getItemValue());
    }

    private void scrollToItem(ICommonSettingData data) {
        // x is the row inside the group and y is the group position; either one below zero means
        // the item was not found, and nothing scrolls.
        Point po = adapter.getItemPositionInGroup(data);
        Logger.error(TAG, "scrollToItem name: " + data.getItemTitle()
            + " inner pos: " + po.x
            + " outside pos: " + po.y);
        if (po.y < 0) {
            return;
        }
        if (po.x < 0) {
            return;
        }
        scrollToPosition(po.x, po.y);
    }

    private void scrollToPosition(int pos, int groupPosition) {
        // Scrolls the outer list to the group row first, then asks the adapter to focus the edit
        // text at the inner position.
        recyclerView.scrollToPosition(groupPosition);
        adapter.setEditTextFocus(pos, groupPosition);
    }

    /**
     * 读取传递过来的值
     */
    protected void readArguments() {
        // Without arguments, the fields keep their defaults: settingType stays 0, while a bundle
        // without "setting_type" gives 4.
        Bundle bundle = getArguments();
        if (bundle == null) {
            Logger.error(TAG, "initData bundle is null");
            return;
        }
        settingType = bundle.getInt("setting_type", 4);
        singleSetting = bundle.getBoolean("setting_single", false);
        extraParams = ClassCastUtils.cast(bundle.getSerializable("map_param"), HashMap::new);
        // Stored as submitChangedSignal, which decides in checkAndSubmitData whether only changed
        // items or all items are sent.
        submitChangedSignal = bundle.getBoolean("PARAM_KEY_1", true);
        editEnabled = bundle.getBoolean("item_enable_edit", true);
        // 接受外部传递的字段
        initItemList(bundle);
        Logger.info(TAG, "initParam mSettingType: " + settingType + "  mSingleSetting: " + singleSetting
            + " mSubmitChangedSignal: " + submitChangedSignal + " mEditEnabled " + editEnabled);
    }

    private void initItemList(Bundle bundle) {
        // Accepted only as an ArrayList whose first element is an ICommonSettingData; later
        // elements are not checked. An empty list leaves dataList unchanged.
        Serializable data = bundle.getSerializable("key_data_list");
        if (data instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) data;
            if (CollectionUtil.isEmpty(arrayList)) {
                Logger.info(TAG, "initList arrayList is empty");
                return;
            }
            if (arrayList.get(0) instanceof ICommonSettingData) {
                dataList = ClassCastUtils.cast(data, ArrayList::new);
            }
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Blocks item clicks and batch submits until handleSettingData receives the reply and
        // clears the flag.
        submitting = true;
        mViewModel.queryMessage(settingType, extraParams);
    }

    /**
     * 获取当前页面是否可以编辑
     */
    public boolean isEditEnabled() {
        return editEnabled;
    }

    /**
     * A read-only page shows its items but lets none of them be edited.
     *
     * @param readOnly true: 只读
     */
    public void setReadOnly(boolean readOnly) {
        editEnabled = !readOnly;
        // Needs an adapter, which initData or getSettingAdapter creates; notifyDataSetChanged
        // rebinds every row with the new editable state.
        adapter.setEditable(editEnabled);
        adapter.notifyDataSetChanged();
    }

    /**
     * 提供数据之后 set进行处理 直接传递给适配器
     *
     * @param data 最新的数据 数据
     */
    protected void handleSettingData(List<ICommonSettingData> data) {
        // Cleared even for an empty reply, so the page is not left blocked.
        submitting = false;
        // An empty reply only changes the load state; the current rows and requestSuccess stay as
        // they were.
        if (CollectionUtil.isEmpty(data)) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }

        requestSuccess = true;
        // 判断是否是组件类型的数据
        Optional<ICommonSettingData> optional = data.stream().filter(item -> isGroupItem(item)).findFirst();
        Context context = getContext() == null ? BaseApp.getContext() : getContext();
        Logger.info(TAG, "handleSettingData size: " + data.size() + " isGroup: " + optional.isPresent());
        // 非组件类型的数据显示卡片背景
        if (!optional.isPresent()) {
            // A list with no group items gets card side padding and a card background; a list with
            // group items gets neither.
            int horizontal = (int) getResources().getDimension(R.dimen.theme_default_card_margin_end);
            recyclerView.setPadding(horizontal, 0, horizontal, 0);
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.theme_shape_bg_energy_card, context.getTheme());
            recyclerView.setBackground(drawable);
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
            recyclerView.setBackground(null);
        }
        // Adapter settings (max sub-items and the editor listener) are applied before replaceData,
        // so the new rows are built with them.
        refreshAdapterProperty();
        adapter.replaceData(data);
        // 清除当前焦点
        View view = requireActivity().getCurrentFocus();
        // Clears focus after new data arrives.
        if (view != null) {
            view.clearFocus();
        }
    }

    private boolean isGroupItem(ICommonSettingData data) {
        // An item counts as a group only if its type is a group type and it has at least one sub
        // item.
        return adapter.isGroupType(adapter.getItemType(data)) && !CollectionUtil.isEmpty(data.getItemSubList());
    }

    @Override
    public void onItemEvent(int pos, int groupPosition) {
        // Clicks on missing rows, or clicks while loading or batch submitting, are ignored.
        ICommonSettingData clickItem = adapter.getItemData(pos, groupPosition);
        if (clickItem == null) {
            Logger.error(TAG, "onItemClick item is null pos: " + pos + " groupPos: " + groupPosition);
            return;
        }
        if (submitting) {
            Logger.error(TAG, "onItemClick mIsOperator true");
            return;
        }
        // Recorded so that a failed single submit can roll back this row.
        clickRow = pos;
        clickGroup = groupPosition;
        Type type = adapter.getItemType(clickItem);
        // Switches and password items have their own handlers. Other types are confirmed first if
        // they carry their own message, and then go to handleItemAction.
        if (type == com.velrotia.app.platform.commonsetting.bean.Type.SWITCH) {
            handleSwitchItem(pos, clickItem, groupPosition);
        } else if (adapter.isPasswordType(type)) {
            showPdEditDialog(clickItem, pos, groupPosition);
        } else {
            if (needsSecondConfirm(clickItem)) {
                showConfirmDialog(clickItem.getItemTitle(), clickItem.getConfirmMessage(),
                    () -> dispatchItemAction(type, pos, clickItem, groupPosition), this::dismissDialog);
            } else {
                handleItemAction(type, pos, clickItem, groupPosition);
            }
        }
    }

    /**
     * 提交二次确认
     *
     * @param item 编辑项
     * @return 是否有需要二次确认的项
     */
    public boolean needsSubmitConfirm(List<ICommonSettingData> item) {
        // True when any item needs confirmation but has an empty message. For example,
        // secondConfirm true with message "" matches here but not in needsSecondConfirm, which
        // requires a message.
        if (CollectionUtil.isEmpty(item)) {
            return false;
        }
        return item.stream().filter(settingData ->
                settingData.isItemSecondConfirm() && TextUtils.isEmpty(settingData.getConfirmMessage())).findFirst()
            .isPresent();
    }

    private boolean needsSecondConfirm(ICommonSettingData item) {
        // Both the confirm flag and a non-empty message are required.
        return item.isItemSecondConfirm() && !TextUtils.isEmpty(item.getConfirmMessage());
    }

    private void handleSwitchItem(int pos, ICommonSettingData clickItem, int groupPosition) {
        // Without a message, single mode submits straight away, using the item and value last
        // recorded by onPositionChanged. With a message, confirming records and submits, and
        // cancelling flips the switch back.
        Logger.info(TAG, "handleSwitchItem showSecondConfirmMsg: " + needsSecondConfirm(clickItem));
        if (!needsSecondConfirm(clickItem)) {
            if (singleSetting) {
                submitSingleItem();
            }
        } else {
            showConfirmDialog(clickItem.getItemTitle(), clickItem.getConfirmMessage(),
                () -> confirmItemAt(pos, groupPosition), () -> replaceItemAt(clickItem, pos, groupPosition));
        }
    }

    private void confirmItemAt(int pos, int groupPosition) {
        // onPositionChanged must run before submitSingleItem, because it sets the editSettingData
        // and editValue that the submit reads.
        dismissDialog();
        onPositionChanged(pos, groupPosition);
        if (singleSetting) {
            submitSingleItem();
        }
    }

    private void replaceItemAt(ICommonSettingData clickItem, int pos, int groupPosition) {
        // 弹框取消时需要将开关调回
        ICommonSettingData newItem = adapter.toggleSwitchData(clickItem);
        adapter.updateItem(pos, groupPosition, newItem);
    }

    private void dispatchItemAction(Type type, int pos, ICommonSettingData clickItem, int groupPosition) {
        // Forwards to handleItemAction.
        handleItemAction(type, pos, clickItem, groupPosition);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Keyboard tracking is off unless a subclass overrides needsKeyboardHelper.
        if (needsKeyboardHelper()) {
            setupKeyboardHelper();
        }
    }

    private void setupKeyboardHelper() {
        Optional.ofNullable(getActivity()).ifPresent(activity -> {
            createKeyboardHelper(activity);
        });
    }

    /**
     * 是否需要初始化键盘
     *
     * @return 是否需要键盘高度监听
     */
    protected boolean needsKeyboardHelper() {
        return false;
    }

    private void createKeyboardHelper(FragmentActivity activity) {
        // The listener receives each keyboard height, which adjustBottomMargin turns into the
        // list's bottom margin.
        keyboardHelper = new KeyboardHeightProvider(activity);
        keyboardHelper.setListener(this::adjustBottomMargin);
        keyboardHelper.postShow();
    }

    /**
     * 调整页面底部边距
     *
     * @param keyboardHeight 键盘的高度
     */
    private void adjustBottomMargin(int keyboardHeight) {
        // 输入框显示在软键盘上面
        TypedValue typedValue = new TypedValue();
        Context context = getActivity();
        if (context == null) {
            return;
        }
        int margin = keyboardHeight;
        // When the theme's action bar size resolves, it is subtracted. For example, a 900 px
        // keyboard and a 168 px bar give 732; a 100 px keyboard gives -68, which is clamped to 0.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            margin = keyboardHeight - actionBarHeight;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        final int bottomMargin = Math.max(margin, 0);
        // Layout params are set only when the margin actually changes.
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
            recyclerView.setLayoutParams(layoutParams);
        }
        // Waits 200 ms for the layout to settle before scrolling the focused field into view.
        recyclerView.postDelayed(this::scheduleScroll, 200);
    }

    private void scheduleScroll() {
        // Does nothing once the fragment has no activity.
        Optional.ofNullable(getActivity()).ifPresent(activity -> scrollToCurrentFocus(activity));
    }

    private void scrollToCurrentFocus(FragmentActivity activity) {
        scrollToFocusedView(activity.getCurrentFocus());
    }

    private void scrollToFocusedView(View v) {
        // Only an EditText with focus scrolls the list. The tops of its ancestors are summed, from
        // its parent up to but not including recyclerView; for example, a parent at 40 inside a
        // row at 600 scrolls the list by 640.
        if (v instanceof EditText) {
            View view = v.getParent() instanceof View ? (View) v.getParent() : null;
            int scrollY = 0;
            while (view != null && view != recyclerView) {
                scrollY += view.getTop(); // 相对父控件的高度
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            recyclerView.smoothScrollBy(0, scrollY); // 滚动距离
        }
    }

    /**
     * 焦点变化时 对需要二次确认的项只提示一次
     */
    @Override
    public void onItemState(View v, boolean hasFocus, int position, int groupPosition) {
        // A missing item or view is logged and ignored.
        ICommonSettingData item = adapter.getItemData(position, groupPosition);
        if (item == null || v == null) {
            Logger.error(TAG, "onFocusChange item is null pos: " + position + " groupPos: " + groupPosition);
            return;
        }
        if (needsSecondConfirm(item) && hasFocus) {
            String key = adapter.getItemKey(item);
            // Only the key's presence matters; the stored false is never read. Each key is warned
            // once until initData resets the map.
            if (warnedKeys.containsKey(key)) {
                return;
            }
            warnedKeys.put(key, false);
            // Both buttons only dismiss, so the warning never blocks editing.
            showConfirmDialog(item.getItemTitle(), item.getConfirmMessage(),
                this::dismissDialog, this::dismissDialog);
        }
    }

    @Override
    public void dismissEnumDialog(ICommonSettingData item, CheckData data, int position, int groupPosition) {
        super.dismissEnumDialog(item, data, position, groupPosition);
        // The chosen option's id becomes the item's value, and onPositionChanged records it as the
        // current edit.
        item.updateData(data.getItemId());
        adapter.updateItem(position, groupPosition, item);
        onPositionChanged(position, groupPosition);
        boolean supportSubmit = isSignalSupportSubmit(item);
        Logger.info(TAG, "updateEnumItem signalSupportSubmit " + supportSubmit);
        // Submits in single mode, or in batch mode when the base class reports that this signal
        // supports submit.
        if (singleSetting || supportSubmit) {
            submitSingleItem();
        }
    }

    private void submitPendingItems() {
        // Sends the pending single item after the operator confirmation.
        submitItems(singleSettingList);
    }

    private void submitSingleItem() {
        // Both the item and its value come from the last onPositionChanged; cancelSecondConfirm
        // clears the value.
        if (editSettingData == null || TextUtils.isEmpty(editValue)) {
            ToastUtils.show(R.string.camera_common_edit_input);
            return;
        }
        // A fresh one-item list is used, which also makes submit() take the single-item path
        // later.
        singleSettingList = new ArrayList<>();
        singleSettingList.add(editSettingData);
        if (checkInvalidItems(singleSettingList, false)) {
            return;
        }
        // 判断提交的信号中是否有二次确认的
        if (needsSubmitConfirm(singleSettingList)) {
            // Generic confirmation is asked only when the item needs it but has no message of its
            // own.
            showConfirmDialog("", getString(R.string.uikit_confirm_operator),
                this::submitPendingItems, this::dismissDialog);
        } else {
            submitItems(singleSettingList);
        }
    }

    @Override
    public void dismissEditDialog(ICommonSettingData item, int position, int groupPosition, String value) {
        // Unlike the enum and date paths, this updates the row and records the edit but does not
        // submit.
        super.dismissEditDialog(item, position, groupPosition, value);
        item.updateData(value);
        adapter.updateItem(position, groupPosition, item);
        onPositionChanged(position, groupPosition);
    }

    protected void onDateTimePicked(ICommonSettingData item, int position, int groupPosition, Calendar calendar) {
        // The picked time is stored as epoch milliseconds in text form.
        item.updateData(String.valueOf(calendar.getTimeInMillis()));
        adapter.updateItem(position, groupPosition, item);
        onPositionChanged(position, groupPosition);
        if (singleSetting) {
            submitSingleItem();
        }
    }

    protected void showDatePicker(int position, int groupPosition, ICommonSettingData item) {
        // The item's current timestamp is passed as the starting time for the picker.
        showDateTimeItemDialog(adapter.getItemType(item),
            calendar -> onDateTimePicked(item, position, groupPosition, calendar), getItemTimestamp(item));
    }

    private long getItemTimestamp(ICommonSettingData item) {
        String timestampValue = item.getItemValue();
        // A numeric value is used directly, so "12345" gives 12345. Other text is parsed with the
        // item's date format and time zone, and an item with no format gives 0.
        if (RegexUtils.isNumber(timestampValue)) {
            return Kits.parseLong(timestampValue);
        }
        // 尝试从格式化日期中获取
        String dateFormat = item.getDateFormat();
        if (TextUtils.isEmpty(dateFormat)) {
            return 0;
        }
        return DateUtils.formatDataToLong(dateFormat, timestampValue, item.getTimeZone());
    }

    /**
     * 设置进行外部传入参数拓展
     *
     * @return 额外参数
     */
    protected Map<String, String> getExtraParams() {
        // May be null when the arguments carried no map and no auth or confirm step has created
        // one.
        return extraParams;
    }

    /**
     * adapter
     *
     * @return 返回适配器
     */
    @NonNull
    protected CommonSettingV2Adapter<ICommonSettingData> getSettingAdapter() {
        // Lazy creation lets subclasses reach an adapter before initData, but initData then
        // replaces it with a new one.
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    /**
     * 获取提交按钮禁用状态的菜单栏id
     *
     * @return 菜单id
     */
    protected int getSubmitDisabledMenu() {
        return R.menu.cfg_menu_config_icon_submit_disable;
    }

    /**
     * 获取提交按钮可用情况下的菜单栏id
     *
     * @return 菜单id
     */
    protected int getSubmitMenu() {
        return R.menu.cfg_menu_config_icon_submit;
    }

    @Override
    public void onPositionChanged(int pos, int groupPosition) {
        ICommonSettingData item = adapter.getItemData(pos, groupPosition);
        if (item == null) {
            Logger.error(TAG, "onValueChange item is null pos: " + pos + " groupPos: " + groupPosition);
            return;
        }
        // editValue takes the adapter's source value for this item; submitSingleItem later sends
        // these two fields.
        editSettingData = item;
        editValue = adapter.getItemSourceValue(item);
        // 修改提交的状态
        boolean isEnableSubmit = !checkInvalidItems(Collections.singletonList(item), false);
        mViewModel.setEditEnabled(isEnableSubmit);
        if (isEnableSubmit) {
            rightTopMenuId = getSubmitMenu();
        } else {
            rightTopMenuId = getSubmitDisabledMenu();
        }
        refreshToolBar();
        AbstractVisibleLinkType abstractVisibleLinkType = item.getLinkType();
        if (abstractVisibleLinkType == null) {
            return;
        }
        // The linkage rule works on the whole adapter list. A non-empty result with a group
        // position of 0 or more replaces that group's children; any other result, including an
        // empty one, replaces the whole list.
        List<ICommonSettingData> result = abstractVisibleLinkType.applyLinkage(item, adapter.getDataList());
        if (groupPosition > -1 && CollectionUtil.isNotEmpty(result)) {
            adapter.setChildData(groupPosition, result);
        } else {
            adapter.setNewData(result);
        }
    }

    public void handleItemAction(Type itemType, int position, ICommonSettingData data, int groupPosition) {
        // Enum items open the option dialog and date-time types open the picker; other types do
        // nothing here.
        if (itemType == com.velrotia.app.platform.commonsetting.bean.Type.ENUM) {
            showEnumDialog(position, data, groupPosition);
        }
        if (adapter.isDateTimeType(itemType)) {
            showDatePicker(position, groupPosition, data);
        }
    }

    public void refreshToolBar() {
        if (toolbarInfo == null) {
            Logger.error(TAG, "refreshToolBar mToolbarInfo is null");
            return;
        }
        // Single mode always shows the empty menu, because each item is submitted on its own.
        if (singleSetting) {
            toolbarInfo.setMenuRes(R.menu.uikit_menu_empty).notifyChange();
        } else {
            toolbarInfo.setMenuRes(rightTopMenuId).notifyChange();
        }
    }

    protected void setSingleSetting(boolean singleSetting) {
        this.singleSetting = singleSetting;
        // The toolbar is refreshed before the adapter null check, so it updates even without an
        // adapter.
        refreshToolBar();
        refreshAdapterProperty();
        CommonSettingV2Adapter<ICommonSettingData> settingAdapter = adapter;
        if (settingAdapter == null) {
            Logger.error(TAG, "setSingleSetting mAdapter is null");
            return;
        }
        List<ICommonSettingData> data = settingAdapter.items;
        if (!CollectionUtil.isEmpty(data)) {
            // The current items are replayed through replaceData, so the rows are rebuilt with the
            // new settings.
            adapter.replaceData(data);
        }
    }

    private void refreshAdapterProperty() {
        if (adapter == null) {
            Logger.error(TAG, "refreshAdapterProperty mAdapter or is null");
            return;
        }
        // Single mode allows 6 sub items and sets the editor listener, so the Done key reaches
        // onEditorAction; batch mode allows 5 and removes it.
        if (singleSetting) {
            adapter.setMaxSubItems(6);
            adapter.setEditorActionListener(this);
        } else {
            adapter.setEditorActionListener(null);
            adapter.setMaxSubItems(5);
        }
    }
}
