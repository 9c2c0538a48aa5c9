/*
 * Abstract FrameLayout base for one configuration parameter view. It holds the shared state
 * subclasses use: the current signal, the host's ConfigListener, an authentication callback, a
 * theme style string, a debounced click listener and a validity flag. getDialogType inspects the
 * signal to choose which kind of edit dialog applies. Hooks such as onCurrentValueChanged,
 * onThemeStyleChanged, getTitleView and setItemDisable do nothing here and are meant for
 * subclasses. ConfigListener is how a view asks its host to show a dialog and reports selected,
 * changed or loaded signals.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velrotia.app.base.util.RegexUtils;
import app.monitor.model.DebouncedClickListener;
import com.velrotia.app.platform.signalmanager.ConfigInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.uikit.bean.OnAuthListener;

import java.util.List;

/**
 * ConfigBaseView 配置参数父类view
 */
public abstract class ConfigBaseView extends FrameLayout {
    /**
     * 默认的对话框
     */
    public static final int DIALOG_TYPE_DEFAULT = 0;

    /**
     * 输入框对话框
     */
    public static final int DIALOG_TYPE_WRITE = 1;

    /**
     * 枚举类型对话框
     */
    public static final int DIALOG_TYPE_ENUM = 2;

    /**
     * IP 类型输入框
     */
    public static final int DIALOG_TYPE_IP = 3;

    /**
     * Each of the three constructors stores the context it receives here.
     */
    public Context context;

    public ConfigListener listener;

    public OnAuthListener secondaryAuthListener;

    public String themeStyle;

    public DebouncedClickListener singleClickListener;

    public ConfigInfo signal;

    /**
     * Starts true and changes only through setValidCurrentValue.
     */
    public boolean validCurrentValue = true;

    public ConfigBaseView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public boolean isValidCurrentValue() {
        return validCurrentValue;
    }

    public void setValidCurrentValue(boolean validCurrentValue) {
        this.validCurrentValue = validCurrentValue;
    }

    /**
     * Set only by the compact constructor; the other constructors leave it false.
     */
    public boolean compact;

    public ConfigBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ConfigBaseView(@NonNull Context context, boolean compact) {
        super(context);
        this.context = context;
        this.compact = compact;
    }

    public void onCurrentValueChanged(String value, int position) {
    }

    /**
     * 获取当前信号量点
     *
     * @return 信号量点
     */
    public ConfigInfo getSignal() {
        return signal;
    }

    public void setSignal(ConfigInfo signal) {
        this.signal = signal;
    }

    /**
     * 对话框的类型
     *
     * @return 类型
     */
    public int getDialogType() {
        // A null signal also fails instanceof, so views without a ConfigSignalInfo get the default
        // dialog.
        if (!(signal instanceof ConfigSignalInfo)) {
            return DIALOG_TYPE_DEFAULT;
        }
        ConfigSignalInfo signal = ((ConfigSignalInfo) this.signal);

        // ENUM is tested first, so an enum signal gets the enum dialog even if its value would
        // pass the IP check.
        if (signal.getDataType() == SignalDataType.ENUM) {
            return DIALOG_TYPE_ENUM;
        }
        // A signal is treated as IP either by its declared type or when its current value passes
        // RegexUtils.checkIpAddress, whatever its declared type.
        if (signal.getDataType() == SignalDataType.IP || RegexUtils.checkIpAddress(signal.getValue())) {
            return DIALOG_TYPE_IP;
        }
        // Write-only and switch signals get the input dialog only after the enum and IP checks
        // have both failed.
        if (signal.getAccessMode() == SignalDefinition.AccessMode.WRITE_ONLY || signal.getDataType() == SignalDataType.SWITCH) {
            return DIALOG_TYPE_WRITE;
        }
        return DIALOG_TYPE_DEFAULT;
    }

    public DebouncedClickListener getSingleClickListener() {
        return singleClickListener;
    }

    public void setSingleClickListener(DebouncedClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    public void onThemeStyleChanged(String themeStyle) {
    }

    public String getThemStyle() {
        return themeStyle;
    }

    public void setThemStyle(String style) {
        this.themeStyle = style;
    }

    public TextView getTitleView() {
        // Returns null unless a subclass overrides it, so callers must handle a missing title
        // view.
        return null;
    }

    public void setRootViewBackground(Drawable drawable) {
        // Only the first child is restyled, and only when it is a ViewGroup; otherwise the call
        // has no effect.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            getChildAt(0).setBackground(drawable);
        }
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public void setOnSecondaryAuthListener(OnAuthListener secondaryAuthListener) {
        this.secondaryAuthListener = secondaryAuthListener;

    }

    /**
     * Description: 设置是否可用
     */
    public void setItemDisable(boolean disable) {

    }

    /**
     * Callback interface the host implements; dialogs are shown through showDialog rather than by
     * the view itself.
     */
    public interface ConfigListener {
        /**
         * 展示dialog的监听
         *
         * @param dialog dialog
         */
        void showDialog(DialogFragment dialog);

        /**
         * Optional callback; implementers that do not track value changes can ignore it.
         */
        default void onSignalChanged(ConfigSignalInfo signal) {
        }

        /**
         * 配置项选择时候的详细信息
         *
         * @param signal 选择的参数信号量
         */
        void onSignalSelected(ConfigSignalInfo signal);

        /**
         * Description: 结果回传
         */
        void onSignalsLoaded(List<ConfigSignalInfo> list);

        /**
         * Loading has ended; default no-op for listeners that show none.
         */
        default void stopLoading() {
        }
    }
}
