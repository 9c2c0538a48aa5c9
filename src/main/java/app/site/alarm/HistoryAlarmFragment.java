/*
 * Shows one device's history alarms as a card list with a total-count header and sort and filter
 * controls. initView looks up the views and registerListener then wires them, so the listener step
 * needs those view fields already set. Each card is filled by data binding first, then by the bind
 * methods, which write the title, source, start time and clear time into the card's own rows.
 * Picking a filter level replaces the query parameters, resets to the first page and reloads
 * through loadData, which picks one of two view-model queries by a feature switch.
 */
package app.site.alarm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.AlarmDisplayHelper;
import app.alarm.bridge.HistoryAlarmListFragment;
import com.velrotia.app.base.util.Kits;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import app.site.databinding.FragmentHistoryAlarmBinding;
import app.site.hm.AlarmLevelFilterDialog;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.mvvm.BaseViewModel;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import popupmenu.PopupMenuHelper;

import java.util.Arrays;
import java.util.Locale;

/**
 * Registered under this router path, so the page can be created by path as well as through
 * newInstance.
 */
@Router(path = "/alarm/LanleRioHistoryAlarmFragment")
public class HistoryAlarmFragment extends HistoryAlarmListFragment {
    public static final String TAG = "LanleRioHistoryAlarmFragment";

    /**
     * Header showing the total-count label; it is set in initView and rewritten by updateCountView
     * and updateEmptyView.
     */
    public DPContentTitleView titleView;

    /**
     * Anchor view for the sort popup menu; initView hides it.
     */
    public LinearLayout sortLayout;

    public LinearLayout filterLayout;

    /**
     * Null unless the inflated binding is a FragmentHistoryAlarmBinding; the presenter update
     * methods do nothing while it is null.
     */
    public FragmentHistoryAlarmBinding binding;

    /**
     * Shown instead of the list when the count is zero; a tap on it reloads the data.
     */
    public View emptyView;

    /**
     * The static access methods let the adapter and the Function classes reach instance members of
     * this fragment.
     */
    public static String accessServerTimeZone(HistoryAlarmFragment historyAlarmFragment) {
        return historyAlarmFragment.getServerTimeZone();
    }

    public static BaseViewModel accessViewModel(HistoryAlarmFragment historyAlarmFragment) {
        return historyAlarmFragment.mViewModel;
    }

    /**
     * Each static setter writes into the TextView and returns that same view, the shape the row
     * functions need.
     */
    public static TextView setRecoverTimeLabel(TextView textView) {
        textView.setText(Kits.getString(R.string.recover_time));
        return textView;
    }

    /**
     * Uses the clear date string when it is neither null nor empty; otherwise the raw end time is
     * formatted as GMT. Example: an empty clear string with an end time set shows the formatted
     * end time.
     */
    public static TextView setClearTimeText(AlarmItemBase alarmItemBase, TextView textView) {
        textView.setText(!TextUtils.isEmpty(alarmItemBase.getClearDateTime()) ? alarmItemBase.getClearDateTime() : StringUtils2.formatDateTimeGmt(alarmItemBase.getEndTime(), false));
        return textView;
    }

    public static TextView setAlarmSourceLabel(TextView textView) {
        textView.setText(Kits.getString(R.string.alarm_source_no_colon));
        return textView;
    }

    public static TextView applyText(String str, TextView textView) {
        textView.setText(str);
        return textView;
    }

    public static TextView setAlarmTimeLabel(TextView textView) {
        textView.setText(Kits.getString(R.string.site_hm_alarm_time));
        return textView;
    }

    /**
     * Same fallback as the clear time, using the occur date string first and the raw occur time
     * otherwise.
     */
    public static TextView setStartTimeText(AlarmItemBase alarmItemBase, TextView textView) {
        textView.setText(!TextUtils.isEmpty(alarmItemBase.getOccurDateTime()) ? alarmItemBase.getOccurDateTime() : StringUtils2.formatDateTimeGmt(alarmItemBase.getOccurTime(), false));
        return textView;
    }

    /**
     * Maps the alarm level to its icon and sets the icon visible on every bind.
     */
    public static ImageView setLevelIcon(AlarmItemBase alarmItemBase, ImageView imageView) {
        imageView.setImageResource(AlarmDisplayHelper.getLevelUikitIconRes(alarmItemBase.getLevel()));
        imageView.setVisibility(View.VISIBLE);
        return imageView;
    }

