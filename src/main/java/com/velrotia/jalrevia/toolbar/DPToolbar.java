/*
 * Wraps a bottom navigation bar, inflated from a binding inside a FrameLayout, and exposes chained
 * item adding, item replacement, per-position enabling and a single position callback. Each
 * constructor calls initView, which inflates the layout and hooks the navigation listener, so
 * binding is set before any other method runs. Both selecting and reselecting an item report the
 * position to the ToolbarItemClickListener, so a tap on the current item fires again, while
 * unselect events are dropped. Item views are looked up by child index of the navigation view,
 * counted from 0.
 */
package com.velrotia.jalrevia.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

import databinding.KpiSectionBindingBase;

/**
 * 底部工具栏
 *
 */
public class DPToolbar extends FrameLayout {

    /**
     * Null until set; both callbacks check for null, so taps before a listener is registered are
     * ignored.
     */
    public ToolbarItemClickListener itemClickListener;

    public KpiSectionBindingBase binding;

    public DPToolbar(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DPToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 添加 Menu item
     *
     * @param titleRes 文字
     * @param iconRes icon 资源
     * @return DPToolbar
     */
    public DPToolbar addMenuItem(CharSequence titleRes, int iconRes) {
        // The icon resource id is resolved to a Drawable with this view's context; returning this
        // lets calls chain, e.g. addMenuItem(a, x).addMenuItem(b, y).
        binding.bottomNav.addMenu(titleRes, ContextCompat.getDrawable(getContext(), iconRes));
        return this;
    }

    /**
     * 获取底部导航子项view
     *
     * @param index 子项的index,从0开始
     * @return 子view
     */
    public View getToolbarItemView(int index) {
        return binding.bottomNav.getChildAt(index);
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setToolbarItemClickListener(ToolbarItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = KpiSectionBindingBase.inflate(
                LayoutInflater.from(getContext()), this, true);
        binding.bottomNav.setBottomNavListener(new HwBottomNavigationView.BottomNavListener() {
            @Override
            public void onBottomNavItemSelected(MenuItem menuItem, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }

            @Override
            public void onBottomNavItemReselected(MenuItem menuItem, int i) {
                // Reselecting the current item reports its position again, so listeners see
                // repeated taps as ordinary clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(i);
                }
            }

            // Losing selection is not forwarded to the listener.
            @Override
            public void onBottomNavItemUnselected(MenuItem menuItem, int i) {
            }
        });
    }

    /**
     * 替换 menu item
     *
     * @param index 索引
     * @param title 文字
     * @param drawable 图片
     */
    public void replaceItem(int index, CharSequence title, int drawable) {
        // The icon id is resolved to a Drawable here, the same way addMenuItem does it.
        binding.bottomNav.replaceMenuItem(title, ContextCompat.getDrawable(getContext(), drawable),
                index, true);
    }

    /**
     * 设置点击状态
     *
     * @param position 索引
     * @param isEnable 是否可点击
     */
    public void setItemEnabled(int position, boolean isEnable) {
        // Toggles the enabled state of the child view at that position, the same view
        // getToolbarItemView returns.
        binding.bottomNav.getChildAt(position).setEnabled(isEnable);
    }

    /**
     * 底部toolbar的点击回调事件
     */
    public interface ToolbarItemClickListener {
        /**
         * 点击的回调
         *
         * @param menuPosition 点击的 menu item 的位置
         */
        void onItemClick(int menuPosition);
    }
}
