/*
 * List row made of optional leading icons or images, a header with a title and assist text, a
 * summary line that holds a description or an error, a bottom divider, and a right-side area
 * managed by a RightViewBinder over the footer section. initView reads the XML attributes and
 * picks one right-side control in priority order: switch, then edit text, then arrow text, then
 * plain text. Right text widths are capped lazily: setRightText and setRightEditText store
 * pendingAction, onMeasure posts it once, and updateTextMaxWidth sizes the text from the measured
 * row width minus icons, action image and title. The dividerVisible field is shared by
 * setDividerVisible, setLeftIconVisible and setError, so divider state follows the last of those
 * calls.
 */
package com.velrotia.jalrevia.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.button.DPProgressButton;
import com.velrotia.jalrevia.eventbadge.DPEventBadge;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

import java.util.function.Consumer;
import java.util.function.Function;

import app.databinding.GeneralListCellBinding;
import app.databinding.GeneralListCellRightBinding;

import app.ui.rightview.RightView;
import app.ui.rightview.RightViewBinder;
import app.ui.rightview.ViewPaddingUtils;

/**
 * DPGeneralListCell 组件：书写规范的数据展示，解决信息归属问题
 * <p>Widget DPGeneralListCell: Standardized data presentation to resolve information attribution
 *
 * <p>设计意图 Design Intent:
 * 常用于属性设置的标准结构，卡片，Continer 左侧为卡片属性的图标或图片，右侧@+标题 or 对应属性项
 * <p>Common for attribute settings with standard structure, card, container. Left: card attribute icon or image,
 * Right: @+title or corresponding attribute item
 *
 * <p>TypedArray 配置项 TypedArray Configuration:
 * <ul>
 *   <li>app:dp_left_icon="reference" 左侧图标 | Left side icon</li>
 *   <li>app:dp_title="string" 标题 | Title text</li>
 *   <li>app:dp_assist_text="string" 辅助文本 | Assist text</li>
 *   <li>app:dp_right_text="string" 右侧文本 | Right text</li>
 *   <li>app:dp_right_arrow_visible="boolean" 右侧箭头点击 | Right arrow visibility</li>
 *   <li>app:dp_divider_visible="boolean" 分割线显示状态 | Divider visibility</li>
 *   <li>app:dp_right_switch_visible="boolean" 右侧switch显示状态 | Right switch visibility</li>
 *   <li>app:dp_right_edittext_visible="boolean" 右侧EditText显示状态 | Right EditText visibility</li>
 * </ul>
 *
 * <p>使用示例 Usage Example:
 * <pre>{@code
 * <com.velrotia.jalrevia.list.DPGeneralListCell
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:dp_title="Settings"
 *     app:dp_assist_text="System Preferences"
 *     app:dp_right_arrow_visible="true" />
 * }</pre>
 */
public class DPGeneralListCell extends FrameLayout implements RightView {
    /**
     * Set by initView in every constructor; nearly every method reads views through it.
     */
    public GeneralListCellBinding binding;
    /**
     * Builds and finds the right-side controls inside the footer section; created right after the
     * binding, before any XML attribute calls setRight methods.
     */
    public RightViewBinder<GeneralListCellBinding> delegate;

    /**
     * Mirrors the last setDividerVisible value; it defaults to true and stays true when
     * dp_divider_visible is absent from XML.
     */
    public boolean dividerVisible = true;
    /**
     * Holds at most one deferred width update; a later setter replaces an earlier one that has not
     * run yet, and onMeasure clears it after posting.
     */
    public Runnable pendingAction;

    public DPGeneralListCell(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DPGeneralListCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DPGeneralListCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = GeneralListCellBinding.inflateAttached(inflater, this, true);
        // getTrailingLayout selects the footer section as the right-side area.
        delegate = new RightViewBinder<>(binding, DPGeneralListCell::getTrailingLayout);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPGeneralListCell);
        // 0 means no dp_left_icon, and the icon then keeps its layout visibility.
        int iconResId = typedArray.getResourceId(R.styleable.DPGeneralListCell_dp_left_icon, 0);
        if (iconResId != 0) {
            setLeftIcon(iconResId);
        }
        String title = typedArray.getString(R.styleable.DPGeneralListCell_dp_title);
        if (title != null) {
            setTitle(title);
        }
        String assistText = typedArray.getString(R.styleable.DPGeneralListCell_dp_assist_text);
        if (assistText != null) {
            setAssistText(assistText);
        }

