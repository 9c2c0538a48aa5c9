/*
 * Drives a list of setting rows, where each row is either a section header or a cell showing a
 * title, a value, an arrow, a tip and an optional about icon. A click on a cell goes through
 * onItemClick, which stores selectedPosition and may show a confirm dialog. performItemAction then
 * reads the item at selectedPosition and opens an enum, date/time or text-input dialog according
 * to the item's dialog type. Each dialog reports the chosen value through onSettingChanged.
 * Because performItemAction depends on selectedPosition, onItemClick must run before it.
 */
package app.lanlerio;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import app.timepicker.TimePickerDialog2;

import app.ui.settings.CommonSettingAdapter;

import app.site.databinding.OverviewSectionBinding;
import app.site.databinding.ItemOverviewItemBinding;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

import app.site.hm.DatePickerDialog2;

import app.dialog2.TextContentDialog;

import app.battery.input.InputUtils;

import app.log.AppLogger;

import app.ui.dialog.EditTextDialog;

import ixvelia.DialogHelper;

/**
 * 通用设置项列表适配器
 *
 * @param <T> 实现接口的数据类型
 */
public class HmCommonSettingAdapter<T extends ICommonSettingData> extends CommonSettingAdapter<T> {
    /**
     * 日志tag
     */
    public static final String TAG = "LanleRioCommonSettingAdapter";

    /**
     * IP录入最大长度
     */
    public static final int MAX_IP_LENGTH = 15;

    /**
     * Written only by onItemClick, and only after the bounds check passes; performItemAction reads
     * the item at this index.
     */
    public int selectedPosition;

    /**
     * Passed to InputUtils.validateInput when the input dialog is confirmed; it stays null when
     * either of the other constructors is used.
     */
    public String inputRegex;

    /**
     * When true, disabled cells still show the right arrow; when false, disabled cells lose the
     * arrow.
     */
    public boolean readOnly;

    /**
     * 标准构造器
     */
    public HmCommonSettingAdapter() {
    }

