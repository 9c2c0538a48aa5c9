/*
 * A horizontal RecyclerView shows a list of step titles and marks each one as done, current or
 * upcoming by comparing its 1-based position with currentStep. The marks are set through text
 * styles, icons and line colors. setSteps loads the titles and, when small steps are allowed,
 * merges repeated titles into one item and counts its sub-steps in stepCounts. next and previous
 * first move through those sub-steps, and only change currentStep, rebind and scroll once they
 * reach an edge. While paddingPending is set, each bind passes through measureItem. The first pass
 * finds the widest title. The second pass stretches items to fill the screen and left-pads the
 * list to center it.
 */
package com.velrotia.app.uikit.views.step;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.StepItemBindingBase;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import steps.StepIndicator;

/**
 * StepIndicatorLayout
 *
 * 步骤指示器
 */
public class StepIndicatorLayout extends RecyclerView implements StepIndicator {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EXECUTING = 1;
    public static final int TYPE_EXECUTED = 2;

    /**
     * Alpha on the 0–255 scale, applied to currentDrawable before it is set as the halo icon.
     */
    public static final int UNSELECTED_ALPHA = 50;

    public final float indicatorSpace;
    public final int lineNormalColor;
    public final int lineCheckedColor;
    /**
     * Resolved once in the constructor from XML attributes, falling back to the theme-based
     * defaults set in initDefaults.
     */
    public final int lineHeight;

    public final float unexecutedTextSize;
    public final int unexecutedTextColor;
    public final float executingTextSize;
    public final int executingTextColor;
    public final float executedTextSize;
    public final int executedTextColor;

    public final int imageSize;
    public final int haloWidth;
    public final Context context;

    public Drawable currentDrawable;
    public Drawable executedDrawable;
    public Drawable futureDrawable;
    public SimpleListAdapter<String> indicatorAdapter;
    public boolean shouldScrollToCurrent;
    /**
     * 1-based, matching nextStep = position + 1 in the bind code; 0 before any step is set, which
     * marks every item as upcoming.
     */
    public int currentStep;
    /**
     * After setSteps this counts distinct titles when small steps are allowed, otherwise all
     * titles; next() will not advance past it.
     */
    public int stepCount = 0;
    /**
     * 1-based index within the current step's repeats; it only moves while the step's count in
     * stepCounts is above 1.
     */
    public int subStep = 0;

    /**
     * Bind calls measureItem only while this is true; it is cleared when the last item has been
     * sized, which stops further measuring.
     */
    public boolean paddingPending = true;

    /**
     * Grows to the widest measured title in pixels, then may be widened once to share the
     * available screen width evenly.
     */
    public int itemWidth;
    /**
     * Set once every title has been measured, switching measureItem from measuring text to
     * applying widths.
     */
    public boolean measured;
    /**
     * Once true, itemWidth is no longer stretched, even if items rebind later.
     */
    public boolean itemWidthFixed;

    public int defaultIndicatorSpace;

    public int defaultLineHeight;
    public int defaultLineColor;
    public int defaultCheckedLineColor;
    public float defaultUnexecutedTextSize;
    public int defaultUnexecutedTextColor;
    public float defaultExecutingTextSize;
    public int defaultExecutingTextColor;
    public float defaultExecutedTextSize;
    public int defaultExecutedTextColor;
    public int defaultImageSize;
    public int defaultHaloWidth;
    public Drawable defaultCurrentDrawable;
    public Drawable defaultExecutedDrawable;
    public Drawable defaultFutureDrawable;

    public boolean allowSmallStep = true;

    /**
     * Maps a 1-based distinct step index to how many times its title appeared in the list given to
     * setSteps; a missing key is treated as one sub-step.
     */
    public Map<Integer, Integer> stepCounts = new HashMap<>();

