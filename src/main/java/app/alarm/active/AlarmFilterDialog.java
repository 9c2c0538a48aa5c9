/*
 * Shared base for alarm bottom filters. It turns an AlarmParam and a list of alarm source types
 * into checkable level and source items, lets the user pick a start and end day, and writes the
 * choices back into the AlarmParam. setFilterData stores its inputs and fills levelItems,
 * sourceTypeItems, startTime and endTime through populateFilterItems, and subclasses build their
 * adapters and picker from these. pickerMode (0 for start, ONE for end) decides which bound
 * updateDisplay shows in the picker and which bound syncPickerToTime overwrites. onReset validates
 * the range, copies the selections into alarmParam, passes it to the positive callback and
 * dismisses. onConfirm instead rebuilds every item from a fresh AlarmParam that carries only the
 * history flag.
 */
package app.alarm.active;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmSourceType;
import app.startup.OptionalListUtil;
import app.toast.ToastUtil;
import com.velrotia.app.uikit.bean.CheckBean;
import app.uikit.filter.BottomFilterDialog;
import app.uikit.filter.FilterChoiceAdapter;
import app.uikit.filter.FilterModel;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.huawei.uikit.hwdatepicker.widget.HwDatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 底部弹出的筛选项
 */
public abstract class AlarmFilterDialog<VDB extends ViewDataBinding> extends BottomFilterDialog<VDB> {
    /**
     * Width in days of the picker window the base click handlers allow: up to 30 days after a
     * chosen start, or 30 days before a chosen end.
     */
    public static final int DAYS_RANGE = 30;

    public static final int NEG_DAYS_RANGE = -DAYS_RANGE;

    public static final int ZERO = 0;

    public static final int ONE = 1;

    /**
     * Default Value
     */
    public static final int DEFAULT_VALUE = ZERO;
    /**
     * Year bounds for the picker spinners, applied by setYearRange.
     */
    public static final int MIN_YEAR = 1970;
    public static final int MAX_YEAR = 5000;
    /**
     * Epoch-millisecond edges of the last window computed by onStartDateClick or onEndDateClick.
     * Both stay 0 until one of those handlers sets a limit.
     */
    public long rangeStartMillis = 0L;
    public long rangeEndMillis = 0L;
    /**
     * 0 means the picker edits startTime. Any other value edits endTime, and the code only ever
     * assigns ONE for that.
     */
    public int pickerMode;
    /**
     * True from construction until the first time the picker is closed, and again after onConfirm
     * in editable mode. onStartDateClick sets no limit while it is true, and AlarmCommFilterDialog
     * uses it to clear the opposite bound once.
     */
    public boolean pristine = true;
    public DPDatePicker datePicker;
    public TextView startDateView;
    public TextView endDateView;
    /**
     * Chosen bounds in epoch milliseconds, null when unset. Being ObservableFields, any layout
     * bound to them updates on each set.
     */
    public final ObservableField<Long> startTime = new ObservableField<>();
    public final ObservableField<Long> endTime = new ObservableField<>();
    /**
     * False by default. When false, the click handlers set no range limits, and onConfirm leaves
     * the picker and label colors unchanged.
     */
    public boolean editable = false;
    public boolean sourceTypeVisible;
    /**
     * Assigned by a subclass. initPicker passes it to the picker each time the picker is
     * re-initialised.
     */
    public HwDatePicker.OnDateChangedListener dateChangedListener;
    /**
     * 筛选条件的等级数据
     */
    public AlarmParam alarmParam;

    /**
     * 所有告警类型源
     */
    public List<AlarmSourceType> sourceTypes;

    /**
     * 展示是否被选中的等级
     */
    public List<CheckBean<AlarmLevelItem>> levelItems;

    /**
     * 等级筛选项展示的adapter
     */
    public FilterChoiceAdapter<AlarmLevelItem> levelAdapter;

    /**
     * 展示是否被选中的告警源
     */
    public List<CheckBean<AlarmSourceType>> sourceTypeItems;

    /**
     * 告警源类型筛选项展示的adapter
     */
    public FilterChoiceAdapter<AlarmSourceType> sourceTypeAdapter;

    /**
     * 设置数据
     *
     * @param alarmParam     筛选条件数据
     * @param alarmSources   所有告警源类型
     */
    public void setFilterData(AlarmParam alarmParam, List<AlarmSourceType> alarmSources) {
        // Keeps the caller's object by reference, so onReset later writes the user's choices
        // directly into it.
        this.alarmParam = alarmParam;
        this.sourceTypes = alarmSources;
        populateFilterItems(alarmParam, alarmSources);
    }

