/*
 * Wraps an HwSubTabWidget inflated into a FrameLayout and exposes adding and removing tabs,
 * badges, titles, a function menu and a background color. Every constructor calls initTabs.
 * initTabs inflates the binding and routes the widget's select, unselect and reselect events, by
 * tab position, to tabChangeListener. No XML attributes are read, so tabs are only added from
 * code.
 */
package com.velrotia.jalrevia.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callback.TabListener;
import app.databinding.LineTabViewBinding;

import com.huawei.uikit.hweventbadge.drawable.HwEventBadgeDrawable;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

/**
 * 自定义底线型tab。<br/>
 * 基于HwSubTabWidget实现，支持红点标签与Tab导航菜单。
 */
public class DPLineTabView extends FrameLayout {
    /**
     * Set in initTabs; every other method goes through it.
     */
    public LineTabViewBinding binding;

    /**
     * Checked for null on each event, so events before a listener is set are dropped.
     */
    public TabListener tabChangeListener;

    public DPLineTabView(@NonNull Context context) {
        super(context);
        initTabs();
    }

    public DPLineTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTabs();
    }

    public DPLineTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabs();
    }

    public DPLineTabView addTab(int textId, boolean selected) {
        // Tags the sub tab with its string resource id; the CharSequence overload sets no tag.
        binding.subTab.addSubTab(binding.subTab.newSubTab(getContext().getString(textId)).setTag(textId), selected);
        return this;
    }

    public DPLineTabView addTab(CharSequence text, boolean selected) {
        binding.subTab.addSubTab(binding.subTab.newSubTab(text), selected);
        return this;
    }

    public final void initTabs() {
        binding = LineTabViewBinding.inflateIntoGroup(LayoutInflater.from(getContext()), this, true);
        // Each callback passes the sub tab's position, not an id.
        binding.subTab.setOnSubTabChangeListener(new HwSubTabWidget.OnSubTabChangeListener() {
            @Override
            public void onSubTabSelected(HwSubTab subTab) {
                if (tabChangeListener != null) {
                    tabChangeListener.onTabSelected(subTab.getPosition());
                }
            }

            @Override
            public void onSubTabUnselected(HwSubTab subTab) {
                // Unselection of a tab is reported through onTabRemoved with that tab's position.
                if (tabChangeListener != null) {
                    tabChangeListener.onTabRemoved(subTab.getPosition());
                }
            }

            @Override
            public void onSubTabReselected(HwSubTab subTab) {
                if (tabChangeListener != null) {
                    tabChangeListener.onTabReselected(subTab.getPosition());
                }
            }
        });
    }

    /**
     * 设置页签是否显示红点标签。
     *
     * @param position 页签位置
     * @param isShow   是否显示红点
     */
    public void setTabBadge(int position, boolean isShow) {
        HwEventBadgeDrawable badge = binding.subTab.getTargetEventBadgeDrawable(position);
        // A position without a badge drawable returns without any effect.
        if (badge == null) {
            return;
        }
        // Only the counts 1 and 0 are ever set here, turning the badge on or off.
        if (isShow) {
            badge.setBadgeCount(1);
        } else {
            badge.setBadgeCount(0);
        }
    }

    /**
     * 移除所有页签。
     */
    public void removeAllTabs() {
        binding.subTab.removeAllSubTabs();
    }

    /**
     * 移除指定位置的页签。
     */
    public DPLineTabView removeTab(int position) {
        binding.subTab.removeSubTabAt(position);
        return this;
    }

    /**
     * 返回当前页签个数。
     *
     * @return 页签个数
     */
    public int getTabCount() {
        return binding.subTab.getSubTabCount();
    }

    /**
     * 添加Tab导航菜单。
     *
     * @param menuId   menu
     * @param listener 监听器
     * @return tabView
     */
    public DPLineTabView addFunctionMenu(int menuId, View.OnClickListener listener) {
        binding.subTab.addFunctionMenu(menuId, listener);
        return this;
    }

    public void setTabTitle(int position, CharSequence text) {
        binding.subTab.getSubTabAt(position).setText(text);
    }

    public void setBgColor(@ColorRes int colorId) {
        // colorId is a color resource id, resolved through the context before it is applied to the
        // container.
        binding.container.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * 设置选中的tab索引。
     *
     * @param pos tab索引
     */
    public void setSelectedPos(int pos) {
        // Selects by clicking the tab view, so selection follows the same path as a user tap,
        // listener callbacks included.
        binding.subTab.getSubTabViewAt(pos).performClick();
    }

    /**
     * 设置tab切换监听器。
     *
     * @param listener tab切换监听器
     */
    public void setTabChangeListener(TabListener listener) {
        tabChangeListener = listener;
    }
}
