/*
 * Shows each IpdSettingData row as a time-range label. The label is built from the row's default
 * content value, a start time in "HH:mm:ss", and from its first child's value, a duration in
 * minutes. Tapping a row opens TimeRangePickerDialog, preset with the start and end stored in the
 * TextView's tag. The picked start and duration are written back with updateData, and both are
 * reset to null when they reproduce the label already on screen. timeFormat and calendar are
 * shared by every buildTimeRangeText call, so these calls are meant to run on one thread, since
 * SimpleDateFormat and Calendar are not thread-safe.
 */
package app.configsync;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.TimeRangeBindingBase;
import app.log.AppLogger;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * 时间段适配器
 *
 */
public class TimeRangeItemAdapter extends SimpleListAdapter<IpdSettingData> {
    /**
     * TAG
     */
    public static final String TAG = "TimeRangeItemAdapter";

    public final BaseActivity activity;
    /**
     * Parsing only hour, minute and second leaves the date on 1 January 1970, so adding minutes
     * can move the calendar to the next day of that year.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    public final Calendar calendar = Calendar.getInstance();

    /**
     * 构造
     *
     * @param activity BaseActivity
     * @param dataList List<IpdSettingData>
     */
    public TimeRangeItemAdapter(BaseActivity activity, List<IpdSettingData> dataList) {
        super(R.layout.cfg_item_ipd_config_time_range, dataList);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        TimeRangeBindingBase binding = holder.bindingAs(TimeRangeBindingBase.class);
        IpdSettingData ipdSettingData = getData().get(position);
        // buildTimeRangeText is evaluated once for the text and again for the tag. The tag keeps
        // the {start, end} strings that showTimePicker later reads back.
        binding.timeRangeTv.setText(buildTimeRangeText(ipdSettingData).first);
        binding.timeRangeTv.setTag(buildTimeRangeText(ipdSettingData).second);
        // A non-null temp value colours the row with color_red; otherwise it uses color_666.
        if (ipdSettingData.getTempValue() != null) {
            binding.timeRangeTv.setTextColor(ContextCompat.getColor(activity, R.color.color_red));
        } else {
            binding.timeRangeTv.setTextColor(ContextCompat.getColor(activity, R.color.color_666));
        }
        // The click reads holder.getLayoutPosition() only when the click happens, so it uses the
        // row's current position rather than the one bound here.
        binding.getRoot().setOnClickListener(v -> onItemClick(binding, ipdSettingData, holder, v));
    }

    /**
     * Returns the label and a two-slot {start, end} array. If parsing throws, the label is "-" and
     * both slots are null. With no children, the label stays "-" but slot 0 holds the start.
     * Example: start "08:00:00" with a child value "90" moves the calendar to 09:30:00, which is
     * the same day. The same-day format is then filled with "08:00:00" and "09:30:00".
     */
    public final Pair<String, String[]> buildTimeRangeText(IpdSettingData settingData) {
        String defaultText = "-";
        String[] defaultTime = new String[2];
        try {
            String defaultStartTime = settingData.getDefaultContentValue();
            Date startTime = timeFormat.parse(defaultStartTime);
            if (startTime == null) {
                return new Pair<>(defaultText, defaultTime);
            }
            defaultTime[0] = defaultStartTime;
            calendar.setTime(startTime);
            if (CollectionUtil.isNotEmpty(settingData.getChildren())) {
                IpdSettingData params = settingData.getChildren().get(0);
                int curYear = calendar.get(Calendar.YEAR);
                int curDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                // strToInt falls back to 0, so an unreadable duration makes the end equal to the
                // start.
                calendar.add(Calendar.MINUTE, StringUtils.strToInt(params.getDefaultContentValue(), 0));
                // The same-day format is used only when the end's year and day-of-year are not
                // past the start's. Example: "23:30:00" plus 60 minutes gives day 2 at 00:30:00,
                // so the cross-day format is chosen.
                String format = curYear >= calendar.get(Calendar.YEAR) && curDayOfYear >= calendar.get(Calendar.DAY_OF_YEAR)
                        ? activity.getString(R.string.cfg_format_time_range)
                        : activity.getString(R.string.cfg_format_time_range_cross_day);
                defaultTime[1] = timeFormat.format(calendar.getTime());
                defaultText = String.format(Locale.ENGLISH, format, defaultStartTime, defaultTime[1]);
            }
            return new Pair<>(defaultText, defaultTime);
        } catch (ParseException e) {
            return new Pair<>(defaultText, defaultTime);
        }
    }

    public final void onItemClick(TimeRangeBindingBase binding, IpdSettingData settingData,
                             DataBindingViewHolder holder, View view) {
        showTimePicker(binding.timeRangeTv, settingData, holder.getLayoutPosition());
    }

    public final void showTimePicker(TextView view, IpdSettingData settingData, int layoutPosition) {
        List<IpdSettingData> children = settingData.getChildren();
        // The first child holds the duration that onTimePicked writes. Without it, the tap is only
        // logged and no dialog opens.
        if (CollectionUtil.isEmpty(children) || children.get(0) == null) {
            AppLogger.error(TAG, "onItemClicked position = " + layoutPosition + " children list is empty.");
            return;
        }
        IpdSettingData durationSignal = children.get(0);
        TimeRangePickerDialog timeRangePickDialogFragment = new TimeRangePickerDialog();
        // The listener is attached before the dialog is shown. It captures the row's data, its
        // first child, the TextView and the position so the result can be written back.
        timeRangePickDialogFragment.timeSelectedListener = (startTimeStr, durationInMin) ->
                onTimePicked(settingData, durationSignal,view, layoutPosition, startTimeStr, durationInMin);
        activity.showDialogFragment(timeRangePickDialogFragment, "time_picker_dialog");
        // The dialog is preset only when the tag is a String[] with at least two entries.
        // isValidRange checks length alone, not the contents of the entries.
        Optional.ofNullable(view.getTag())
                .filter(TimeRangeItemAdapter::isStringArray)
                .map(TimeRangeItemAdapter::toStringArray)
                .filter(TimeRangeItemAdapter::isValidRange)
                .ifPresent(range -> timeRangePickDialogFragment.setTimeRange(range[0], range[1]));
    }

    public static boolean isStringArray(Object object) {
        return object instanceof String[];
    }

    public static String[] toStringArray(Object object) {
        return (String[]) object;
    }

    public static boolean isValidRange(String[] range) {
        return range.length > 1;
    }


    public final void onTimePicked(IpdSettingData settingData, IpdSettingData durationSignal,TextView view, int layoutPosition,
                               String startTimeStr, long durationInMin) {
        AppLogger.info(TAG, "onItemClicked setOnPickedResultCallback startTimeStr = " + startTimeStr
                + " durationInMin = " + durationInMin);

        // Both values are written first so that buildTimeRangeText can compute the label the new
        // data would produce.
        settingData.updateData(startTimeStr);
        durationSignal.updateData(String.valueOf(durationInMin));
        // If the new label matches the text already shown, the pick changed nothing, so both
        // values are set back to null and the row is not refreshed. Otherwise the row is rebound,
        // which redraws its label and its colour.
        if (TextUtils.equals(view.getText(),buildTimeRangeText(settingData).first)) {
            settingData.updateData(null);
            durationSignal.updateData(null);
        } else {
            notifyItemChanged(layoutPosition);
        }
    }

}
