/*
 * Shows one alarm passed in the "alarm" extra, asks the view model for its detail, lists its
 * causes and lets the user confirm or clear it. initData reads the item and picks its time format,
 * initView picks up the detail binding and the cause RecyclerView, and initObserver wires the view
 * model's LiveData and starts the detail request. Detail results flow through onAlarmDetailChanged
 * into the binding and a fresh cause adapter. Confirm and clear results update the item, return it
 * as the activity result and leave through onBackPressed. The bind helpers do nothing while
 * mAlarmDetailBinding is null.
 */
package com.velrotia.app.alarm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.connect.ServiceFacade;

import app.alarm.databinding.ActivityAlarmDetailBinding;
import app.alarm.databinding.AlarmCauseItemBinding;

import java.io.Serializable;
import java.util.Collections;
import java.util.Optional;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import alarm.viewmodel.AlarmListViewModel;

/**
 * 告警详情
 */
@Router(path = "/alarm/alarmDetailActivity")
public class AlarmDetailActivity extends MVVMBaseActivity<AlarmListViewModel, ViewDataBinding> {
    public static final String TAG = "AlarmDetailActivity";

    /**
     * Set in initView only when the base binding is an ActivityAlarmDetailBinding; every bind
     * helper below returns early while it is null.
     */
    public ActivityAlarmDetailBinding mAlarmDetailBinding;

    /**
     * Read from the "from_history" extra, false when absent, and passed to the binding as its
     * enabled flag.
     */
    public boolean mIsFromHistory;

    /**
     * Detail whose cause list the RecyclerView shows; after initAlarmCauseList runs it is never
     * null.
     */
    public AlarmDetail mAlarmDetail;

    /**
     * Item from the "alarm" extra; stays null when that extra is missing or of another type, and
     * then requestAlarmDetail sends nothing. The confirm and clear handlers change this same
     * object and return it.
     */
    public AlarmItemBase mAlarmItem;

    public RecyclerView mRvAlarmInfo;

    public SupportFeature mSupportFeature;

    /**
     * Time zone of the last ServerInfo applied, stored even when no binding is present.
     */
    public String mTimeZone;

    /**
     * Gives the same result as isPushMessage; extras must be non-null because they are read
     * directly.
     */
    public static Boolean isPushIntent(Bundle extras) {
        return isPushMessage(extras);
    }

