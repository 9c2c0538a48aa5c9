/*
 * Wraps an inflated layout holding an androidx SearchView in a FrameLayout and configures it from
 * XML attributes or chained setters. Each constructor runs init. init inflates the binding first,
 * hides the right icon, then applies the placeholder, right icon and white or normal style from
 * attributes. Every other method works through binding, so none of them can run before that
 * inflation. Setters return this for chaining, and getSearchView and configureSearchView give
 * direct access to the inner SearchView.
 */
package com.velrotia.jalrevia.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.velrotia.jalrevia.R;

import java.util.function.Function;

import app.databinding.SearchViewBinding;

/**
 * 自定义搜索框
 */
public class DPSearchView extends FrameLayout {
    /**
     * Sentinel for setRightIcon that clears and hides the right icon instead of loading a
     * resource.
     */
    public static final int NO_ICON = -1;
    /**
     * Style codes for setStyle; only STYLE_WHITE is tested, so any other value, STYLE_NORMAL
     * included, gets the normal background and cancel drawable.
     */
    public static final int STYLE_WHITE = 1;

    public static final int STYLE_NORMAL = 2;

    /**
     * Inflated child layout, assigned in init and public so callers can reach its views directly.
     */
    public SearchViewBinding binding;

    public DPSearchView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public DPSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DPSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 清空搜索框中的数据
     */
    public void clearQuery() {
        // Sets an empty query without submitting it; an IndexOutOfBoundsException from the
        // SearchView is logged under the class tag instead of propagating.
        try {
            binding.searchView.setQuery("", false);
        } catch (IndexOutOfBoundsException ex) {
            Log.e("DPSearchView", ex.toString());
        }
    }

    /**
     * 配置搜索框
     *
     * @param configFunction 搜索框的配置方法
     * @return 搜索框
     */
    public DPSearchView configureSearchView(Function<SearchView, SearchView> configFunction){
        // The function's return value is ignored; only changes it makes on the passed SearchView
        // take effect, and this view is returned for chaining.
        configFunction.apply(binding.searchView);
        return this;
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        // Inflation must come first because setRightIcon and setStyle look up views inside this
        // layout.
        binding = SearchViewBinding.inflateIntoGroup(LayoutInflater.from(getContext()), this, true);
        // Starts with the right icon hidden, so it only appears when dp_right_icon or a later
        // setRightIcon call supplies one.
        setRightIcon(NO_ICON, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DPSearchView);
        String placeHolder = typedArray.getString(R.styleable.DPSearchView_dp_placeholder);
        if (placeHolder != null) {
            binding.searchView.setQueryHint(placeHolder);
        }
        int rightIconResId = typedArray.getResourceId(R.styleable.DPSearchView_dp_right_icon, 0);
        // A value of 0 means the attribute was not set, so the hidden state is kept; no click
        // listener is attached from XML.
        if (rightIconResId != 0) {
            setRightIcon(rightIconResId, null);
        }
        int dpIsWhiteIndex = R.styleable.DPSearchView_dp_is_white;
        // Style is only changed when dp_is_white is present, so the layout's own drawables stay
        // otherwise and the default true is never used; true gives STYLE_WHITE, false
        // STYLE_NORMAL.
        if (typedArray.hasValue(dpIsWhiteIndex)) {
            setStyle(typedArray.getBoolean(dpIsWhiteIndex, true) ? STYLE_WHITE : STYLE_NORMAL);
        }
        typedArray.recycle();
    }

    public DPSearchView setHintTextColor(@ColorInt int hintTextColor) {
        binding.searchView.setHintTextColor(hintTextColor);
        return this;
    }

    /**
     * 设置搜索框右侧的icon及其点击事件。
     *
     * @param rightIconResId 右侧icon资源Id
     * @param onClickListener 右侧icon的点击事件
     * @return 搜索框本身
     */
    public DPSearchView setRightIcon(int rightIconResId, View.OnClickListener onClickListener) {
        // The icon lives inside the SearchView's own layout and is looked up by id on every call.
        ImageView rightIcon = binding.searchView.findViewById(R.id.hwsearchview_voice_button);
        // This branch clears the image and hides the view but leaves any earlier click listener in
        // place.
        if (rightIconResId == NO_ICON) {
            rightIcon.setImageDrawable(null);
            rightIcon.setVisibility(GONE);
        } else {
            // The icon is shown only while the close button is not visible at the moment of this
            // call, so the two are not displayed together then.
            rightIcon.setVisibility(findViewById(R.id.search_close_btn).getVisibility() == VISIBLE
                    ? GONE : VISIBLE);
            rightIcon.setImageResource(rightIconResId);
            rightIcon.setOnClickListener(onClickListener);
        }
        return this;
    }

    /**
     * 设置搜索框样式
     *
     * @param style 搜索框样式
     * @return 搜索框本身
     */
    public DPSearchView setStyle(int style) {
        // Both branches swap the search plate background and the cancel button drawable together,
        // so they always match the chosen style.
        if (style == STYLE_WHITE) {
            findViewById(R.id.search_plate).setBackgroundResource(
                    R.drawable.hwsearchview_shape_normal_white);
            binding.searchView.setCancelButtonDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.hwsearchview_selector_cancel_bg_white));
        } else {
            findViewById(R.id.search_plate).setBackgroundResource(R.drawable.hwsearchview_shape_normal);
            binding.searchView.setCancelButtonDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.hwsearchview_selector_cancel_bg));
        }
        return this;
    }

    /**
     * 获取SearchView对象，可自定义新增方法
     *
     * @return SearchView对象
     */
    public SearchView getSearchView() {
        return binding.searchView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击区域外时清除焦点
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            clearFocus();
        }
        return super.onTouchEvent(event);
    }
}
