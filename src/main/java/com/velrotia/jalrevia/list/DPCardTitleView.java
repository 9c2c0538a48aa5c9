/*
 * Card header view that shows an icon and a title, with a configurable right-side control area.
 * initView inflates the layout, creates a RightViewBinder over the binding's generalListCell
 * section, and applies the XML title and right icon. Each RightView method forwards unchanged to
 * that binder, so all right-side controls are built and located there. updateIconAndTitle lets
 * callers mutate the icon and title views in place through functions.
 */
package com.velrotia.jalrevia.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPProgressButton;
import com.velrotia.jalrevia.eventbadge.DPEventBadge;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

import java.util.function.Consumer;
import java.util.function.Function;

import app.databinding.CardTitleViewBinding;
import app.databinding.GeneralListCellRightBinding;

import app.ui.rightview.RightView;
import app.ui.rightview.RightViewBinder;
import app.ui.rightview.ViewPaddingUtils;

/**
 * DPCardTitleView 组件：带图标和标题的卡片头部视图
 * <p>Widget DPCardTitleView: A card header view with icon and title
 * <p>设计意图 Design Intent:
 * <p>标识卡片标题头，包含卡片图标 & 标题
 * <p>标题拓展标识，可按需在标题后展示对应状态标识或按钮
 * <p>TypedArray 配置项 TypedArray Configuration:
 * <ul>
 *   <li>app:dp_title="string" 标题 | Title text</li>
 *   <li>app:dp_right_icon="reference" 右侧图标 | Right side icon</li>
 * </ul>
 * <p>使用示例 Usage Example:
 * <pre>{@code
 * <com.velrotia.jalrevia.list.DPCardTitleView
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:dp_title="Network Settings" />
 * }</pre>
 */
public class DPCardTitleView extends FrameLayout implements RightView {
    /**
     * Set in initView by every constructor; updateIconAndTitle and getBinding read it.
     */
    public CardTitleViewBinding binding;
    /**
     * Owns the right-side controls; it is built from the binding, so it is created after inflation
     * and before any setRight call.
     */
    public RightViewBinder<CardTitleViewBinding> delegate;

    public DPCardTitleView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DPCardTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DPCardTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = CardTitleViewBinding.inflateInGroup(inflater, this, true);
        // getHeaderLayout tells the binder which included right-side layout to fill: the binding's
        // generalListCell.
        delegate = new RightViewBinder<>(binding, DPCardTitleView::getHeaderLayout);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPCardTitleView);
        // The title is applied only when dp_title is present; fallbackIcon leaves the icon view
        // untouched.
        if (typedArray.hasValue(R.styleable.DPCardTitleView_dp_title)) {
            String title = typedArray.getString(R.styleable.DPCardTitleView_dp_title);
            // The lambda captures the title read from XML and sets it on the title view when
            // updateIconAndTitle applies it.
            updateIconAndTitle(DPCardTitleView::fallbackIcon, string -> setTitleText(title, string));
        }

        if (typedArray.hasValue(R.styleable.DPCardTitleView_dp_right_icon)) {
            // getResourceId returns 0 when the value is not a resource reference, so such a value
            // is skipped below.
            int imageResourceId = typedArray.getResourceId(R.styleable.DPCardTitleView_dp_right_icon, 0);
            if (imageResourceId != 0) {
                // The icon is set with no click listener.
                setRightImage(imageResourceId, null);
            }
        }
        typedArray.recycle();
    }

    /**
     * Returns null and does nothing to the view; it works as a "leave the icon alone" config
     * because updateIconAndTitle ignores the results.
     */
    public static ImageView fallbackIcon(ImageView imageView) {
        return null;
    }

    /**
     * Sets the captured title on the given view and returns that same view, to fit the Function
     * shape updateIconAndTitle expects.
     */
    public static TextView setTitleText(String title, TextView string) {
        string.setText(title);
        return string;
    }

    /**
     * 更新标题和icon
     * @param iconConfig 用来配置图标
     * @param textConfig 用来配置标题
     * @return 当前类
     */
    public DPCardTitleView updateIconAndTitle(Function<ImageView, ImageView> iconConfig,
                               Function<TextView , TextView> textConfig) {
        // The return values of both functions are discarded, so they must act on the passed views
        // directly; returning null, as fallbackIcon does, is harmless.
        iconConfig.apply(binding.ivTitle);
        textConfig.apply(binding.tvTitle);
        return this;
    }

    /**
     * 应用文档规范的样式配置
     * @param fixedStyleId 样式id
     */
    public DPCardTitleView applyStyle(int fixedStyleId) {
        // Padding is applied to this whole view, not to an inner layout.
        ViewPaddingUtils.applyHorizontalPadding(this, fixedStyleId);
        return this;
    }

    /**
     * 获取内部的的数据绑定类
     * @return 内部的的数据绑定类
     */
    public CardTitleViewBinding getBinding() {
        return binding;
    }

    /**
     * This and every RightView method below forward their arguments unchanged to delegate, so
     * behavior and null handling come from RightViewBinder.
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
     * Passed to RightViewBinder as the selector of the right-side section.
     */
    public static GeneralListCellRightBinding getHeaderLayout(CardTitleViewBinding copy) {
        return copy.generalListCell;
    }

    /**
     * Returns the same generalListCell section as getHeaderLayout.
     */
    public static GeneralListCellRightBinding getHeaderLayoutCopy(CardTitleViewBinding copy) {
        return copy.generalListCell;
    }

    /**
     * Returns null without touching the view, the same as fallbackIcon.
     */
    public static ImageView defaultIcon(ImageView imageView) {
        return null;
    }
}