    public StepIndicatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public StepIndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepIndicatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Runs before the attributes are read because they fall back to these defaults; it also
        // creates the adapter, layout manager and scroll mode.
        initDefaults();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepIndicatorView);
        indicatorSpace = typedArray.getDimension(R.styleable.StepIndicatorView_indicatorSpace, defaultIndicatorSpace);
        lineNormalColor = typedArray
                .getColor(R.styleable.StepIndicatorView_stepDivideLineNormalColor, defaultLineColor);
        lineCheckedColor = typedArray
                .getColor(R.styleable.StepIndicatorView_stepDivideLineCheckedColor, defaultCheckedLineColor);
        lineHeight = typedArray
                .getDimensionPixelSize(R.styleable.StepIndicatorView_stepDivideLineHeight, defaultLineHeight);
        unexecutedTextSize = typedArray
                .getDimension(R.styleable.StepIndicatorView_stepUnExecutedTextSize, defaultUnexecutedTextSize);
        unexecutedTextColor = typedArray
                .getColor(R.styleable.StepIndicatorView_stepUnExecutedTextColor, defaultUnexecutedTextColor);
        executingTextSize = typedArray
                .getDimension(R.styleable.StepIndicatorView_stepExecutingTextSize, defaultExecutingTextSize);
        executingTextColor = typedArray
                .getColor(R.styleable.StepIndicatorView_stepExecutingTextColor, defaultExecutingTextColor);
        executedTextSize = typedArray
                .getDimension(R.styleable.StepIndicatorView_stepExecutedTextSize, defaultExecutedTextSize);
        executedTextColor = typedArray
                .getColor(R.styleable.StepIndicatorView_stepExecutedTextColor, defaultExecutedTextColor);
        currentDrawable = typedArray.getDrawable(R.styleable.StepIndicatorView_stepImgCurrentDrawable);
        // This reads the same attribute as the current drawable, and falls back to its own default
        // below when absent.
        executedDrawable = typedArray.getDrawable(R.styleable.StepIndicatorView_stepImgCurrentDrawable);
        futureDrawable = typedArray.getDrawable(R.styleable.StepIndicatorView_stepImgFutureDrawable);
        imageSize = typedArray.getDimensionPixelSize(R.styleable.StepIndicatorView_stepImgWidthAndHeight,
                defaultImageSize);
        haloWidth = typedArray.getDimensionPixelSize(R.styleable.StepIndicatorView_stepHaloWidth, defaultHaloWidth);
        typedArray.recycle();

        if (this.currentDrawable == null) {
            this.currentDrawable = defaultCurrentDrawable;
        }
        if (this.executedDrawable == null) {
            this.executedDrawable = defaultExecutedDrawable;
        }
        if (this.futureDrawable == null) {
            this.futureDrawable = defaultFutureDrawable;
        }
    }

    /**
     * 判断是否允许小步骤
     *
     * @return true or false
     */
    public boolean isAllowSmallStep() {
        return allowSmallStep;
    }

    /**
     * 判断是否仍待设置内边距
     *
     * @return paddingPending
     */
    public boolean isPaddingPendingFlag() {
        return paddingPending;
    }

    /**
     * 测量条目
     *
     * @param rootLayout 根布局
     * @param textView 文字
     * @param position 位置
     */
    public void measureItem(ViewGroup rootLayout, TextView textView, int position) {
        // Uses the system display width, not this view's width, both for stretching items and for
        // centering padding.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int itemCount = indicatorAdapter.getItemCount();

        // Second phase, reached after the rebind posted below: text is no longer measured and only
        // the stored width is applied.
        if (measured && itemWidth > 0) {
            // For example, a screen of 1080 and an indicatorSpace of 72 leave 936; four items of
            // 150 total 600, which is less, so each becomes 936 / 4 = 234.
            if (!itemWidthFixed
                    && Kits.multiFloat(itemWidth, itemCount) < subtract(screenWidth,
                            (int) Kits.multiFloat(indicatorSpace, 2.0f))) {
                itemWidthFixed = true;
                itemWidth = subtract(screenWidth, (int) Kits.multiFloat(indicatorSpace, 2.0f)) / itemCount;
            }

            // A new params object replaces the root's params, so only the width set here carries
            // over from this step.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = itemWidth;
            rootLayout.setLayoutParams(layoutParams);

            // The last item ends measuring; 4 × 234 = 936 < 1080 gives a left padding of 72, which
            // centers the row.
            if (position == subtract(itemCount, 1)) {
                paddingPending = false;
                int itemTotalWidth = (int) Kits.multiFloat(itemWidth, itemCount);
                if (itemTotalWidth < screenWidth) {
                    int padding = subtract(screenWidth, itemTotalWidth) / 2;
                    setPadding(padding, 0, 0, 0);
                } else {
                    setPadding(0, 0, 0, 0);
                }
            }

            return;
        }

        // First phase: each bound item offers its title width, measured with its own text paint at
        // the size already set by bind.
        int itemStrWidth = (int) textView.getPaint().measureText(indicatorAdapter.getItem(position));
        if (itemStrWidth > itemWidth) {
            itemWidth = itemStrWidth;
        }

        // Measuring only finishes when the last position is bound with a positive width; the
        // rebind is posted because the adapter is mid-bind here.
        if (position == subtract(itemCount, 1) && itemWidth > 0) {
            measured = true;
            post(indicatorAdapter::notifyDataSetChanged);
        }
    }

    public final void initDefaults() {
        defaultIndicatorSpace = (int) getDimen(R.dimen.common_size_24dp);
        defaultLineHeight = (int) getDimen(R.dimen.common_size_1dp);
        defaultLineColor = Kits.getAttarColor(context, R.attr.themeColorStepIndicatorUnExecuted);
        defaultCheckedLineColor = Kits.getAttarColor(context, R.attr.themeColorControlActivated);

        defaultUnexecutedTextSize = getDimen(R.dimen.common_text_size_12sp);
        defaultUnexecutedTextColor = Kits.getAttarColor(context, R.attr.themeColorStepIndicatorUnExecuted);

        defaultExecutingTextSize = getDimen(R.dimen.common_text_size_12sp);
        defaultExecutingTextColor = Kits.getAttarColor(context, R.attr.themeColorStepIndicatorExecuting);

        defaultExecutedTextSize = getDimen(R.dimen.common_text_size_12sp);
        defaultExecutedTextColor = Kits.getAttarColor(context, R.attr.themeColorStepIndicatorExecuted);

        defaultImageSize = (int) getDimen(R.dimen.common_size_8dp);
        defaultHaloWidth = (int) getDimen(R.dimen.common_size_4dp);
        defaultCurrentDrawable = ContextCompat.getDrawable(context, R.drawable.uikit_shape_step_indicator_current);
        defaultExecutedDrawable = ContextCompat.getDrawable(context, R.drawable.uikit_shape_step_indicator_current);
        defaultFutureDrawable = ContextCompat.getDrawable(context, R.drawable.uikit_shape_step_indicator_future);

        indicatorAdapter = getIndicatorAdapter();
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setAdapter(indicatorAdapter);
    }

    /**
     * The current item's center is placed at the screen center, using the first attached child's
     * width as the item width.
     */
    public final void scrollToCurrent() {
        if (!shouldScrollToCurrent) {
            return;
        }
        int itemWidth = getChildAt(0).getWidth();
        // With currentStep 5, item width 200, screen 1080 and offset 300, the item starts at 800;
        // it should start at 440, so it scrolls 800 − 440 − 300 = 60.
        int scrollWidth =
                (currentStep - 1) * itemWidth - (ScreenUtil.getScreenWidth(context) - itemWidth) / 2
                        - computeHorizontalScrollOffset();
        smoothScrollBy(scrollWidth, 0);
    }

    public void setShouldScrollToCurrent(boolean shouldScrollToCurrent) {
        this.shouldScrollToCurrent = shouldScrollToCurrent;
    }

    public final void setItemColors(StepItemBindingBase holder, int startColor, int endColor) {
        holder.firstLine.setBackgroundColor(startColor);
        holder.secondLine.setBackgroundColor(endColor);
    }

    public final void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public final void setStepImage(ImageView imageView, Drawable drawable) {
        if (imageView == null || drawable == null) {
            return;
        }
        imageView.setImageDrawable(drawable);
    }

    public final void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    public final void setTextStyle(TextView textView, float textSize, int textColor) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
    }

    /**
     * True when subStep has reached the current step's count, or equals 1 when the step has no
     * entry.
     */
    public final boolean isSubStepComplete() {
        return Optional.ofNullable(stepCounts.get(currentStep))
                .orElse(1) == subStep;
    }

    public final float getDimen(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    public final Drawable loadDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public final boolean hasMultiStepCurrent() {
        return Optional.ofNullable(stepCounts.get(currentStep))
                .filter(StepIndicatorLayout::isMultiStep)
                .isPresent();
    }

    /**
     * Math.subtractExact throws ArithmeticException on int overflow instead of wrapping.
     */
    public final int subtract(int a, int b) {
        return Math.subtractExact(a, b);
    }

    public final int getSubStepLimit() {
        return Optional.ofNullable(stepCounts.get(currentStep)).orElse(1);
    }

    public final boolean isFirstSubStep() {
        return subStep == 1;
    }

    public static boolean isMultiStep(Integer stepCount) {
        return stepCount > 1;
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setStep(int currentStep, int subStep) {
        // Neither value is range-checked; scrolling happens only if shouldScrollToCurrent was
        // already enabled.
        this.currentStep = currentStep;
        this.subStep = subStep;
        indicatorAdapter.notifyDataSetChanged();
        scrollToCurrent();
    }

    @Override
    public void next() {
        // Multi-occurrence steps move through their sub-steps first, which changes no visible item
        // and so does not rebind.
        if (hasMultiStepCurrent() && !isSubStepComplete()) {
            this.subStep++;
        } else if (currentStep < stepCount) {
            // Moving to a new step starts at its first sub-step and turns on scrolling for this
            // and later calls.
            currentStep++;
            subStep = 1;
            indicatorAdapter.notifyDataSetChanged();

            setShouldScrollToCurrent(true);
            scrollToCurrent();
        }
    }

    @Override
    public void setSteps(@NonNull List<String> steps, int currentStep) {
        this.currentStep = currentStep;
        // Provisional; it is replaced by the distinct count when small steps are allowed.
        this.stepCount = steps.size();

        if (this.allowSmallStep) {
            // Titles [A, A, B, C, C, C] become [A, B, C] with stepCounts {1:2, 2:1, 3:3} and
            // stepCount 3, preserving first-seen order.
            List<String> distinctSteps = steps.stream().distinct().collect(Collectors.toList());
            stepCounts = new HashMap<>();

            for (String step : distinctSteps) {
                // Every distinct title rescans the whole list, so the work grows with titles times
                // distinct titles.
                int count = (int) steps.stream().filter(s -> s.equals(step)).count();
                stepCounts.put(distinctSteps.indexOf(step) + 1, count);
            }

            this.stepCount = distinctSteps.size();
            this.subStep = 1;

            indicatorAdapter.updateData(distinctSteps);
        } else {
            // Without small steps stepCounts keeps its previous contents, and subStep is left
            // unchanged.
            indicatorAdapter.updateData(steps);
        }
    }

    @Override
    public void previous() {
        // Steps back through sub-steps until the first, then enters the previous step at its last
        // sub-step so that next() can walk forward again.
        if (hasMultiStepCurrent() && !isFirstSubStep()) {
            subStep--;
        } else if (currentStep > 1) {
            currentStep--;
            subStep = getSubStepLimit();
            indicatorAdapter.notifyDataSetChanged();

            setShouldScrollToCurrent(true);
            scrollToCurrent();
        }
    }

    /**
     * 获取当前步骤
     *
     * @return 当前步骤
     */
    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * 获取adapter
     *
     * @return adapter
     */
    public SimpleListAdapter<String> getIndicatorAdapter() {
        return new SimpleListAdapter<String>(R.layout.uikit_item_step_indicator) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                StepItemBindingBase indicatorHolder = holder.bindingAs(StepItemBindingBase.class);

                // nextStep is this item's 1-based step number and is compared with currentStep
                // throughout this method.
                int nextStep = position + 1;
                int currentSize = indicatorAdapter.getItemCount();
                // Lists of one or two items always show the divider; longer lists show it only on
                // odd step numbers.
                if (currentSize <= 2) {
                    indicatorHolder.setDividerVisible(true);
                } else {
                    indicatorHolder.setDividerVisible(nextStep % 2 != 0);
                }
                String currentStep = indicatorAdapter.getItem(position);
                indicatorHolder.setTitle(currentStep);

                // 标记首尾元素
                // 首元素
                indicatorHolder.setTextVisible(position == 0);
                // 尾元素
                indicatorHolder.setHighlighted(position == subtract(indicatorAdapter.getItemCount(), 1));

                // The halo icon is larger than the step image by haloWidth, so the image sits
                // inside it.
                setSquareSize(indicatorHolder.stepIcon, Math.addExact(imageSize, haloWidth));
                setSquareSize(indicatorHolder.stepImage, imageSize);

                setViewHeight(indicatorHolder.firstLine, lineHeight);
                setViewHeight(indicatorHolder.secondLine, lineHeight);

                // 设置显示的图片
                currentDrawable.setAlpha(UNSELECTED_ALPHA);
                setStepImage(indicatorHolder.stepIcon, currentDrawable);
                indicatorHolder.setIconVisible(StepIndicatorLayout.this.currentStep == nextStep);
                // Steps after the current one get the future image; the current and earlier steps
                // get the executed image.
                setStepImage(indicatorHolder.stepImage, (StepIndicatorLayout.this.currentStep < nextStep ? futureDrawable : executedDrawable));

                //设置步骤指示器
                if (StepIndicatorLayout.this.currentStep < nextStep) {
                    // 未执行
                    setTextStyle(indicatorHolder.primaryTitle, unexecutedTextSize, unexecutedTextColor);
                    setTextStyle(indicatorHolder.secondaryTitle, unexecutedTextSize, unexecutedTextColor);
                } else if (StepIndicatorLayout.this.currentStep == nextStep) {
                    // 执行中
                    setTextStyle(indicatorHolder.primaryTitle, executingTextSize, executingTextColor);
                    setTextStyle(indicatorHolder.secondaryTitle, executingTextSize, executingTextColor);
                } else {
                    // 已执行
                    setTextStyle(indicatorHolder.primaryTitle, executedTextSize, executedTextColor);
                    setTextStyle(indicatorHolder.secondaryTitle, executedTextSize, executedTextColor);
                }
                // The left line is checked for the current and earlier steps, the right line only
                // for earlier ones; with currentStep 3, item 3 has its left line checked and its
                // right line normal.
                setItemColors(indicatorHolder, StepIndicatorLayout.this.currentStep < nextStep ? lineNormalColor : lineCheckedColor,
                        StepIndicatorLayout.this.currentStep <= nextStep ? lineNormalColor : lineCheckedColor);
                // Measuring is skipped while the view is hidden or gone, so it resumes on binds
                // after the view becomes visible.
                if (StepIndicatorLayout.this.paddingPending && getVisibility() == View.VISIBLE) {
                    measureItem(indicatorHolder.stepRoot, indicatorHolder.primaryTitle, position);
                }
            }
        };
    }

    /**
     * 设置是否允许小步长调整
     *
     * @param allowSmallStep 是否允许小步长调整
     */
    public void setAllowSmallStep(boolean allowSmallStep) {
        // Only read by setSteps, so it must be set before the titles are loaded to affect how
        // repeats are merged.
        this.allowSmallStep = allowSmallStep;
    }

}
