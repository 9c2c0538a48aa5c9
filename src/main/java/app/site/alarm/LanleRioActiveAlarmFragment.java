/*
 * Shows a device's active alarms as a paged card list, with per-severity count views, a half-pie
 * chart and a severity filter dialog, by overriding hooks of ActiveAlarmListFragment. initView
 * resolves the views and embeds a PieChartFragment, and registerListener wires the filter button
 * to the dialog. The inherited alarmCountInfo and alarmParam are shared state:
 * updateAlarmCountText reads both to fill the title, the four number views and the pie. The dialog
 * hands a new AlarmParam to applyFilter, which restarts at page one and requests the list again.
 * Item and clear-label taps go to selectAlarm, and an OK result from the detail screen reloads the
 * data.
 */
package app.site.alarm;

import java.util.function.Function;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.renbedor.bean.AlarmSummary;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.app.site.alarm.LanleRioAlarmDetailActivity;
import com.velrotia.app.site.view.LanleRioAlarmTextView;
import com.velrotia.app.site.webview.LanleRioBaseWebView;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.label.DPUILabel;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;

import app.alarm.bridge.AlarmCountInfoFunction;
import app.alarm.bridge.AlarmCountInfoSupplier;
import app.alarm.bridge.AlarmFromResultFunction;

import app.site.databinding.ActiveAlarmBinding;

import app.log.AppLogger;

import binding.BR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import app.site.hm.PieChartFragment;
import app.site.hm.AlarmLevelFilterDialog;

import app.modbus.bytes.StringUtils2;

@Router(path = "/alarm/LanleRioActiveAlarmFragment")
public class LanleRioActiveAlarmFragment extends ActiveAlarmListFragment {
    public static final String TAG = "LanleRioActiveAlarmFragment";
    /**
     * Colors are indexed by severity code, so position 0 is urgent, 1 warning, 2 secondary and 3
     * tips; the order must match SEVERITY_LEVELS.
     */
    public static final int[] ALARM_LEVEL_COLORS = new int[]{
        Kits.getColor(R.color.dp_color_semantic_urgent),
        Kits.getColor(R.color.dp_color_semantic_warning),
        Kits.getColor(R.color.dp_color_semantic_secondary),
        Kits.getColor(R.color.dp_color_semantic_tips)
    };
    /**
     * Holds the codes "0" to "3" in order, so indexOf(code) gives the position in
     * ALARM_LEVEL_COLORS; a reorder here changes every pie slice color.
     */
    public static final List<String> SEVERITY_LEVELS = Arrays.stream("0,1,2,3".split(","))
        .collect(Collectors.toList());
    /**
     * Stays null when mDataBinding is not an ActiveAlarmBinding, which is why every binding
     * accessor below checks it first.
     */
    public ActiveAlarmBinding binding;
    public LinearLayout filterLayout;
    public DPContentTitleView titleView;
    public View emptyView;
    public LanleRioAlarmTextView urgentNumberView;
    public LanleRioAlarmTextView majorNumberView;
    public LanleRioAlarmTextView minorNumberView;
    public LanleRioAlarmTextView promptNumberView;
    public TextView newAlarmView;
    public PieChartFragment pieChartFragment;
    /**
     * Starts as all four codes and is recomputed by applyFilter from alarmParam;
     * isAllSeveritySelected compares against this exact string.
     */
    public String severityFilter = "0,1,2,3";

    /**
     * 新建实例方法
     *
     * @param deviceId 设备ID
     * @return LanleRioActiveAlarmFragment
     */
    public static LanleRioActiveAlarmFragment newInstance(String deviceId) {
        LanleRioActiveAlarmFragment fragment = new LanleRioActiveAlarmFragment();
        Bundle bundle = new Bundle();
        // The device id is stored under the "device_id" key, so any reader of the arguments must
        // use that same key.
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_active_alarm;
    }