        String rightText = typedArray.getString(R.styleable.DPGeneralListCell_dp_right_text);
        // The right text and arrow flag are only read here; they are used by the branch chain
        // below.
        boolean rightArrowVisible = typedArray.getBoolean(R.styleable.DPGeneralListCell_dp_right_arrow_visible, false);

        // Checked with hasValue so that an absent attribute leaves both the divider views and the
        // dividerVisible field untouched.
        if (typedArray.hasValue(R.styleable.DPGeneralListCell_dp_divider_visible)) {
            boolean dividerVisible = typedArray.getBoolean(R.styleable.DPGeneralListCell_dp_divider_visible, true);
            setDividerVisible(dividerVisible);
        }

        boolean switchVisible = typedArray.getBoolean(R.styleable.DPGeneralListCell_dp_right_switch_visible, false);
        boolean rightEditTextVisible =
            typedArray.getBoolean(R.styleable.DPGeneralListCell_dp_right_edittext_visible, false);

        // Only one branch runs. For example, with both the switch and edit text flags true, only
        // the switch is shown and dp_right_text is ignored; rightText feeds the edit text, arrow
        // and plain-text cases.
        if (switchVisible) {
            setRightSwitch(true);
        } else if (rightEditTextVisible) {
            setRightEditText(rightText, "");
        } else if (rightArrowVisible) {
            // The arrow case passes an empty listener that is non-null, unlike the plain-text
            // case, which passes null; a null rightText becomes an empty string here.
            setRightText(rightText == null ? "" : rightText, "", v -> {
            });
        } else if (rightText != null) {
            setRightText(rightText, "", null);
        }
        typedArray.recycle();
    }

    /**
     * Data-binding entry for dp_title; it writes the same header view that setTitle does.
     */
    @BindingAdapter("dp_title")
    public static void bindTitle(DPGeneralListCell view, String title) {
        view.getBinding().header.rightGroup.setText(title);
    }

    /**
     * 设置左侧图标
     * @param resId 图标Res Id
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setLeftIcon(int resId) {
        binding.centerIcon.setVisibility(View.VISIBLE);
        binding.centerIcon.setImageResource(resId);
        // The center divider copies the bottom divider's current visibility, so a later
        // setDividerVisible(false) hides it again.
        binding.centerDivider.setVisibility(binding.bottomDivider.getVisibility() == View.VISIBLE ?
                View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置左侧图标-是否显示
     * @param visible  是否显示
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setLeftIconVisible(boolean visible) {
        binding.centerIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        // This uses the dividerVisible field, while setLeftIcon reads the bottom divider's
        // visibility.
        binding.centerDivider.setVisibility(visible && dividerVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置右侧图标
     * @param resId 图标res Id
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setTrailingIcon(int resId) {
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.rightIcon.setImageResource(resId);
        // Same rule as setLeftIcon: the right divider follows the bottom divider's visibility at
        // the time of the call.
        binding.rightDivider.setVisibility(binding.bottomDivider.getVisibility() == View.VISIBLE ?
                View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置左侧图片
     * @param resId 图片res Id
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setLeftImage(int resId) {
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.leftIcon.setImageResource(resId);
        binding.leftDivider.setVisibility(binding.bottomDivider.getVisibility() == View.VISIBLE ?
                View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 应用文档规范的样式配置
     * @param fixedStyleId 样式id
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell applyStyle(int fixedStyleId) {
        // Padding goes on actionLayout, the inner row, and not on the cell itself.
        ViewPaddingUtils.applyHorizontalPadding(binding.actionLayout, fixedStyleId);
        return this;
    }

    public GeneralListCellBinding getBinding() {
        return binding;
    }

    /**
     * 设置下方副标题文本及位置
     * @param label 标签文本
     * @param color 标签文本颜色
     * @param gravity 位置
     */
    public void setSubtitleWithGravity(CharSequence label, int color, int gravity) {
        ((LinearLayout.LayoutParams) binding.footer.getRoot().getLayoutParams()).gravity = gravity;
        // Before this, the footer root's gravity is changed through its LayoutParams, which must
        // be LinearLayout params or the cast throws; the label is then placed through the
        // delegate.
        setRightLabel(label, color);
    }

    /**
     * 设置右侧标签文本
     * @param text 文本内容 (Text content)
     * @param color 文本颜色 (Text color)
     */
    @Override
    public void setRightLabel(CharSequence text, int color) {
        delegate.setRightLabel(text, color);
    }

    /**
     * 设置右侧标签文本和点击事件
     *
     * @param text 文本内容 (Text content)
     * @param color 文本颜色 (Text color)
     * @param listener 点击监听器(Right text click listener)
     */
    @Override
    public void setRightLabelAndClick(CharSequence text, int color, OnClickListener listener) {
        delegate.setRightLabelAndClick(text, color, listener);
    }

    /**
     * 设置标题
     * @param title 标题文本
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setTitle(CharSequence title) {
        binding.header.rightGroup.setText(title);
        return this;
    }

    /**
     * Shows a description below the title; an empty one hides it.
     *
     * @param description text
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setDescription(CharSequence description) {
        // An empty or null description hides summaryText; because setError uses the same view, a
        // description and an error replace each other.
        binding.summaryText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        binding.summaryText.setText(description);
        return this;
    }

    /**
     * 设置辅助文本
     * @param text 文本内容
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setAssistText(CharSequence text) {
        // The assist view is made visible even when the text is empty.
        binding.header.rightButton.setVisibility(View.VISIBLE);
        binding.header.rightButton.setText(text);
        return this;
    }

    /**
     * 设置操作图标
     * @param resId 图标资源ID
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setActionIcon(int resId, OnClickListener listener) {
        // Resource id 0 only hides the action icon; the listener set earlier stays attached.
        if (resId == 0) {
            binding.header.etRight.setVisibility(View.GONE);
            return this;
        }
        binding.header.etRight.setVisibility(View.VISIBLE);
        binding.header.etRight.setImageResource(resId);
        binding.header.etRight.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右侧图标及其点击监听
     * @param resId 图标res Id
     * @param listener 点击监听器，可为null
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setRightIcon(int resId, OnClickListener listener) {
        // Alias that returns this for chaining; the work is done by setRightImage.
        setRightImage(resId, listener);
        return this;
    }

    /**
     * 设置右侧图像
     * @param id 资源ID (Resource ID)
     * @param listener 点击监听器(Image click listener)
     */
    @Override
    public void setRightImage(int id, OnClickListener listener) {
        delegate.setRightImage(id, listener);
    }

    /**
     * 设置右侧文本
     *
     * @param text 文本内容 (Text content)
     * @param hint 输入框提示文本(Input hint text)
     * @param listener 点击监听器(Text click listener)
     */
    @Override
    public void setRightText(CharSequence text, CharSequence hint,@Nullable OnClickListener listener) {
        delegate.setRightText(text, hint, listener);
        // Defers updateTitleWidth until the next measure, because it needs actionLayout's measured
        // width.
        pendingAction = this::updateTitleWidth;
    }

    /**
     * 设置右侧可编辑文本框
     * @param text 文本内容 (Text content)
     * @param hint 输入框提示文本(Input hint text)
     */
    @Override
    public void setRightEditText(CharSequence text, CharSequence hint) {
        delegate.setRightEditText(text, hint);
        // Looks up the right-side view with id 1, which the assignment takes as an EditText;
        // updateTitleWidth uses id 0 for the text view.
        EditText editText = findRightView(1);
        // A tap anywhere on actionLayout focuses the edit text and opens the keyboard.
        binding.actionLayout.setOnClickListener(v -> focusAndShowInput(editText, v));
        // The captured editText is width-capped after the next measure.
        pendingAction = () -> updateEditTextWidth(editText);
    }

    /**
     * 设置右侧按钮
     *
     * @param text 按钮文本(Button text)
     * @param listener 点击监听器(Button click listener)
     */
    @Override
    public void setRightButton(CharSequence text, OnClickListener listener) {
        delegate.setRightButton(text, listener);
    }

    /**
     * 设置右侧事件徽章
     * @param function 函数
     * @param listener 监听
     */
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
     * 设置输入框最大宽度
     * @param editText 输入框实例
     */
    public final void updateEditTextWidth(EditText editText) {
        updateTextMaxWidth(editText);
    }

    public final void updateTitleWidth() {
        updateTextMaxWidth((TextView) delegate.findRightView(0));
    }

    public final void updateTextMaxWidth(TextView editText) {
        // Worked example at density 1: with centerIcon visible the leading margin is 36 + 16 = 52;
        // with ivRight present actionMargin is 4 + 20 = 24; with a measured width of 360,
        // realMaxWidth = 284. A title of 100 is at most 284 * 2 / 3 = 189, so the max width is
        // 184; a title of 200 is over, so the max width is 284 / 3 = 94.
        int totalMargin = ScreenUtil.dip2px(getContext(), 16);
        int leadDrawWidth;
        int leadDrawMargin;
        // The checks run in order, so when several icons are visible, centerIcon's 36dp is used
        // first, then rightIcon's 56dp, then leftIcon's 80dp.
        if (binding.centerIcon.getVisibility() == View.VISIBLE) {
            leadDrawWidth = ScreenUtil.dip2px(getContext(), 36);
            leadDrawMargin = leadDrawWidth + totalMargin;
        } else if (binding.rightIcon.getVisibility() == View.VISIBLE) {
            leadDrawWidth = ScreenUtil.dip2px(getContext(), 56);
            leadDrawMargin = leadDrawWidth + totalMargin;
        } else if (binding.leftIcon.getVisibility() == View.VISIBLE) {
            leadDrawWidth = ScreenUtil.dip2px(getContext(), 80);
            leadDrawMargin = leadDrawWidth + totalMargin;
        } else {
            leadDrawMargin = ScreenUtil.dip2px(getContext(), 16);
        }
        int actionMargin = ScreenUtil.dip2px(getContext(), 4);
        // findViewById searches the whole cell, so an ivRight anywhere inside it counts.
        View actionImage = findViewById(R.id.ivRight);
        if (actionImage != null) {
            int actionWidth = ScreenUtil.dip2px(getContext(), 20);
            actionMargin += actionWidth;
        }
        // Before the first measure, getMeasuredWidth is 0 and the result is negative; that is why
        // callers defer this through pendingAction and onMeasure.
        int realMaxWidth =
                binding.actionLayout.getMeasuredWidth() - leadDrawMargin - actionMargin;
        int titleWidth = getTitleWidth();
        // Integer division: a title wider than two thirds of the space caps the right text at one
        // third; otherwise the right text gets all the space the title leaves.
        if (titleWidth > (realMaxWidth * 2) / 3) {
            editText.setMaxWidth(realMaxWidth / 3);
        } else {
            editText.setMaxWidth(realMaxWidth - titleWidth );
        }
    }

    /**
     * Returns the wider of two widths: the title text plus any visible header centerIcon and
     * etRight, each with a 4dp gap, or the assist text. Icon widths come from getWidth, so they
     * are 0 until laid out.
     */
    private int getTitleWidth() {
        String title = binding.header.rightGroup.getText().toString();
        String assistText = binding.header.rightButton.getText().toString();
        int titleWidth = (int) binding.header.rightGroup.getPaint().measureText(title);
        if (binding.header.centerIcon.getVisibility() == View.VISIBLE) {
            titleWidth += binding.header.centerIcon.getWidth();
            titleWidth += ScreenUtil.dip2px(getContext(), 4);
        }
        if (binding.header.etRight.getVisibility() == View.VISIBLE) {
            titleWidth += binding.header.etRight.getWidth();
            titleWidth += ScreenUtil.dip2px(getContext(), 4);
        }
        int assitTextWidth = (int) binding.header.rightButton.getPaint().measureText(assistText);
        return Math.max(titleWidth, assitTextWidth);
    }

    /**
     * 使左侧文本展示完整不限制宽度
     */
    public void clearMaxWidth() {
        // Removes the width caps on the title and assist text, and sets the badge container's end
        // margin to 0 when its params support margins; setLayoutParams is called again so the
        // change takes effect.
        binding.header.rightGroup.setMaxWidth(Integer.MAX_VALUE);
        binding.header.rightButton.setMaxWidth(Integer.MAX_VALUE);
        ViewGroup.LayoutParams layoutParams = binding.header.badgeContainer.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(0);
            binding.header.badgeContainer.setLayoutParams(layoutParams);
        }

    }

    /**
     * 使控件获取焦点并显示软键盘
     *
     * @param editText 对应的输入框控件
     * @param v view
     */
    public static void focusAndShowInput(EditText editText, View v) {
        // Focuses the view, puts the cursor at the end of the existing text, then shows the
        // keyboard; v is not read.
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        Kits.showSoftInput(editText, 2);
    }

    public static void onNoOpClick(View view) {}

    public static void onNoOpFocus(View view) {}

    /**
     * Used as the RightViewBinder selector; it returns the footer section.
     */
    public static GeneralListCellRightBinding getTrailingLayout(GeneralListCellBinding copy) {
        return copy.footer;
    }

    /**
     * Returns the same footer section as getTrailingLayout.
     */
    public static GeneralListCellRightBinding getTrailingLayoutCopy(GeneralListCellBinding copy) {
        return copy.footer;
    }

    /**
     * 设置底部提示文本
     * @param message 提示信息
     */
    public void setError(CharSequence message) {
        // An empty or null message also clears any description, since both share summaryText.
        if (TextUtils.isEmpty(message)) {
            binding.summaryText.setText("");
            binding.summaryText.setVisibility(View.GONE);
            if (dividerVisible) {
                // With dividers on, the divider returns to a thin 0.33dp line in the normal
                // divider color; otherwise it is hidden.
                setLineHeight(0.33f);
                binding.bottomDivider.setBackgroundColor(Kits.getColor(R.color.dp_color_divider));
            } else {
                binding.bottomDivider.setVisibility(View.GONE);
            }
        } else {
            binding.summaryText.setText(message);
            binding.summaryText.setVisibility(View.VISIBLE);
            // An error forces the bottom divider visible even when dividerVisible is false, at 1dp
            // and in red; clearing the error restores the state that dividerVisible gives.
            binding.bottomDivider.setVisibility(View.VISIBLE);
            setLineHeight(1f);
            binding.bottomDivider.setBackgroundColor(Kits.getColor(R.color.dp_color_red_50));
        }
    }

    /**
     * 底部是否配置了提示
     * @return true已配置
     */
    public boolean isErrorVisible() {
        // Also true while a description is shown, because both use summaryText.
        return binding.summaryText.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置底部是否显示分割线
     * @param dividerVisible 是否显示
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setDividerVisible(boolean dividerVisible) {
        // Stored so that setLeftIconVisible and setError follow this choice later.
        this.dividerVisible = dividerVisible;
        // The center divider shows only when dividers are on and the center icon is visible; the
        // left and right dividers are not changed here.
        binding.centerDivider.setVisibility(dividerVisible && binding.centerIcon.getVisibility() == View.VISIBLE ?
                View.VISIBLE : View.GONE);
        binding.bottomDivider.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Data-binding entry for dp_divider_visible; it takes the same path as setDividerVisible.
     */
    @BindingAdapter("dp_divider_visible")
    public static void bindDividerVisible(DPGeneralListCell view, boolean visible) {
        view.setDividerVisible(visible);
    }

    private void setLineHeight(float height) {
        ViewGroup.LayoutParams layoutParams = binding.bottomDivider.getLayoutParams();
        // The height is in dp and is converted to pixels; the params are set again so the new
        // height is laid out.
        layoutParams.height = DisplayUtils.dp2px(getContext(), height);
        binding.bottomDivider.setLayoutParams(layoutParams);
    }

    /**
     * 测量回调
     * <p>需要等控件实际渲染后再进行宽度计算
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured widths exist; post then runs the action after this
        // layout pass, and clearing it makes each setter's update run only once.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pendingAction != null) {
            post(pendingAction);
            pendingAction = null;
        }
    }

    /**
     * Shows or hides the trailing arrow of the right view; a cell whose right view was never
     * inflated has no arrow to change.
     *
     * @param visible whether the arrow shows
     * @return 当前实例-支持链式调用
     */
    public DPGeneralListCell setArrowVisible(boolean visible) {
        // ivRight is null when the right view was never inflated, in which case nothing changes.
        View arrow = findViewById(R.id.ivRight);
        if (arrow != null) {
            arrow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 清除使用自定义背景属性 使用默认点击效果
     */
    public void clearBackground() {
        // The background is removed from actionLayout only, not from the cell itself.
        binding.actionLayout.setBackground(null);
    }
}
