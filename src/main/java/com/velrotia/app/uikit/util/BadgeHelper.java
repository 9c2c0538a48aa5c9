/*
 * Adds and removes a badge view on one item of a BottomNavigationView. Both methods take the
 * navigation view's child 0 as the menu view and that view's child at index as the item, logging
 * and returning if either is null. The badge is appended as the item's last child and tagged with
 * TAG, and the duplicate check and the removal both inspect only the last child. removeBadge
 * therefore removes the badge only while nothing has been added after it.
 */
package com.velrotia.app.uikit.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velrotia.app.base.R;
import com.velrotia.app.base.util.DisplayUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Optional;

import app.log.AppLogger;

/**
 * 添加或者移除徽标的工具类
 */
public class BadgeHelper {
    private static final String TAG = "BadgeHelper";

    /**
     * Sizes are in dp and are converted to pixels with DisplayUtils.dp2px using the item's
     * context.
     */
    private static final int BADGE_WIDTH_DP = 24;

    private static final int BADGE_HEIGHT_DP = 24;

    private static final int BADGE_TOP_MARGIN_DP = 8;

    /**
     * 添加徽标（红点标记）
     *
     * @param bottomNavigation 底部导航view
     * @param index            位置索引
     */
    public static void addBadge(BottomNavigationView bottomNavigation, int index) {
        // 获取底部tab栏的父view
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        if (menuView == null) {
            AppLogger.error(TAG, "addBadge but menuView is null");
            return;
        }
        // 获取指定位置的view
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(index);
        if (itemView == null) {
            AppLogger.error(TAG, "addBadge but itemView is null");
            return;
        }

        // 添加徽标的情况下，只添加一次
        String badgeTag = (String) Optional.ofNullable(itemView.getChildAt(itemView.getChildCount() - 1).getTag())
                .orElse("");
        // The literal equals TAG, which is the tag set on the badge a few lines below.
        if (TextUtils.equals(badgeTag, "BadgeHelper")) {
            return;
        }

        // 添加红点标记并设置tag信息用于标识
        View badgeView = LayoutInflater.from(bottomNavigation.getContext())
                .inflate(R.layout.layout_bottom_navigation_badge, null);
        badgeView.setTag(TAG);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DisplayUtils.dp2px(itemView.getContext(), BADGE_WIDTH_DP),
                DisplayUtils.dp2px(itemView.getContext(), BADGE_HEIGHT_DP));
        // The badge is centered horizontally at the top of the item, offset 8 dp down.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DisplayUtils.dp2px(itemView.getContext(), BADGE_TOP_MARGIN_DP);
        badgeView.setLayoutParams(params);
        itemView.addView(badgeView);
    }

    /**
     * 移除徽标（红点标记）
     *
     * @param bottomNavigation 底部导航view
     * @param index            位置索引
     */
    public static void removeBadge(BottomNavigationView bottomNavigation, int index) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        if (menuView == null) {
            AppLogger.error(TAG, "removeBadge but menuView is null.");
            return;
        }

        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(index);
        if (itemView == null) {
            AppLogger.error(TAG, "removeBadge but itemView is null");
            return;
        }
        // 移除添加红点标记的view
        Object tag = itemView.getChildAt(itemView.getChildCount() - 1).getTag();
        // Removes only if the last child carries TAG; otherwise nothing changes.
        if (TAG.equals(tag)) {
            itemView.removeViewAt(itemView.getChildCount() - 1);
        }
    }
}