    /**
     * True only when the "is_push_ms" boolean extra is true; a missing key gives false.
     */
    public static Boolean isPushMessage(Bundle extras) {
        return extras.getBoolean("is_push_ms", false);
    }

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_detail;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.alarm_detail));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            final Serializable serializable = extras.getSerializable("alarm");
            if (serializable instanceof AlarmItemBase) {
                mAlarmItem = (AlarmItemBase) serializable;
                // Dates are dash-separated in a Chinese locale and slash-separated otherwise.
                mAlarmItem.setFormat(LanguageUtils.isChineseEnv() ? "yyyy-MM-dd HH:mm:ss"
                        : "yyyy/MM/dd HH:mm:ss");
                mIsFromHistory = extras.getBoolean("from_history");
                // bindExtras has no effect if initView has not yet stored the detail binding.
                bindExtras(extras);
            }
        }
        // Runs even without extras, so mSupportFeature always gets a value.
        initSupportFeature();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        mViewModel.confirmResultLiveData.observe(this, this::onConfirmAlarmResponse);
        mViewModel.clearResultLiveData.observe(this, this::onClearAlarmResponse);
        // The detail request is sent before its observer is added; LiveData still hands its latest
        // value to an observer registered later, so the result is not lost.
        requestAlarmDetail();
        observeAlarmDetail();
        // The time zone is applied only if the view model already holds server info.
        Optional.ofNullable(mViewModel.getServerInfo()).ifPresent(this::applyTimeZone);
    }

    @Override
    public void initView() {
        super.initView();
        final ViewDataBinding dataBinding = mDataBinding;
        if (dataBinding instanceof ActivityAlarmDetailBinding) {
            mAlarmDetailBinding = (ActivityAlarmDetailBinding) dataBinding;
        }
        mRvAlarmInfo = mRootView.findViewById(R.id.rv_alarm_cause_info);
    }

    @NonNull
    public SimpleListAdapter<AlarmCauseInfo> createCauseAdapter() {
        return new CauseInfoAdapter(R.layout.item_alarm_cause_info, 0);
    }

    @Override
    public void onBackPressed() {
        // Opened from a push message: go back to the main page instead
        if (Optional.ofNullable(getIntent()).map(Intent::getExtras).map(AlarmDetailActivity::isPushMessage)
                .orElse(Boolean.FALSE)) {
            // A null intent or null extras give false, so only a real push opening takes this
            // route. The detail page is finished after the main page is started.
            RouterUtils.startActivity("/app/mainActivity");
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 确认告警
     *
     * @param alarmItem 告警信息
     */
    public void confirmAlarm(AlarmItemBase alarmItem) {
        mViewModel.confirmActiveAlarm(alarmItem);
    }

    /**
     * 清除告警
     *
     * @param alarmItem 告警信息
     */
    public void clearAlarm(AlarmItemBase alarmItem) {
        mViewModel.clearActiveAlarm(alarmItem);
    }

    public AlarmItemBase getAlarmItem() {
        return mAlarmItem;
    }

    /**
     * 观察告警详情
     */
    public final void observeAlarmDetail() {
        mViewModel.alarmDetailLiveData.observe(this, this::onAlarmDetailChanged);
    }

    /**
     * 确认告警响应
     *
     * @param response response
     */
    private void onConfirmAlarmResponse(BaseResponse response) {
        if (response.isSuccess()) {
            ToastUtils.show(getString(R.string.confirm_alarm_successfully));
            mAlarmItem.setAckState(Boolean.TRUE);
            // The updated item is written back into the launching intent under "alarm", so the
            // caller receives the acknowledged state. onBackPressed then closes the page, or
            // routes to the main page when it was opened from a push.
            getIntent().putExtra("alarm", mAlarmItem);
            setResult(RESULT_OK, getIntent());
            onBackPressed();
        } else {
            // The server message is preferred; the generic text is shown when that message is null
            // or empty.
            ToastUtils.show(TextUtils.isEmpty(response.getMsg())
                    ? getString(R.string.confirm_alarm_unsuccessfully)
                    : response.getMsg());
        }
    }

    /**
     * 清除告警响应
     *
     * @param response response
     */
    public final void onClearAlarmResponse(BaseResponse response) {
        if (response.isSuccess()) {
            ToastUtils.show(getString(R.string.clear_successfully));
            mAlarmItem.setClearState(Boolean.TRUE);
            // The end time is the device clock in milliseconds at the moment the clear response
            // arrives.
            mAlarmItem.setEndTime(System.currentTimeMillis());
            getIntent().putExtra("alarm", mAlarmItem);
            setResult(RESULT_OK, getIntent());
            onBackPressed();
        } else {
            ToastUtils.show(TextUtils.isEmpty(response.getMsg())
                    ? getString(R.string.clear_unsuccessfully)
                    : response.getMsg());
        }
    }

    /**
     * 请求获取告警详情
     */
    public void requestAlarmDetail() {
        if (mAlarmItem == null) {
            return;
        }
        AppLogger.info(TAG, "requestAlarmDetail start get alarm detail.");
        mViewModel.getAlarmDetail(mAlarmItem);
    }

    public void bindExtras(@NonNull Bundle extras) {
        final ActivityAlarmDetailBinding detailBinding = mAlarmDetailBinding;
        if (detailBinding == null) {
            return;
        }
        detailBinding.setAlarmItem(mAlarmItem);
        // The enabled flag mirrors whether the page was opened from history.
        mAlarmDetailBinding.setEnabled(mIsFromHistory);
    }

    /**
     * 展示告警详情
     */
    public void bindAlarmDetail(@NonNull AlarmDetail alarmDetail) {
        final ActivityAlarmDetailBinding detailBinding = mAlarmDetailBinding;
        if (detailBinding == null) {
            return;
        }
        detailBinding.setAlarmDetail(alarmDetail);
        // The item is rebound together with the detail so both stay in step.
        mAlarmDetailBinding.setAlarmItem(mAlarmItem);
    }

    public void logLoadAlarmDetailInfo() {
        AppLogger.info(TAG, "loadAlarmDetailInfo method start.");
    }

    /**
     * 展示告警错误码信息
     */
    public final void initAlarmCauseList(AlarmDetail alarmDetail) {
        // A null detail is replaced by an empty one holding a single blank AlarmCauseInfo. The
        // list then still shows one row, which the adapter renders with the none text when
        // Kits.isEmptySting treats its fields as empty.
        if (alarmDetail == null) {
            AppLogger.error(TAG, "initAlarmCauseList, alarmDetail is null");
            alarmDetail = new AlarmDetail();
            alarmDetail.setAlarmCauseInfoList(Collections.singletonList(new AlarmCauseInfo()));
        }
        mAlarmDetail = alarmDetail;
        refreshCauseList();
    }

    public void refreshCauseList() {
        // A new adapter is built on every refresh. This needs mRvAlarmInfo from initView and
        // mAlarmDetail set beforehand.
        final SimpleListAdapter<AlarmCauseInfo> adapter = createCauseAdapter();
        adapter.updateData(mAlarmDetail.getAlarmCauseInfoList());
        mRvAlarmInfo.setAdapter(adapter);
    }

    /**
     * 告警详情变化
     *
     * @param alarmDetail 告警详情
     */
    public final void onAlarmDetailChanged(AlarmDetail alarmDetail) {
        AppLogger.info(TAG, "dealAlarmDetailObserve method start.");
        // bindAlarmDetail receives the raw value, and it may be null. initAlarmCauseList then
        // substitutes the placeholder only for the list.
        bindAlarmDetail(alarmDetail);
        initAlarmCauseList(alarmDetail);
        logLoadAlarmDetailInfo();
    }

    public void initSupportFeature() {
        // When no connector is available, a default SupportFeature is used, so the binding never
        // gets null.
        mSupportFeature =
            Optional.ofNullable(ServiceFacade.getConnector()).map(connector -> connector.getSupportFeature())
                .orElseGet(SupportFeature::new);
        final ActivityAlarmDetailBinding binding = mAlarmDetailBinding;
        if (binding == null) {
            return;
        }
        // Gives the layout access to this activity; this is skipped together with the feature
        // flags when there is no binding.
        binding.setActivity(this);
        mAlarmDetailBinding.setSupportFeature(mSupportFeature);
    }

    public void applyTimeZone(@NonNull ServerInfo serverInfo) {
        final String timeZone = mTimeZone = serverInfo.getTimeZone();
        final ActivityAlarmDetailBinding binding = mAlarmDetailBinding;
        if (binding == null) {
            return;
        }
        // The server time zone string is shown as the binding's detail text.
        binding.setDetailText(timeZone);
    }

    public static class CauseInfoAdapter extends SimpleListAdapter<AlarmCauseInfo> {
        public CauseInfoAdapter(int viewHolderRes) {
            super(viewHolderRes);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            final AlarmCauseItemBinding binding = holder.bindingAs(AlarmCauseItemBinding.class);
            AlarmCauseInfo info = getItem(position);
            // The binding gets the list size as type and the row index as level; for example, with
            // three causes the second row gets type 3 and level 1.
            int total = getItemCount();
            binding.setType(total);
            binding.setLevel(position);
            // The description and name are shown only when both the causes and the repair action
            // are non-empty; otherwise only the none text is visible.
            if (!Kits.isEmptySting(info.getCauses()) && !Kits.isEmptySting(info.getRepairAction())) {
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.VISIBLE);
                binding.noneText.setVisibility(View.GONE);
            } else {
                binding.descriptionText.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.GONE);
                binding.noneText.setVisibility(View.VISIBLE);
            }
            binding.setCauseInfo(info);
            binding.executePendingBindings();
        }

        /**
         * This is the constructor createCauseAdapter uses; it passes only the layout to the
         * superclass.
         */
        public CauseInfoAdapter(int viewHolderRes, int flags) {
            super(viewHolderRes);
        }
    }
}
