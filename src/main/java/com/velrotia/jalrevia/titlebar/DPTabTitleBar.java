/*
 * Provides a title bar with left and right icons and a row of sub-tabs whose text sizes are fitted
 * to the bar's width. Tab events from the widget are forwarded as positions to an optional
 * TabChangeListener. After each draw, and shortly after a tab is selected, refreshTabTextSizes
 * gives every tab a pixel size chosen by getTextSize. getTextSize measures a text once with
 * textPaint, caches its unselected and selected sizes in textSizeCache, then picks one according
 * to whether the tab is selected.
 */
package com.velrotia.jalrevia.titlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.databinding.TabTitleBarBinding;

import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.jalrevia.R;
import com.huawei.uikit.hweventbadge.drawable.HwEventBadgeDrawable;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class DPTabTitleBar extends FrameLayout {

    public TabTitleBarBinding binding;
    /**
     * Null until setTabChangeListener is called; each widget callback checks for null before
     * forwarding.
     */
    public TabChangeListener tabChangeListener;
    /**
     * key为文本，value为一个二元组，其中Pair.first表示文本未被选中时的字体大小，
     * Pair.second表示文本被选中时的字体大小，单位：px
     */
    public final Map<CharSequence, Pair<Integer, Integer>> textSizeCache = new HashMap<>();
    /**
     * Shared by every measurement in measureTextSize, which changes its text size on each step; it
     * is only used for measuring.
     */
    public final Paint textPaint = new Paint();

    public DPTabTitleBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPTabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DPTabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        binding = TabTitleBarBinding.inflateAttachDefault(LayoutInflater.from(getContext()), this, true);
        binding.tabWidget.setOnSubTabChangeListener(new HwSubTabWidget.OnSubTabChangeListener() {
            @Override
            public void onSubTabSelected(HwSubTab hwSubTab) {
                if (DPTabTitleBar.this.tabChangeListener != null) {
                    DPTabTitleBar.this.tabChangeListener.onTabSelected(hwSubTab.getPosition());
                }

                // Before layout the width is 0, which would set measureTextSize's limit to 0,
                // shrink every new text to its floor sizes and cache them that way. The refresh
                // therefore runs only after layout, 400 ms after this callback.
                if (DPTabTitleBar.this.getMeasuredWidth() > 0) {
                    DPTabTitleBar.this.postDelayed(DPTabTitleBar.this::refreshTabTextSizes, 400L);
                }
            }

            @Override
            public void onSubTabUnselected(HwSubTab hwSubTab) {
                if (DPTabTitleBar.this.tabChangeListener != null) {
                    DPTabTitleBar.this.tabChangeListener.onTabUnselected(hwSubTab.getPosition());
                }
            }

            @Override
            public void onSubTabReselected(HwSubTab hwSubTab) {
                if (DPTabTitleBar.this.tabChangeListener != null) {
                    DPTabTitleBar.this.tabChangeListener.onTabReselected(hwSubTab.getPosition());
                }
            }
        });
    }

    public DPTabTitleBar setLeftIcon(@DrawableRes int resId, OnClickListener onClickListener) {
        binding.leftIcon.setVisibility(VISIBLE);
        binding.leftIcon.setImageResource(resId);
        binding.leftIcon.setOnClickListener(onClickListener);
        return this;
    }

    public DPTabTitleBar setRightIcon(@DrawableRes int resId, OnClickListener onClickListener) {
        binding.rightIcon.setVisibility(VISIBLE);
        binding.rightIcon.setImageResource(resId);
        binding.rightIcon.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置下标为pos的的 TabText
     *
     * @param pos
     * @param text
     */
    public void setTabText(int pos, CharSequence text) {
        binding.tabWidget.getSubTabAt(pos).setText(text);
        // New text is measured and cached on first refresh; tabs added with addTab or addTabText
        // get sizes through the refresh posted from onDraw. Before layout the width is 0, so the
        // refresh is left to onDraw.
        if (getMeasuredWidth() > 0) {
            refreshTabTextSizes();
        }
    }

    public DPTabTitleBar addTab(@StringRes int stringResId, boolean setSelected) {
        // No size refresh happens here; the new tab gets its fitted size from the refresh that
        // onDraw posts.
        binding.tabWidget.addSubTab(binding.tabWidget.newSubTab(getContext().getString(stringResId)),
                setSelected);
        return this;
    }

    public DPTabTitleBar addTabText(CharSequence text, boolean setSelected) {
        binding.tabWidget.addSubTab(binding.tabWidget.newSubTab(text),
                setSelected);
        return this;
    }

    public void removeAllTabs() {
        binding.tabWidget.removeAllSubTabs();
    }

    public void setBgColor(@ColorRes int colorId) {
        binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(getContext(), colorId));
    }


    public void setSelectedPos(int position) {
        // Selects by calling performClick on the tab's view, so the widget handles it like a tap.
        binding.tabWidget.getSubTabViewAt(position).performClick();
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public interface TabChangeListener {
        default void onTabSelected(int position) {

        }

        default void onTabReselected(int position) {

        }

        default void onTabUnselected(int position) {

        }
    }

    public void setTabBadge(int pos, boolean hasBadge) {
        // Without a drawable for this position no badge can be shown, so the call does nothing.
        HwEventBadgeDrawable targetEventBadgeDrawable = binding.tabWidget.getTargetEventBadgeDrawable(pos);
        if (targetEventBadgeDrawable == null) {
            return;
        }
        if (hasBadge) {
            // A count of 1 shows the badge and 0 clears it; no other count is set here.
            targetEventBadgeDrawable.setBadgeCount(1);
        } else {
            targetEventBadgeDrawable.setBadgeCount(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every draw posts a refresh 100 ms later, so tabs added before or after layout get fitted
        // sizes once the bar has drawn with a real width.
        this.postDelayed(this::refreshTabTextSizes, 100L);
    }

    public final void refreshTabTextSizes() {
        // Walks every tab: the one at getSelectedSubTabPostion gets its selected size and the rest
        // get their unselected size, all in px.
        for (int i = 0; i < binding.tabWidget.getSubTabCount(); i++) {
            TextView textView = binding.tabWidget.getSubTabViewAt(i);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getTextSize(textView.getText(), i == binding.tabWidget.getSelectedSubTabPostion()));
        }
    }

    /**
     * 根据 参数text 获取对应的字体大小，可获取到选中和非选中样式应设置的字体大小
     */
    public final int getTextSize(CharSequence text, boolean selectTab) {
        // Optional.of never starts empty. The chain fetches or measures the cached pair and takes
        // one half of it; getDefaultTextSize's dimension resources are used only if a step yields
        // null.
        return Optional.of(textSizeCache)
                .map(o -> getCachedSize(text, o))
                .map(pair -> selectTextSize(selectTab, pair))
                .orElseGet(() -> getDefaultTextSize(selectTab));
    }

    /**
     * 计算文本在选中和非选中状态下应使用的字体大小，返回的二值组，其中Pair.first表示文本未被选中时的字体大小，
     * Pair.second表示文本被选中时的字体大小，单位：px
     */
    public final Pair<Integer, Integer> measureTextSize(CharSequence text) {
        // Text may take up two thirds of the bar's width, so a 900 px bar gives maxWidth 600.
        int maxWidth = getMeasuredWidth() * 2 / 3;
        int selectSize = 20;
        textPaint.setTextSize(ScreenUtil.dip2px(getContext(), selectSize));
        // Shrinks one dp at a time from 20 and stops at 18 even if the text is still too wide. For
        // example, a text measuring 650 px at 20 dp and 590 px at 19 dp ends at 19 with maxWidth
        // 600.
        while (textPaint.measureText(String.valueOf(text)) > maxWidth && selectSize > 18) {
            selectSize--;
            textPaint.setTextSize(ScreenUtil.dip2px(getContext(), selectSize));
        }
        // The unselected size follows the same rule, from 16 dp down to a floor of 14 dp.
        int unSelectSize = 16;
        textPaint.setTextSize(ScreenUtil.dip2px(getContext(), unSelectSize));
        while (textPaint.measureText(String.valueOf(text)) > maxWidth && unSelectSize > 14) {
            unSelectSize--;
            textPaint.setTextSize(ScreenUtil.dip2px(getContext(), unSelectSize));
        }
        // Both sizes are converted to px, with the unselected size first, matching the order
        // selectTextSize expects.
        return new Pair<>(ScreenUtil.dip2px(getContext(), unSelectSize), ScreenUtil.dip2px(getContext(), selectSize));
    }

    public final Pair<Integer, Integer> getCachedSize(CharSequence text, Map<CharSequence, Pair<Integer, Integer>> map) {
        // A missing text is measured at the current width and stored. Nothing in this class
        // removes entries, so a text keeps the sizes from its first measurement even if the bar's
        // width later changes.
        if (!map.containsKey(text)) {
            map.put(text, measureTextSize(text));
        }
        return map.get(text);
    }

    public static Integer selectTextSize(boolean selectTab, Pair<Integer, Integer> pair) {
        // first is the unselected size and second the selected one.
        return selectTab ? pair.second : pair.first;
    }

    public final Integer getDefaultTextSize(boolean selectTab) {
        return getResources()
                .getDimensionPixelSize(
                        selectTab ? R.dimen.dp_text_size_headline_3 : R.dimen.dp_text_size_subtitle_1);
    }
}
