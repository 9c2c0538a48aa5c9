/*
 * Bottom-sheet alarm filter that adds a four-column level grid, a source-type flow list and an
 * inline day picker on top of the shared state in AlarmFilterDialog. initView wires the binding's
 * two date buttons into the base fields startDateView and endDateView, then builds both adapters
 * from the levelItems and sourceTypeItems lists that setFilterData fills. Clicking a date button
 * opens the picker for that bound, with pickerMode 0 for start and ONE for end. Clicking a button
 * that is already selected closes the picker through resetDateSelection, which writes the picker's
 * day back into the bound. Every picker change is also copied into startTime or endTime through
 * syncPickerToTime.
 */
package app.alarm.active;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velrotia.app.alarm.R;
import app.alarm.databinding.AlarmCommBottomFilterBinding;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import app.uikit.filter.FilterChoiceAdapter;
import com.velrotia.app.uikit.views.FlowLayoutManager;
import com.huawei.uikit.hwdatepicker.widget.HwDatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Optional;

/**
 * 底部筛选项dialog
 */
public class AlarmCommFilterDialog extends AlarmFilterDialog<AlarmCommBottomFilterBinding> {
    /**
     * A selected start button means the picker is already open for it, so a second click closes
     * it. Otherwise start mode is chosen. If no start exists yet, startTime defaults to the day
     * start computed by DateUtils from the current time, so the picker opens on a real date.
     */
    private void onStartDateSelected(View view) {
        if (view.isSelected()) {
            resetDateSelection();
        } else {
            pickerMode = 0;
            if (startTime.get() == null) {
                Calendar calendar = Calendar.getInstance();
                Calendar startCalendar = DateUtils.getCalendarDayStart(calendar);
                startTime.set(startCalendar.getTimeInMillis());
            }
            updateDisplay(false);
        }
    }

    /**
     * Mirror of the start handler for the end bound. It switches to mode ONE and, when endTime is
     * unset, defaults it to the day end computed by DateUtils from the current time.
     */
    private void onEndDateSelected(View view) {
        if (view.isSelected()) {
            resetDateSelection();
        } else {
            pickerMode = ONE;
            if (endTime.get() == null) {
                Calendar calendar = Calendar.getInstance();
                Calendar endCalendar = DateUtils.getCalendarDayEnd(calendar);
                endTime.set(endCalendar.getTimeInMillis());
            }
            updateDisplay(false);
        }
    }

    /**
     *  DPDatePicker日期变化回调函数
     * @param datePicker 时间控件
     * @param year  年
     * @param monthOfYear  月
     * @param dayOfMonth   日
     */
    public final void onPickerDateChanged(HwDatePicker datePicker, int year, int monthOfYear, int dayOfMonth, GregorianCalendar date) {
        // The callback arguments are ignored. syncPickerToTime reads the picker's current year,
        // month and day itself and writes them into whichever bound pickerMode selects.
        syncPickerToTime();
    }

    /**
     * Removes the spinner selection divider and gives each of the year, month and day spinners a
     * vertical fading edge 60 dp long.
     */
    public final void configurePickerFading() {
        binding.timeSelectBinding.datePicker.localizeShortMonths();
        binding.timeSelectBinding.datePicker.setSpinnersSelectionDivider(null);
        binding.timeSelectBinding.datePicker.findViewById(R.id.hwdatepicker_year).setVerticalFadingEdgeEnabled(true);
        binding.timeSelectBinding.datePicker.findViewById(R.id.hwdatepicker_year)
            .setFadingEdgeLength(DisplayUtils.dp2px(getContext(), 60.0f));
        binding.timeSelectBinding.datePicker.findViewById(R.id.hwdatepicker_month).setVerticalFadingEdgeEnabled(true);
        binding.timeSelectBinding.datePicker.findViewById(R.id.hwdatepicker_month)
            .setFadingEdgeLength(DisplayUtils.dp2px(getContext(), 60.0f));
        binding.timeSelectBinding.datePicker.findViewById(R.id.hwdatepicker_day).setVerticalFadingEdgeEnabled(true);
        binding.timeSelectBinding.datePicker.findViewById(R.id.hwdatepicker_day)
            .setFadingEdgeLength(DisplayUtils.dp2px(getContext(), 60.0f));
    }