    /**
     * 设置开始、结束时间是否可编辑
     *
     * @param editable 可编辑为true
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.EnergyStyle_BottomSheetDialogTheme);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    public void registerListener() {
        // Null views are skipped, so nothing is registered until a subclass assigns startDateView
        // and endDateView.
        Optional.ofNullable(startDateView).ifPresent(startTextView -> bindStartDateClick(startTextView));
        Optional.ofNullable(endDateView).ifPresent(endTextView -> bindEndDateClick(endTextView));
    }

    public final void bindStartDateClick(TextView textView) {
        textView.setOnClickListener(v -> onStartDateClick(v));
    }

    public final void bindEndDateClick(TextView textView) {
        textView.setOnClickListener(v -> onEndDateClick(v));
    }

    @Override
    public void onReset() {
        // An invalid range has already shown a toast inside validateDateRange. The dialog then
        // stays open and alarmParam is left untouched.
        if (!validateDateRange()) {
            return;
        }

        // Checked source types become a comma-joined id list, e.g. ids 3 and 7 give "3,7". This is
        // the format populateFilterItems splits when rebuilding the items.
        String sourceTypes = sourceTypeAdapter.getCheckedItems()
                .stream()
                .map(AlarmSourceType::getTypeId)
                .collect(Collectors.joining(","));
        alarmParam.setAlarmSourceType(sourceTypes);

        applyLevelFilter();

        Long startDate = startTime.get();
        Long endDate = endTime.get();
        // For non-history queries an unset start becomes 0 and an unset end becomes the DateUtils
        // day end of the current day. History queries keep whatever bounds alarmParam already has.
        if (startDate != null) {
            alarmParam.setStartTime(startDate);
        } else if (!alarmParam.isHistory()) {
            alarmParam.setStartTime(0L);
        }

        if (endDate != null) {
            alarmParam.setEndTime(endDate);
        } else if (!alarmParam.isHistory()) {
            Calendar calendar = Calendar.getInstance();
            Calendar endCalendar = DateUtils.getCalendarDayEnd(calendar);
            alarmParam.setEndTime(endCalendar.getTimeInMillis());
        }

        // A null positive callback is tolerated, and the dialog still dismisses.
        if (getPositiveCallback() != null) {
            getPositiveCallback().positiveCallback(alarmParam);
        }

        dismiss();
    }

    /**
     * All four level flags are cleared first and then set from the checked items. When nothing is
     * checked, the all flag is set instead.
     */
    public final void applyLevelFilter() {
        List<AlarmLevelItem> selectedLevels = levelAdapter.getCheckedItems();
        alarmParam.resetAllLevelStatusToFalse();
        if (!selectedLevels.isEmpty()) {
            selectedLevels.forEach(this::applyLevelItem);
        } else {
            alarmParam.setAll(true);
        }
    }

    /**
     * The ids match the order in which populateFilterItems builds the items: 0 urgent, 1
     * important, 2 minor, 3 prompt. Any other id is ignored.
     */
    public final void applyLevelItem(AlarmLevelItem levelItem) {
        switch (levelItem.level) {
            case 0:
                alarmParam.setUrgent(true);
                break;
            case 1:
                alarmParam.setImportant(true);
                break;
            case 2:
                alarmParam.setMinor(true);
                break;
            case 3:
                alarmParam.setPrompt(true);
                break;
            default:
                break;
        }
    }

    /**
     * Both bounds null is valid and means no time filter. Exactly one null, or a start later than
     * the end, is invalid and toasts the matching message: e.g. start 2000 and end 1000 fails,
     * while equal values pass.
     */
    public final boolean validateDateRange() {
        Long startValue = startTime.get();
        Long endValue = endTime.get();
        boolean isValid = true;
        int messageId = 0;
        if (startValue != null || endValue != null) {
            if (startValue == null) {
                messageId = R.string.alarm_pls_select_start_time;
                isValid = false;
            } else if (endValue == null) {
                messageId = R.string.alarm_pls_select_end_time;
                isValid = false;
            } else if (startValue > endValue) {
                messageId = R.string.alarm_the_end_time_must_be_later_than_the_start_time;
                isValid = false;
            }
        }

        if (!isValid) {
            ToastUtil.showShortToast(BaseApp.getContext(), getString(messageId));
        }
        return isValid;
    }

