/*
 * Builds a filter dialog where the user picks one alarm level and a start/end date range, then
 * hands the chosen AlarmParam to a callback. inflateContent builds a fixed five-entry level list,
 * shows it through the nested single-choice adapter, and wires the two date buttons to a shared
 * inline date picker. The pickingStart flag decides which side each date click, picker callback
 * and applySelectedDate call edits, so it must be set before the picker is shown. On confirm, the
 * selected param receives start and end millis, which are checked so end is after start, and the
 * dialog is then dismissed.
 */
package app.site.hm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StatusBarUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import app.dialog2.BaseDialogFragment2;
import app.log.AppLogger;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.site.R;
import app.site.databinding.FilterAlarmLevelDialogBinding;
import app.site.databinding.FilterLevelItemBinding;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.choicewidget.DPRadioButton;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.dialog.DPMaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * alarm level filter dialog
 */
public class AlarmLevelFilterDialog extends BaseDialogFragment2 {
    /**
     * Used both as the picker's lower year bound and as the year of the fallback start time when
     * no start date was chosen.
     */
    public static final int MIN_YEAR = 2000;
    public static final int MAX_YEAR = 2100;
    /**
     * Log tag shared by the dialog and its nested adapter.
     */
    public static final String TAG = "LanleRioFilterAlarmLevelDialog";
    public static final String DATE_SEPARATOR = "/";

    /**
     * Rebuilt on each reset, and its index order matches the adapter positions. onConfirmClicked
     * looks the chosen entry up here by the adapter's selected position.
     */
    public List<AlarmParam> alarmParams;

    public AlarmParamCallback callback;

    public String title;

    public boolean titleHidden;

    public FilterAlarmLevelDialogBinding binding;

    public DPDatePicker datePicker;

    /**
     * Empty means no start date has been picked through the picker; onConfirmClicked then falls
     * back to the start button's text.
     */
    public String startDate = "";

    public String endDate = "";

    /**
     * Holds {year, 1-based month, day} of the picked start date, with -1 in every slot meaning
     * nothing was picked yet.
     */
    public int[] startDateParts = {-1, -1, -1};

    public int[] endDateParts = {-1, -1, -1};

    /**
     * Both calendars keep the last picked day. onConfirmClicked widens them to the start and end
     * of that day.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();

    /**
     * True while the shared picker edits the start date, false while it edits the end date.
     */
    public boolean pickingStart = true;

    public int selectedPosition;

    /**
     * 创建筛选等级的弹窗
     *
     * @param title 弹窗标题
     * @param callback 回调
     * @return 弹窗
     */
    public static AlarmLevelFilterDialog newInstance(String title, AlarmParamCallback callback) {
        AlarmLevelFilterDialog dialog = new AlarmLevelFilterDialog();
        dialog.title = title;
        dialog.callback = callback;
        dialog.titleHidden = false;
        return dialog;
    }

