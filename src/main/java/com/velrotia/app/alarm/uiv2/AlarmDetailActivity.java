/*
 * Shows the detail screen for one alarm. initData reads the alarm and display options from the
 * launching intent and prepares the binding. initObserver subscribes to the view model's confirm,
 * clear and detail results, then requests the detail and reads the time zone. Confirm and clear
 * each run behind a dialog and call the view model; on success the changed alarm is written back
 * into the intent as the activity result before the screen goes back. The toolbar menu opens the
 * matching equipment page through AppUtils, and back on a push-opened screen routes to the main
 * activity.
 */
package com.velrotia.app.alarm.uiv2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import app.alarm.active.AlarmDetailArgsFunction;
import app.alarm.active.AlarmDetailClickListener;
import app.alarm.active.EquipInfoFunction;

import app.alarm.databinding.AlarmDetailBinding;
import com.velrotia.app.platform.platfacade.SupportFeature;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.DialogHelper;

import app.connect.ServiceFacade;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Optional;

import app.log.AppLogger;

import app.startup.IntentExtrasMapper;
import app.startup.SupportFeatureMapper;

import app.bin.ProvisionStoreImpl;

import app.alarm.bridge.SupportFeatureSupplier;

import app.monitor.model.ToolbarViewModel;

import alarm.viewmodel.AlarmListViewModel;

@Router(path = "/alarm/alarmDetailActivityV2")
public class AlarmDetailActivity extends MVVMLoadingActivity<AlarmListViewModel, AlarmDetailBinding> {
    /**
     * 入参 String 设备详细页 activity Id
     */
    public static final String EXTRA_DETAIL_ACTIVITY_ID_KEY = "equipDetailActivityId";

    /**
     * 入参 String 设备数据 intentKey
     */
    public static final String EXTRA_EQUIP_INTENT_KEY = "equipIntentKey";

    /**
     * Log tag for the JSON dumps of the alarm in initData and of the detail in onDetailLoaded.
     */
    public static final String TAG = "AlarmDetailActivity";

    /**
     * Fallback for detailActivityId when the bundle lacks EXTRA_DETAIL_ACTIVITY_ID_KEY; jumpToApp
     * passes it to AppUtils.getActivityInfo together with mAppId.
     */
    public static final String DEFAULT_DETAIL_ACTIVITY_ID = "AlarmDomainDetail";

    /**
     * Built in getToolBarInfo and dereferenced again in onDetailLoaded to toggle the shadow, so it
     * must exist before a detail result arrives.
     */
    public ToolbarViewModel toolbarInfo;