    @Override
    public void onConfirm() {
        if (editable) {
            // 重置日期
            Optional.ofNullable(datePicker).ifPresent(new DatePickerConsumer());
            pristine = true;
            Optional.ofNullable(startDateView).ifPresent(textView -> applyHintColor(textView));
            Optional.ofNullable(endDateView).ifPresent(textView -> applyHintColorAlt(textView));
        }

        // 如果是原始的告警查询,那么只保留筛选状态和告警源,不支持还原时间条件
        AlarmParam reset = new AlarmParam();
        // Only the history flag is carried over. For non-history queries the start is forced to 0,
        // so populateFilterItems clears both startTime and endTime. Level and source checks come
        // from whatever a new AlarmParam holds.
        reset.setHistory(alarmParam.isHistory());
        if (!alarmParam.isHistory()) {
            reset.setStartTime(0L);
        }
        populateFilterItems(reset, sourceTypes);
        // populateFilterItems created new list objects, while the adapters were built with the
        // earlier ones, so the new lists are passed to them here.
        levelAdapter.updateData(levelItems);
        sourceTypeAdapter.updateData(sourceTypeItems);
    }

    /**
     * 是否筛选条件已改变
     *
     * @param alarmParam 筛选条件
     * @return true 筛选条件已更改  false 筛选条件与之前一致
     */
    public boolean isFilterChanged(AlarmParam alarmParam) {
        // A null param counts as unchanged. Non-history: changed if the param's start is non-zero
        // or this dialog's endTime holds a value. History: changed if either bound falls on a
        // different calendar day from a fresh AlarmParam's. Otherwise the result is true only if
        // one of the four level flags is set.
        if (alarmParam == null) {
            return false;
        }
        boolean isHistory = alarmParam.isHistory();
        boolean isLevelChanged = alarmParam.isMinor() || alarmParam.isUrgent() || alarmParam.isPrompt()
                || alarmParam.isImportant();
        if (!isHistory) {
            if (alarmParam.getStartTime() != 0L || endTime.get() != null) {
                return true;
            }
        } else {
            AlarmParam freshAlarmParam = new AlarmParam();
            boolean isSameStartTime = isSameDay(freshAlarmParam.getStartTime(), alarmParam.getStartTime());
            boolean isSameEndTime = isSameDay(freshAlarmParam.getEndTime(), alarmParam.getEndTime());
            if (!isSameStartTime || !isSameEndTime) {
                return true;
            }
        }
        return isLevelChanged;
    }

    /**
     * Compares year, month and day in the default time zone. For example, 00:00 and 23:59 of the
     * same day match, while 23:59 and 00:01 of the next day do not.
     */
    public final boolean isSameDay(long date1, long date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DATE);
        calendar.setTimeInMillis(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DATE);