    /**
     * 是否隐藏标题
     */
    public static AlarmLevelFilterDialog newInstanceWithFlag(String title, boolean isHideMsg,
            AlarmParamCallback callback) {
        AlarmLevelFilterDialog dialog = new AlarmLevelFilterDialog();
        dialog.title = title;
        dialog.titleHidden = isHideMsg;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public CharSequence getTitle() {
        // A hidden title is reported as an empty string rather than null.
        if (titleHidden) {
            return "";
        }
        return title;
    }

    /**
     * Both change handlers route through applySelectedDate, which picks the start or end side from
     * pickingStart, not from which handler fired.
     */
    public final void onStartDateChanged(DPDatePicker dpDatePicker, int year, int month, int day, GregorianCalendar gregorianCalendar) {
        applySelectedDate(year, month, day);
    }

    public final void onEndDateChanged(DPDatePicker dpDatePicker, int year, int month, int day, GregorianCalendar gregorianCalendar) {
        applySelectedDate(year, month, day);
    }

    /**
     * Rebuilding the params creates fresh AlarmParam objects, so earlier checks and times are
     * dropped and "all" is checked again. setItems also moves the adapter's selection back to 0.
     */
    public final void resetFilter(AlarmLevelAdapter alarmLevelAdapter) {
        buildAlarmParams();
        alarmLevelAdapter.setItems(alarmParams);
        resetDates();
        binding.datePicker.setVisibility(View.GONE);
    }

    /**
     * Pads month and day below 10 with a leading zero, so year Y, month 3, day 7 yields "Y/03/07",
     * the same shape as the yyyy/MM/dd text used elsewhere.
     */
    public final String formatDate(int year, int month, int day) {
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        return year + DATE_SEPARATOR + monthStr + DATE_SEPARATOR + dayStr;
    }

    public final boolean isValidTimeRange(AlarmParam param) {
        // Equal start and end also fail, so the toast shows and the caller keeps the dialog open.
        if (param.getEndTime() <= param.getStartTime()) {
            ToastUtils.show(getString(R.string.message_invalid_time_set));
            return false;
        }
        return true;
    }

    public final void setupButtons(AlarmLevelAdapter alarmLevelAdapter) {
        buttonSetting(combineButton -> configureButtons(alarmLevelAdapter, combineButton));
    }

    /**
     * Order is fixed: 0 all, 1 urgent, 2 important, 3 minor, 4 prompt. Only "all" starts checked,
     * which matches the adapter's default selection of 0.
     */
    public final void buildAlarmParams() {
        alarmParams = new ArrayList<>();

        AlarmParam all = new AlarmParam();
        all.setAll(true);
        all.setCheckedLevel(true);
        alarmParams.add(all);

        AlarmParam urgent = new AlarmParam();
        urgent.setAll(false);
        urgent.setUrgent(true);
        urgent.setCheckedLevel(false);
        alarmParams.add(urgent);

        AlarmParam important = new AlarmParam();
        important.setAll(false);
        important.setImportant(true);
        important.setCheckedLevel(false);
        alarmParams.add(important);

        AlarmParam minor = new AlarmParam();
        minor.setAll(false);
        minor.setMinor(true);
        minor.setCheckedLevel(false);
        alarmParams.add(minor);

        AlarmParam prompt = new AlarmParam();
        prompt.setAll(false);
        prompt.setPrompt(true);
        prompt.setCheckedLevel(false);
        alarmParams.add(prompt);
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Attaching to the container lets the base dialog host the content. The binding must exist
        // before resetDates and the click listeners use it.
        binding = FilterAlarmLevelDialogBinding.inflate(inflater, container, true);
        binding.messageText.setText(title);
        binding.messageText.setVisibility(titleHidden ? View.VISIBLE : View.GONE);
        buildAlarmParams();
        binding.footerTitleView.setTitleWithLevel(2, Kits.getString(R.string.site_hm_alarm_time));
        // The field is assigned before the click listeners are bound because showDatePicker reads
        // it.
        datePicker = binding.datePicker;
        datePicker.localizeShortMonths();
        datePicker.updateYearLimit(MIN_YEAR, MAX_YEAR);
        bindDateClickListeners();

        binding.titleView.setTitleWithLevel(2, Kits.getString(R.string.site_hm_alarm_level));
        AlarmLevelAdapter levelAdapter = new AlarmLevelAdapter();
        binding.recyclerView.setAdapter(levelAdapter);
        levelAdapter.setItems(alarmParams);
        // Runs after the adapter is set so the buttons show the default range: start placeholder
        // and today as end.
        resetDates();
        setupButtons(levelAdapter);
    }

    public final void resetDates() {
        // The second button is the start date. It gets the placeholder text and tertiary color,
        // which onConfirmClicked recognizes as "no start chosen".
        binding.secondButton.setText(Kits.getString(R.string.comp_start_date));
        binding.secondButton.setTextColor(Kits.getColor(R.color.dp_color_tertiary));
        startDate = "";
        String currentDateTime = DateUtils.getCurrentDatetime("yyyy/MM/dd");
        binding.firstButton.setText(currentDateTime);
        binding.firstButton.setTextColor(Kits.getColor(R.color.dp_color_accent));
        endDate = currentDateTime;
        // endCalendar is set to now to match the end text, while startCalendar is left alone
        // because an empty startDate makes confirm ignore it.
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        selectedPosition = 0;
        startDateParts = new int[] {-1, -1, -1};
        // Parses today's yyyy/MM/dd text back into ints so the end side always has a preselected
        // date for the picker.
        String[] dateParts = StringUtils.splitSpecialCharacters(currentDateTime, DATE_SEPARATOR);
        endDateParts = new int[] {Kits.parseInt(dateParts[0]), Kits.parseInt(dateParts[1]), Kits.parseInt(dateParts[2])};
    }

    public final void bindDateClickListeners() {
        binding.secondButton.setOnClickListener(this::onStartDateClicked);
        binding.firstButton.setOnClickListener(this::onEndDateClicked);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) {
            return null;
        }
        // Caps the content height at 95% of the screen minus the status bar; for example, 2400 px
        // with a 100 px bar gives (2300 * 0.95) = 2185 px.
        View contentView = view.findViewById(R.id.containerParent);
        if (contentView instanceof DPMaxHeightLinearLayout) {
            DPMaxHeightLinearLayout linearLayout = (DPMaxHeightLinearLayout) contentView;
            int screenHeight = requireContext().getResources().getDisplayMetrics().heightPixels;
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(requireContext());
            int usableHeight = (int) ((screenHeight - statusBarHeight) * 0.95);
            linearLayout.setMaxHeight(usableHeight);
        }
        return view;
    }

