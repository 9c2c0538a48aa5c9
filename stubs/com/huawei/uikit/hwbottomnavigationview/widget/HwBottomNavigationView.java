// Stand-in for Huawei UIKit's HwBottomNavigationView (no registry here serves Huawei's UIKit): a
// row of menu items (icon over title, with a message dot), one checked at a time. A tap checks the
// item and tells the BottomNavListener (unselected for the old item, then selected, or reselected);
// setItemChecked only changes what is shown.
package com.huawei.uikit.hwbottomnavigationview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

public class HwBottomNavigationView extends LinearLayout {
    protected Menu mMenu;
    private BottomNavListener mListener;
    private int mChecked = -1;
    private int mActiveColor = Color.rgb(0x25, 0x7c, 0xff);
    private int mTitleActiveColor = Color.rgb(0x25, 0x7c, 0xff);
    private int mDefaultColor = Color.GRAY;

    public HwBottomNavigationView(Context context) {
        this(context, null);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mMenu = new MenuBuilder(context);
    }

    public void setBottomNavListener(BottomNavListener listener) {
        mListener = listener;
    }

    public void addMenu(CharSequence title, Drawable icon) {
        MenuItem item = mMenu.add(title).setIcon(icon);
        addView(createItemView(item), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (mChecked < 0) {
            setItemChecked(0);
        } else {
            refreshItems();
        }
    }

    /** Puts a new title and icon on the item at index. */
    public void replaceMenuItem(CharSequence title, Drawable icon, int index, boolean refresh) {
        if (index < 0 || index >= mMenu.size()) {
            return;
        }
        mMenu.getItem(index).setTitle(title).setIcon(icon);
        if (refresh) {
            removeViewAt(index);
            addView(createItemView(mMenu.getItem(index)), index, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            refreshItems();
        }
    }

    /** Removes the item at index; the checked item stays checked where it still exists. */
    public void removeMenuItemAt(int index) {
        if (index < 0 || index >= mMenu.size()) {
            return;
        }
        ((MenuBuilder) mMenu).removeItemAt(index);
        removeViewAt(index);
        if (mChecked >= mMenu.size()) {
            mChecked = mMenu.size() - 1;
        }
        refreshItems();
    }

    public void removeMenuItems() {
        mMenu.clear();
        removeAllViews();
        mChecked = -1;
    }

    public void notifyDotMessage(int index, boolean visible) {
        View item = getChildAt(index);
        if (item != null) {
            item.findViewWithTag("dot").setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setItemChecked(int index) {
        if (index >= 0 && index < mMenu.size()) {
            mChecked = index;
            refreshItems();
        }
    }

    public void setActiveColor(int color) {
        mActiveColor = color;
        refreshItems();
    }

    public void setTitleActiveColor(int color) {
        mTitleActiveColor = color;
        refreshItems();
    }

    public void setDefaultColor(int color) {
        mDefaultColor = color;
        refreshItems();
    }

    private View createItemView(MenuItem item) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getIcon());
        int iconSize = Math.round(24 * density);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        View dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.rgb(0xe8, 0x40, 0x26));
        dot.setBackground(red);
        dot.setTag("dot");
        dot.setVisibility(GONE);
        int dotSize = Math.round(6 * density);
        iconFrame.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        itemView.addView(iconFrame);
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setGravity(Gravity.CENTER);
        itemView.addView(title);
        itemView.setOnClickListener(v -> onItemClick(indexOfChild(v)));
        return itemView;
    }

    private void onItemClick(int index) {
        if (index < 0 || !getChildAt(index).isEnabled()) {
            return;
        }
        int old = mChecked;
        if (old == index) {
            if (mListener != null) {
                mListener.onBottomNavItemReselected(mMenu.getItem(index), index);
            }
            return;
        }
        setItemChecked(index);
        if (mListener != null) {
            if (old >= 0 && old < mMenu.size()) {
                mListener.onBottomNavItemUnselected(mMenu.getItem(old), old);
            }
            mListener.onBottomNavItemSelected(mMenu.getItem(index), index);
        }
    }

    private void refreshItems() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) getChildAt(i);
            boolean checked = i == mChecked;
            itemView.setSelected(checked);
            ImageView icon = (ImageView) ((FrameLayout) itemView.getChildAt(0)).getChildAt(0);
            icon.setImageTintList(ColorStateList.valueOf(checked ? mActiveColor : mDefaultColor));
            ((TextView) itemView.getChildAt(1)).setTextColor(checked ? mTitleActiveColor : mDefaultColor);
        }
    }

    public interface BottomNavListener {
        void onBottomNavItemSelected(MenuItem item, int position);

        void onBottomNavItemUnselected(MenuItem item, int position);

        void onBottomNavItemReselected(MenuItem item, int position);
    }
}