    public static TextView setAlarmName(AlarmItemBase alarmItemBase, TextView textView) {
        textView.setText(alarmItemBase.getName());
        return textView;
    }

    /**
     * Tapping the empty placeholder runs the query again with the current parameters.
     */
    private void onEmptyViewClick(View view) {
        loadData();
    }

    /**
     * Sort clicks only log and open the menu; the chosen index is handled by the menu's listener.
     */
    private void onSortClick(View view) {
        AppLogger.info(TAG, "registerListener user click sort button, show sort menu.");
        showSortPopupMenuView();
    }

    private void onFilterClick(View view) {
        AppLogger.info(TAG, "registerListener user click filter button, show filter alarm level dialog.");
        openFilterActivity();
    }

    /**
     * Only logs the index chosen in the sort menu.
     */
    public static void logSortItemClick(int position) {
        AppLogger.info(TAG, "showSortPopupMenuView onItemClick position = " + position);
    }

    /**
     * Builds a page for one device, with the id stored in the arguments under the key device_id.
     */
    public static HistoryAlarmFragment newInstance(String str) {
        HistoryAlarmFragment historyAlarmFragment = new HistoryAlarmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", str);
        historyAlarmFragment.setArguments(bundle);
        return historyAlarmFragment;
    }

    /**
     * Opens the level filter dialog in the parent fragment manager; the chosen parameters come
     * back through onFilterChanged.
     */
    private void showFilterAlarmLevelDialog() {
        AlarmLevelFilterDialog.newInstance(Kits.getString(R.string.alarm_filter), alarmParam -> onFilterChanged(alarmParam))
                .show(getParentFragmentManager());
    }

    public static void accessLogSortItemClick(int position) {
        logSortItemClick(position);
    }

    public static TextView accessAlarmTimeLabel(TextView textView) {
        return setAlarmTimeLabel(textView);
    }

    public static TextView accessAlarmSourceLabel(TextView textView) {
        return setAlarmSourceLabel(textView);
    }

    public static TextView accessRecoverTimeLabel(TextView textView) {
        return setRecoverTimeLabel(textView);
    }

    /**
     * These bridges forward to the instance bind methods so static or outer code can call them.
     */
    public static void accessBindClearTime(HistoryAlarmFragment historyAlarmFragment, DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase, String str) {
        historyAlarmFragment.bindClearTime(dataBindingViewHolder, alarmItemBase, str);
    }

    public static void accessBindAlarmSource(HistoryAlarmFragment historyAlarmFragment, DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase) {
        historyAlarmFragment.bindAlarmSource(dataBindingViewHolder, alarmItemBase);
    }

    public static void accessBindStartTime(HistoryAlarmFragment historyAlarmFragment, DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase, String str) {
        historyAlarmFragment.bindStartTime(dataBindingViewHolder, alarmItemBase, str);
    }

    public static void accessBindCardTitle(HistoryAlarmFragment historyAlarmFragment, DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase) {
        historyAlarmFragment.bindCardTitle(dataBindingViewHolder, alarmItemBase);
    }