    /**
     * Zeroes hour, minute, second and millisecond so the result is local midnight of the given
     * day. The month is passed straight to Calendar.set.
     */
    public final long toMillis(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public final void showDatePicker() {
        // Reads the stored parts of whichever side is being edited, so pickingStart must be set by
        // the caller first.
        int year = pickingStart ? startDateParts[0] : endDateParts[0];
        int month = pickingStart ? startDateParts[1] : endDateParts[1];
        int day = pickingStart ? startDateParts[2] : endDateParts[2];

        // Only the start side can lack a date, because resetDates always fills endDateParts.
        boolean hasSelectedDate = year != -1 && month != -1 && day != -1;

        if (hasSelectedDate) {
            // Stored months are 1-based while the picker takes 0-based ones, so stored 3 is passed
            // as 2.
            datePicker.initDateWithListener(year, month - 1, day,
                    (picker, pickedYear, pickedMonth, pickedDay, calendar) ->
                            applySelectedDate(pickedYear, pickedMonth, pickedDay));
        } else {
            datePicker.initWithCurrentDate(
                    (picker, pickedYear, pickedMonth, pickedDay, calendar) ->
                            applySelectedDate(pickedYear, pickedMonth, pickedDay));
        }
    }

    /**
     * The picker month arrives 0-based, so the calendars take it as is while the text uses month +
     * 1. The text is then split back into parts so the stored parts match the button label.
     */
    public final void applySelectedDate(int year, int month, int day) {
        if (pickingStart) {
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, month);
            startCalendar.set(Calendar.DAY_OF_MONTH, day);
            startDate = formatDate(year, month + 1, day);
            String[] parts = StringUtils.splitSpecialCharacters(startDate, DATE_SEPARATOR);
            startDateParts = new int[] {Kits.parseInt(parts[0]), Kits.parseInt(parts[1]), Kits.parseInt(parts[2])};
            binding.secondButton.setText(startDate);
            binding.secondButton.setTextColor(Kits.getColor(R.color.dp_color_accent));
        } else {
            endCalendar.set(Calendar.YEAR, year);
            endCalendar.set(Calendar.MONTH, month);
            endCalendar.set(Calendar.DAY_OF_MONTH, day);
            endDate = formatDate(year, month + 1, day);
            String[] parts = StringUtils.splitSpecialCharacters(endDate, DATE_SEPARATOR);
            endDateParts = new int[] {Kits.parseInt(parts[0]), Kits.parseInt(parts[1]), Kits.parseInt(parts[2])};
            binding.firstButton.setText(endDate);
            binding.firstButton.setTextColor(Kits.getColor(R.color.dp_color_accent));
        }
    }

    public final void onResetClicked(AlarmLevelAdapter alarmLevelAdapter, View v) {
        AppLogger.info(TAG, "inflateContent user click reset button.");
        resetFilter(alarmLevelAdapter);
    }

    public final void onConfirmClicked(AlarmLevelAdapter alarmLevelAdapter, View v) {
        AppLogger.info(TAG, "inflateContent user click confirm button for date picker.");
        // Without a callback the selection is discarded and the dialog simply closes.
        if (callback == null) {
            dismiss();
            return;
        }
        selectedPosition = alarmLevelAdapter.getSelectedPosition();
        AppLogger.info(TAG, "inflateContent current select position  = " + selectedPosition + " "
                + "mStartFilterDate = " + startDate + " mEndFilterDate = " + endDate);
        // The adapter's position indexes the dialog's list. Both lists share the same AlarmParam
        // objects because setItems copies references.
        AlarmParam param = alarmParams.get(selectedPosition);
        if (StringUtils.isEmptySting(startDate)) {
            // startDate stays empty if the user opened the start picker without picking, though
            // onStartDateClicked has put today's text on the button. Parsing that text then gives
            // a real start instead of the MIN_YEAR fallback.
            String buttonText = binding.secondButton.getText().toString();
            String[] strings = {buttonText};
            if (StringUtils.hasEquals(Kits.getString(R.string.comp_start_date), strings)) {
                param.setStartTime(toMillis(MIN_YEAR, 1, 1));
            } else {
                param.setStartTime(DateUtils.formatDataToLong("yyyy/MM/dd", buttonText));
            }
        } else {
            param.setStartTime(DateUtils.getCalendarDayStart(startCalendar).getTimeInMillis());
        }
        // The end covers the whole picked day, so a range whose start and end fall on the same day
        // still passes the end > start check.
        param.setEndTime(DateUtils.getCalendarDayEnd(endCalendar).getTimeInMillis());
        if (!isValidTimeRange(param)) {
            return;
        }
        // Page 1 is set so the receiver loads results from the first page for the new filter.
        param.setPageNum(1);
        callback.onAlarmParamSelected(param);
        dismiss();
    }