    /**
     * 构造器
     *
     * @param readOnly 为true时不可用的设置项也显示右箭头
     */
    public HmCommonSettingAdapter(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * 录入校验正则构造器
     *
     * @param inputRegex 录入校验正则
     */
    public HmCommonSettingAdapter(String inputRegex) {
        this.inputRegex = inputRegex;
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Subclasses get the first chance to build a holder, and a non-null result is used
        // unchanged.
        DataBindingViewHolder typeViewHolder = createCustomViewHolder(parent, viewType);
        if (typeViewHolder != null) {
            return typeViewHolder;
        }
        // Only SECTION gets the header layout; every other view type falls through to the cell
        // layout.
        if (viewType == Type.SECTION.ordinal()) {
            return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.site_hm_item_overview_section, parent, false));
        }
        return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.site_hm_item_overview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        // 已由自定义类型绑定处理
        if (interceptBind(holder, position, getItemViewType(position), items.get(position))) {
            return;
        }
        ICommonSettingData data = items.get(position);
        if (getItemViewType(position) == Type.SECTION.ordinal()) {
            ViewDataBinding binding = holder.bindingAs(OverviewSectionBinding.class);
            DPContentTitleView titleView = (DPContentTitleView) binding.getRoot()
                    .findViewById(R.id.site_hm_overview_section_title_view);
            // Section titles are drawn at title level 2.
            titleView.setTitleWithLevel(2, data.getItemTitle());
            binding.getRoot().setEnabled(data.isItemEnable());
            // Any visibility other than VISIBLE, INVISIBLE included, becomes GONE, so a hidden
            // header takes no space.
            titleView.setVisibility(data.getItemVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            // Clicking a header reports an empty string as the new value for that item.
            binding.getRoot().setOnClickListener(v -> resetItemValue(data, v));
            return;
        }
        ViewDataBinding binding = holder.bindingAs(ItemOverviewItemBinding.class);
        DPGeneralListCell cell = (DPGeneralListCell) binding.getRoot().findViewById(R.id.site_hm_overview_item_cell);
        // With isPassword false, the title comes from the data and the right text is the raw
        // display value, so the "NA" fallback is not shown here.
        bindCell(data, cell, false, "");
        boolean itemEnable = data.isItemEnable();
        // The arrow is removed only when the item is disabled and the adapter is not read-only;
        // every other combination shows it.
        if (!data.isItemEnable() && !readOnly) {
            cell.setRightIcon(0, null);
        } else {
            cell.setRightIcon(R.drawable.icon_site_right_arrow, null);
        }
        int itemBackResId = data.getItemBackResId();
        // Only positive resource ids are applied; 0 keeps the layout's own background.
        if (itemBackResId > 0) {
            cell.setBackgroundResource(itemBackResId);
        }
        cell.setVisibility(data.getItemVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.getRoot().setEnabled(itemEnable);
        // The position is captured at bind time, and onItemClick bounds-checks it again before
        // use.
        binding.getRoot().setOnClickListener(v -> handleBindItemClick(position, v));
        // The icon is cleared explicitly when there is no about tip, so a recycled cell does not
        // keep a listener from an earlier item.
        if (!TextUtils.isEmpty(data.getAboutTip())) {
            cell.setActionIcon(R.drawable.uikit_icon_about_explain, v -> showAboutDialog(data, v));
        } else {
            cell.setActionIcon(0, null);
        }
    }

    /**
     * isPassword selects a different title and right text: when true, the title is defaultValue
     * and the right text is displayValue, which includes the "NA" fallback.
     */
    public void bindCell(@NonNull ICommonSettingData data, @NonNull DPGeneralListCell cell,
            boolean isPassword, String defaultValue) {
        String itemValue;
        // The mask is used only when the item is a password and has a non-empty value; an empty
        // password goes through getDisplayValue.
        if (data.isPassword() && !TextUtils.isEmpty(data.getItemValue())) {
            // 密码以掩码显示
            itemValue = "********";
        } else {
            itemValue = getDisplayValue(data);
        }
        // For example, an empty value on an item that does not support empty values becomes "NA",
        // while the same value with isSupportEmptyVal true stays empty.
        String displayValue = Kits.isEmptySting(itemValue) && !data.isSupportEmptyVal() ? "NA" : itemValue;
        cell.setTitle(isPassword ? defaultValue : data.getItemTitle())
                .setRightText(isPassword ? displayValue : itemValue, "", null);
        if (!TextUtils.isEmpty(data.getItemTip())) {
            cell.setAssistText(data.getItemTip());
        } else {
            // With no tip, the header's right button is hidden as well as the assist text being
            // cleared.
            cell.setAssistText(null);
            cell.getBinding().header.rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * 获得显示值
     *
     * @param data 数据实现类
     * @return 显示值
     */
    public String getDisplayValue(ICommonSettingData data) {
        String itemValue = data.getItemValue();
        Function<String, String> function = data.getItemAnonymousValueFunction();
        // Without an anonymising function the raw item value is returned unchanged.
        return function != null ? function.apply(itemValue) : itemValue;
    }

    private void resetItemValue(ICommonSettingData data, View view) {
        // The clicked view is not used; the item is reset to an empty string.
        notifyValueEdited(data, "");
    }

    // 值修改回调
    public void notifyValueEdited(ICommonSettingData data, String value) {
        // With no listener attached, an edit is silently dropped.
        if (listener != null) {
            listener.onSettingEdited(data, value);
        }
    }

    private void handleBindItemClick(int position, View view) {
        onItemClick(view, position);
    }

    public final void onItemClick(View v, int selPos) {
        // Out-of-range positions are logged and ignored, which leaves selectedPosition at its
        // previous value.
        if (selPos >= items.size() || selPos < 0) {
            AppLogger.error(TAG, "onItemClickListener position error, position = " + selPos);
            return;
        }
        this.selectedPosition = selPos;
        AppLogger.info(TAG, "onItemClickListener mCurrentSelectedItemPos " + selectedPosition);
        // A subclass hook that returns true consumes the click, and no dialog opens.
        if (interceptItemClick(v, selPos)) {
            AppLogger.error(TAG, "handleItemClick is dealing.");
            return;
        }
        // The dialog flow continues only when there is no listener or when isDataAllowed returns
        // false for the item.
        if (listener == null || !listener.isDataAllowed(items.get(selPos))) {
            String message = items.get(selPos).getConfirmMessage();
            // With no confirm message the action runs at once; otherwise it runs from the confirm
            // button of the tip dialog.
            if (Kits.isEmptySting(message)) {
                performItemAction(v);
            } else {
                showTipDialog(v, message);
            }
        }
    }

    private void showAboutDialog(ICommonSettingData data, View view) {
        showAboutTipDialog(data.getAboutTip(), view);
    }

    public void showDateDialog(ICommonSettingData data, View view) {
        final String defaultValue = data.getDefaultContentValue();
        final String dateFormat = data.getDateFormat();
        AppLogger.info(TAG, "showDateDialog " + data.getItemTitle() + " defaultContentValue: " + defaultValue
                + " dateFormat: " + dateFormat);

        // The default content value is first read as epoch milliseconds; 0 or Long.MIN_VALUE is
        // treated as not being a timestamp.
        long defaultTime = Kits.parseLong(defaultValue); // 默认时间
        // 默认时间非法
        if (defaultTime == 0L || defaultTime == Long.MIN_VALUE) {
            // On that fallback the same text is parsed with the item's own date format, both
            // strings trimmed.
            defaultTime = DateUtils.formatDataToLong(dateFormat.trim(), defaultValue.trim());
        }
        AppLogger.info(TAG, "showDateTimeDialog defaultTime " + defaultTime);
        Context context = view.getContext();
        // Any format containing "HH:mm:ss" uses the time picker, including a full date-time
        // pattern; other formats use the date picker.
        if (dateFormat.contains("HH:mm:ss")) {
            showHmsDialog(context, dateFormat, defaultTime);
        } else {
            DatePickerDialog2.Builder builder = new DatePickerDialog2.Builder();
            builder.setPattern(dateFormat);
            builder.setMinYear(data.getInputMinYear());
            builder.setMaxYear(data.getInputMaxYear());
            builder.setInitialMillis(defaultTime);
            builder.setTimeZone(data.getTimeZone());
            builder.setConfirmListener(this::handleDateTimePicked);
            DatePickerDialog2 dateTimePicker = builder.build();

            // The picker is shown only from an AppCompatActivity context; otherwise nothing
            // appears.
            if (context instanceof AppCompatActivity) {
                dateTimePicker.show(((AppCompatActivity) context).getSupportFragmentManager());
            }
        }
    }

    public final void handleDateTimePicked(Calendar startDate, DPDatePicker datePicker, DPTimePicker timePicker) {
        // The picked instant is reported as a decimal millisecond string.
        onSettingChanged(startDate.getTimeInMillis() + "");
    }

    public final void showHmsDialog(Context context, String dateFormat, long defaultTime) {
        Calendar calendar = Calendar.getInstance();
        String timeString = DateUtils.getDatetime(dateFormat, defaultTime);
        long time;
        // A bare "HH:mm:ss" format has no date, so the time text is joined to the current
        // calendar's year, month and day fields and parsed as a full date-time.
        if (dateFormat.equals("HH:mm:ss")) {
            time = DateUtils.formatDataToLong("yyyy-MM-dd HH:mm:ss",
                    (calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH)
                            + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + timeString));
        } else {
            time = defaultTime;
        }
        calendar.setTimeInMillis(time);
        String timeDialogType = getTimeDialogType(dateFormat);
        TimePickerDialog2 timePickerDialog = new TimePickerDialog2(timeDialogType);
        timePickerDialog.setStartMillis(calendar.getTimeInMillis());
        // The start and end of the picker are set to the same instant.
        timePickerDialog.endMillis = calendar.getTimeInMillis();
        timePickerDialog.timeZone = calendar.getTimeZone();
        timePickerDialog.setDateSelectionEnabled(true);
        timePickerDialog.rangeValidator = new TimePickerDialog2.TimeRangeValidator() {
            @Override
            public boolean isValidRange(int[] fromTime, int[] toTime) {
                // Hour/minute ranges are always rejected; results come only through
                // isValidCalendarRange.
                return false;
            }

            @Override
            public boolean isValidCalendarRange(@NonNull Calendar start, @NonNull Calendar end) {
                // For dialog types "5" and "2" the start takes the end's hour, minute and second;
                // for "4" the start is used unchanged.
                if ("5".equals(timeDialogType) || "2".equals(timeDialogType)) {
                    start.set(Calendar.HOUR_OF_DAY, end.get(Calendar.HOUR_OF_DAY));
                    start.set(Calendar.MINUTE, end.get(Calendar.MINUTE));
                    start.set(Calendar.SECOND, end.get(Calendar.SECOND));
                }
                AppLogger.info(TAG, "showHmsDialog datetime: "
                        + DateUtils.getDatetime(dateFormat, start.getTimeInMillis()));
                // The start instant is reported and true is returned, so every calendar selection
                // is accepted.
                onSettingChanged(start.getTimeInMillis() + "");
                return true;
            }
        };
        if (context instanceof AppCompatActivity) {
            timePickerDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), dateFormat);
        }
    }

