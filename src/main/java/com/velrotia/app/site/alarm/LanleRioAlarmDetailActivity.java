/*
 * Alarm detail screen built on the shared AlarmDetailActivity, which supplies the state this class
 * reads: mAlarmItem, mAlarmDetail, mSupportFeature, mTimeZone and mIsFromHistory. initView must
 * run first because it resolves the root view, buttons, recycler view and cause adapter that every
 * later method uses. initData fills the header, sets button visibility and binds the description
 * rows, and registerListener routes both clear buttons and both confirm buttons to the same
 * handlers. The superclass callbacks copy their results into the data binding when it has the
 * expected type, and logLoadAlarmDetailInfo fills the start and clear time rows from the loaded
 * detail.
 */
package com.velrotia.app.site.alarm;

import app.iot.signal.AlarmCauseUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.ui.AlarmDetailActivity;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.AlarmDetailActivityBinding;
import app.site.databinding.AlarmDetailReasonBaseBinding;

import java.util.Collections;

import app.log.AppLogger;

import app.modbus.bytes.StringUtils2;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/alarm/LanleRioAlarmDetailActivity")
public class LanleRioAlarmDetailActivity extends AlarmDetailActivity {
    public static final String TAG = "LanleRioAlarmDetailActivity";

    /**
     * Set only when mDataBinding is an AlarmDetailActivityBinding; every binding callback returns
     * early while it is null.
     */
    public AlarmDetailActivityBinding dataBinding;

    /**
     * Root of the inflated layout, assigned in initView; all findViewById lookups here go through
     * it.
     */
    public View rootView;

    public SimpleListAdapter<AlarmCauseInfo> reasonAdapter;

    /**
     * clearButton and confirmButton form the two-button layout shown when both actions apply, and
     * the single* buttons stand alone when only one applies; see updateButtonVisibility.
     */
    public DPButton clearButton;
    public DPButton confirmButton;
    public DPButton singleClearButton;
    public DPButton singleConfirmButton;
    public RecyclerView recyclerView2;

    @Override
    public void logLoadAlarmDetailInfo() {
        bindStartTime();
        bindClearTime();
    }

    @Override
    public void bindExtras(@NonNull Bundle extras) {
        // Superclass handling runs before alarmItem and the negated fromHistory are copied into the binding.
        super.bindExtras(extras);
        if (dataBinding == null) {
            return;
        }
        dataBinding.setAlarmItem(mAlarmItem);
        // Alarms opened from history are never confirmable.
        dataBinding.setConfirmable(!mIsFromHistory);
    }

    @Override
    public void bindAlarmDetail(@NonNull AlarmDetail alarmDetail) {
        if (dataBinding == null) {
            return;
        }
        dataBinding.setAlarmDetail(alarmDetail);
        dataBinding.setAlarmItem(mAlarmItem);
    }

    @Override
    public void initSupportFeature() {
        super.initSupportFeature();
        if (dataBinding == null) {
            return;
        }
        dataBinding.setActivity(this);
        dataBinding.setSupportFeature(mSupportFeature);
    }

    @Override
    public void applyTimeZone(@NonNull ServerInfo serverInfo) {
        super.applyTimeZone(serverInfo);
        if (dataBinding == null) {
            return;
        }
        dataBinding.setTitle(mTimeZone);
    }

    @Override
    public void refreshCauseList() {
        // With a loaded detail, its cause list is pushed into the adapter and the adapter is
        // reattached. Otherwise a one-item placeholder list with an empty AlarmCauseInfo is shown,
        // built in a local variable that leaves the mAlarmDetail field unchanged.
        if (mAlarmDetail != null) {
            reasonAdapter.updateData(mAlarmDetail.getAlarmCauseInfoList());
            recyclerView2.setAdapter(reasonAdapter);
        } else {
            AlarmDetail mAlarmDetail = new AlarmDetail();
            mAlarmDetail.setAlarmCauseInfoList(Collections.singletonList(new AlarmCauseInfo()));
            reasonAdapter.updateData(mAlarmDetail.getAlarmCauseInfoList());
        }
    }

    public final boolean isAcknowledged() {
        // A null ack state counts as acknowledged: null gives true, FALSE gives false, and TRUE
        // gives true.
        return mAlarmItem.getAckState() == null || mAlarmItem.getAckState();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        DPCardTitleView cardTitleView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_card_title_view);
        // Fills the header: the icon gets the level drawable and the title gets the alarm name.
        cardTitleView.updateIconAndTitle(view -> {
            return bindLevelIcon(view);
        }, view -> {
            return bindAlarmName(view);
        });

