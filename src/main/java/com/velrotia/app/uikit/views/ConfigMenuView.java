/*
 * A horizontal menu row with a left title, right text and right icon, inflated from
 * uikit_config_menu_layout and added as this view's only child. initViews reads the XML attributes
 * into the fields, then refreshViews passes them through the setters before the child is added.
 * Each setter stores its value in a field and updates the matching view. A non-empty right content
 * or hint sets rightContentVisible to true and shows the right text, so such a row shows its text
 * even when the XML flag asks for it hidden.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrotia.app.uikit.R;

/**
 * <pre>
 * 描述：组件化菜单配置项
 * </pre>
 */
public class ConfigMenuView extends LinearLayout {

    public AppCompatTextView leftTitleView;
    public AppCompatTextView rightContentView;
    public AppCompatImageView rightIconView;

    public String leftTitle;
    public String rightHint;
    public String rightContent;
    public Drawable rightIcon;
    public boolean rightContentVisible;
    public boolean rightIconVisible;

    public ConfigMenuView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ConfigMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ConfigMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Order matters: setRightContent and setRightHint can overwrite rightContentVisible before
     * setRightContentVisible reads it. The icon is applied only when non-null, so a missing
     * attribute keeps the layout's own background.
     */
    public final void refreshViews() {
        setLeftTitle(leftTitle);
        setRightContent(rightContent);
        setRightHint(rightHint);
        if (rightIcon != null) {
            setRightIcon(rightIcon);
        }
        setRightContentVisible(rightContentVisible);
        setRightIconVisible(rightIconVisible);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Inflated with a null root, so the layout params of the XML root are dropped; they are
        // replaced just before addView.
        View customViews = LayoutInflater.from(context).inflate(R.layout.uikit_config_menu_layout, null);

        leftTitleView = customViews.findViewById(R.id.om_config_name);
        rightContentView = customViews.findViewById(R.id.om_config_content);
        rightIconView = customViews.findViewById(R.id.om_config_arrow);

        if (context != null) {
            // With null attrs this yields only the defaults below.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfigMenuView);
            leftTitle = typedArray.getString(R.styleable.ConfigMenuView_leftTitle);
            rightContent = typedArray.getString(R.styleable.ConfigMenuView_rightContent);
            rightHint = typedArray.getString(R.styleable.ConfigMenuView_rightHint);
            leftTitle = typedArray.getString(R.styleable.ConfigMenuView_leftTitle);
            rightIcon = typedArray.getDrawable(R.styleable.ConfigMenuView_rightIcon);
            // Defaults: the right text is hidden and the right icon is shown.
            rightContentVisible = typedArray.getBoolean(R.styleable.ConfigMenuView_rightContentVisibility, false);
            rightIconVisible = typedArray.getBoolean(R.styleable.ConfigMenuView_rightIconVisibility, true);
            typedArray.recycle();
        }

        // The row fills the parent's width and wraps its content's height.
        customViews.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The child views already exist inside customViews, so the setters work before the row is
        // attached.
        refreshViews();
        this.addView(customViews);
    }

    /**
     * 获取左边title
     *
     * @return 名称
     */
    public String getLeftTitle() {
        return leftTitle;
    }

    /**
     * 设置左边title
     *
     * @param leftTitle 名称
     */
    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
        // A null or empty title clears the field but leaves the previous text on screen.
        if (!TextUtils.isEmpty(leftTitle)) {
            leftTitleView.setText(leftTitle);
        }
    }

    /**
     * 设置最右边的内容
     *
     * @param rightContent 内容
     */
    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
        // An empty value neither clears the old text nor hides the view.
        if (!TextUtils.isEmpty(rightContent)) {
            rightContentView.setText(rightContent);
            setRightContentVisible(true);
        }
    }

    /**
     * 设置内容是否显示
     *
     * @param rightContentVisible 是否显示
     */
    public void setRightContentVisible(boolean rightContentVisible) {
        this.rightContentVisible = rightContentVisible;
        // GONE means a hidden right text takes no space in the row.
        rightContentView.setVisibility(rightContentVisible ? VISIBLE : GONE);
    }

    /**
     * 设置文本hint
     *
     * @param hint 描述
     */
    public void setRightHint(String hint) {
        this.rightHint = hint;
        // Like setRightContent, an empty hint leaves the current hint and visibility unchanged.
        if (!TextUtils.isEmpty(hint)) {
            rightContentView.setHint(hint);
            setRightContentVisible(true);
        }
    }

    /**
     * 设置右边图标
     *
     * @param rightIcon icon
     */
    public void setRightIcon(Drawable rightIcon) {
        this.rightIcon = rightIcon;
        // The icon is set as the view's background, so it stretches to the view's bounds rather
        // than being scaled as an image source.
        rightIconView.setBackgroundDrawable(rightIcon);
    }

    /**
     * 设置右边icon是否显示
     *
     * @param rightIconVisible 是否显示
     */
    public void setRightIconVisible(boolean rightIconVisible) {
        this.rightIconVisible = rightIconVisible;
        rightIconView.setVisibility(rightIconVisible ? VISIBLE : GONE);
    }
}
