/*
 * Title view that shows one line of title text in a primary or secondary style, plus a
 * configurable right-side control area. Every constructor runs initView, which inflates the layout
 * and builds a RightViewBinder over the binding's titleBinding section; unlike the other title
 * views, no XML attributes are read, so the title is set only through setTitleWithLevel. Each
 * RightView method forwards unchanged to that binder.
 */
package com.velrotia.jalrevia.list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPProgressButton;
import com.velrotia.jalrevia.eventbadge.DPEventBadge;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

import java.util.function.Consumer;
import java.util.function.Function;

import app.databinding.ContentTitleViewBinding;
import app.databinding.GeneralListCellRightBinding;

import app.ui.rightview.RightView;
import app.ui.rightview.RightViewBinder;
import app.ui.rightview.ViewPaddingUtils;

/**
 * 内容标题视图组件，用于在列表或详情页中展示带有层级关系的标题文本。
 * <p>
 * Content Title View Component for displaying hierarchical title text in lists or detail pages.
 * <p>
 * 设计意图 Design Intent:
 * <p>
 * 展示内容的标题，支持一级和二级标题样式
 * <p>
 * 可配置标题文本、层级样式以及右侧控件
 * <p>
 * 使用示例 Usage Example:
 * <pre>{@code
 * <com.velrotia.jalrevia.list.DPContentTitleView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content" />
 * }</pre>
 */
public class DPContentTitleView extends FrameLayout implements RightView {
    /**
     * 标题类型 - 一级
     */
    public static final int TYPE_PRIMARY = 1;

    /**
     * 标题类型 - 二级
     */
    public static final int TYPE_SECONDARY = 2;

    /**
     * Set by initView in every constructor; setTitleWithLevel and getBinding use it.
     */
    public ContentTitleViewBinding binding;
    /**
     * Created right after inflation so that right-side setters work as soon as the constructor
     * returns.
     */
    public RightViewBinder<ContentTitleViewBinding> delegate;


    public DPContentTitleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DPContentTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DPContentTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The context and attributes passed to the constructors are not used here; styling comes only
     * from setTitleWithLevel.
     */
    public final void initView() {
        LayoutInflater inflate = LayoutInflater.from(getContext());
        binding = ContentTitleViewBinding.inflateIntoGroup(inflate, this, true);
        // getHeaderLayout points the binder at titleBinding as the section that holds the
        // right-side controls.
        delegate = new RightViewBinder<>(binding, DPContentTitleView::getHeaderLayout);
    }

    /**
     * 设置标题及层级样式
     *
     * @param titleLevel 标题等级 {@link DPContentTitleView#TYPE_PRIMARY} {@link DPContentTitleView#TYPE_SECONDARY}
     * @param title      标题文本
     * @return DPContentTitleView 实例，支持链式调用 (DPContentTitleView instance for chaining)
     */
    public DPContentTitleView setTitleWithLevel(int titleLevel, CharSequence title) {
        // Only TYPE_SECONDARY gets the secondary style; TYPE_PRIMARY and any other value, such as
        // 0 or 3, fall through to the primary style.
        if (titleLevel == TYPE_SECONDARY) {
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.dp_color_secondary));
            // Dimension pixel sizes are already pixels, so the unit is COMPLEX_UNIT_PX to keep
            // them from being scaled again.
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.dp_text_size_subtitle_2));
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.dp_color_primary));
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.dp_text_size_headline_4));
        }

        // The text is set after the style, and both are applied on every call, so calling again
        // with a new level restyles the existing title.
        binding.titleText.setText(title);
        return this;
    }

    /**
     * 应用文档规范的样式配置
     * @param fixedStyleId 样式id
     */
    public DPContentTitleView applyStyle(int fixedStyleId) {
        // Padding is applied to this whole view.
        ViewPaddingUtils.applyHorizontalPadding(this, fixedStyleId);
        return this;
    }

    /**
     * 获取内部的的数据绑定类
     * @return 内部的的数据绑定类
     */
    public ContentTitleViewBinding getBinding() {
        return binding;
    }

    /**
     * This and every RightView method below forward their arguments unchanged to delegate, so
     * their behavior comes from RightViewBinder.
     */
    @Override
    public void setRightLabel(CharSequence text, int color) {
        delegate.setRightLabel(text, color);
    }

    @Override
    public void setRightLabelAndClick(CharSequence text, int color, OnClickListener listener) {
        delegate.setRightLabelAndClick(text, color, listener);
    }

    @Override
    public void setRightImage(int id, OnClickListener listener) {
        delegate.setRightImage(id, listener);
    }

    @Override
    public void setRightText(CharSequence text, CharSequence hint, @Nullable OnClickListener listener) {
        delegate.setRightText(text, hint, listener);
    }

    @Override
    public void setRightEditText(CharSequence text, CharSequence hint) {
        delegate.setRightEditText(text, hint);
    }

    @Override
    public void setRightButton(CharSequence text, OnClickListener listener) {
        delegate.setRightButton(text, listener);
    }

    @Override
    public void setRightEventBadge(Function<DPEventBadge, DPEventBadge> function, OnClickListener listener) {
        delegate.setRightEventBadge(function, listener);
    }

    @Override
    public void setProgressButton(Consumer<DPProgressButton> function) {
        delegate.setProgressButton(function);
    }

    @Override
    public void setRightCheckBox(Function<CheckBox, CheckBox> function) {
        delegate.setRightCheckBox(function);
    }

    @Override
    public void setRightRadioButton(Function<RadioButton, RadioButton> function) {
        delegate.setRightRadioButton(function);
    }

    @Override
    @Deprecated
    public void setRightSwitch(boolean isChecked) {
        delegate.setRightSwitch(isChecked);
    }

    @Override
    public void setRightSwitch(Consumer<DPSwitch> consumer) {
        delegate.setRightSwitch(consumer);
    }

    @Override
    public <V extends View> V findRightView(int id) {
        return delegate.findRightView(id);
    }

    /**
     * Passed to RightViewBinder to select the titleBinding section.
     */
    public static GeneralListCellRightBinding getHeaderLayout(ContentTitleViewBinding copy) {
        return copy.titleBinding;
    }

    /**
     * Returns the same titleBinding section as getHeaderLayout.
     */
    public static GeneralListCellRightBinding getSubtitleLayout(ContentTitleViewBinding copy) {
        return copy.titleBinding;
    }
}
