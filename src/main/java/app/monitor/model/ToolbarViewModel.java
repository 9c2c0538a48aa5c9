/*
 * Data-binding state for a toolbar. Only visibility and titleObservable notify bound views when
 * they change; the other fields are plain values read through getters. Most setters return this,
 * so a model can be built in one chain, as fromActivity does from the activity theme's toolbar
 * attributes (colours, title size, icons and rounded bottom). The title helpers write a styled
 * string into titleObservable, with a smaller suffix in the tertiary text colour, such as a count.
 * Two static back handlers and an abstract debounced menu listener are also offered for binding.
 */
package app.monitor.model;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import util.PathBuilder;

import java.util.HashMap;

public class ToolbarViewModel extends BaseObservable {
    /**
     * Holds VISIBLE or GONE through setVisible, or any visibility value through
     * setVisibilityValue. It is observable, so bound views update on each set.
     */
    public final ObservableField<Integer> visibility = new ObservableField<>(View.VISIBLE);
    public boolean enabled = true;
    public boolean shadowVisible = true;

    /**
     * Plain copy of the last setTitle text. setTitleSequence and the suffix helpers change only
     * titleObservable, so getTitle can differ from the shown title.
     */
    public String title;
    /**
     * Kept apart from titleObservable; setting it leaves the shown title unchanged.
     */
    public CharSequence titleText;
    public final ObservableField<CharSequence> titleObservable = new ObservableField<>();
    public int titleColor;
    public int subtitleColor;
    /**
     * Defaults to 16 and has no setter, so it changes only when the field is assigned directly.
     */
    public int titlePadding = 16;
    /**
     * In sp when set by fromActivity, converted from the theme's pixel dimension.
     */
    public int titleSize;

    /**
     * 工具栏高度
     */
    public int titleHeight = 48;

    /**
     * 工具栏距离顶部的偏移量
     */
    public int titleOffset = 0;

    /**
     * 遮罩透明度
     */
    public float dimAlpha = 0.7f;

    public Drawable navigationIcon;
    public int navigationIconRes;
    public int leftTitleIcon;
    public OnClickListener navigationClickListener;
    public OnClickListener leftIconClickListener;
    public OnClickListener rightIconClickListener;
    public OnClickListener leftTitleClickListener;
    public OnClickListener rightTitleClickListener;
    public Toolbar.OnMenuItemClickListener menuItemClickListener;

    /**
     * 是否显示左侧标题
     */
    public boolean leftTitleShown;
    public int iconSize;
    public int menuRes;
    /**
     * 分隔线是否可见
     */
    public boolean dividerVisible;
    public int backgroundColor;
    public int backgroundRes;
    public boolean roundBottom;
    public boolean menuVisible;
    public boolean showShadow;
    public boolean titleCentered;

    /**
     * The banner toolbar's own parts (binding_toolbar_layout): its back and more buttons, action
     * text, content slot (a layout id attached into it), marquee title and the no-network banner.
     * The back button stays hidden, as the toolbar's navigation icon does that job.
     */
    public boolean backVisible;
    public boolean moreVisible;
    public int moreIconRes;
    public CharSequence actionText;
    public boolean actionEnabled = true;
    public OnClickListener actionClickListener;
    public boolean contentVisible;
    public int contentStyle;
    public String marqueeText;
    public OnClickListener marqueeClickListener;
    public boolean noNetworkVisible;
    public boolean atNetworkSetting;
    public int dividerBackground;

