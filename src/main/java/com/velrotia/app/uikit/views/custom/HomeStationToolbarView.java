/*
 * Toolbar with a left avatar or back icon, a station name, a drop-down arrow and a right-side
 * text, all looked up by id in the layout that getLayoutId returns. The layout is inflated once in
 * the constructor. The left slot decides the name's start margin: the avatar path uses 16 dp and
 * both back-icon paths use 70 dp. Most setters return early when their view is missing, so the
 * others still work with a layout that lacks some ids. The station name's font shrinks with its
 * measured length against toolbarNameWidth, which setIsShownRightView switches between 200 and 40.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.image.loader.bean.RequestParam;

import image.ImageLoader;

/**
 * 主页上toolBar视图
 */
public class HomeStationToolbarView extends ConstraintLayout {
    public static final int STATION_NAME_MARGIN_START = 16;

    public ImageView avatarImg;

    public ImageView dropDownImg;

    public TextView stationNameTv;

    public TextView rightContentTv;

    public View itemClickView;

    /**
     * setStationName compares this with a width measured by a default TextPaint, so it is a shrink
     * threshold in those units. It is separate from the dp max width set on stationNameTv.
     */
    public int toolbarNameWidth = 200; // toolbar 标题位置展示长度

    public ImageView backIcon;

    public HomeStationToolbarView(@NonNull Context context) {
        this(context, null);
    }