        if (mAlarmItem == null) {
            AppLogger.error(TAG, "initData mAlarm is null");
            return;
        }

        // A null clear state counts as not cleared.
        boolean isCleared = mAlarmItem.getClearState() != null ? mAlarmItem.getClearState() : false;
        // Both decisions also require isShowBottomButton, a live alarm and clear support. For
        // example, show true, not from history, not cleared, ack false and support true give false
        // for both, so the two-button layout appears.
        boolean hideClear = !mAlarmItem.isShowBottomButton() || mIsFromHistory || isCleared
            || !mSupportFeature.isClearAlarmSupport();
        boolean hideConfirm = !mAlarmItem.isShowBottomButton() || mIsFromHistory || isAcknowledged()
            || !mSupportFeature.isClearAlarmSupport();
        updateButtonVisibility(hideClear, hideConfirm);

        bindAlarmSource();
        bindAlarmDomain();
        bindAlarmLevel();
        bindAlarmStatus();
    }

    public final void updateButtonVisibility(boolean hideClear, boolean hideConfirm) {
        AppLogger.info(TAG, "");
        // Maps the two flags onto four layouts; the paired buttons show only when both actions
        // apply, and a single action uses its single* button.
        if (hideClear && hideConfirm) {
            // 无确认、无清除
            clearButton.setVisibility(View.GONE);
            singleClearButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            singleConfirmButton.setVisibility(View.GONE);
        } else if (!hideClear && !hideConfirm) {
            // 确认并清除
            clearButton.setVisibility(View.VISIBLE);
            singleClearButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            singleConfirmButton.setVisibility(View.GONE);
        } else if (hideClear) {
            // 仅确认
            clearButton.setVisibility(View.GONE);
            singleClearButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            singleConfirmButton.setVisibility(View.VISIBLE);
        } else {
            // 仅清除
            clearButton.setVisibility(View.GONE);
            singleClearButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            singleConfirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // A binding of another type leaves dataBinding null, which turns the binding callbacks
        // into no-ops.
        if (mDataBinding instanceof AlarmDetailActivityBinding) {
            dataBinding = (AlarmDetailActivityBinding) mDataBinding;
        }
        rootView = mDataBinding.getRoot();
        DPTitleBar titleBar = rootView.findViewById(R.id.site_hm_activity_alarm_detail_title_bar);
        titleBar.setSubTitle(Kits.getString(R.string.alarm_detail))
            .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onBackClicked);

        recyclerView2 = rootView.findViewById(R.id.site_hm_activity_alarm_detail_recycler_view);

        // 设置DPCardBaseCell禁用点击动效
        DPCardBaseCell card = rootView.findViewById(R.id.site_hm_activity_alarm_detail_card_cell);
        card.setClickAnimationEnable(false);

        // 设置DPCardBaseCell禁用点击动效
        DPCardBaseCell reasonCard = rootView.findViewById(R.id.site_hm_activity_alarm_detail_reason_card_cell);
        reasonCard.setClickAnimationEnable(false);

        DPCardTitleView cardTitle = rootView.findViewById(R.id.site_hm_activity_alarm_detail_reason_info_title);
        // The reason card keeps the icon view as it is and sets its title to the possible-causes
        // string.
        cardTitle.updateIconAndTitle(view -> {
            return ensureImageView(view);
        }, view -> {
            return setPossibleCausesTitle(view);
        });

        clearButton = rootView.findViewById(R.id.site_hm_activity_alarm_detail_clear_button);
        confirmButton = rootView.findViewById(R.id.site_hm_activity_alarm_detail_confirm_button);
        singleClearButton = rootView.findViewById(R.id.site_hm_activity_alarm_detail_single_clear_button);
        singleConfirmButton = rootView.findViewById(R.id.site_hm_activity_alarm_detail_single_confirm_button);

        // Created here so refreshCauseList can later push cause data into the same adapter.
        reasonAdapter = createCauseAdapter();
        recyclerView2.setAdapter(reasonAdapter);
    }

    @Override
    public void registerListener() {
        // Both layouts' clear buttons share one handler, and the confirm buttons likewise, so the
        // result does not depend on which layout is showing.
        singleClearButton.setOnClickListener(v -> onClearAlarmClicked());
        clearButton.setOnClickListener(v -> onClearAlarmClicked());

        singleConfirmButton.setOnClickListener(v -> onConfirmAlarmClicked());
        confirmButton.setOnClickListener(v -> onConfirmAlarmClicked());
    }

    /**
     * Guards against a missing alarm item, then delegates to the inherited clearAlarm.
     */
    public final void onClearAlarmClicked() {
        if (mAlarmItem == null) {
            AppLogger.error(TAG, "clearActiveAlarmListener user click clear alarm button, mAlarm param is empty.");
            return;
        }
        AppLogger.info(TAG, "clearActiveAlarmListener user click clear alarm button.");
        clearAlarm(mAlarmItem);
    }

    public final void onConfirmAlarmClicked() {
        if (mAlarmItem == null) {
            AppLogger.error(TAG, "confirmActiveAlarmListener user click confirm alarm button, mAlarm param is empty.");
            return;
        }
        AppLogger.info(TAG, "confirmActiveAlarmListener user click confirm alarm button.");
        confirmAlarm(mAlarmItem);
    }

    @Override
    public SimpleListAdapter<AlarmCauseInfo> createCauseAdapter() {
        return new ReasonInfoAdapter(R.layout.site_hm_item_alarm_detail_reason_info);
    }

    public static class ReasonInfoAdapter extends SimpleListAdapter<AlarmCauseInfo> {

        public ReasonInfoAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // The item layout's binding is filled with the total count, the position and the cause
            // text for this row. For example, in a three-item list the row at position 0 passes
            // count 3 and position 0 to formatCause.
            AlarmDetailReasonBaseBinding binding = holder.bindingAs(AlarmDetailReasonBaseBinding.class);
            AlarmCauseInfo alarmCauseInfo = getItem(position);
            int itemCount = getItemCount();
            binding.setReasonIndex(itemCount);
            binding.setSuggestIndex(position);
            TextView tvReason = binding.siteHmItemAlarmDetailReasonInfoReason;
            TextView tvRepair = binding.siteHmItemAlarmDetailReasonInfoSuggest;
            tvReason.setText(AlarmCauseUtils.formatCause(alarmCauseInfo, itemCount, position));
            tvRepair.setText(AlarmCauseUtils.formatRepairAction(alarmCauseInfo));

            String cause = alarmCauseInfo.getCauses();
            String repairAction = alarmCauseInfo.getRepairAction();
            // If either the cause or the repair action is empty, both texts are hidden and the
            // no-content view is shown instead.
            if (Kits.isEmptySting(cause) || Kits.isEmptySting(repairAction)) {
                tvReason.setVisibility(View.GONE);
                tvRepair.setVisibility(View.GONE);
                binding.siteHmItemAlarmDetailReasonInfoNoContent.setVisibility(View.VISIBLE);
            } else {
                tvReason.setVisibility(View.VISIBLE);
                tvRepair.setVisibility(View.VISIBLE);
                binding.siteHmItemAlarmDetailReasonInfoNoContent.setVisibility(View.GONE);
            }
            binding.setAlarmCauseInfo(alarmCauseInfo);
            // Applies the pending binding values now, within this bind pass, instead of on the
            // next frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_alarm_detail;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returns no toolbar model; the title bar is configured directly in initView.
        return null;
    }

    /**
     * Fills a title and description row and hides its divider. With autoHide, an empty description
     * hides the whole row; only the source and domain rows use this.
     */
    public final void bindDescItem(DPListDescItemView itemView, String title, String desc, boolean autoHide) {
        itemView.applyTextFunctions((view) -> {
            TextView textView = view;
            textView.setText(title);
            return view;
        }, (view) -> {
            TextView textView = view;
            textView.setText(desc);
            return view;
        });
        itemView.setDividerVisible(false);
        if (autoHide) {
            itemView.setVisibility(StringUtils.isEmptySting(desc) ? View.GONE : View.VISIBLE);
        }
    }

    public final ImageView bindLevelIcon(ImageView view) {
        view.setImageResource(AlarmDisplayHelper.getLevelUikitIconRes(mAlarmItem.getLevel()));
        view.setVisibility(View.VISIBLE);
        return view;
    }

    public final TextView bindAlarmName(TextView view) {
        view.setText(mAlarmItem.getName());
        return view;
    }

    public final void bindAlarmSource() {
        DPListDescItemView itemView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_alarm_source);
        // An empty source becomes "", which hides the row through autoHide.
        String desc = StringUtils.isEmptySting(mAlarmItem.getAlarmSource()) ? "" : mAlarmItem.getAlarmSource();
        bindDescItem(itemView, Kits.getString(R.string.alarm_source_no_colon), desc, true);
    }

    public final void bindAlarmDomain() {
        DPListDescItemView itemView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_alarm_domain);
        String desc = StringUtils.isEmptySting(mAlarmItem.getAlarmDomain()) ? "" : mAlarmItem.getAlarmDomain();
        bindDescItem(itemView, Kits.getString(R.string.alarm_domain), desc, true);
    }

    public final void bindAlarmLevel() {
        DPListDescItemView itemView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_alarm_level);
        // The level label is always shown, because autoHide is false for this row.
        String desc = AlarmDisplayHelper.getLevelLabel(this, mAlarmItem.getLevel())
            .toString();
        bindDescItem(itemView, Kits.getString(R.string.alarm_level_no_colon), desc, false);
    }

    public final void bindStartTime() {
        DPListDescItemView itemView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_start_time);
        // Without a loaded detail, the row stays visible with empty text.
        if (mAlarmDetail == null) {
            bindDescItem(itemView, Kits.getString(R.string.happen_time), "", false);
            return;
        }
        String desc;
        // Prefers the detail's own occurrence string, and otherwise formats the item's occur
        // timestamp in mTimeZone.
        if (!StringUtils.isEmptySting(mAlarmDetail.getOccurDateTime())) {
            desc = mAlarmDetail.getOccurDateTime();
        } else {
            desc = StringUtils2.formatTimeWithZoneId(mAlarmItem.getOccurTime(), mTimeZone);
        }
        bindDescItem(itemView, Kits.getString(R.string.happen_time), desc, false);
    }

    public final void bindClearTime() {
        DPListDescItemView itemView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_clear_time);
        if (mAlarmDetail == null) {
            bindDescItem(itemView, Kits.getString(R.string.recover_time), "", false);
            return;
        }
        String desc;
        // Uses the detail's clear string first. Otherwise an end time of 0 shows "--", and any
        // other value is formatted in mTimeZone.
        if (!StringUtils.isEmptySting(mAlarmDetail.getClearDateTime())) {
            desc = mAlarmDetail.getClearDateTime();
        } else if (mAlarmItem.getEndTime() == 0L) {
            desc = "--";
        } else {
            desc = StringUtils2.formatTimeWithZoneId(mAlarmItem.getEndTime(), mTimeZone);
        }
        bindDescItem(itemView, Kits.getString(R.string.recover_time), desc, false);
    }

    public final void bindAlarmStatus() {
        DPListDescItemView itemView = rootView.findViewById(R.id.site_hm_activity_alarm_detail_alarm_status);
        String status = AlarmDisplayHelper.getAckAndClearStateText(this, mAlarmItem)
            .toString();
        bindDescItem(itemView, Kits.getString(R.string.alarm_status), status, false);

        // The status row is filled first and then hidden when clearing alarms is not supported.
        itemView.setVisibility(!mSupportFeature.isClearAlarmSupport() ? View.GONE : View.VISIBLE);
    }

    public final void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Static helpers shaped as functions that take a view and return it, so they can be passed as
     * the icon and title functions of updateIconAndTitle.
     */
    public static TextView setPossibleCausesTitle(TextView view) {
        return setPossibleCausesText(view);
    }

    public static TextView setPossibleCausesText(TextView view) {
        view.setText(Kits.getString(R.string.plt_alarm_possible_causes));
        return view;
    }

    /**
     * Returns the view unchanged, so the icon keeps its layout defaults.
     */
    public static ImageView ensureImageView(ImageView view) {
        return view;
    }

    public static ImageView ensureImageViewFor(ImageView view) {
        return view;
    }

    /**
     * Sets the text and returns the same view, the same shape taken by the text functions above.
     */
    public static TextView bindTextView(String text, TextView view) {
        view.setText(text);
        return view;
    }

    public static TextView bindText(String text, TextView view) {
        view.setText(text);
        return view;
    }
}
