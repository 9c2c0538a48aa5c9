/*
 * Wraps a bottom navigation bar in a FrameLayout and pairs each menu entry with a badge view
 * inflated into a separate container at the same index. Every constructor inflates the layout and
 * registers one bar listener, which forwards select, unselect and reselect events with the item
 * position to each registered BottomNavListener in the order added. Items and badges stay aligned
 * only because addItem, removeItem and clearItems change both sides together, and setBadgeNumber
 * finds a badge by that shared index. The remaining setters resolve resource ids to colors, or
 * take indexes, and pass them straight to the bar.
 */
package com.velrotia.jalrevia.bottomnavview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityBaseBinding;
import databinding.BottomNavigationBadgeBinding;

public class DPBottomNavigationView extends FrameLayout {
    /**
     * Set by setupNavListener in every constructor, so it is non-null once construction ends; it
     * holds the bar and the badge container.
     */
    public ActivityBaseBinding binding;

    /**
     * Listeners are never removed, and a listener added twice receives each event twice.
     */
    public final List<BottomNavListener> listeners = new ArrayList<>();

    public DPBottomNavigationView(@NonNull Context context) {
        super(context);
        setupNavListener();
    }

    public DPBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupNavListener();
    }

    public DPBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupNavListener();
    }

    /**
     * 添加监听
     *
     * @param listener listener
     */
    public void addListener(@NonNull BottomNavListener listener) {
        listeners.add(listener);
    }

    /**
     * 添加BottomNavItem
     *
     * @param title      title
     * @param drawableId drawableId
     * @return DPBottomNavigationView
     */
    public DPBottomNavigationView addItem(CharSequence title, int drawableId) {
        // The menu entry is added first and the badge is appended to badgeContainer, so the nth
        // item and the nth badge child match. For example, the third addItem puts both at index 2.
        binding.bottomNavigationView.addMenu(title, ContextCompat.getDrawable(getContext(), drawableId));
        BottomNavigationBadgeBinding baseNavigationBinding =
                BottomNavigationBadgeBinding.inflate(LayoutInflater.from(getContext()), binding.badgeContainer, true);
        View child = baseNavigationBinding.getRoot();
        // The badge binding is kept as the view tag so setBadgeNumber can recover it from the
        // child view without inflating again.
        child.setTag(baseNavigationBinding);
        baseNavigationBinding.badge.setMode(2);
        return this;
    }

    public final void setupNavListener() {
        // Passing this with attachToRoot set to true adds the inflated layout as a child of this
        // view. Because the method is final, subclasses cannot override this call made from the
        // constructors.
        binding = ActivityBaseBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
        binding.bottomNavigationView.setBottomNavListener(
                new HwBottomNavigationView.BottomNavListener() {
                    @Override
                    public void onBottomNavItemSelected(@NonNull MenuItem item, int position) {
                        // Each position is forwarded as the bar reports it; the MenuItem itself is
                        // not passed on.
                        listeners.forEach(listener -> listener.onItemSelected(position));
                    }

                    @Override
                    public void onBottomNavItemUnselected(@NonNull MenuItem item, int position) {
                        listeners.forEach(listener -> listener.onItemUnselected(position));
                    }

                    @Override
                    public void onBottomNavItemReselected(@NonNull MenuItem item, int position) {
                        listeners.forEach(listener -> listener.onItemReselected(position));
                    }
                }
        );
    }

    /**
     * 根据index控制BottomNav文字上小点显示
     *
     * @param index   index
     * @param visible 是否显示
     */
    public void setDotMessage(int index, boolean visible) {
        binding.bottomNavigationView.notifyDotMessage(index, visible);
    }

    /**
     * 根据index控制BottomNav数字角标显示
     * number小于零时不显示
     *
     * @param index  index
     * @param number number
     */
    public void setBadgeNumber(int index, int number) {
        // An index outside the badge container makes getChildAt return null, so this line throws
        // NullPointerException.
        BottomNavigationBadgeBinding baseNavigationBinding =
                (BottomNavigationBadgeBinding) binding.badgeContainer.getChildAt(index).getTag();
        // Zero still shows the badge and only a negative number hides it; for example, -1 sets it
        // to GONE.
        if (number >= 0) {
            baseNavigationBinding.badge.setVisibility(View.VISIBLE);
            baseNavigationBinding.badge.setCount(number, 99);
        } else {
            baseNavigationBinding.badge.setVisibility(View.GONE);
        }
    }

    /**
     * 移除BottomNav
     *
     * @param index index
     */
    public void removeItem(int index) {
        // Removes the menu entry and the badge at the same index, so the later items and badges
        // both shift down by one and stay paired.
        binding.bottomNavigationView.removeMenuItemAt(index);
        binding.badgeContainer.removeViewAt(index);
    }

    /**
     * 移除全部BottomNav
     */
    public void clearItems() {
        // Clears both sides, so the next addItem starts again at index 0 for both the menu and the
        // badge.
        binding.bottomNavigationView.removeMenuItems();
        binding.badgeContainer.removeAllViews();
    }

    /**
     * 设置下标视图高亮颜色
     *
     * @param resId resId
     */
    public void setActiveColor(@ColorRes int resId) {
        binding.bottomNavigationView.setActiveColor(ContextCompat.getColor(getContext(), resId));
    }

    /**
     * 设置下标视图背景颜色
     *
     * @param resId resId
     */
    public void setBgColor(@ColorRes int resId) {
        binding.bottomNavigationView.setBackgroundColor(ContextCompat.getColor(getContext(), resId));
    }

    /**
     * 设置默认icon颜色
     *
     * @param resId resId
     */
    public void setDefaultColor(@ColorRes int resId) {
        binding.bottomNavigationView.setDefaultColor(ContextCompat.getColor(getContext(), resId));
    }

    /**
     * 设置各个选项选中状态
     *
     * @param index index
     */
    public void setItemChecked(int index) {
        binding.bottomNavigationView.setItemChecked(index);
    }

    /**
     * 设置Title选中颜色
     *
     * @param resId resId
     */
    public void setTitleActiveColor(@ColorRes int resId) {
        binding.bottomNavigationView.setTitleActiveColor(ContextCompat.getColor(getContext(), resId));
    }

    /**
     * BottomNav监听
     */
    public interface BottomNavListener {
        /**
         * onItemUnselected
         *
         * @param index index
         */
        default void onItemUnselected(int index) {
        }

        /**
         * onItemSelected
         *
         * @param index index
         */
        default void onItemSelected(int index) {
        }

        /**
         * onItemReselected
         *
         * @param index index
         */
        default void onItemReselected(int index) {
        }
    }
}