    /**
     * FILL_AND_STROKE with a 0.7 px stroke draws both date button labels slightly heavier than the
     * plain fill.
     */
    public final void configureTextPaint() {
        binding.endTimeButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        binding.endTimeButton.getPaint().setStrokeWidth(0.7f);
        binding.startTimeButton.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        binding.startTimeButton.getPaint().setStrokeWidth(0.7f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_comm_bottom_filter_layout;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View view) {
        super.initView(view);
        // The base class reads this picker in updateDisplay and syncPickerToTime, so it has to be
        // assigned before any date button can be clicked.
        datePicker = binding.timeSelectBinding.datePicker;

        // The field named for the start view holds endTimeButton, and setEndTime receives
        // startTime. The two pairings match, so the button that displays startTime is also the one
        // that opens start-date picking.
        startDateView = binding.endTimeButton;
        endDateView = binding.startTimeButton;
        dialogBinding.setVisible(true);
        Drawable drawable = requireContext().getDrawable(R.drawable.hwbutton_selector_borderless_emui);
        dialogBinding.confirmButton.setBackground(drawable);
        binding.setEndTime(startTime);
        binding.setStartTime(endTime);
        // Runs the override in this class, which reads startDateView and endDateView without a
        // null check, so it must come after they are assigned above.
        registerListener();
        binding.setLevelVisible(true);
        // Two separate visibility switches apply to the source section: setSourceVisible requires
        // at least one source item, and the root visibility set further down follows
        // setSourceTypeVisible.
        binding.setSourceVisible(!Kits.isEmpty(sourceTypeItems));
        // Four columns hold the four severity levels that populateFilterItems builds, all on one
        // row.
        binding.levelFilterBinding.filterList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        levelAdapter = new FilterChoiceAdapter<>(R.layout.alarm_comm_bottom_filter_choice_fixed_item,
                createLevelAdapterConfig());
        binding.levelFilterBinding.filterList.setAdapter(levelAdapter);
        sourceTypeAdapter = new FilterChoiceAdapter<>(R.layout.alarm_comm_bottom_filter_choice_flow_item,
                createSourceTypeAdapterConfig());
        binding.sourceFilterBinding.filterList.setLayoutManager(new FlowLayoutManager());
        binding.sourceFilterBinding.filterList.setAdapter(sourceTypeAdapter);
        binding.sourceFilterBinding.getRoot().setVisibility(sourceTypeVisible ? View.VISIBLE : View.GONE);
        binding.timeSelectBinding.datePicker.setmIsSupportLunarSwitch(false);
        // Lunar switching is turned off, years are clamped to MIN_YEAR through MAX_YEAR, and the
        // time section stays hidden until a date button is clicked.
        setYearRange(binding.timeSelectBinding.datePicker);
        binding.setTimeFilterHidden(true);

        configurePickerFading();

        // 隐藏时间选择布局中时间控件以外的组件
        binding.timeSelectBinding.dateLeftButton.setVisibility(View.GONE);
        binding.timeSelectBinding.dateRightButton.setVisibility(View.GONE);

        // This listener only reaches the picker through initPicker, so it takes effect the first
        // time updateDisplay opens the picker on a date.
        dateChangedListener = (v, y, monthOfYear, dayOfMonth, date) -> onPickerDateChanged(v, y, monthOfYear, dayOfMonth, date);

        configureTextPaint();
    }

    @Override
    public void onConfirm() {
        // After the base class rebuilds the items, onUpdateViewState(true) hides the time section
        // and deselects both buttons. The two consumers repeat the deselect on the stored views
        // and skip either one that is null.
        super.onConfirm();
        onUpdateViewState(true);
        Optional.ofNullable(startDateView).ifPresent(new ClearStartHighlightConsumer());
        Optional.ofNullable(endDateView).ifPresent(new ClearEndHighlightConsumer());
    }

    @Override
    public void onUpdateViewState(boolean showDatePicker) {
        binding.setTimeFilterHidden(showDatePicker);
        if (showDatePicker) {
            binding.endTimeButton.setSelected(false);
            binding.startTimeButton.setSelected(false);
        }
    }

    @Override
    public void registerListener() {
        // Does not call the base version, so clicks here reach the toggle handlers above rather
        // than the base handlers that limit the picker to a 30-day window.
        startDateView.setOnClickListener(v -> onStartDateSelected(v));
        endDateView.setOnClickListener(v -> onEndDateSelected(v));
    }

    /**
     * Called by ClearEndHighlightConsumer. It only clears the selected state.
     */
    public static void unhighlightStartView(TextView view) {
        view.setSelected(false);
    }

    /**
     * Called by ClearStartHighlightConsumer. It only clears the selected state.
     */
    public static void unhighlightEndView(TextView view) {
        view.setSelected(false);
    }

    /**
     * Closes the picker and commits its day. While editable and pristine (initially, and again
     * after onConfirm in editable mode), the bound not being edited is cleared once: in mode 1
     * startTime becomes null, otherwise endTime. Setting pristine to false makes later closes keep
     * both bounds. Both labels switch to the primary text color, then updateDisplay(true) hides
     * the picker and writes its day into the current bound.
     */
    public final void resetDateSelection() {
        if (editable && pristine) {
            pristine = false;
            if (pickerMode == 1) {
                startTime.set(null);
            } else {
                endTime.set(null);
            }
        }
        if (editable) {
            binding.endTimeButton.setTextColor(Kits.getAttarColor(getActivity(), R.attr.themeTextColorPrimary));
            binding.startTimeButton.setTextColor(Kits.getAttarColor(getActivity(), R.attr.themeTextColorPrimary));
        }
        updateDisplay(true);
    }

    public static void unhighlightDateLabel(TextView view) {
        view.setSelected(false);
    }

    public static void unhighlightTimeLabel(TextView view) {
        view.setSelected(false);
    }
}