    public final String getTimeDialogType(String dateFormat) {
        // Only the exact pattern "HH:mm:ss" gives "4"; for example, "yyyy-MM-dd HH:mm:ss" gives
        // "5".
        return "HH:mm:ss".equals(dateFormat) ? "4" : "5";
    }

    public final String buildRangeHint(ICommonSettingData data, List<Range<Double>> inputRangeList) {
        // Only the first range is used, and a null or empty list gives an empty hint.
        if (CollectionUtil.isEmpty(inputRangeList)) {
            return "";
        }
        Range<Double> range = inputRangeList.get(0);
        if (range == null) {
            return "";
        }
        String hint;
        // With no decimals both bounds are truncated to int, so a range of 1.0 to 99.5 reads as 1
        // and 99; otherwise the Double text such as "1.0" and "99.5" is shown.
        if (data.getInputDecimalsCount() == 0) {
            String lower = String.valueOf((int) Kits.parseDouble(range.getLower() + ""));
            int higher = (int) Kits.parseDouble(range.getUpper() + "");
            hint = Kits.getString(R.string.site_hm_range_str, lower, higher);
        } else {
            hint = Kits.getString(R.string.site_hm_range_str, range.getLower() + "", range.getUpper() + "");
        }
        return hint;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 执行点击操作
     *
     * @param v 点击的view
     */
    public final void performItemAction(View v) {
        final ICommonSettingData data = items.get(selectedPosition);
        String defaultValue = data.getDefaultContentValue();
        // Only the input dialog receives the anonymised default; the enum and time dialogs read
        // the raw default content value themselves.
        Function<String, String> function = data.getItemAnonymousValueFunction();
        if (function != null) {
            defaultValue = function.apply(defaultValue);
        }
        switch (data.getDialogType()) {
            case ENUM:
                showEnumDialog(data, v);
                break;
            case TIME:
                showDateDialog(data, v);
                break;
            default:
                showInputDialog(data, v, defaultValue);
                break;
        }
    }

    public final void showEnumDialog(ICommonSettingData data, View v) {
        final LinkedHashMap<String, String> dialogEnumMap = data.getDialogEnumMap();
        Context context = v.getContext();
        if (context instanceof Activity) {
            // The current default content value is passed as the preselected option, and the
            // choice goes to a TextApplyFunction bound to this adapter.
            DialogHelper.showSingleChoiceDialog(data.getItemTitle(),
                    dialogEnumMap, data.getDefaultContentValue(),
                    ((AppCompatActivity) context).getSupportFragmentManager(),
                    new TextApplyFunction(this), null);
        }
    }

    public final void showInputDialog(ICommonSettingData data, View v, String defaultValue) {
        final String title = data.getItemTitle();
        final String inputTip = TextUtils.isEmpty(data.getDialogTips()) ? "" : data.getDialogTips();
        // 录入提示语
        String label = "";
        // Label precedence: an IpSettingInfo shows its min and max truncated to int; a NUMBER item
        // uses its min/max strings when both are non-empty, otherwise its first input range.
        if (data instanceof IpSettingInfo) {
            int min = Double.valueOf(((IpSettingInfo) data).getMinValue()).intValue();
            int max = Double.valueOf(((IpSettingInfo) data).getMaxValue()).intValue();
            label = Kits.getString(R.string.site_hm_range, min, max);
        } else if (data.getDialogType() == IDialogRelatedData.DialogType.NUMBER) {
            String minValue = data.getItemMinValue();
            String maxValue = data.getItemMaxValue();
            List<Range<Double>> inputRangeList = data.getInputValueRange();
            if (!StringUtils.isEmptySting(minValue) && !StringUtils.isEmptySting(maxValue)) {
                label = Kits.getString(R.string.site_hm_range_str, minValue, maxValue);
            } else if (!CollectionUtil.isEmpty(inputRangeList)) {
                label = buildRangeHint(data, inputRangeList);
            }
        }

        EditTextDialog.Builder builder = new EditTextDialog.Builder();
        builder.message = title;
        // A non-empty dialog tip replaces the computed range label.
        builder.label = Kits.isEmptySting(inputTip) ? label : inputTip;
        builder.hint = Kits.getString(R.string.site_hm_input_content_hint);
        builder.errorText = data.getDialogTips();
        builder.initialText = defaultValue;
        builder.regex = data.getInputRegex();
        builder.passwordMode = data.isPassword();
        // The transform is an EditTextApplyFunction bound to this adapter and the item.
        builder.transform = new EditTextApplyFunction(this, data);
        EditTextDialog editDialog = new EditTextDialog(builder);

        // The context is cast to FragmentActivity to reach its fragment manager.
        editDialog.buttonSetting(button -> applyInputButtons(editDialog, data, button))
                .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "input_dialog");
    }

