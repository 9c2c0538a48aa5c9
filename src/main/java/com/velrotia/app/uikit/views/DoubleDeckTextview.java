package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velrotia.app.uikit.R;

/**
 * 双层文本控件
 */
public class DoubleDeckTextview extends LinearLayoutCompat {
    public final TextView upsideTextView;
    public final TextView downsideTextView;

    /**
     * 初始化构造函数
     *
     * @param context        上下文
     * @param id             控件id
     * @param upsideValue    上层值
     * @param downSideValue  下层值
     */
    public DoubleDeckTextview(Context context, int id, String upsideValue, String downSideValue) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.uikit_double_deck_textview, this);
        // Sets the id so a parent can find this view built in code.
        setId(id);
        upsideTextView = findViewById(R.id.upside_tv);
        downsideTextView = findViewById(R.id.downside_tv);
        upsideTextView.setText(upsideValue);
        downsideTextView.setText(downSideValue);
    }

    /**
     * 将控件权重设为1，使其填充父布局剩余空间
     *
     * @return 返回双层文本控件
     */
    public DoubleDeckTextview setWeightToFill() {
        // The view must already sit in a LinearLayout, because getLayoutParams is cast to
        // LinearLayout.LayoutParams. Weight 1 shares leftover space with weighted siblings.
        LinearLayout.LayoutParams weightCode = (LinearLayout.LayoutParams) this.getLayoutParams();
        weightCode.weight = 1;
        this.setLayoutParams(weightCode);
        return this;
    }

    /**
     * 设置所有文字颜色
     *
     * @param color 文字颜色
     * @return 双层文本控件
     */
    public DoubleDeckTextview setAllTextColor(int color) {
        // Setters return this so calls can be chained.
        upsideTextView.setTextColor(color);
        downsideTextView.setTextColor(color);
        return this;
    }

    /**
     * 设置上层文字
     *
     * @param upsideValue 上层文字
     * @return 双层文本控件
     */
    public DoubleDeckTextview setUpsideText(String upsideValue) {
        upsideTextView.setText(upsideValue);
        return this;
    }

    /**
     * 设置上层文字加粗
     *
     * @return 双层文本控件
     */
    public DoubleDeckTextview setUpsideBold() {
        // Typeface.DEFAULT replaces any custom typeface on the upside text.
        upsideTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return this;
    }

    /**
     * 设置上层文字颜色
     *
     * @param color 颜色
     * @return 双层文本控件
     */
    public DoubleDeckTextview setUpsideTextColor(int color) {
        upsideTextView.setTextColor(color);
        return this;
    }

    /**
     * 设置上层文字大小
     *
     * @param textSize 文字大小
     * @return 双层文本
     */
    public DoubleDeckTextview setUpsideTextSize(float textSize) {
        // TextView.setTextSize(float) takes sp units.
        upsideTextView.setTextSize(textSize);
        return this;
    }

    /**
     * 设置上层文字粗细
     *
     * @param strokeWidth 上层文字粗细
     * @return 双层文本
     */
    public DoubleDeckTextview setUpsideStrokeWidth(float strokeWidth) {
        // FILL_AND_STROKE thickens glyphs by strokeWidth. It changes this TextView's own paint, so
        // it lasts until reset.
        upsideTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        upsideTextView.getPaint().setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * 设置下层文字
     *
     * @param downsideValue 下层文字
     * @return 双层文本
     */
    public DoubleDeckTextview setDownsideText(String downsideValue) {
        downsideTextView.setText(downsideValue);
        return this;
    }

    /**
     * 设置下层文字颜色
     *
     * @param color 颜色
     * @return 双层文本
     */
    public DoubleDeckTextview setDownsideTextColor(int color) {
        downsideTextView.setTextColor(color);
        return this;
    }

    /**
     * 设置下层文字大小
     *
     * @param textSize 下层文字大小
     * @return 双层文本
     */
    public DoubleDeckTextview setDownsideTextSize(float textSize) {
        downsideTextView.setTextSize(textSize);
        return this;
    }

    /**
     * 设置下层文字粗细
     *
     * @param strokeWidth 下层文字粗细
     * @return 双层文本
     */
    public DoubleDeckTextview setDownsideStrokeWidth(float strokeWidth) {
        downsideTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        downsideTextView.getPaint().setStrokeWidth(strokeWidth);

        return this;
    }

    /**
     * 设置控件宽度
     *
     * @param width 宽度
     * @return 双层文本
     */
    public DoubleDeckTextview setViewWidth(int width) {
        // Updates the existing layout params in place, so any earlier weight or margins are kept.
        // Width is in pixels and height wraps content.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.setLayoutParams(params);
        return this;
    }

    /**
     * Unlike the coded constructor, sets no id or text. Those come from XML or the setters.
     */
    public DoubleDeckTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.uikit_double_deck_textview, this);
        upsideTextView = findViewById(R.id.upside_tv);
        downsideTextView = findViewById(R.id.downside_tv);
    }
}
