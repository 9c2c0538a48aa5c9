// Stand-in for Huawei UIKit's HwSubTabWidget (no registry here serves Huawei's UIKit): a row of
// text tabs, one selected at a time, each with an event badge, and optional function icons at the
// end. Tapping a tab selects it and tells the OnSubTabChangeListener.
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.uikit.hweventbadge.drawable.HwEventBadgeDrawable;

import java.util.ArrayList;
import java.util.List;

public class HwSubTabWidget extends LinearLayout {
    private final LinearLayout mTabStrip;
    private final LinearLayout mMenuStrip;
    private final List<HwSubTab> mTabs = new ArrayList<>();
    private final List<HwEventBadgeDrawable> mBadges = new ArrayList<>();
    private int mSelected = -1;
    private OnSubTabChangeListener mListener;

    public HwSubTabWidget(Context context) {
        this(context, null);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(HORIZONTAL);
        addView(mTabStrip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mMenuStrip = new LinearLayout(context);
        mMenuStrip.setOrientation(HORIZONTAL);
        addView(mMenuStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public HwSubTab newSubTab(CharSequence text) {
        return new HwSubTab(this, text);
    }

    public void addSubTab(HwSubTab subTab, boolean setSelected) {
        subTab.mPosition = mTabs.size();
        mTabs.add(subTab);
        TextView view = new TextView(getContext());
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(subTab.getText());
        view.setGravity(Gravity.CENTER);
        HwEventBadgeDrawable badge = new HwEventBadgeDrawable();
        badge.setBounds(0, 0, padding / 2, padding / 2);
        view.setCompoundDrawablesRelative(null, null, badge, null);
        mBadges.add(badge);
        view.setOnClickListener(v -> selectSubTab(mTabs.indexOf(subTab)));
        mTabStrip.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (setSelected || mSelected < 0) {
            selectSubTab(subTab.mPosition);
        }
    }

    private void selectSubTab(int position) {
        if (position == mSelected) {
            if (mListener != null) {
                mListener.onSubTabReselected(mTabs.get(position));
            }
            return;
        }
        int old = mSelected;
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            TextView view = getSubTabViewAt(i);
            view.setSelected(i == position);
            view.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (mListener != null) {
            if (old >= 0 && old < mTabs.size()) {
                mListener.onSubTabUnselected(mTabs.get(old));
            }
            mListener.onSubTabSelected(mTabs.get(position));
        }
    }

    public HwSubTab getSubTabAt(int position) {
        return position >= 0 && position < mTabs.size() ? mTabs.get(position) : null;
    }

    public TextView getSubTabViewAt(int position) {
        return (TextView) mTabStrip.getChildAt(position);
    }

    public int getSubTabCount() {
        return mTabs.size();
    }

    public int getSelectedSubTabPostion() {
        return mSelected;
    }

    public HwEventBadgeDrawable getTargetEventBadgeDrawable(int position) {
        return position >= 0 && position < mBadges.size() ? mBadges.get(position) : null;
    }

    public void removeSubTabAt(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mTabs.remove(position).mPosition = -1;
        mBadges.remove(position);
        mTabStrip.removeViewAt(position);
        for (int i = position; i < mTabs.size(); i++) {
            mTabs.get(i).mPosition = i;
        }
        if (mSelected == position) {
            mSelected = -1;
            if (!mTabs.isEmpty()) {
                selectSubTab(Math.min(position, mTabs.size() - 1));
            }
        } else if (mSelected > position) {
            mSelected--;
        }
    }

    public void removeAllSubTabs() {
        for (HwSubTab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mBadges.clear();
        mTabStrip.removeAllViews();
        mSelected = -1;
    }

    public void setOnSubTabChangeListener(OnSubTabChangeListener listener) {
        mListener = listener;
    }

    /** Adds an icon at the end of the row that calls listener when tapped. */
    public void addFunctionMenu(int iconResId, View.OnClickListener listener) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconResId);
        icon.setOnClickListener(listener);
        mMenuStrip.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnSubTabChangeListener {
        void onSubTabSelected(HwSubTab subTab);

        void onSubTabUnselected(HwSubTab subTab);

        void onSubTabReselected(HwSubTab subTab);
    }
}