    public final void applyInputButtons(EditTextDialog editDialog, ICommonSettingData data, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.cancel), v -> handleInputDialogCancel(editDialog, v))
                .appendBottomRightButton(2,
                        Kits.getString(R.string.confirm), v -> handleInputDialogConfirm(editDialog, data, v));
    }

    public static void handleInputDialogCancel(EditTextDialog editDialog, View v) {
        AppLogger.info(TAG, "showDPInputDialogFragment user click cancel button.");
        editDialog.dismissAllowingStateLoss();
    }

    public final void handleInputDialogConfirm(EditTextDialog editDialog, ICommonSettingData data, View v) {
        AppLogger.info(TAG, "showDPInputDialogFragment user click confirm button.");
        String inputText = editDialog.getInputText();
        // The adapter-level inputRegex is passed here, separately from the item's own regex given
        // to the builder.
        boolean valid = InputUtils.validateInput(data, inputText, editDialog.getInputView(), inputRegex);
        AppLogger.info(TAG, "showInputDialog valid: " + valid);
        // Invalid input leaves the dialog open so the user can correct it; only valid text is
        // committed, its error cleared and the dialog dismissed.
        if (valid) {
            onSettingChanged(inputText);
            editDialog.getInputView().setError(null);
            editDialog.dismissAllowingStateLoss();
        }
    }

    public final String applyInputValue(String settingValue) {
        // The value is reported and returned unchanged.
        onSettingChanged(settingValue);
        return settingValue;
    }

    public final DPEditText configureEditTextForItem(ICommonSettingData data, DPEditText editText) {
        return applyEditTextType(editText, data);
    }

    public final void showTipDialog(View v, String message) {
        AppLogger.info(TAG, "showTipDialog method start.");
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", message);
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.buttonSetting(button -> applyTipButtons(dialog, v, button))
                .show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "tip_dialog");
    }

    public final void applyTipButtons(TextContentDialog dialog, View v, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                        vew -> handleTipDialogCancel(dialog, vew))
                .appendBottomRightButton(4,
                        Kits.getString(R.string.uikit_confirm), vie -> handleTipDialogConfirm(v, dialog, vie));
    }

    public static void handleTipDialogCancel(TextContentDialog dialog, View v) {
        AppLogger.info(TAG, "showTipDialog user click cancel button.");
        dialog.dismissAllowingStateLoss();
    }

    public final void handleTipDialogConfirm(View v, TextContentDialog dialog, View vi) {
        AppLogger.info(TAG, "showTipDialog user click confirm button.");
        // The action runs with the original row view, whose context opens the next dialog, and the
        // tip dialog is dismissed afterwards.
        performItemAction(v);
        dialog.dismissAllowingStateLoss();
    }

    public final DPEditText applyEditTextType(DPEditText editText, ICommonSettingData data) {
        // The field is made clearable before its input type is chosen.
        TextView edit = editText.setClearable(true).getEditText();
        AppLogger.info(TAG, "acceptItemValueText dialogType = " + data.getDialogType());
        switch (data.getDialogType()) {
            case NUMBER:
                int digits = data.getInputDecimalsCount();
                AppLogger.info(TAG, "acceptItemValueText inputDecimalsCount: " + digits);
                // A decimal count of zero or less allows only signed integers; a positive count
                // also allows a decimal point.
                if (digits <= 0) {
                    edit.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED
                            | InputType.TYPE_CLASS_NUMBER);
                } else {
                    edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL
                            | InputType.TYPE_NUMBER_FLAG_SIGNED
                            | InputType.TYPE_CLASS_NUMBER);
                }
                break;
            case IP:
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter lengthFilter = new InputFilter.LengthFilter(MAX_IP_LENGTH);
                edit.setFilters(new InputFilter[] {lengthFilter});
                break;
            default:
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
                int inputMaxLength = data.getInputMaxLength();
                // A non-positive maximum length falls back to 64 characters.
                inputMaxLength = inputMaxLength <= 0 ? 64 : inputMaxLength;
                InputFilter lengthFilter2 = new InputFilter.LengthFilter(inputMaxLength);
                // setFilters replaces any filters the field already had with this single length
                // filter.
                edit.setFilters(new InputFilter[] {lengthFilter2});
                break;
        }
        return editText;
    }
}