    public final void configureButtons(AlarmLevelAdapter alarmLevelAdapter, DPCombineButton combineButton) {
        // Reset and confirm both capture the same adapter, so reset refreshes the list that
        // confirm later reads.
        combineButton.appendFlatButton(2, Kits.getString(R.string.reset_alarm),
            view -> onResetClicked(alarmLevelAdapter, view));
        combineButton.appendBottomRightButton(0, Kits.getString(R.string.confirm),
            view -> onConfirmClicked(alarmLevelAdapter, view));
    }

    public final void onStartDateClicked(View v) {
        pickingStart = true;
        binding.datePicker.setVisibility(View.VISIBLE);
        showDatePicker();
        // When no start was picked, the button shows today while startDate stays empty; confirm
        // relies on that difference.
        if (startDateParts[0] != -1 && startDateParts[1] != -1 && startDateParts[2] != -1) {
            binding.secondButton.setText(startDate);
        } else {
            String currentDate = DateUtils.getCurrentDatetime("yyyy/MM/dd");
            binding.secondButton.setText(currentDate);
        }
        binding.secondButton.setTextColor(Kits.getColor(R.color.dp_color_accent));
    }

    public final void onEndDateClicked(View v) {
        pickingStart = false;
        binding.datePicker.setVisibility(View.VISIBLE);
        showDatePicker();
        // Re-shows endDate because the end side always has a value after resetDates.
        binding.firstButton.setText(endDate);
        binding.firstButton.setTextColor(Kits.getColor(R.color.dp_color_accent));
    }

    /**
     * alarm param callback.
     */
    public interface AlarmParamCallback {
        /**
         * Called with the selected filter parameters.
         *
         * @param param selected filter parameters
         */
        void onAlarmParamSelected(AlarmParam param);
    }

    public static class AlarmLevelAdapter extends SimpleListAdapter<AlarmParam> {
        /**
         * Holds the adapter's own copy of the list. The click handler clears and sets checks on
         * these objects.
         */
        public final List<AlarmParam> items = new ArrayList<>();

        public int selectedPosition;

        public AlarmLevelAdapter() {
            super(R.layout.site_hm_dialog_filter_level_item);
        }

        /**
         * Flags are tested in a fixed order, and an item with none of the four level flags set,
         * like the "all" entry, gets the "all" label.
         */
        public final String getLevelLabel(AlarmParam item) {
            if (item.isUrgent()) {
                return Kits.getString(R.string.urgent);
            }
            if (item.isImportant()) {
                return Kits.getString(R.string.important);
            }
            if (item.isMinor()) {
                return Kits.getString(R.string.minor);
            }
            if (item.isPrompt()) {
                return Kits.getString(R.string.prompt);
            }
            return Kits.getString(R.string.all);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Replaces the items and resets the selection to the first one.
         *
         * @param items items
         */
        public void setItems(List<AlarmParam> items) {
            // Selection goes back to 0 to match the "all" entry that buildAlarmParams checks.
            this.selectedPosition = 0;
            this.items.clear();
            this.items.addAll(items);
            updateData(this.items);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            ViewDataBinding binding = holder.getBinding();
            AlarmParam param = getItem(position);
            if (binding instanceof FilterLevelItemBinding) {
                FilterLevelItemBinding parentBinding = (FilterLevelItemBinding) binding;
                parentBinding.setAlarmParam(param);
            }
            binding.executePendingBindings();
            View view = binding.getRoot();
            DPRadioButton checkButton = view.findViewById(R.id.site_hm_dialog_filter_level_item_toggle_button);
            checkButton.setText(getLevelLabel(param));
            checkButton.setChecked(param.isCheckedLevel());
            // The position is captured at bind time. After each click, notifyDataSetChanged
            // rebinds every row, so the captured positions are refreshed.
            int layoutPosition = holder.getLayoutPosition();
            checkButton.setOnClickListener(v -> {
                AppLogger.info(TAG, "LanleRioToggleButtonAdapter onCheckedChanged layoutPosition = " + layoutPosition);
                // Unchecking every item before checking the clicked one keeps at most one level
                // checked, giving radio-group behavior across rows.
                for (AlarmParam item : items) {
                    item.setCheckedLevel(false);
                }
                selectedPosition = layoutPosition;
                items.get(layoutPosition).setCheckedLevel(true);
                notifyDataSetChanged();
            });
        }
    }
}