    /**
     * Hides the loading indicator and shows either the placeholder or the list. On empty, the
     * header becomes the total label plus 0; Locale.ENGLISH keeps the digit ASCII whatever the
     * device locale is.
     */
    public final void updateEmptyView(boolean isEmpty) {
        dismissLoading();
        this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.alarmListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            this.titleView.setTitleWithLevel(2, Kits.getString(R.string.site_hm_alarm_total_number) + String.format(Locale.ENGLISH, "%d", 0));
        }
    }

    @Override
    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        // Each row uses the history alarm item layout.
        return new LoadMoreAdapter<AlarmItemBase>(R.layout.site_hm_item_history_alarm) {
            @Override
            public void bindItem(DataBindingViewHolder dataBindingViewHolder, int position) {
                AlarmItemBase item = getItem(position);
                // The time zone is read once per row and passed to both time binders.
                String serverTimeZone = HistoryAlarmFragment.accessServerTimeZone(HistoryAlarmFragment.this);
                dataBindingViewHolder.getBinding().setVariable(databinding.BR2.alarmItem, item);
                // The time zone variable is set only when server info exists; otherwise the row
                // keeps whatever value its binding already holds.
                if (HistoryAlarmFragment.this.mViewModel.getServerInfo() != null) {
                    dataBindingViewHolder.getBinding().setVariable(databinding.BR2.serverTimeZone, serverTimeZone);
                }
                // Runs the pending bindings now, so the layout's bound values are applied before
                // the bind calls below write their own text, and a later binding pass cannot
                // overwrite that text.
                dataBindingViewHolder.getBinding().executePendingBindings();
                ((DPCardBaseCell) dataBindingViewHolder.getBinding().getRoot().findViewById(R.id.site_hm_item_history_alarm_base_cell)).setClickAnimationEnable(false);
                ((ConstraintLayout) dataBindingViewHolder.getBinding().getRoot().findViewById(R.id.site_hm_item_history_alarm_layout))
                        .setOnClickListener(view -> onItemLayoutClick(position, item, view));
                // Title, source, start time and clear time are each written into their own row
                // view after the data binding pass.
                HistoryAlarmFragment.this.bindCardTitle(dataBindingViewHolder, item);
                HistoryAlarmFragment.this.bindAlarmSource(dataBindingViewHolder, item);
                HistoryAlarmFragment.this.bindStartTime(dataBindingViewHolder, item, serverTimeZone);
                HistoryAlarmFragment.this.bindClearTime(dataBindingViewHolder, item, serverTimeZone);
            }

            // The position is the one captured when the row was bound; the tapped item opens in
            // the detail page.
            public final void onItemLayoutClick(int position, AlarmItemBase alarmItemBase, View view) {
                AppLogger.info(TAG, "bindNormalView user click item layout button go alarm detail, position = " + position);
                HistoryAlarmFragment.this.openAlarmDetail(alarmItemBase);
            }
        };
    }

    @Override
    public String getDetailRoute() {
        // Route path of the detail page for this list.
        return "/alarm/LanleRioAlarmDetailActivity";
    }

    @Override
    public void openFilterActivity() {
        // Filtering happens in a dialog on this page, not in a separate activity.
        showFilterAlarmLevelDialog();
    }

    /**
     * Replaces the whole parameter object with the dialog result and pushes it to the binding. The
     * page is then set to 1 before loadData, so the reload starts at the first page instead of
     * continuing the paging.
     */
    public final void onFilterChanged(AlarmParam alarmParam) {
        this.alarmParam = alarmParam;
        updatePresenterParam();
        this.alarmParam.setPageNum(1);
        AppLogger.info(TAG, "showFilterAlarmLevelDialog getHistoryAlarmList.");
        loadData();
    }

    /**
     * Fills the clear-time row with the recover-time label and the clear time, and hides that
     * row's divider.
     */
    public final void bindClearTime(DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase, String str) {
        DPListDescItemView dPListDescItemView = (DPListDescItemView) dataBindingViewHolder.getBinding().getRoot().findViewById(R.id.site_hm_item_history_alarm_clear_time);
        dPListDescItemView.applyTextFunctions(new RecoverTimeLabelFunction(), textView -> setClearTimeText(alarmItemBase, textView));
        dPListDescItemView.setDividerVisible(false);
    }

    public final void bindAlarmSource(DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase) {
        // TextUtils.isEmpty treats null the same as empty, so a missing source shows as an empty
        // string.
        String sourceText = TextUtils.isEmpty(alarmItemBase.getAlarmSource()) ? "" : alarmItemBase.getAlarmSource();
        DPListDescItemView dPListDescItemView = (DPListDescItemView) dataBindingViewHolder.getBinding().getRoot().findViewById(R.id.site_hm_item_history_alarm_source);
        dPListDescItemView.applyTextFunctions(new AlarmSourceLabelFunction(), textView -> applyText(sourceText, textView));
        dPListDescItemView.setDividerVisible(false);
    }

    public final void bindStartTime(DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase, String str) {
        DPListDescItemView dPListDescItemView = (DPListDescItemView) dataBindingViewHolder.getBinding().getRoot().findViewById(R.id.site_hm_item_history_alarm_start_time);
        // TextViewMapper supplies the row label; the value uses the same date fallback as
        // setStartTimeText.
        dPListDescItemView.applyTextFunctions(new TextViewMapper(), textView -> setStartTimeText(alarmItemBase, textView));
        dPListDescItemView.setDividerVisible(false);
    }

    /**
     * The icon follows the alarm level and the title is the alarm name.
     */
    public final void bindCardTitle(DataBindingViewHolder dataBindingViewHolder, AlarmItemBase alarmItemBase) {
        ((DPCardTitleView) dataBindingViewHolder.getBinding().getRoot().findViewById(R.id.site_hm_item_history_alarm_card_title_view))
                .updateIconAndTitle(imageView -> setLevelIcon(alarmItemBase, imageView), textView -> setAlarmName(alarmItemBase, textView));
    }

    /**
     * The three options come in this order, so index 0, 1 or 2 stands for level, start time or
     * clear time when the listener gets the index.
     */
    public final void showSortPopupMenuView() {
        PopupMenuHelper.showSimpleMenu(this.sortLayout, "", null,
                Arrays.asList(new String[]{Kits.getString(R.string.site_hm_alarm_level_sort),
                        Kits.getString(R.string.site_hm_alarm_start_time_sort),
                        Kits.getString(R.string.site_hm_alarm_clear_time_sort)}), new IndexChangedListener());
    }

    @Override
    public void updateCountView() {
        // Logs the total before it is written into the header.
        AppLogger.info(TAG, "loadAlarmTotalNumber history alarm total number = " + this.alarmTotalNumber);
        // Writes the label plus the total in ASCII digits; for a total of 12 the title ends in 12.
        this.titleView.setTitleWithLevel(2, Kits.getString(R.string.site_hm_alarm_total_number) + String.format(Locale.ENGLISH, "%d", Integer.valueOf(this.alarmTotalNumber)));
    }

    /**
     * Hands this fragment to the layout as its region info, but only when the binding exists.
     */
    @Override
    public void bindPresenter() {
        FragmentHistoryAlarmBinding binding = this.binding;
        if (binding != null) {
            binding.setRegionInfo(this);
        }
    }

    @Override
    public void updatePresenterParam() {
        if (this.binding == null) {
            return;
        }
        // The binding gets the current parameter object, including its page number.
        this.binding.setAlarmParam(this.alarmParam);
    }

    @Override
    public void updatePresenterEmptyState() {
        if (this.binding == null) {
            return;
        }
        // Pushes a new placeholder description into the layout.
        this.binding.setPlaceholderInfo(createPlaceholderInfo());
    }

    @Override
    public void showAlarmCount(int count) {
        // A count of 0 shows the placeholder; any other count shows the list.
        updateEmptyView(count == 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_history_alarm;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public void initObserver() {
        super.initObserver();
    }

    @Override
    public void initView() {
        // Only a matching binding type is stored; the view lookups below still go through
        // mDataBinding and run either way.
        if (this.mDataBinding instanceof FragmentHistoryAlarmBinding) {
            this.binding = (FragmentHistoryAlarmBinding) this.mDataBinding;
        }
        this.titleView = (DPContentTitleView) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_history_alarm_title_view);
        this.refreshLayout = (DPRefreshView) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_history_alarm_swipe_refresh_layout);
        this.alarmListView = (RecyclerView) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_history_alarm_recycler_view);
        // The placeholder is found by the active-alarm empty id inside this layout.
        this.emptyView = this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_empty);
        LinearLayout linearLayout = (LinearLayout) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_history_alarm_sort_layout);
        this.sortLayout = linearLayout;
        // The sort control starts hidden.
        linearLayout.setVisibility(View.GONE);
        this.filterLayout = (LinearLayout) this.mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_history_alarm_filter_layout);
    }

    @Override
    public void loadData() {
        // The feature switch decides which history alarm query is used
        if (FeatureUtils.isVersion30()) {
            this.mViewModel.getIotHistoryAlarmList(this.alarmParam);
            return;
        }
        // Otherwise the standard history query runs with the same parameters.
        this.mViewModel.getHistoryAlarmList(this.alarmParam);
    }

    @Override
    public void registerListener() {
        // All three views are dereferenced here, so initView must have run first.
        this.sortLayout.setOnClickListener(view -> onSortClick(view));
        this.filterLayout.setOnClickListener(view -> onFilterClick(view));
        this.emptyView.setOnClickListener(view -> onEmptyViewClick(view));
    }
}