    public static ToolbarViewModel fromActivity(final androidx.fragment.app.FragmentActivity activity) {
        Resources.Theme theme = activity.getTheme();
        // Each attribute read below falls back to its given default when the theme does not define
        // it.
        TypedArray typedArray = theme.obtainStyledAttributes(R.styleable.SkinThemeToolbar);
        // 使用默认值，避免空指针。
        int defaultBackground = activity.getColor(R.color.sk_app_titleBar_normal_bg_color);
        int backgroundColor = typedArray.getColor(R.styleable.SkinThemeToolbar_themeToolbarBg, defaultBackground);
        int defaultTitleColor = activity.getColor(R.color.sk_app_toolBar_normal_text_color);
        int titleColor = typedArray.getColor(R.styleable.SkinThemeToolbar_themeToolbarTitleColor, defaultTitleColor);
        // The default is 20sp expressed in pixels, since getDimension returns pixels; it is
        // converted back to sp when the title size is set.
        float titleSize = typedArray.getDimension(R.styleable.SkinThemeToolbar_themeToolbarTitleSize,
                DisplayUtils.sp2Px(activity, 20));
        // When the theme omits them, the defaults are app_back for the navigation icon and
        // theme_vd_ic_fork for the left title icon.
        int navigationIcon = typedArray.getResourceId(R.styleable.SkinThemeToolbar_themeToolbarLeftIcon, R.drawable.app_back);
        int leftTitleIcon = typedArray.getResourceId(R.styleable.SkinThemeToolbar_themeToolbarLeftTitleIcon, R.drawable.theme_vd_ic_fork);
        // A rounded bottom is the default when the theme does not say otherwise.
        boolean bottomRadius = typedArray.getBoolean(R.styleable.SkinThemeToolbar_themeToolbarBottomRadius, true);
        // 使用完成后执行回收动作。
        typedArray.recycle();
        // Recycling the array before this is fine, since every value was already copied into
        // locals. The left icon goes back through BackPressClickListener, and backgroundRes is
        // always the rounded white shape, set alongside the theme colour.
        return new ToolbarViewModel()
                .setTitleColor(titleColor)
                .setTitleSize(DisplayUtils.px2sp(activity, titleSize))
                .setBackgroundColor(backgroundColor)
                .setNavigationIconRes(navigationIcon)
                .setLeftTitleIcon(leftTitleIcon)
                .setLeftIconClickListener(new BackPressClickListener(activity))
                .setRoundBottom(bottomRadius)
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_white);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public ToolbarViewModel setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The toolbar's title view shows titleObservable, so the title is set there too.
     */
    public ToolbarViewModel setTitle(String title) {
        this.title = title;
        this.titleObservable.set(title);
        return this;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public ToolbarViewModel setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public ObservableField<CharSequence> getTitleObservable() {
        return titleObservable;
    }

    /**
     * Changes only the shown title; title keeps its earlier value.
     */
    public ToolbarViewModel setTitleSequence(CharSequence title) {
        this.titleObservable.set(title);
        return this;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public ToolbarViewModel setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
        return this;
    }

    /**
     * get Title Padding
     *
     * @return 返回整数
     */
    public int getTitlePadding() {
        return titlePadding;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public ToolbarViewModel setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public Drawable getNavigationIcon() {
        return navigationIcon;
    }

    public ToolbarViewModel setNavigationIcon(Drawable icon) {
        this.navigationIcon = icon;
        return this;
    }

    public int getLeftTitleIcon() {
        return leftTitleIcon;
    }

    public ToolbarViewModel setLeftTitleIcon(int leftTitleIcon) {
        this.leftTitleIcon = leftTitleIcon;
        return this;
    }

    public int getNavigationIconRes() {
        return navigationIconRes;
    }

    public ToolbarViewModel setNavigationIconRes(int navigationIconRes) {
        this.navigationIconRes = navigationIconRes;
        return this;
    }

    public boolean isDividerVisible() {
        return dividerVisible;
    }

    public ToolbarViewModel setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        return this;
    }

    public View.OnClickListener getNavigationClickListener() {
        return navigationClickListener;
    }

    public ToolbarViewModel setNavigationClickListener(View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ToolbarViewModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public View.OnClickListener getRightIconClickListener() {
        return rightIconClickListener;
    }

    public ToolbarViewModel setRightIconClickListener(View.OnClickListener rightIconClickListener) {
        this.rightIconClickListener = rightIconClickListener;
        return this;
    }

    public View.OnClickListener getLeftIconClickListener() {
        return leftIconClickListener;
    }

    public ToolbarViewModel setLeftIconClickListener(View.OnClickListener leftIconClickListener) {
        this.leftIconClickListener = leftIconClickListener;
        return this;
    }

    public boolean isLeftTitleShown() {
        return leftTitleShown;
    }

    public ToolbarViewModel setLeftTitleShown(boolean leftTitleShown) {
        this.leftTitleShown = leftTitleShown;
        return this;
    }

    public OnClickListener getLeftTitleClickListener() {
        return leftTitleClickListener;
    }

    public ToolbarViewModel setLeftTitleClickListener(OnClickListener leftTitleClickListener) {
        this.leftTitleClickListener = leftTitleClickListener;
        return this;
    }

    public OnClickListener getRightTitleClickListener() {
        return rightTitleClickListener;
    }

    public ToolbarViewModel setRightTitleClickListener(OnClickListener rightTitleClickListener) {
        this.rightTitleClickListener = rightTitleClickListener;
        return this;
    }

    public int getMenuRes() {
        return menuRes;
    }

    public ToolbarViewModel setMenuRes(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return menuItemClickListener;
    }

    public ToolbarViewModel setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
        return this;
    }

    public int getIconSize() {
        return iconSize;
    }

    public ToolbarViewModel setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /**
     * 设置可见性
     *
     * @param visible 是否可见
     * @return this
     */
    public ToolbarViewModel setVisible(boolean visible) {
        // Hidden means GONE, so the toolbar gives up its layout space instead of keeping it.
        if (visible) {
            visibility.set(View.VISIBLE);
        } else {
            visibility.set(View.GONE);
        }
        return this;
    }

    /**
     * Accepts any View visibility constant, e.g. View.INVISIBLE to keep the space while hidden.
     */
    public ToolbarViewModel setVisibilityValue(int value) {
        this.visibility.set(value);
        return this;
    }

    public ObservableField<Integer> getVisibility() {
        return visibility;
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }

    public ToolbarViewModel setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ToolbarViewModel setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public ToolbarViewModel setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public boolean isRoundBottom() {
        return roundBottom;
    }

    public ToolbarViewModel setRoundBottom(boolean roundBottom) {
        this.roundBottom = roundBottom;
        return this;
    }

    public boolean isShowShadow() {
        return showShadow;
    }

    public ToolbarViewModel setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        return this;
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public ToolbarViewModel setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
        return this;
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    /**
     * Returns void, unlike the chained setters, so it cannot appear inside a builder chain;
     * setTitleOffset is the same.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public int getTitleOffset() {
        return titleOffset;
    }

    public void setTitleOffset(int titleOffset) {
        this.titleOffset = titleOffset;
    }

    public float getDimAlpha() {
        return dimAlpha;
    }

    public ToolbarViewModel setDimAlpha(float dimAlpha) {
        this.dimAlpha = dimAlpha;
        return this;
    }

    public boolean isTitleCentered() {
        return titleCentered;
    }

    public ToolbarViewModel setTitleCentered(boolean titleCentered) {
        this.titleCentered = titleCentered;
        return this;
    }

    /**
     * These banner fields have getters but no setters here, so they are set by assigning the
     * public fields directly.
     */
    public boolean isBackVisible() {
        return backVisible;
    }

    public boolean isMoreVisible() {
        return moreVisible;
    }

    public int getMoreIconRes() {
        return moreIconRes;
    }

    public CharSequence getActionText() {
        return actionText;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    public OnClickListener getActionClickListener() {
        return actionClickListener;
    }

    public boolean isContentVisible() {
        return contentVisible;
    }

    public int getContentStyle() {
        return contentStyle;
    }

    public String getMarqueeText() {
        return marqueeText;
    }

    public OnClickListener getMarqueeClickListener() {
        return marqueeClickListener;
    }

    public boolean isNoNetworkVisible() {
        return noNetworkVisible;
    }

    public boolean isAtNetworkSetting() {
        return atNetworkSetting;
    }

    public int getDividerBackground() {
        return dividerBackground;
    }

    /**
     * 设置带数量的标题
     *
     * @param title 标题文字
     * @param num   数量
     */
    public ToolbarViewModel setTitleWithCount(@NonNull Context context, String title, int num) {
        // Always passes true, so the count is added as a suffix.
        return setTitleWithBadge(context, title, num, true);
    }

    public ToolbarViewModel setTitleWithBadge(@NonNull Context context, String title, int num, boolean noBraces) {
        // Counts above 99 show as "99+", e.g. 120 gives suffix "99+", while 5 gives "5". Zero and
        // negative counts are shown as they are.
        return setTitleWithSuffix(context, title, "" + (num > 99 ? "99+" : num), noBraces);
    }

    /**
     * 给标题添加后缀
     *
     * @param title      标题字符串
     * @param suffix     后缀字符串
     * @param noBraces   是否需要括号，默认需要加
     */
    public ToolbarViewModel setTitleWithSuffix(@NonNull Context context, String title, String suffix, boolean noBraces) {
        String finalString;
        // True appends the suffix through PathBuilder.join. False shows the title alone, so the
        // two spans below cover an empty range.
        if (noBraces) {
            finalString = PathBuilder.join(title, " (", suffix, ")");
        } else {
            finalString = title;
        }
        SpannableString ss = new SpannableString(finalString);
        // Spans run from title.length() to the end, so only the text added after the title is
        // drawn at 14dip and tinted; title must not be null.
        ss.setSpan(new AbsoluteSizeSpan(14, true), title.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tertiary text colour is resolved from the given context's theme, which is why these
        // helpers take a Context.
        ss.setSpan(new ForegroundColorSpan(Kits.getAttarColor(context, R.attr.themeTextColorTertiary)), title.length(), finalString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only titleObservable changes; title and titleText keep their old values.
        titleObservable.set(ss);
        return this;
    }

    /**
     * 防抖菜单项点击事件抽象类
     */
    public abstract static class MenuItemDebounceListener implements Toolbar.OnMenuItemClickListener {
        public static final int DEFAULT_INTERVAL_MS = 1000;
        /**
         * Static, so all listeners share last-click times keyed by menu item id; two menus using
         * the same id debounce each other.
         */
        public static HashMap<Integer, Long> lastClickTimes = new HashMap<>();
        /**
         * A non-positive constructor value keeps this 1000 ms default.
         */
        public int intervalMillis = DEFAULT_INTERVAL_MS;

        /**
         * 防抖菜单项点击事件抽象类
         */
        public MenuItemDebounceListener() {
            this(DEFAULT_INTERVAL_MS);
        }

        /**
         * 菜单项点击事件抽象类
         *
         * @param intervalMS intervalMS
         */
        public MenuItemDebounceListener(int intervalMS) {
            if (intervalMS > 0) {
                this.intervalMillis = intervalMS;
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            Long lastClickTime = lastClickTimes.get(menuItem.getItemId());
            long currentTime = System.currentTimeMillis();
            // For example, a click 300 ms after the last accepted one with a 1000 ms interval is
            // dropped. onItemSelected is not called, yet the toolbar still sees the event as
            // handled.
            if (lastClickTime != null && currentTime - lastClickTime < intervalMillis) {
                return true; // 消费掉事件，不继续向下传递
            }
            // Only accepted clicks update the time, so the interval is measured from the last
            // click let through.
            lastClickTimes.put(menuItem.getItemId(), currentTime);
            return onItemSelected(menuItem);
        }

        /**
         * on Item Selected 菜单被点击时的回调
         *
         * @param item 菜单
         * @return true处理
         */
        public abstract boolean onItemSelected(MenuItem item);
    }

    /**
     * on Navigation item click event
     *
     * @param activity 责任主体
     * @param view     视图对象
     */
    public static void goBackOnClick(FragmentActivity activity, View view) {
        // Uses onBackPressed rather than finish, so the activity's own back handling decides what
        // happens.
        activity.onBackPressed();
    }

    /**
     * go back on click event
     *
     * @param activity 责任主体
     * @param view     视图对象
     */
    public static void finishActivityOnClick(androidx.fragment.app.FragmentActivity activity,
                                              View view) {
        // Calls onBackPressed just as goBackOnClick does, so back handling decides whether the
        // activity finishes.
        activity.onBackPressed();
    }
}
