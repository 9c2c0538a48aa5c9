/*
 * Shows a parent configuration signal and its child signals as rows in a vertical layout, and
 * expands or collapses them depending on the value of the first child, which acts as the toggle.
 * Each row reports selections back through ConfigListener: the group updates that row's text,
 * rebuilds itself when the toggle changes, and forwards changed values and dialog requests to the
 * outer listener. Only the constructor that takes a signal builds rows; the XML constructors leave
 * signalInfo null.
 */
package com.velrotia.app.configuration.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.ConfigBaseView;
import com.velrotia.app.configuration.customview.ConfigItemView;
import com.velrotia.app.configuration.customview.ConfigTitleView;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;

import java.util.List;

/**
 * 设备展开项集合
 *
 */
public class ExpandableViewGroup extends LinearLayout implements ConfigBaseView.ConfigListener {
    public static final String ZERO_VALUE = "0";
    /**
     * Maps signal id to its item row so that onSignalSelected can update the row for an incoming
     * signal; put replaces any earlier row for the same id.
     */
    public final SparseArray<ConfigItemView> itemViews = new SparseArray<>();

    public Context context;
    public ConfigBaseView.ConfigListener itemClickListener;
    public ConfigSignalInfo signalInfo;
    public boolean editable;

    public ExpandableViewGroup(Context context, ConfigSignalInfo signalInfo, boolean editable) {
        super(context);
        this.context = context;
        this.signalInfo = signalInfo;
        this.editable = editable;
        setupViews();
    }

    public ExpandableViewGroup(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public ExpandableViewGroup(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public void setOnItemClickListener(ConfigBaseView.ConfigListener listener) {
        itemClickListener = listener;
    }

    private void setupViews() {
        setOrientation(VERTICAL);

        // 第一个子项的值为0时展开，否则折叠
        refreshItems(StringUtils.strToLong(signalInfo.getChildSignals().get(0).getLongValue()) == StringUtils.strToLong(ZERO_VALUE));
    }

    @Override
    public void onSignalsLoaded(List<ConfigSignalInfo> signalList) {
    }

    @Override
    public void onSignalSelected(ConfigSignalInfo signal) {
        // 展开/折叠态变化
        if (signal.getSignalId() == signalInfo.getChildSignals().get(0).getSignalId()) {
            // A toggle value of exactly "0" expands the group; any other string collapses it. The
            // view list is rebuilt before the row lookup below.
            boolean expanded = signal.getValue().equals(ZERO_VALUE);
            refreshItems(expanded);
        }

        // 设备信号值变化
        ConfigItemView itemView = itemViews.get(signal.getSignalId());
        // A value equal to the original is shown in the normal value colour and is not forwarded;
        // a changed value is redrawn in its styled form and passed to the outer listener.
        if (signal.getOriginalValue().equals(signal.getValue())) {
            itemView.onCurrentValueChanged(signal.getValue(), R.color.value_text);
        } else {
            if (SignalDataType.ENUM.equals(signal.getDataType())) {
                // For enums the value is an index into the enum map. A non-numeric value throws
                // NumberFormatException.
                itemView.onThemeStyleChanged(signal.enumMap.get(Integer.parseInt(signal.getValue())));
            } else if (SignalDataType.PASSWORD.equals(signal.getDataType())) {
                // Password values are masked with a fixed string instead of being shown.
                itemView.onThemeStyleChanged("*****");
            } else {
                itemView.onThemeStyleChanged(signal.getValue());
            }
            requestLayout();
            itemClickListener.onSignalSelected(signal);
        }
    }

    public final void addItemView(ConfigSignalInfo signal) {
        switch (signal.getItemType()) {
            case SIGNAL_ITEM:
                // Only signal rows are stored in itemViews; section titles are not looked up
                // later, and other item types add nothing.
                ConfigItemView itemView = new ConfigItemView(context, true, editable);
                itemView.setMinHeight(getResources().getDimensionPixelSize(R.dimen.common_size_48dp));
                itemView.setSignal(signal);
                itemView.setListener(this);
                itemViews.put(signal.getSignalId(), itemView);
                addView(itemView);
                break;
            case SECTION_ITEM:
                ConfigTitleView titleView = new ConfigTitleView(context);
                titleView.setBgColor(android.R.color.transparent);
                titleView.setTextSize(14);
                titleView.setSignal(signal);
                titleView.setListener(this);
                addView(titleView);
                break;
            default:
                break;
        }
    }

    public final void refreshItems(boolean expanded) {
        removeAllViews();

        // 先添加折叠项
        addItemView(signalInfo);

        // 再添加子项
        if (expanded) {
            for (ConfigSignalInfo signal : signalInfo.getChildSignals()) {
                addItemView(signal);
            }
        } else {
            // When collapsed, only the toggle child is shown, so a collapsed group has two rows:
            // the parent and its first child.
            addItemView(signalInfo.getChildSignals().get(0));
        }
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        itemClickListener.showDialog(dialog);
    }
}
