/*
 * A list row for one configuration signal. setSignal stores the signal, may show a
 * battery-test-log tip icon, then calls refreshContent. For group items refreshContent shows only
 * a name; for other items bindSignalInfo binds the name, unit, value, colours and click handling.
 * A tap on a writable item goes through showPickerDialog, which opens a date picker, a time picker
 * or a ConfigEditDialog depending on the data type; each of these paths writes the accepted value
 * into the signal and reports it through the inherited listener's onSignalChanged. Read-only items
 * show a tip dialog instead, and some special signals route through a secondary authentication
 * dialog whose outcome goes to the inherited secondaryAuthListener. The authorization and
 * equipment-type checks block the calling thread until their Observable emits its first value.
 */
package com.velrotia.app.configuration.customview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;

import app.timepicker.SecondaryAuthDialog;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.ConfigInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.SignalDefinition.AccessMode;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.OnAuthListener;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.connect.ServiceFacade;

import app.configuration.dialog.ConfigEditDialog;

import app.format.RangeChecker;

import app.log.AppLogger;

import popup.bubble.BubblePopup;

import app.configuration.support.SignalSettingHelper;

import app.usermanager.api.UserApi;
import com.velrotia.app.platform.platfacade.SupportFeature;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

public class ConfigItemView extends ConfigBaseView {
    public static final String TAG = "ConfigItemView";
    /**
     * Matched as a substring of the equipment type in showDisabledTip, so any type string that
     * contains it counts.
     */
    public static final String DEV_TYPE_UPS = "UPS";
    public static final int CONFIG_SIGNAL_ID = 11342;
    // 不显示未配置提示的信号
    public static final Set<Integer> HIDDEN_SIGNAL_IDS = new HashSet<Integer>() {
        {
            // showDisabledTip returns before doing anything for these IDs, so tapping such a
            // read-only row shows no dialog at all.
            add(13404);
            add(13406);
            add(13510);
            add(13530);
            add(13425);
            add(13441);
            add(13443);
            add(13459);
        }
    };

    public RelativeLayout rootLayout;
    public TextView nameView;
    public TextView valueView;
    public View containerView;
    public View iconView;
    public ImageView tipIcon;
    /**
     * Read by refreshContent for the arrow icon's visibility and by bindSignalInfo for the value
     * view's clickability. setClick only stores it, so a change shows on the next setSignal.
     */
    public boolean clickable = true;

    public ConfigItemView(@NonNull Context context) {
        this(context, null);
    }

    public ConfigItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConfigItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ConfigItemView(Context context, boolean isSimple) {
        super(context, isSimple);
        initViews();
    }

    public ConfigItemView(Context context, boolean isSimple, boolean clickable) {
        super(context, isSimple);
        this.clickable = clickable;
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this item.
        // Each constructor calls this once, after super.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_config, this);
        rootLayout = view.findViewById(R.id.rl_root);
        nameView = view.findViewById(R.id.name);
        valueView = view.findViewById(R.id.value);
        containerView = view.findViewById(R.id.view);
        iconView = view.findViewById(R.id.iv_icon);
        tipIcon = view.findViewById(R.id.tip_iv);
        // A TextView must be selected for marquee scrolling to run, if the layout sets a marquee
        // ellipsize.
        valueView.setSelected(true);
    }

    /**
     * 获取图标组件
     *
     * @return 图标组件
     */
    public ImageView getIvTip() {
        return tipIcon;
    }

    /**
     * 设置 分组/信号 标题
     *
     * @param text 标题
     * @return this
     */
    public ConfigItemView setTitleText(String text) {
        nameView.setText(text);
        return this;
    }

    /**
     * 标题
     *
     * @return String 标题
     */
    public String getTitle() {
        return nameView.getText().toString();
    }

    /**
     * 获取标题view
     *
     * @return TextView
     */
    @Override
    public TextView getTitleView() {
        return nameView;
    }

    /**
     * 值
     *
     * @return String 值
     */
    public String getTvValue() {
        return valueView.getText().toString();
    }

    /**
     * 获取值组件
     *
     * @return 值组件
     */
    public TextView getValueView() {
        return valueView;
    }

    /**
     * 设置值 颜色为正常值颜色
     *
     * @param value 值
     * @return this
     */
    public ConfigItemView setNormalValueText(String value) {
        // onCurrentValueChanged treats its second argument as a colour resource ID and resolves it
        // through ContextCompat, not as a raw colour value.
        onCurrentValueChanged(value, R.color.value_text);
        return this;
    }

