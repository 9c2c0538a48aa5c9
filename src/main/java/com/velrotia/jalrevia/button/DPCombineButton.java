/*
 * Shows one to three DPButtons inside a layout inflated from CombineButtonBinding, which has two
 * groups shown one at a time: buttonGroup for the standard arrangement and bottomGroup for the
 * primary one. setButtons checks the list size and posts layoutButtons so that it runs after the
 * view has a measured width. isTextTooWide then compares each label with an equal share of that
 * width and picks bindPrimaryButtons or bindStandardButtons. Each slot in the binding is a
 * container whose child at the given index is a DPButton that receives the text and the click
 * listener. The standardLayout flag is shared by the flat, second and third slots, and it decides
 * whether divider1 and divider2 are shown; the append methods also count buttons in buttonCount
 * for updateVisibility.
 */
package com.velrotia.jalrevia.button;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.databinding.CombineButtonBinding;
import app.log.AppLogger;

import com.velrotia.app.base.util.ScreenUtil;

import java.util.List;

import button.ButtonItem;

/**
 * 展示一组按钮的控件
 */
public class DPCombineButton extends FrameLayout {
    /**
     * The STATE_ constants serve as child indexes inside a slot container. Only STATE_TWO and
     * STATE_FOUR affect the code, through the standardLayout check.
     */
    public static final int STATE_NONE = 0;

    public static final int STATE_ONE = 1;

    public static final int STATE_TWO = 2;

    public static final int STATE_THREE = 3;

    public static final int STATE_FOUR = 4;

    /**
     * Only the append methods increase this count, including the single-button case of
     * layoutButtons through appendFlatButton. updateVisibility reads it.
     */
    public int buttonCount = 0;

    public CombineButtonBinding binding;

    /**
     * Starts true and is only ever ANDed with a new condition, so once any flat, second or third
     * slot uses an index other than 2 or 4, it stays false.
     */
    public boolean standardLayout = true;

    public DPCombineButton(Context context) {
        super(context);
        inflateBinding();
    }