    /**
     * Taken from the "alarm" extra; stays null when that extra is missing or is not an
     * AlarmItemBase, and then initObserver requests no detail.
     */
    public AlarmItemBase alarmItem;
    /**
     * Both stay null when the intent has no extras; otherwise they default to
     * DEFAULT_DETAIL_ACTIVITY_ID and "domain_node".
     */
    public String detailActivityId;
    public String equipIntentKeyValue;
    /**
     * Raw device_id extra; shouldShowNode tests it with a substring match, not with equality.
     */
    public String deviceId;
    /**
     * While false, shouldShowNode filters DomainNode values against deviceId; initData also sets
     * it false for the edge_data_center app.
     */
    public boolean nodeFilterEnabled;

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_activity_detail;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Every menu item, after debouncing, leads to jumpToApp; the shadow starts hidden and
        // onDetailLoaded may turn it on.
        toolbarInfo = ToolbarViewModel.fromActivity(this).setTitleSequence(Kits.getString(R.string.alarm_detail))
                .setMenuRes(R.menu.alarm_menu_detail).setShadowVisible(false)
                .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                    @Override
                    public boolean onItemSelected(MenuItem item) {
                        onToolbarMenuSelected(AlarmDetailActivity.this);
                        return true;
                    }
                })
                .setRoundBottom(false);
        // A charge_one connection gets a transparent toolbar background.
        if (ServiceFacade.isConnectType("charge_one")) {
            toolbarInfo.setBackgroundColor(android.R.color.transparent);
        }
        return toolbarInfo;
    }

    public static void onToolbarMenuSelected(AlarmDetailActivity activity) {
        activity.jumpToApp();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without extras none of the intent-driven fields are assigned.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable alarm = bundle.getSerializable("alarm");
            if (alarm instanceof AlarmItemBase) {
                alarmItem = (AlarmItemBase) alarm;
                // The date pattern uses dashes in a Chinese environment and slashes otherwise.
                alarmItem.setFormat(LanguageUtils.isChineseEnv() ? "yyyy-MM-dd HH:mm:ss"
                        : "yyyy/MM/dd HH:mm:ss");
                // On a charge_pile connection the bottom button is shown only when HEMS is not
                // enabled in the provision store.
                if (ServiceFacade.isConnectType("charge_pile")) {
                    alarmItem.setShowBottomButton(!ProvisionStoreImpl.getInstance().isHemsEnabled());
                }
                mDataBinding.setAlarmItem(alarmItem);
                // from_history is false when absent.
                mDataBinding.setEnabled(bundle.getBoolean("from_history"));
            }
            // Runs even when no alarm was parsed.
            AppLogger.info(TAG, "base:" + JsonUtil.objectToJson(alarmItem));
            detailActivityId = bundle.getString(EXTRA_DETAIL_ACTIVITY_ID_KEY, DEFAULT_DETAIL_ACTIVITY_ID);
            equipIntentKeyValue = bundle.getString(EXTRA_EQUIP_INTENT_KEY, "domain_node");
            // The cancel button is shown unless the extra is explicitly false.
            mDataBinding.btnCancel.setVisibility(bundle.getBoolean("showAlarmDetailComfirm", true)
                    ? View.VISIBLE : View.GONE);
            deviceId = bundle.getString("device_id");
            // The comparison ignores case.
            if ("edge_data_center".equalsIgnoreCase(mAppId)) {
                nodeFilterEnabled = false;
                mDataBinding.bottomLayout.setVisibility(View.GONE);
            }
        }
        mDataBinding.setActivity(this);
        // Support flags come from the connector through SupportFeatureMapper, or from
        // SupportFeatureSupplier when there is no connector or the mapper yields null.
        mDataBinding.setSupportFeature((SupportFeature)
                Optional.ofNullable(ServiceFacade.getConnector()).map(new SupportFeatureMapper()).orElseGet(
                        new SupportFeatureSupplier()));
        // Every connection type except charge_pile hides the bottom actions, the detail link and
        // the status and owner views.
        if (!ServiceFacade.isConnectType("charge_pile")) {
            mDataBinding.bottomLayout.setVisibility(View.GONE);
            mDataBinding.myDetailLayout.setVisibility(View.GONE);
            mDataBinding.tvStatus.setVisibility(View.GONE);
            mDataBinding.tvOwner.setVisibility(View.GONE);
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // The observers are registered before the detail request below so that its result reaches
        // onDetailLoaded.
        mViewModel.confirmResultLiveData.observe(this, this::onConfirmAlarmResult);
        mViewModel.clearResultLiveData.observe(this, this::onClearAlarmResult);
        mViewModel.alarmDetailLiveData.observe(this, this::onDetailLoaded);
        // When no alarm was parsed, no detail is requested.
        if (alarmItem != null) {
            mViewModel.getAlarmDetail(alarmItem);
        }
        // The time zone is read from the view model right after the observers are set up.
        loadTimeZone();
    }

    /**
     * On success the alarm is marked acknowledged and put back under "alarm" in the launching
     * intent, which becomes the RESULT_OK result before leaving through onBackPressed; on failure
     * the server message is shown, or the default text when that message is empty.
     */
    private void onConfirmAlarmResult(BaseResponse response) {
        if (response.isSuccess()) {
            Kits.showToast(R.string.confirm_alarm_successfully);
            alarmItem.setAckState(true);
            getIntent().putExtra("alarm", alarmItem);
            setResult(RESULT_OK, getIntent());
            onBackPressed();
        } else {
            Kits.showToast(!TextUtils.isEmpty(response.getMsg()) ? response.getMsg() :
                    Kits.getString(R.string.confirm_alarm_unsuccessfully));
        }
    }

    /**
     * Follows the same flow as the confirm handler, but marks the alarm cleared and sets its end
     * time to the current epoch milliseconds.
     */
    private void onClearAlarmResult(BaseResponse response) {
        if (response.isSuccess()) {
            Kits.showToast(R.string.clear_successfully);
            alarmItem.setClearState(true);
            alarmItem.setEndTime(System.currentTimeMillis());
            getIntent().putExtra("alarm", alarmItem);
            setResult(RESULT_OK, getIntent());
            onBackPressed();
        } else {
            Kits.showToast(!TextUtils.isEmpty(response.getMsg()) ? response.getMsg() :
                    Kits.getString(R.string.clear_unsuccessfully));
        }
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.myDetailLayout.setOnClickListener(new AlarmDetailClickListener());
        // Hides the detail link for these three app ids; initData also hides it for every
        // connection type other than charge_pile.
        if ("charge_one".equals(mAppId) || "live_c".equals(mAppId)
                || "charge_pile".equals(mAppId)) {
            mDataBinding.myDetailLayout.setVisibility(View.GONE);
        }
        initSnowyGreyBgStyle();
        mDataBinding.fullContentLayout.setBackgroundResource(R.color.color_transparent);
    }

    /**
     * The detail is requested from initObserver instead, so nothing loads here.
     */
    @Override
    public void loadData() {
    }

    /**
     * 跳转到设备详情
     */
    public final void jumpToApp() {
        AppUtils appUtils = AppUtils.getInstance();
        // When AppUtils has no activity info for this app and detailActivityId, nothing happens.
        appUtils.getActivityInfo(mAppId, detailActivityId).ifPresent(activityInfo -> {
            goToActivity(appUtils, activityInfo);
        });
    }

    public final void loadTimeZone() {
        // Skipped when the view model returns no server info.
        Optional.ofNullable(mViewModel.getServerInfo()).ifPresent(this::applyTimeZone);
    }

    public void showClearConfirmDialog(AlarmItemBase alarmItem) {
        // The dialog has an empty title; confirming it clears the same item, and the tag names the
        // dialog fragment.
        showDialogFragment(DialogHelper.createDialog("",
                Kits.getString(R.string.alarm_is_clear_current_item), () -> clearAlarm(alarmItem)),
                "clearActiveAlarm");
    }

    public final void clearAlarm(AlarmItemBase alarmItem) {
        mViewModel.clearActiveAlarm(alarmItem);
    }

    public void showConfirmDialog(AlarmItemBase alarmItem) {
        // The dialog has an empty title; confirming it acknowledges the same item through
        // confirmAlarm.
        showDialogFragment(DialogHelper.createDialog("",
                Kits.getString(R.string.alarm_is_confirm_current_item), () -> confirmAlarm(alarmItem)),
                "confirmActiveAlarm");
    }

    public final void confirmAlarm(AlarmItemBase alarmItem) {
        mViewModel.confirmActiveAlarm(alarmItem);
    }

    /**
     * Puts the equipment info derived from the bound detail, or null when none is bound, under the
     * key equipIntentKeyValue, attaches the map as the target's own bundle and launches it for
     * mAppId.
     */
    public final void goToActivity(AppUtils appUtils, AppActivityInfo it) {
        HashMap<String, Object> map = new HashMap<>();
        Object alarmDetail = Optional.ofNullable(mDataBinding.getAlarmDetail()).map(new EquipInfoFunction())
                .orElse(null);
        map.put(equipIntentKeyValue, alarmDetail);
        it.setOwnBundle(Kits.mapToBundle(map));
        appUtils.goToActivity(this, mAppId, it);
    }

    /**
     * Returns false only for a DomainNode when filtering is off and its DN occurs inside deviceId;
     * for example deviceId "a/b/c" with DN "b" gives false, while a null deviceId or any
     * non-DomainNode value gives true.
     */
    public final Boolean shouldShowNode(Object o) {
        if (o instanceof DomainNode && !nodeFilterEnabled) {
            return deviceId == null || !deviceId.contains(((DomainNode) o).getNodeDn());
        }
        return true;
    }

    /**
     * Marks loading as done, then binds the detail and binds the alarm item again.
     */
    public final void onDetailLoaded(AlarmDetail detail) {
        loadingLayout.showState(LoadState.SUCCEED);
        // A null detail or missing equipment info counts as false; the shadow shows only when the
        // info passes shouldShowNode and detailActivityId is set.
        boolean showNode = (Boolean) Optional.ofNullable(detail).map(new EquipInfoFunction())
                .map(this::shouldShowNode).orElse(false);
        toolbarInfo.setShadowVisible(showNode && detailActivityId != null).notifyChange();
        mDataBinding.setAlarmDetail(detail);
        AppLogger.info(TAG, "detail:" + JsonUtil.objectToJson(detail));
        mDataBinding.setAlarmItem(alarmItem);
    }

    public final void applyTimeZone(ServerInfo serverInfo) {
        // The server's time zone string is bound as the title value.
        mDataBinding.setTitle(serverInfo.getTimeZone());
    }

    @Override
    public void onBackPressed() {
        // The push flag is read from the intent extras through the two mapper functions; a missing
        // intent or an unmapped value counts as not from push.
        boolean fromPush = (Boolean) Optional.ofNullable(getIntent()).map(new IntentExtrasMapper()).map(
                new AlarmDetailArgsFunction()).orElse(false);
        // A push-opened screen starts the main activity and finishes itself instead of taking the
        // default back step.
        if (fromPush) {
            RouterUtils.startActivity("/app/mainActivity");
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public static Boolean isPushMsg(Bundle bundle) {
        // Reads "is_push_ms" and returns false when it is absent; the bundle must not be null.
        return bundle.getBoolean("is_push_ms", false);
    }

    public static Boolean isPushMessage(Bundle bundle) {
        // Alias of isPushMsg.
        return isPushMsg(bundle);
    }

    /**
     * 打开智能客服
     *
     * @param view View
     */
    public static void openCustomerService(View view) {
        startCustomerService(view);
    }

    private static void startCustomerService(View view) {
        // Starts the intelligent customer service screen by its router path.
        RouterUtils.startActivity("/edcm/IntelligentCustomerServiceActivity");
    }
}
