/*
 * Builds equal-width segmented tabs as RadioButtons in the inflated RadioGroup, each styled by
 * createTabButton. Tabs come from XML in init or from addTab. Each tab's id equals its insertion
 * index, so the RadioGroup's checked-change callback yields a position that onTabChecked forwards
 * to tabChangeListener. A per-button listener switches the typeface to medium when checked and
 * regular when not.
 */
package com.velrotia.jalrevia.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callback.TabListener;
import app.databinding.CachetTabViewBinding;

import com.velrotia.jalrevia.R;

/**
 * 自定义标签页，各标题直接多等分填满父布局。<br/>
 * 页签有选中和非选中两种状态，选中时使用中粗字体。<br/>
 * <p>
 * 或者，也可以使用{@link DPLineTabView}。<br/>
 */
public class DPCachetTabView extends FrameLayout {
    /**
     * Set in init before any tab is created, since createTabButton reads the group's child count.
     */
    public CachetTabViewBinding binding;

    /**
     * Receives the selected position; while null, selection changes are dropped.
     */
    public TabListener tabChangeListener;

    public DPCachetTabView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public DPCachetTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DPCachetTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DPCachetTabView addTab(int textId, boolean selected) {
        // The font listener is attached in createTabButton before setChecked, so a tab added as
        // selected already gets the medium font; adding a checked button makes the RadioGroup move
        // its selection to it.
        RadioButton radioButton = createTabButton();
        radioButton.setText(textId);
        radioButton.setChecked(selected);
        binding.tabGroup.addView(radioButton);
        return this;
    }

    public DPCachetTabView addTab(CharSequence text, boolean selected) {
        RadioButton radioButton = createTabButton();
        radioButton.setText(text);
        radioButton.setChecked(selected);
        binding.tabGroup.addView(radioButton);
        return this;
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        binding = CachetTabViewBinding.inflateIntoGroup(LayoutInflater.from(getContext()), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPCachetTabView);
        // dp_title_array takes priority over dp_title_strings, and its first title becomes the
        // selected tab.
        CharSequence[] textArray = typedArray.getTextArray(R.styleable.DPCachetTabView_dp_title_array);
        if (textArray != null) {
            int index = 0;
            for (CharSequence text : textArray) {
                addTab(text, index == 0);
                index++;
            }
        } else {
            // Fallback comma-separated string, for example "Day,Week,Month" gives three tabs with
            // Day selected; split drops trailing empty parts.
            String titleArray = typedArray.getString(R.styleable.DPCachetTabView_dp_title_strings);
            if (titleArray != null) {
                int index = 0;
                for (String titleText : titleArray.split(",")) {
                    addTab(titleText, index == 0);
                    index++;
                }
            }
        }
        typedArray.recycle();
        // Attached only after the XML tabs are added, so their initial selection sends no
        // callback.
        binding.tabGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onTabChecked(radioGroup, checkedId));
    }

    public final void onTabChecked(RadioGroup radioGroup, int id) {
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelected(id);
        }
    }

    /**
     * The compoundButton argument is not read; src is the new checked state, mapped to the medium
     * or regular font family string.
     */
    public final void updateTabFont(RadioButton button, CompoundButton compoundButton, boolean src) {
        button.setTypeface(Typeface.create(getResources().getString(src
                ? R.string.dp_text_font_family_medium : R.string.dp_text_font_family_regular), Typeface.NORMAL));
    }

    public RadioButton createTabButton() {
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_margin_default_horizontal_m);
        RadioButton result = new RadioButton(getContext());
        result.setBackgroundResource(R.drawable.dp_cachet_tab_view_item_shape);
        result.setButtonDrawable(null);
        result.setPadding(padding, 0, padding, 0);
        // Text color comes from a color state list, so checked and unchecked colors follow the
        // button state without code.
        result.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.dp_cachet_tab_view_item_text_color));
        result.setGravity(Gravity.CENTER);
        result.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.dp_text_size_button_2));
        // The id equals the index this button takes once added, so the third tab gets id 2;
        // onTabChecked relies on this to report positions.
        result.setId(binding.tabGroup.getChildCount());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT width with weight 1 splits the group's width evenly across all tabs.
        layoutParams.weight = 1.0f;
        result.setLayoutParams(layoutParams);
        result.setOnCheckedChangeListener((compoudButton, src) -> updateTabFont(result, compoudButton, src));
        return result;
    }

    /**
     * 设置选中的tab索引。
     *
     * @param index tab索引
     */
    public void setSelectedPos(int index) {
        ((RadioButton) binding.tabGroup.getChildAt(index)).setChecked(true);
    }

    /**
     * 设置tab切换监听器。
     *
     * @param listener tab切换监听器
     */
    public void setTabChangeListener(TabListener listener) {
        // Replaces any previous listener; passing null stops notifications.
        tabChangeListener = listener;
    }
}