    public DPCombineButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public DPCombineButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public final void addFlatButton(int index, CharSequence buttonText, OnClickListener listener) {
        // For example, index 2 keeps the flag true, index 1 makes it false, and a later call with
        // index 4 cannot set it back to true.
        standardLayout = standardLayout && (index == STATE_TWO || index == STATE_FOUR);

        binding.firstButton.getRoot().setVisibility(VISIBLE);
        // index must name an existing child of the container, and that child must be a DPButton.
        DPButton button = (DPButton) binding.firstButton.buttonContainer.getChildAt(index);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    public final void addBottomRightButton(int index, CharSequence buttonText, OnClickListener listener) {
        setupGroupCButton(index, buttonText, listener);
        // divider2 is shown only if every slot that updates the flag so far has used index 2 or 4.
        binding.divider2.setVisibility(standardLayout ? VISIBLE : GONE);
    }

    public final void addBottomLeftButton(int index, CharSequence buttonText, OnClickListener listener) {
        setupGroupDButton(index, buttonText, listener);
        binding.divider1.setVisibility(standardLayout ? VISIBLE : GONE);
    }

    public DPCombineButton addTrailingButton(int index, CharSequence buttonText, OnClickListener listener) {
        // Fills the fifth slot and shows divider4. Unlike the flat, second and third slots, this
        // does not touch standardLayout.
        return setupGroupIButton(index, buttonText, binding.divider4, listener);
    }

    public DPCombineButton addOptionalButton(int index, CharSequence buttonText, OnClickListener listener) {
        // Fills the fourth slot and passes no divider, so no divider changes.
        return setupGroupHButton(index, buttonText, null, listener);
    }

    public DPCombineButton addSideButton(int index, CharSequence buttonText, OnClickListener listener) {
        // Fills the sixth slot and shows divider3.
        return setupGroupJButton(index, buttonText, binding.divider3, listener);
    }

    /**
     * 批量设置要展示的按钮，这里不支持已经设置过了再设置，如果需要动态添加删除，请分别使用不同的append方法
     * 1，2，3个按钮, 多了我不要了...
     *
     * @param buttons ButtonItem
     */
    public void setButtons(List<ButtonItem> buttons) {
        // Rejects null, an empty list and a list of four or more items before anything is laid
        // out. This check is done at once, while the layout itself is deferred.
        if (buttons == null || buttons.isEmpty() || buttons.size() > 3) {
            throw new IllegalArgumentException("Wrong button list size.");
        }
        postLayout(buttons);
    }

    /**
     * 动态添加新的按钮，这里应该添加到最后
     *
     * @param index      int
     * @param buttonText CharSequence
     * @param listener   OnClickListener
     * @return DPCombineButton
     */
    public DPCombineButton appendButton(int index, CharSequence buttonText, OnClickListener listener) {
        // The count is increased before updateVisibility runs, so it sees the new total. For
        // example, a second append gives 2 and sets the visibility of divider1.
        buttonCount++;
        setupGroupDButton(index, buttonText, listener);
        updateVisibility();
        return this;
    }

    public DPCombineButton appendFlatButton(int index, CharSequence buttonText, OnClickListener listener) {
        buttonCount++;
        addFlatButton(index, buttonText, listener);
        updateVisibility();
        return this;
    }

    public DPCombineButton appendBottomRightButton(int index, CharSequence buttonText, OnClickListener listener) {
        buttonCount++;
        setupGroupCButton(index, buttonText, listener);
        updateVisibility();
        return this;
    }

    public final void layoutButtons(List<ButtonItem> buttonData) {
        // Two or three items are laid out according to the width check. A single item goes to the
        // flat slot without calling switchLayout. setButtons never passes other sizes, so the
        // logged branch can only be reached by a direct call.
        switch (buttonData.size()) {
            case 2:
            case 3:
                if (isTextTooWide(buttonData)) {
                    bindPrimaryButtons(buttonData);
                } else {
                    bindStandardButtons(buttonData);
                }
                break;
            case 1:
                ButtonItem singleButton = buttonData.get(0);
                appendFlatButton(singleButton.getIndex(), singleButton.getText(), singleButton.getClickListener());
                break;
            default:
                AppLogger.info("DPCombineButton", "Illegal button list size.");
                break;
        }
    }

    public CombineButtonBinding getBinding() {
        return binding;
    }

    /**
     * 不展示最底部按钮，bottom group展示最底部按钮
     *
     * @param primary boolean
     */
    public DPCombineButton switchLayout(boolean primary) {
        // The two groups are always set to opposite visibility, so exactly one arrangement is on
        // screen.
        binding.buttonGroup.setVisibility(primary ? GONE : VISIBLE);
        binding.bottomGroup.setVisibility(primary ? VISIBLE : GONE);
        return this;
    }

    public final void inflateBinding() {
        // Because the views are attached to this FrameLayout, the binding's views become its
        // children. Every other method reads binding, which is set here.
        binding = CombineButtonBinding.inflateInGroup(LayoutInflater.from(getContext()), this, true);
    }

    public final void setupGroupCButton(int index, CharSequence buttonText, OnClickListener listener) {
        // Shares the same latch as addFlatButton, so the indexes used across the flat, second and
        // third slots all count toward divider visibility.
        standardLayout = standardLayout && (index == STATE_TWO || index == STATE_FOUR);

        binding.secondButton.getRoot().setVisibility(VISIBLE);
        DPButton button = (DPButton) binding.secondButton.buttonContainer.getChildAt(index);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    public final void setupGroupDButton(int index, CharSequence buttonText, OnClickListener listener) {
        standardLayout = standardLayout && (index == STATE_TWO || index == STATE_FOUR);

        binding.thirdButton.getRoot().setVisibility(VISIBLE);
        DPButton button = (DPButton) binding.thirdButton.buttonContainer.getChildAt(index);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    public final DPCombineButton setupGroupHButton(int index, CharSequence buttonText, View divider, OnClickListener listener) {
        // A null divider is allowed and leaves all dividers as they are. bindPrimaryButtons uses
        // this for its first item.
        if (divider != null) {
            divider.setVisibility(VISIBLE);
        }
        binding.fourthButton.getRoot().setVisibility(VISIBLE);
        DPButton button = (DPButton) binding.fourthButton.buttonContainer.getChildAt(index);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        return this;
    }

    public final DPCombineButton setupGroupIButton(int index, CharSequence buttonText, View divider, OnClickListener listener) {
        if (divider != null) {
            divider.setVisibility(VISIBLE);
        }
        binding.fifthButton.getRoot().setVisibility(VISIBLE);
        DPButton button = (DPButton) binding.fifthButton.buttonContainer.getChildAt(index);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        return this;
    }

    public final DPCombineButton setupGroupJButton(int index, CharSequence buttonText, View divider, OnClickListener listener) {
        if (divider != null) {
            divider.setVisibility(VISIBLE);
        }
        binding.sixthButton.getRoot().setVisibility(VISIBLE);
        DPButton button = (DPButton) binding.sixthButton.buttonContainer.getChildAt(index);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        return this;
    }

    public final void updateVisibility() {
        // Only counts of 2 and 3 change a divider; a count of 1 or 4 or more changes nothing.
        if (buttonCount == 2) {
            binding.divider1.setVisibility(standardLayout ? VISIBLE : GONE);
        }
        if (buttonCount == 3) {
            binding.divider2.setVisibility(standardLayout ? VISIBLE : GONE);
        }
    }

    public final void bindPrimaryButtons(List<ButtonItem> buttonData) {
        // The first item goes to the fifth slot with no divider, the second to the sixth slot with
        // divider4, and the third, if present, to the fourth slot with divider3.
        switchLayout(true);
        setupGroupIButton(buttonData.get(0).getIndex(), buttonData.get(0).getText(), null, buttonData.get(0).getClickListener());
        setupGroupJButton(buttonData.get(1).getIndex(), buttonData.get(1).getText(), binding.divider4, buttonData.get(1).getClickListener());
        if (buttonData.size() > 2) {
            setupGroupHButton(buttonData.get(2).getIndex(), buttonData.get(2).getText(), binding.divider3, buttonData.get(2).getClickListener());
        }
    }

    public final void bindStandardButtons(List<ButtonItem> buttonData) {
        // The first item goes to the flat slot, the second to the third slot with divider1, and
        // the third to the second slot with divider2. Each divider's visibility reflects
        // standardLayout after its own slot is filled. For example, indexes 2, 4, 2 show both
        // dividers, while index 1 on the first item hides both.
        switchLayout(false);
        addFlatButton(buttonData.get(0).getIndex(), buttonData.get(0).getText(), buttonData.get(0).getClickListener());
        addBottomLeftButton(buttonData.get(1).getIndex(), buttonData.get(1).getText(), buttonData.get(1).getClickListener());
        if (buttonData.size() > 2) {
            addBottomRightButton(buttonData.get(2).getIndex(), buttonData.get(2).getText(), buttonData.get(2).getClickListener());
        }
    }

    public final boolean isTextTooWide(List<ButtonItem> buttonList) {
        // 如果文字加上padding超过了这个宽度，就换成PrimaryButton的布局
        DPButton firstButton = (DPButton) binding.firstButton.buttonContainer.getChildAt(0);
        // Every label is measured with the paint of the first child in the flat slot, so all
        // labels are judged by that one text style.
        Paint textPaint = firstButton.getPaint();
        // The available width is the measured width minus 32 dp, minus n×16 dp twice. For example,
        // with a width of 1080 px, n = 3, and dip2px giving 96 px and 144 px, the width is 1080 −
        // 96 − 144 − 144 = 696 px.
        int maxEditorWidth = getMeasuredWidth() - ScreenUtil.dip2px(getContext(), 32.0F)
                - ScreenUtil.dip2px(getContext(), buttonList.size() * 16)
                - ScreenUtil.dip2px(getContext(), buttonList.size() * 16);
        // This is integer division, so in that example each button's share is 696 / 3 = 232 px.
        int maxChildEditorWidth = maxEditorWidth / buttonList.size();
        for (ButtonItem data : buttonList) {
            String buttonText = data.getText().toString();
            float textWidth = textPaint.measureText(buttonText);
            // A single label wider than its share is enough to switch to the primary arrangement.
            if (textWidth > maxChildEditorWidth) {
                return true;
            }
        }
        return false;
    }

    public final void postLayout(List<ButtonItem> buttonData) {
        if (buttonData == null) {
            return;
        }
        // Posting the call defers layoutButtons until after the current layout pass, so
        // getMeasuredWidth in isTextTooWide gives a real width rather than the zero it has before
        // measurement.
        post(() -> layoutButtons(buttonData));
    }
}