    @Override
    public void initView() {
        // The cast is guarded, so with another binding type the fragment still builds its views
        // but the count binding is skipped.
        if (mDataBinding instanceof ActiveAlarmBinding) {
            binding = (ActiveAlarmBinding) mDataBinding;
        }

        filterLayout = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_filter_layout);
        titleView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_title_view);
        // refreshView and recyclerView are inherited fields that this subclass fills from its own
        // layout.
        refreshView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_swipe_refresh_layout);
        recyclerView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_recycler_view);
        emptyView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_empty);
        urgentNumberView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_tv_urgent_number);
        majorNumberView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_tv_major_number);
        minorNumberView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_tv_minor_number);
        promptNumberView = mDataBinding.getRoot().findViewById(R.id.site_hm_fragment_active_alarm_tv_prompt_number);
        newAlarmView = mDataBinding.getRoot().findViewById(R.id.tvNewAlarm);
        DPCardBaseCell baseCell = mDataBinding.getRoot()
            .findViewById(R.id.site_hm_fragment_active_alarm_number_info_layout);
        // Turns off the press animation so the summary card does not react to touches.
        baseCell.setClickAnimationEnable(false);

        initPieChartFragment();
    }

    @Override
    public void registerListener() {
        filterLayout.setOnClickListener(this::onFilterButtonClick);
    }

    private void onFilterButtonClick(View v) {
        AppLogger.info(TAG, "registerListener user click filter button, show filter alarm level dialog.");
        openFilterActivity();
    }

    /**
     * Replaces the chart container with a fresh PieChartFragment tagged "PieChartFragment";
     * commitAllowingStateLoss lets the transaction run even after the state has been saved,
     * without throwing.
     */
    public final void initPieChartFragment() {
        pieChartFragment = new PieChartFragment();
        getChildFragmentManager().beginTransaction()
            .replace(R.id.site_hm_fragment_active_alarm_head_chart, pieChartFragment, "PieChartFragment")
            .commitAllowingStateLoss();
    }

    @Override
    public void attachBindingFragment() {
        if (binding == null) {
            return;
        }
        binding.setFragment(this);
    }

    @Override
    public void setBindingCountInfo(@NonNull AlarmCountInfo info) {
        if (binding == null) {
            return;
        }
        binding.setAlarmCountInfo(info);
    }

    @Override
    public AlarmCountInfo getBindingCountInfo() {
        // Returns an empty AlarmCountInfo rather than null when no binding exists, so callers need
        // no null check.
        if (binding == null) {
            return new AlarmCountInfo();
        }
        return binding.getAlarmCountInfo();
    }

    public final boolean isAllSeveritySelected() {
        return "0,1,2,3".equals(severityFilter);
    }

    @Override
    public void openFilterActivity() {
        showFilterDialog();
    }

    public final void showFilterDialog() {
        // The dialog gets this::applyFilter as its callback, so the chosen AlarmParam comes back
        // through applyFilter.
        AlarmLevelFilterDialog filterAlarmLevelDialog = AlarmLevelFilterDialog.newInstance(
            Kits.getString(R.string.alarm_filter), this::applyFilter);
        filterAlarmLevelDialog.show(getParentFragmentManager());
    }

    public final void onClearButtonClick(int position, AlarmItemBase item, View view) {
        // isClearAlarmEnabled returns true here; a subclass can override it to make the clear
        // label do nothing.
        if (!isClearAlarmEnabled()) {
            return;
        }
        AppLogger.info(TAG,
            "setRightLabelClickListener user click clear button go alarm detail, position = " + position);
        selectAlarm(item);
    }

    public final void onRefreshClick(View v) {
        loadData();
    }

    @Override
    public void openAlarmDetail(@NonNull AlarmItemBase item) {
        AppLogger.info(TAG, "gotoAlarmDetail method start, request code is 301.");
        Intent intent = new Intent(getContext(), LanleRioAlarmDetailActivity.class);
        intent.putExtra("alarm", item);
        // Request code 301 marks the detail screen; onActivityResult reloads on any RESULT_OK
        // without checking this code.
        startActivityForResult(intent, 301);
    }

    /**
     * Overridable gate for onClearButtonClick, enabled in this class.
     */
    public boolean isClearAlarmEnabled() {
        return true;
    }

    @Override
    public void updateAlarmList(LoadMoreAdapter<AlarmItemBase> adapter, List<AlarmItemBase> alarms, int currPage,
        int totalNumber) {
        // 本页为空且总数与已加载条数不一致时，沿用已加载的条数
        int totalNumberRecord = CollectionUtil.getSize(adapter.getData());
        if (Kits.isEmpty(alarms) && totalNumber != CollectionUtil.getSize(adapter.getData())) {
            // For example, with 20 items loaded, an empty page 3 and a server total of 25, the
            // total becomes 20; an empty first page gives 0 instead.
            totalNumber = currPage == 1 ? 0 : totalNumberRecord;
        }
        // Runs after the total is corrected, so the base class sees the adjusted number.
        super.updateAlarmList(adapter, alarms, currPage, totalNumber);
        // Visibility is decided from the adapter's data after the base update, not from the page
        // just received.
        if (Kits.isEmpty(adapter.getData())) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Tapping the empty view calls loadData again, so the user can retry from the empty
            // state.
            emptyView.setOnClickListener(this::onRefreshClick);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateBindingCount(LoadMoreAdapter.LoadResult<Alarm> response) {
        if (binding == null) {
            return;
        }
        // Optional.of throws on a null response; if either mapping yields null, the supplier
        // provides the fallback count info.
        AlarmCountInfo countInfo = (AlarmCountInfo) Optional.of(response)
            .map(new AlarmFromResultFunction())
            .map(new AlarmCountInfoFunction())
            .orElseGet(new AlarmCountInfoSupplier());
        binding.setAlarmCountInfo(countInfo);
    }

    @Override
    public void setNewAlarmVisible(boolean visible) {
        newAlarmView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void scrollListToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void updateAlarmCountText() {
        AppLogger.info(TAG, "loadAlarmTotalNumber active alarm total number = " + totalAlarmNumber);
        // With no count info, every number and pie slice is shown as zero, and the title is left
        // unchanged.
        if (alarmCountInfo == null) {
            updateNumbers(true);
            loadPieChartData(true);
            AppLogger.error(TAG, "loadAlarmTotalNumber mAlarmCountInfo is empty, use default number 0.");
        } else {
            // The title shows only the count for the active filter level, while the number views
            // and pie still show all four levels.
            int currentFilterLevelAlarmNumber = getAlarmCountByFilter();
            AppLogger.info(TAG,
                "loadAlarmTotalNumber currentFilterLevelAlarmNumber = " + currentFilterLevelAlarmNumber);
            // The number is formatted with Locale.ENGLISH so the digits stay ASCII in any device
            // locale.
            titleView.setTitleWithLevel(2, Kits.getString(R.string.site_hm_alarm_total_number)
                + String.format(Locale.ENGLISH, "%d", currentFilterLevelAlarmNumber));
            updateNumbers(false);
            loadPieChartData(false);
        }
    }

    /**
     * Checks the levels in a fixed order: urgent, important, minor, prompt. The first flag that is
     * set picks its count, and with no flag set it falls back to the total.
     */
    public final int getAlarmCountByFilter() {
        return alarmParam.isUrgent() ? alarmCountInfo.getCriticalNum()
            : alarmParam.isImportant() ? alarmCountInfo.getMajorNum()
                : alarmParam.isMinor() ? alarmCountInfo.getMinorNum()
                    : alarmParam.isPrompt() ? alarmCountInfo.getWarningNum()
                        : alarmCountInfo.getTotalNum();
    }

    public final void updateNumbers(boolean isDefault) {
        // The default path writes literal zeros and returns before touching alarmCountInfo, so it
        // is safe to call while that is null.
        if (isDefault) {
            urgentNumberView.setText("0");
            majorNumberView.setText("0");
            minorNumberView.setText("0");
            promptNumberView.setText("0");
            return;
        }
        urgentNumberView.setText(String.valueOf(alarmCountInfo.getCriticalNum()));
        majorNumberView.setText(String.valueOf(alarmCountInfo.getMajorNum()));
        minorNumberView.setText(String.valueOf(alarmCountInfo.getMinorNum()));
        promptNumberView.setText(String.valueOf(alarmCountInfo.getWarningNum()));
    }

    public final void loadPieChartData(boolean isDefault) {
        // Entries are added in severity order 0 to 3, and that order carries through to the color
        // and value lists.
        List<AlarmSummary> alarmSummaryList = new ArrayList<>();
        if (isDefault) {
            alarmSummaryList.add(createSummary("0", 0));
            alarmSummaryList.add(createSummary("1", 0));
            alarmSummaryList.add(createSummary("2", 0));
            alarmSummaryList.add(createSummary("3", 0));
        } else {
            alarmSummaryList.add(createSummary("0", alarmCountInfo.getCriticalNum()));
            alarmSummaryList.add(createSummary("1", alarmCountInfo.getMajorNum()));
            alarmSummaryList.add(createSummary("2", alarmCountInfo.getMinorNum()));
            alarmSummaryList.add(createSummary("3", alarmCountInfo.getWarningNum()));
        }

        List<String> alarmSummaries = new ArrayList<>();
        List<Integer> alarmColors = new ArrayList<>();
        // Each summary appends one color and one value, so both lists stay the same length and are
        // aligned by position.
        alarmSummaryList.forEach(summary -> addSummaryToPie(alarmColors, alarmSummaries, summary));
        // Pushes the data right away and again in the page-load listener below, so data sent
        // before the chart page finishes loading is sent again once it has.
        updatePieChart(alarmColors, alarmSummaries);
        LanleRioBaseWebView webView = pieChartFragment.getWebView();
        if (webView == null) {
            AppLogger.error(TAG, "loadPieChartData pieWebView is empty.");
            return;
        }
        // The listener captures these two lists, so each call replaces the earlier listener's data
        // with the latest counts.
        webView.setPageLoadFinishListener(() -> updatePieChart(alarmColors, alarmSummaries));
    }

    public final AlarmSummary createSummary(String severity, int value) {
        AlarmSummary alarmSummary = new AlarmSummary();
        alarmSummary.setSeverity(severity);
        alarmSummary.setValue(String.valueOf(value));
        return alarmSummary;
    }

    /**
     * Severity comes only from createSummary with "0" to "3", so indexOf returns 0 to 3 and the
     * color lookup stays in range.
     */
    public static void addSummaryToPie(List<Integer> colors, List<String> values, AlarmSummary summary) {
        String severity = summary.getSeverity();
        int index = SEVERITY_LEVELS.indexOf(severity);
        colors.add(ALARM_LEVEL_COLORS[index]);
        values.add(summary.getValue());
    }

    public final String getSeverityFilter() {
        // Uses the same level order as getAlarmCountByFilter and maps each level to a single code,
        // or to all four codes when no level flag is set.
        return alarmParam.isUrgent() ? "0"
            : alarmParam.isImportant() ? "1"
                : alarmParam.isMinor() ? "2"
                    : alarmParam.isPrompt() ? "3"
                        : "0,1,2,3";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, including one from the detail activity started with code 301, reloads the
        // list and counts.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        return new LoadMoreAdapter<AlarmItemBase>(R.layout.site_hm_item_active_alarm) {
            @Override
            public void bindItem(DataBindingViewHolder holder, int position) {
                // The item, time zone and support feature are read once and shared by every helper
                // below, so each view on the card uses the same values.
                final AlarmItemBase alarmItem = getItem(position);
                String timeZone = getTimeZone();

                // 设置当前的支持特性
                SupportFeature feature = getSupportFeature();
                holder.getBinding().setVariable(BR.supportFeature, feature);

                holder.getBinding().setVariable(BR.item, alarmItem);
                // The time zone variable is bound only when server info exists; otherwise the
                // binding keeps its earlier value.
                if (mViewModel.getServerInfo() != null) {
                    holder.getBinding().setVariable(BR.timeZone, timeZone);
                }
                // Applies the bindings at once, so the manual view setup below runs after them and
                // is not overwritten by a pending binding pass.
                holder.getBinding().executePendingBindings();
                DPCardBaseCell root = holder.getBinding().getRoot()
                    .findViewById(R.id.site_hm_item_active_alarm_base_cell);
                root.setClickAnimationEnable(false);

                ConstraintLayout itemLayout = holder.getBinding().getRoot()
                    .findViewById(R.id.site_hm_item_active_alarm_layout);
                // Qualified with the outer class because the call is made from inside the
                // anonymous adapter.
                LanleRioActiveAlarmFragment.this.setItemClickListener(itemLayout, position, alarmItem);

                // 填充基本信息的告警名和清除按钮
                bindAlarmCard(holder, alarmItem, feature, position);

                // 填充基本信息的告警来源
                bindAlarmSource(holder, alarmItem);

                // 填充基本信息的告警时间
                bindAlarmTime(holder, alarmItem, timeZone);
            }
        };
    }

    public void setItemClickListener(ConstraintLayout itemLayout, int position, AlarmItemBase alarmItem) {
        itemLayout.setOnClickListener((view) -> {
            AppLogger.info(TAG,
                "setItemClickListener user click item layout button go alarm detail, position = " + position);
            selectAlarm(alarmItem);
        });
    }

    public final void bindAlarmCard(DataBindingViewHolder holder, AlarmItemBase alarmItem, SupportFeature feature,
        int position) {
        DPCardTitleView cardTitle = holder.getBinding().getRoot()
            .findViewById(R.id.site_hm_item_active_alarm_card_title_view);
        cardTitle.updateIconAndTitle(view -> setLevelIcon(alarmItem, view), view -> setAlarmNameText(alarmItem, view));

        CharSequence operationStatus = AlarmDisplayHelper.getAckAndClearStateText(requireActivity(), alarmItem);
        // A null or false ack state uses the first color and an acknowledged alarm uses the
        // second; the label text comes from AlarmDisplayHelper.
        int textColor = alarmItem.getAckState() == null || !alarmItem.getAckState()
            ? R.color.color_0A59F7
            : R.color.color_FF2DA769;
        cardTitle.setRightLabelAndClick(operationStatus, Kits.getColor(textColor),
            view -> onClearButtonClick(position, alarmItem, view));
        // The right view found with 9 is cast to ImageView and hidden, so the card title shows no
        // trailing icon.
        ImageView moreIcon = (ImageView) cardTitle.findRightView(9);
        moreIcon.setVisibility(View.GONE);
        // The right view found with 5 is the label whose visibility follows the clear-alarm
        // support flag.
        DPUILabel clearLabel = (DPUILabel) cardTitle.findRightView(5);

        // The label stays clickable through setRightLabelAndClick above; this only controls
        // whether it is shown.
        setClearButtonVisible(clearLabel, feature.isClearAlarmSupport());
    }

    public final void bindAlarmSource(DataBindingViewHolder holder, AlarmItemBase alarmItem) {
        // A null or empty source becomes "", so the view never gets null text.
        String alarmSource = TextUtils.isEmpty(alarmItem.getAlarmSource()) ? "" : alarmItem.getAlarmSource();
        DPListDescItemView sourceView = holder.getBinding().getRoot()
            .findViewById(R.id.site_hm_item_active_alarm_source);
        sourceView.applyTextFunctions(LanleRioActiveAlarmFragment::setSourceTitle,
            createTextFunction(alarmSource));
        sourceView.setDividerVisible(false);
    }

    public final void bindAlarmTime(DataBindingViewHolder holder, AlarmItemBase alarmItem, String timeZone) {
        DPListDescItemView timeView = holder.getBinding().getRoot()
            .findViewById(R.id.site_hm_item_active_alarm_time);
        timeView.applyTextFunctions(LanleRioActiveAlarmFragment::setTimeTitle,
            view -> setTimeText(alarmItem, timeZone, view));
        timeView.setDividerVisible(false);
    }

    public static TextView setSourceTitle(TextView view) {
        view.setText(Kits.getString(R.string.alarm_source_no_colon));
        return view;
    }

    public static TextView setSourceText(String alarmSource, TextView view) {
        view.setText(alarmSource);
        return view;
    }

    public static Function<TextView, TextView> createTextFunction(String alarmSource) {
        return view -> setSourceText(alarmSource, view);
    }

    public static TextView setTimeTitle(TextView view) {
        view.setText(Kits.getString(R.string.site_hm_alarm_time));
        return view;
    }

    public static TextView setTimeText(AlarmItemBase alarmItem, String timeZone, TextView view) {
        // A non-empty occurDateTime is shown as it is; otherwise occurTime is formatted in the
        // given zone through StringUtils2.
        view.setText(!TextUtils.isEmpty(alarmItem.getOccurDateTime()) ? alarmItem.getOccurDateTime()
            : StringUtils2.formatTimeWithZoneId(alarmItem.getOccurTime(), timeZone));
        return view;
    }

    public static ImageView setLevelIcon(AlarmItemBase alarmItem, ImageView view) {
        view.setImageResource(AlarmDisplayHelper.getLevelIconRes(alarmItem.getLevel()));
        view.setVisibility(View.VISIBLE);
        return view;
    }

    public static TextView setAlarmNameText(AlarmItemBase alarmItem, TextView view) {
        view.setText(alarmItem.getName());
        return view;
    }

    public void setClearButtonVisible(DPUILabel clearLabel, boolean isClearAlarmSupport) {
        // INVISIBLE rather than GONE keeps the label's space, so the card layout does not shift
        // when clearing is unsupported.
        clearLabel.setVisibility(isClearAlarmSupport ? View.VISIBLE : View.INVISIBLE);
    }

    public final void updatePieChart(List<Integer> alarmColors, List<String> alarmSummaries) {
        AppLogger.info(TAG, "setPieChart isAllChecked = " + isAllSeveritySelected());
        // Colors go through LevelNameFunction and values are parsed to Double; both streams keep
        // list order, so slice n still pairs color n with value n.
        pieChartFragment.setHalfPieData(
            (List<String>) alarmColors.stream().map(new LevelNameFunction()).collect(Collectors.toList()),
            alarmSummaries.stream().map(LanleRioActiveAlarmFragment::parseSeverityValue).collect(Collectors.toList())
        );
        // The center text is rebuilt from the total count on each chart update.
        pieChartFragment.setEmptyMessage(buildPieChartTotalText());
    }

    @NonNull
    public final SpannableStringBuilder buildPieChartTotalText() {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        // A null count info shows a total of 0 instead of failing.
        String textCount = String.valueOf(alarmCountInfo == null ? 0 : alarmCountInfo.getTotalNum());
        sp.append(textCount).append(System.lineSeparator()).append(Kits.getString(R.string.uikit_total_number));
        // For a total of 12, the text is "12", a line separator, then the total label; characters
        // 0 to 2 get bold, 14 dip and the primary color.
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, textCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(14, true), 0, textCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span covers the separator and label at 12 dip in the secondary color; the
        // true flag makes both sizes dip rather than pixels.
        sp.setSpan(new AbsoluteSizeSpan(12, true), textCount.length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Kits.getColor(R.color.dp_color_primary)), 0, textCount.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Kits.getColor(R.color.dp_color_secondary)), textCount.length(), sp.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public final void applyFilter(AlarmParam alarmParam) {
        // Replaces the inherited alarmParam with the dialog's object, so later count and severity
        // lookups read the new filter.
        this.alarmParam = alarmParam;
        bindFilterParam(alarmParam);
        // Set after bindFilterParam so the reset to page 1 is what gets sent; otherwise a filtered
        // request could start mid-list.
        this.alarmParam.setPageNum(1);
        // Recomputed from the new alarmParam, so isAllSeveritySelected reflects the filter before
        // the list request goes out.
        severityFilter = getSeverityFilter();
        AppLogger.info(TAG, "showFilterAlarmLevelDialog getActiveAlarmList mSeverity = " + severityFilter);
        // Requests the list directly through the view model with the updated parameters, not
        // through loadData.
        mViewModel.getActiveAlarmList(this.alarmParam);
    }

    public static Double parseSeverityValue(String value) {
        // Chart values arrive as strings from AlarmSummary; 0.0 is passed as the fallback when
        // parsing fails.
        return Kits.parseDouble(value, 0.0);
    }
}