    @Override
    public void onCurrentValueChanged(String value, int valueColor) {
        valueView.setText(value);
        valueView.setTextColor(ContextCompat.getColor(context, valueColor));
    }

    @Override
    public void onThemeStyleChanged(String value) {
        // Always paints the value red, whatever the text is.
        valueView.setText(value);
        valueView.setTextColor(ContextCompat.getColor(context, R.color.color_red));
    }

    /**
     * 设置状态 显示或隐藏
     *
     * @param bool true = 显示; false = 隐藏
     * @return this
     */
    public ConfigItemView setValueVisible(boolean bool) {
        // Uses GONE rather than INVISIBLE, so the hidden container takes no space.
        containerView.setVisibility(bool ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置图标背景
     *
     * @param resId 资源
     * @return this
     */
    public ConfigItemView setIconBackground(int resId) {
        iconView.setBackgroundResource(resId);
        return this;
    }

    /**
     * 是否为枚举值无效时显示 N/A 的信号
     *
     * @param signalId 信号ID
     * @return 是否在列表中
     */
    public boolean isNoEditSignal(int signalId) {
        // Only signal 11320 is in this list; setTextColor uses it to show N/A in place of an enum
        // value that is not valid.
        return new ArrayList<>(Collections.singletonList(11320)).contains(signalId);
    }

    public void updateValueLayout() {
        // The stored signal must be a ConfigSignalInfo, and the value view's layout params must be
        // RelativeLayout params; both casts are unchecked.
        ConfigSignalInfo signal = (ConfigSignalInfo) this.signal;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueView.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        valueView.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(signal.getValueRange())) {
            // Checks the length of the value, not the value itself: the value abcd is checked as 4
            // against the range.
            boolean isInRangeValue = RangeChecker.isInRange(String.valueOf(signal.getValue().length()),
                    signal.getValueRange());
            setValidCurrentValue(isInRangeValue);
            valueView.setTextColor(ContextCompat.getColor(context, isValidCurrentValue()
                    ? R.color.color_333 : R.color.color_red));
        }
    }

    public void bindSignalInfo() {
        // The signal must be a ConfigSignalInfo; this final local is what the click listeners
        // below capture.
        final ConfigSignalInfo signal1 = (ConfigSignalInfo) this.signal;
        String signalName = signal1.getName();
        // Appends the unit in parentheses, so name Voltage with unit V shows as Voltage(V).
        if (!TextUtils.isEmpty(signal1.getUnit())) {
            signalName += "(" + signal1.getUnit() + ")";
        }
        nameView.setText(signalName);
        // Write-only signals show an empty value, because there is nothing to read back.
        valueView.setText(AccessMode.WRITE_ONLY == signal1.getAccessMode() ? "" : signal1.getValue());
        // Read-only items get a grey name, and tapping the value opens the not-configured tip
        // instead of an editor.
        if (signal1.getAccessMode() == AccessMode.READ_ONLY) {
            nameView.setTextColor(context.getColor(R.color.value_text));
            valueView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    showDisabledTip();
                }
            });
        } else {
            if (!signal1.isDisabled()) {
                valueView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        showPickerDialog(signal1);
                    }
                });
                // The whole row opens the same picker as the value text, so a tap on either one
                // edits the signal.
                this.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        showPickerDialog(signal1);
                    }
                });
                nameView.setTextColor(context.getColor(R.color.new_black));
                valueView.setClickable(clickable);
            } else {
                // Disabled writable items are greyed out, and setItemDisable clears both click
                // listeners.
                setItemDisable(signal1.isDisabled());
            }
        }
        // Runs last, so its value colour replaces any colour set above, including the grey from
        // setItemDisable.
        setTextColor(signal1);
    }

    private void setTextColor(ConfigSignalInfo signal) {
        // A range takes priority. An out-of-range value is red even for read-only signals; an
        // in-range value is grey when read-only and dark otherwise.
        if (!TextUtils.isEmpty(signal.getValueRange())) {
            boolean isInRangeValue = RangeChecker.isInRange(signal.getValue(), signal.getValueRange());
            setValidCurrentValue(isInRangeValue);
            if (!isValidCurrentValue()) {
                valueView.setTextColor(ContextCompat.getColor(context, R.color.color_red));
            } else {
                valueView.setTextColor(
                        ContextCompat.getColor(context, signal.getAccessMode() == AccessMode.READ_ONLY
                                ? R.color.value_text : R.color.color_333));
            }
        } else {
            if (SignalDataType.ENUM.equals(signal.getDataType())) {
                // With no range, an enum is valid only when its raw value is one of its enum
                // values. The flag is set for read-only signals too, though their colour stays
                // grey.
                setValidCurrentValue(RangeChecker.hasEnumValue(signal.getEnumValues(), signal.getRawValue()));
                if (signal.getAccessMode() == AccessMode.READ_ONLY) {
                    valueView.setTextColor(ContextCompat.getColor(context, R.color.value_text));
                } else {
                    valueView.setTextColor(ContextCompat.getColor(context, isValidCurrentValue() ? R.color.color_333
                            : R.color.color_red));
                }
                // For listed signals an invalid enum is displayed as N/A instead of its text.
                if (isNoEditSignal(signal.getSignalId())) {
                    valueView.setText(isValidCurrentValue() ? signal.getValue() : "N/A");
                }
            } else {
                valueView.setTextColor(Kits.getColor(signal.getAccessMode() == AccessMode.READ_ONLY
                        ? R.color.value_text : R.color.color_333));
            }
        }
    }

    @Override
    public void setItemDisable(boolean isDisable) {
        // White background when enabled, no background when disabled.
        ColorDrawable defaultBgDrawable = new ColorDrawable(getResources().getColor(R.color.color_white));
        rootLayout.setBackground(isDisable ? null : defaultBgDrawable);
        nameView.setTextColor(getResources().getColor(isDisable ? R.color.color_gray : R.color.new_black));
        valueView.setTextColor(getResources().getColor(isDisable ? R.color.color_gray : R.color.new_black));
        valueView.setClickable(!isDisable);
        setClickable(!isDisable);
        // Both click listeners are cleared whether disabling or enabling, so a re-enabled item has
        // no tap action until listeners are set again.
        setOnClickListener(null);
        valueView.setOnClickListener(null);
        // INVISIBLE keeps the icon's space, so the row layout does not shift.
        iconView.setVisibility(isDisable ? INVISIBLE : VISIBLE);
    }

    /**
     * 显示未配置告警 弹窗
     */
    public void showDisabledTip() {
        if (HIDDEN_SIGNAL_IDS.contains(signal.getSignalId())) {
            return;
        }
        // The dialogs are shown through the listener, so without one nothing happens.
        if (listener != null) {
            // 电池某些信号的未配置提示
            boolean errorTip = ServiceFacade.getServiceAsync(UserApi.class)
                    .flatMap(ConfigItemView::createDeviceRequest)
                    .blockingFirst();
            // The value comes from UserApi.isAuthorized, read synchronously by blockingFirst. When
            // the user is not authorized, an empty ConfigEditDialog is shown in place of the tip
            // and the method ends.
            if (!errorTip) {
                listener.showDialog(new ConfigEditDialog());
                return;
            }
            // The tip text is chosen by the helper from the signal ID.
            String tip = SignalSettingHelper.getBatteryTip(context, getSignal().getSignalId());
            // Yields the data provider's equipment type, or an empty string when there is no
            // provider, in which case the UPS check below is false.
            String signalInfo = ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(ConfigItemView::createSignalRequest)
                    .blockingFirst();
            // Swaps in the battery discharge hint only when both hold: the equipment type contains
            // UPS and the helper returned exactly the UPS-disable tip string.
            if (signalInfo.contains(DEV_TYPE_UPS) && getResources().getString(R.string.ups_config_disable_tip)
                    .equals(tip)) {
                tip = getResources().getString(R.string.cfg_battery_discharge_hints);
            }

            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = tip;
            builder.hideLeftButton = true;
            CommonDialog2 dialog = builder.build();
            listener.showDialog(dialog);
        }
    }

    public final void showBatteryTestLog(View view) {
        String title = getResources().getString(R.string.cfg_battery_test_log);
        // When the meta-data flag is set, the title shows as a bubble anchored at the tapped icon.
        // Otherwise it shows as a one-button dialog through the listener, which setSignal checked
        // was non-null when it wired this handler.
        if (Kits.getIsHsMetaData()) {
            BubblePopup.showText(view, title);
        } else {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = title;
            builder.hideLeftButton = true;
            CommonDialog2 dialog = builder.build();
            listener.showDialog(dialog);
        }
    }

    /**
     * 显示日期或者时间选择器
     */
    public void showPickerDialog(ConfigSignalInfo signal) {
        // DateTime和TIME信号 日期和时间选择组件
        final Calendar calendar = Calendar.getInstance();
        // The picker callbacks capture this same Calendar, so fields parsed from the current value
        // carry into onDateSet and onTimeSet.
        if (SignalDataType.DATE.equals(signal.getDataType())) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            // The dialog starts at today's date because calendar has not been set from the value
            // yet; updateDate below moves it to the parsed date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) ->
                    onDateSet(calendar, signal, dateFormat, view, year, month, dayOfMonth),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            // If the value does not parse as yyyy-MM-dd, the exception is only logged and the
            // calendar keeps the current date and time.
            try {
                calendar.setTime(Optional.ofNullable(dateFormat.parse(signal.getValue())).orElse(new Date()));
            } catch (ParseException e) {
                AppLogger.info(TAG, "showDialog1" + e.getMessage());
            }
            datePickerDialog.updateDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
            // getWindow is called after show, so the dialog's window exists when the keyboard is
            // suppressed.
            datePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else if (SignalDataType.TIME.equals(signal.getDataType())) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, (view, hourOfDay, minute) ->
                    onTimeSet(calendar, signal, dateFormat, view, hourOfDay, minute),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), true);

            try {
                // If parsing as HH:mm:ss fails, the calendar keeps the current time, including its
                // seconds.
                calendar.setTime(Optional.ofNullable(dateFormat.parse(signal.getValue())).orElse(new Date()));
            } catch (ParseException e) {
                AppLogger.info(TAG, "showDialog2" + e.getMessage());
            }
            // The picker has no seconds field, so only hour and minute are pushed; the seconds
            // stay in calendar.
            timePickerDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            timePickerDialog.show();
            timePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            // Any other data type is edited in a ConfigEditDialog.
            showEditDialog(signal);
        }
    }

    public final void onDateSet(Calendar calendar, ConfigSignalInfo signal,
        SimpleDateFormat dateFormat, DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker and Calendar both count months from zero, so month passes through unchanged.
        // The time fields left in calendar do not appear in the yyyy-MM-dd output.
        calendar.set(year, month, dayOfMonth);
        signal.setValue(dateFormat.format(calendar.getTime()));
        listener.onSignalChanged(signal);
    }

    public final void onTimeSet(Calendar calendar, ConfigSignalInfo signal,
        SimpleDateFormat dateFormat, TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute change, so seconds survive: 08:15:40 with 9 and 30 picked becomes
        // 09:30:40.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        signal.setValue(dateFormat.format(calendar.getTime()));
        listener.onSignalChanged(signal);
    }

    /**
     * 显示弹窗
     *
     * @param signal ConfigSignalInfo
     */
    public void showEditDialog(ConfigSignalInfo signal) {
        // Special signals are gated on the UPS 240V feature. Without it they get a normal edit
        // dialog; with it they need secondary authentication.
        if (SignalSettingHelper.isSpecialSignalId(signal.getSignalId())) {
            // Falls back to false when there is no connector or no support-feature object.
            boolean hsMetaDataSignal = Optional.ofNullable(ServiceFacade.getConnector())
                    .map(connector -> connector.getSupportFeature())
                    .map(ConfigItemView::isUps240vSupported)
                    .orElse(false);
            if (!hsMetaDataSignal) {
                ConfigEditDialog dialog2 = new ConfigEditDialog();
                dialog2.configure(context, signal, getDialogType());
                listener.showDialog(dialog2);
                // Both dialog branches write the chosen string into the signal and report it
                // through onSignalChanged.
                dialog2.callback = (value) -> onEnumValueSelected(signal, value);
            } else {
                showAuthDialog(signal);
            }
        } else {
            ConfigEditDialog dialog = new ConfigEditDialog();
            dialog.configure(context, signal, getDialogType());
            listener.showDialog(dialog);
            dialog.callback = (value) -> onInputValueSubmitted(signal, value);
        }
    }

    public final void onEnumValueSelected(ConfigSignalInfo signal, String value) {
        signal.setValue(value);
        listener.onSignalChanged(signal);
    }

    public final void onInputValueSubmitted(ConfigSignalInfo signal, String value) {
        signal.setValue(value);
        listener.onSignalChanged(signal);
    }

    public static Observable<Boolean> createDeviceRequest(UserApi userApi) {
        // Reads isAuthorized once, when flatMap invokes this, and wraps it in a single-item
        // Observable that blockingFirst can take.
        return Observable.just(userApi.isAuthorized());
    }

    public static Observable<Boolean> createDeviceRequestFallback(UserApi userApi) {
        // Gives the same result as createDeviceRequest; showAuthDialog uses this one.
        return createDeviceRequest(userApi);
    }

    public static Observable<String> createSignalRequest(SignalService signalService) {
        // A missing data provider maps to an empty string, never null, so callers can call
        // contains on the result.
        return Observable.just(Optional.ofNullable(signalService.getDataProvider())
                .map(device -> device.getEquipType())
                .orElse(""));
    }

    public static boolean isUps240vSupported(SupportFeature feature) {
        return feature.checkFeature("feature_ups_dev_type_240v");
    }

    public final void showAuthDialog(final ConfigSignalInfo signal) {
        boolean errorTip = ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(ConfigItemView::createDeviceRequestFallback)
                .blockingFirst();
        // An unauthorized user gets an empty ConfigEditDialog and no authentication prompt.
        if (!errorTip) {
            listener.showDialog(new ConfigEditDialog());
        } else {
            SecondaryAuthDialog authDialog = new SecondaryAuthDialog();
            listener.showDialog(authDialog);
            // The authentication outcome goes to the inherited secondaryAuthListener, not to
            // onSignalChanged; cancelling does nothing.
            authDialog.authListener = new OnAuthListener() {
                @Override
                public void onStartAuth() {
                    secondaryAuthListener.onStartAuth();
                }

                @Override
                public void cancelAuth() {
                }

                @Override
                public void onAuthSuccess(ConfigSignalInfo info) {
                    // On success, the signal captured from the caller is set to 1 and forwarded;
                    // the info argument is not used.
                    signal.setValue("1");
                    secondaryAuthListener.onAuthSuccess(signal);
                }

                @Override
                public void onAuthFailed() {
                    secondaryAuthListener.onAuthFailed();
                }
            };
        }
    }

    /**
     * 控制配置信号项是否可点击
     *
     * @param clickable 是否可点击
     */
    public void setClick(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void setSignal(ConfigInfo extraInfo) {
        // The base class stores the signal first, so the checks and refreshContent below read the
        // new one.
        super.setSignal(extraInfo);
        // 60008 信号显示电池测试日志提示图标
        if (extraInfo.getSignalId() == 60008 && listener != null) {
            // The icon is wired only when a listener is already set, because showBatteryTestLog's
            // dialog path calls it.
            tipIcon.setVisibility(VISIBLE);
            tipIcon.setOnClickListener(this::showBatteryTestLog);
        }
        refreshContent();
    }

    private void refreshContent() {
        // Non-clickable items hide the arrow icon but keep its space.
        iconView.setVisibility(clickable ? VISIBLE : INVISIBLE);
        // 分组项和 13004 信号只显示名称
        if (signal.getItemType() == MenuItem2.ItemType.GROUP_ITEM || signal.getSignalId() == 13004) {
            // Group items and signal 13004 get only the name and the base view's single-click
            // listener, with no value, colour or picker binding.
            nameView.setText(signal.getName());
            setOnClickListener(getSingleClickListener());
        } else {
            bindSignalInfo();
        }
    }

    /**
     * 设置最小高度
     *
     * @param value 最小高度
     */
    public void setMinHeight(int value) {
        nameView.setMinHeight(value);
        // The TextView's own minimum height takes effect, while the View-level minimum is reset to
        // 0.
        nameView.setMinimumHeight(0);
    }

    /**
     * 设置左右边距
     *
     * @param value 边距
     */
    public void setMargin(int value) {
        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
        // Does nothing unless the root layout sits in LinearLayout params.
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) lp;
            lp2.setMarginEnd(value);
            lp2.setMarginStart(value);
            rootLayout.setLayoutParams(lp2);
        }
    }

    /**
     * 设置点击事件监听器
     *
     * @param listener View.OnClickListener
     */
    public void setItemClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an existing one cannot be cleared here. The listener goes
        // on rootLayout, not on this view, where bindSignalInfo sets its own.
        if (listener != null) {
            rootLayout.setOnClickListener(listener);
        }
    }
}