    public HomeStationToolbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStationToolbarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // A subclass that overrides getLayoutId must keep these ids, or the matching fields stay
        // null.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        avatarImg = findViewById(R.id.avatar_img);
        dropDownImg = findViewById(R.id.drop_down_img);
        stationNameTv = findViewById(R.id.station_name_tv);
        rightContentTv = findViewById(R.id.right_content_tv);
        itemClickView = findViewById(R.id.item_click_view);
        backIcon = findViewById(R.id.iv_back);
    }

    private void setStationNameMarginStart(int margin) {
        // The cast requires stationNameTv's parent to be a ConstraintLayout, and the margin
        // argument is taken in dp.
        LayoutParams layoutParams = (LayoutParams) stationNameTv.getLayoutParams();
        layoutParams.setMarginStart(DisplayUtils.dp2px(getContext(), margin));
        stationNameTv.setLayoutParams(layoutParams);
    }

    public void setLeftIconVisible(boolean isVisible, View.OnClickListener listener) {
        // The back icon comes from the theme's themeToolbarLeftIcon, with app_back as the fallback
        // when the theme does not set it.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(R.styleable.SkinThemeToolbar);
        int leftIcon = typedArray.getResourceId(R.styleable.SkinThemeToolbar_themeToolbarLeftIcon,
                R.drawable.app_back);
        typedArray.recycle();
        if (null != backIcon) {
            backIcon.setImageResource(leftIcon);
            backIcon.setVisibility(isVisible ? VISIBLE : GONE);
            backIcon.setOnClickListener(listener);
            // The 70 dp margin is applied even when isVisible is false.
            setStationNameMarginStart(70);
        }
    }

    public ImageView getAvatarImg() {
        return avatarImg;
    }

    public ImageView getDropDownImg() {
        return dropDownImg;
    }

    public int getLayoutId() {
        return R.layout.uikit_station_detail_home_toolbar;
    }

    public View getRightContentView() {
        return rightContentTv;
    }

    public String getStationName() {
        return stationNameTv.getText().toString();
    }

    public void loadAvatarImage(String url, boolean isOAuthUrl) {
        if (avatarImg == null) {
            return;
        }
        boolean noUrl = TextUtils.isEmpty(url);
        // With no URL, the placeholder drawable itself is loaded as the image. immutableHttpUrl is
        // requested only for an OAuth URL that is present.
        ImageLoader.loadImage(getContext(), RequestParam.builder(noUrl ? R.drawable.uikit_station_list_3 : url)
                .immutableHttpUrl(isOAuthUrl && !noUrl)
                .placeholder(R.drawable.uikit_station_list_3)
                .error(R.drawable.uikit_station_list_3)
                .scaleType(1)
                .circleCrop()
                .build(), avatarImg);
        // Showing the avatar hides the back icon and restores the 16 dp name margin, which undoes
        // the layout set by setLeftFinishIcon.
        backIcon.setVisibility(GONE);
        avatarImg.setVisibility(VISIBLE);
        setStationNameMarginStart(STATION_NAME_MARGIN_START);
    }

    public void setDropDownVisible(boolean isVisible) {
        if (dropDownImg == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift.
        dropDownImg.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setDropDownImg(int resId) {
        if (dropDownImg == null) {
            return;
        }
        dropDownImg.setImageResource(resId);
    }

    /**
     * 是否显示右侧其他view
     *
     * @param isShownRightView flag
     */
    public void setIsShownRightView(boolean isShownRightView) {
        // Call this before setStationName, because the font size is only worked out when the name
        // is set. With the right view shown, the threshold drops to 40 and the max width to 130
        // dp.
        if (isShownRightView) {
            toolbarNameWidth = 40;
            stationNameTv.setMaxWidth(DisplayUtils.dp2px(getContext(), 130.0F));
        } else {
            toolbarNameWidth = 200;
            stationNameTv.setMaxWidth(DisplayUtils.dp2px(getContext(), 200.0F));
        }
    }

    public void setLeftFinishIcon(OnClickListener onClickListener) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(R.styleable.SkinThemeToolbar);
        int leftIcon = typedArray.getResourceId(R.styleable.SkinThemeToolbar_themeToolbarLeftIcon,
                R.drawable.app_back);
        typedArray.recycle();
        if (null != backIcon) {
            backIcon.setImageResource(leftIcon);
            backIcon.setVisibility(VISIBLE);
            backIcon.setOnClickListener(onClickListener);
            avatarImg.setVisibility(GONE);
            setStationNameMarginStart(70);
        }
    }

    public void setLeftTitleImg(String imgUrl) {
        loadAvatarImage(imgUrl, false);
    }

    public void setOnDropClickListener(OnClickListener listener) {
        if (itemClickView == null) {
            return;
        }
        itemClickView.setOnClickListener(listener);
    }

    public void setRightContent(String content) {
        if (rightContentTv == null) {
            return;
        }
        rightContentTv.setText(content);
    }

    public void setRightContentClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, so this method cannot clear a listener that is already set.
        if (rightContentTv == null || onClickListener == null) {
            return;
        }
        rightContentTv.setOnClickListener(onClickListener);
    }

    public void setRightContentDrawable(Drawable rightContentDrawable) {
        rightContentTv.setCompoundDrawablesWithIntrinsicBounds(rightContentDrawable, null, null, null);
    }

    public void setRightContentVisible(boolean isVisible) {
        if (rightContentTv != null) {
            rightContentTv.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    public void setRightTitleColor(int color) {
        if (rightContentTv != null) {
            rightContentTv.setTextColor(color);
        }
    }

    /**
     * set stationNameTv.
     *
     * @param stationName String
     */
    public void setStationName(String stationName) {
        if (stationNameTv == null || stationName == null) {
            return;
        }

        int fontSize = 20; // 标题字体大小
        int decFontSize = 0; // 减少字体大小
        int offset = 10; // 偏移位置
        // A new TextPaint uses its default text size rather than the TextView's, so the measured
        // length depends only on the string.
        TextPaint textPaint = new TextPaint();
        int length = (int) textPaint.measureText(stationName);
        // One sp is removed for every 10 units over the threshold, with truncation and a floor of
        // 14 sp. At threshold 200, a length of 230 gives 17 sp, 209 gives 20 sp, and 300 gives 14
        // sp.
        if (length > toolbarNameWidth) {
            decFontSize = (length - toolbarNameWidth) / offset;
            fontSize = fontSize - decFontSize;
            fontSize = (fontSize < 14) ? 14 : fontSize;
        }
        stationNameTv.setText(stationName);
        stationNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    public void setTitleColor(int color) {
        if (stationNameTv == null) {
            return;
        }
        stationNameTv.setTextColor(color);
    }
}