        return year1 == year2 && month2 == month1 && day2 == day1;
    }

    /**
     * 根据后台数据把数据分类出来保存在等级列表中
     *
     * @param alarmParam  筛选条件数据
     * @param alarmSources 所有告警源类型
     */
    public final void populateFilterItems(AlarmParam alarmParam, List<AlarmSourceType> alarmSources) {
        // The order of these four items defines the level ids that applyLevelItem switches on.
        levelItems = new ArrayList<>();
        levelItems.add(new CheckBean<>(alarmParam.isUrgent(),
                new AlarmLevelItem(ZERO, Kits.getString(R.string.alarm_level_critical))));
        levelItems.add(new CheckBean<>(alarmParam.isImportant(),
                new AlarmLevelItem(ONE, Kits.getString(R.string.alarm_level_major))));
        levelItems.add(
                new CheckBean<>(alarmParam.isMinor(), new AlarmLevelItem(2, Kits.getString(R.string.alarm_level_minor))));
        levelItems.add(new CheckBean<>(alarmParam.isPrompt(),
                new AlarmLevelItem(3, Kits.getString(R.string.alarm_level_normal))));

        // A null source string is treated as empty. For example, "3,7" checks the sources whose
        // type id is 3 or 7.
        List<String> alarmSourceTypes = Arrays.asList(
                Optional.ofNullable(alarmParam.getAlarmSourceType()).orElse("").split(","));
        sourceTypeItems = OptionalListUtil.orElseEmptyList(Optional.ofNullable(alarmSources))
                .stream()
                .map(source -> toSourceCheckBean(alarmSourceTypes, source))
                .collect(Collectors.toList());
        // A zero start means no time filter, so both bounds are cleared. When a start is set, a
        // non-positive end is replaced by the current time.
        if (alarmParam.getStartTime() != 0) {
            startTime.set(alarmParam.getStartTime());
            if (alarmParam.getEndTime() > 0) {
                endTime.set(alarmParam.getEndTime());
            } else {
                endTime.set(System.currentTimeMillis());
            }
        } else {
            startTime.set(null);
            endTime.set(null);
        }
    }

    /**
     * 当前弹窗的布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.alarm_bottom_filter_layout;
    }

    /**
     * 更新时间控件的显示状态
     *
     * @param empty 是否隐藏时间控件
     */
    public void onUpdateViewState(boolean empty) {
        // 子类实现覆写方法
    }

    /**
     * 设置是否展示告警源筛选项
     *
     * @param visible 展示为true
     */
    public void setSourceTypeVisible(boolean visible) {
        this.sourceTypeVisible = visible;
    }

    /**
     * 设置年范围
     *
     * @param datePicker 时间控件
     */
    public static void setYearRange(DPDatePicker datePicker) {
        datePicker.updateYearLimit(MIN_YEAR, MAX_YEAR);
    }

    /**
     * 设置时间控件可选的日期范围
     *
     * @param datePicker 时间控件
     */
    public static void setDateLimit(GregorianCalendar rangeStart, GregorianCalendar rangeEnd,
            DPDatePicker datePicker) {
        datePicker.updateDateLimit(rangeStart, rangeEnd);
    }

    public final void initPicker(int year, int monthOfYear, int dayOfMonth, DPDatePicker datePicker) {
        // updateDisplay passes the zero-based month from Calendar.MONTH, and the listener is
        // reattached on every call.
        datePicker.init(year, monthOfYear, dayOfMonth, dateChangedListener);
    }

    public final void applyHintColor(TextView textView) {
        textView.setTextColor(Kits.getAttarColor(getActivity(), R.attr.themeTextColorHint));
    }

    public final void applyHintColorAlt(TextView textView) {
        textView.setTextColor(Kits.getAttarColor(getActivity(), R.attr.themeTextColorHint));
    }

    private void onStartDateClick(View view) {
        // Runs only when editable, an end is set and pristine is false. The picker is then limited
        // to the 30 days ending at endTime, e.g. an end on the 31st of a 31-day month allows days
        // from the 1st onward. Start mode is shown in every case.
        if (editable && endTime.get() != null && !pristine) {
            long endMillis = Optional.ofNullable(endTime.get()).orElse(0L);
            // A zero end sets no limit.
            if (endMillis != 0L) {
                rangeEndMillis = endMillis;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endMillis);
                calendar.add(Calendar.DATE, NEG_DAYS_RANGE);
                rangeStartMillis = calendar.getTimeInMillis();
                GregorianCalendar minDateCalendar = new GregorianCalendar();
                minDateCalendar.setTimeInMillis(rangeStartMillis);
                GregorianCalendar maxDateCalendar = new GregorianCalendar();
                maxDateCalendar.setTimeInMillis(rangeEndMillis);
                Optional.ofNullable(datePicker)
                        .ifPresent(picker -> setDateRangeLimit(minDateCalendar, maxDateCalendar, picker));
            }
        }
        pickerMode = 0;
        updateDisplay(false);
    }

    private void onEndDateClick(View view) {
        // Unlike the start handler, this ignores pristine. With a non-zero start set, the picker
        // is limited to that start through 30 days later, and end mode is shown in every case.
        if (editable && startTime.get() != null) {
            long startMillis = Optional.ofNullable(startTime.get()).orElse(0L);
            if (startMillis != 0L) {
                rangeStartMillis = startMillis;
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startMillis);
                calendar.add(Calendar.DATE, DAYS_RANGE);
                rangeEndMillis = calendar.getTimeInMillis();
                GregorianCalendar minDateCalendar = new GregorianCalendar();
                minDateCalendar.setTimeInMillis(rangeStartMillis);
                GregorianCalendar maxDateCalendar = new GregorianCalendar();
                maxDateCalendar.setTimeInMillis(rangeEndMillis);
                Optional.ofNullable(datePicker)
                        .ifPresent(picker -> setDateRangeLimit(minDateCalendar, maxDateCalendar, picker));
            }
        }
        pickerMode = ONE;
        updateDisplay(false);
    }

    public static void setDateRangeLimit(GregorianCalendar rangeStart, GregorianCalendar rangeEnd,
            DPDatePicker datePicker) {
        datePicker.updateDateLimit(rangeStart, rangeEnd);
    }

    public static void resetYearRange(DPDatePicker datePicker) {
        setYearRange(datePicker);
    }

    public static CheckBean<AlarmSourceType> toSourceCheckBean(List<String> checkedTypeIds, AlarmSourceType source) {
        return new CheckBean<>(checkedTypeIds.contains(source.getTypeId()), source);
    }

    public static String getLevelLabel(AlarmLevelItem levelItem) {
        return levelItem.label;
    }

    public static String getLevelName(AlarmLevelItem levelItem) {
        return levelItem.label;
    }

    public static void selectView(TextView view) {
        view.setSelected(true);
    }

    public static void deselectView(TextView view) {
        view.setSelected(false);
    }

    public static void deselectTextView(TextView view) {
        view.setSelected(false);
    }

    public static void highlightView(TextView view) {
        view.setSelected(true);
    }

    public static void unmarkView(TextView view) {
        view.setSelected(false);
    }

    public static void markView(TextView view) {
        view.setSelected(true);
    }

    public static void checkView(TextView view) {
        view.setSelected(true);
    }

    public static void uncheckView(TextView view) {
        view.setSelected(false);
    }

    /**
     * 切换开始、结束时间的选中状态，并使时间控件显示所选的日期
     *
     * @param showTimeFilter 为true时隐藏时间控件，并把控件上的日期同步到所选时间
     */
    public void updateDisplay(boolean showTimeFilter) {
        // onUpdateViewState runs first, so the subclass shows or hides the time section before the
        // selection states change. Passing false opens the picker for the current mode. Passing
        // true closes it.
        onUpdateViewState(showTimeFilter);
        Long value;
        if (pickerMode == 0) {
            value = startTime.get();
        } else {
            value = endTime.get();
        }

        if (!showTimeFilter) {
            // Only one button is selected at a time, the one for the bound being edited. Selection
            // decides whether a second click closes the picker in AlarmCommFilterDialog.
            if (pickerMode == 0) {
                Optional.ofNullable(startDateView).ifPresent(new SelectTextViewConsumer());
                Optional.ofNullable(endDateView).ifPresent(new DeselectTextViewConsumer());
            } else {
                Optional.ofNullable(startDateView).ifPresent(new ClearDateViewConsumer());
                Optional.ofNullable(endDateView).ifPresent(new SelectDateViewConsumer());
            }
        }

        // An unset or non-positive bound leaves the picker on the date it already shows.
        if (!showTimeFilter && value != null && value > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(value);
            int year = calendar.get(Calendar.YEAR);
            int monthOfYear = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DATE);
            Optional.ofNullable(datePicker).ifPresent(picker -> initPicker(year, monthOfYear, dayOfMonth, picker));
        }
        if (showTimeFilter) {
            // Closing always commits, so even an untouched picker overwrites the current bound
            // with the day it shows.
            syncPickerToTime();
        }
    }

    /**
     * Takes the current calendar and overwrites its year, month and day with the picker's values.
     * A start is then set to the minimum hour, minute and second and an end to the maximum, e.g.
     * 00:00:00 versus 23:59:59 of the picked day.
     */
    public void syncPickerToTime() {
        int year = Optional.ofNullable(datePicker).map(HwDatePicker::getYear).orElse(DEFAULT_VALUE);
        int month = Optional.ofNullable(datePicker).map(HwDatePicker::getMonth).orElse(DEFAULT_VALUE);
        int day = Optional.ofNullable(datePicker).map(HwDatePicker::getDayOfMonth).orElse(DEFAULT_VALUE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);

        if (pickerMode == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
            startTime.set(calendar.getTimeInMillis());
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
            endTime.set(calendar.getTimeInMillis());
        }
    }

    /**
     * Wraps the current levelItems list object. Lists rebuilt later by onConfirm reach the adapter
     * only through updateData.
     */
    public FilterModel<AlarmLevelItem> createLevelAdapterConfig() {
        FilterModel<AlarmLevelItem> config = new FilterModel<>();
        config.items = levelItems;
        config.nameFormatter = new ItemTextFormatter();
        return config;
    }

    /**
     * Wraps the current sourceTypeItems list object, with AlarmSourceTypeNameFunction giving each
     * item its type name as the label.
     */
    public FilterModel<AlarmSourceType> createSourceTypeAdapterConfig() {
        FilterModel<AlarmSourceType> config = new FilterModel<>();
        config.items = sourceTypeItems;
        config.nameFormatter = new AlarmSourceTypeNameFunction();
        return config;
    }

    /**
     * Immutable pair of a level id, 0 to 3 as applyLevelItem reads it, and the label shown for
     * that level.
     */
    public static class AlarmLevelItem {
        public final int level;

        public final String label;

        public AlarmLevelItem(int levelId, String levelLabel) {
            this.level = levelId;
            this.label = levelLabel;
        }

        public static String getLabel(AlarmLevelItem levelItem) {
            return levelItem.label;
        }
    }
}
