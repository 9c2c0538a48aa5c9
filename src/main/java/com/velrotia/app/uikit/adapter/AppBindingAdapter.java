/*
 * Static Data Binding adapters that layout attributes call to set visibility, status labels and
 * colours, text stroke weight, backgrounds, margins, images and toolbar layout on views. Each
 * method works only from its arguments and the view's context or theme, and the class keeps no
 * state of its own. The status adapters pick a colour and a label, then pass both to
 * applyTextAndColor, which paints the text and a tinted rounded background. Several toolbar
 * adapters share one ToolbarViewModel: bindToolbarInfo writes the menu item count into it with
 * setTitleOffset, and bindToolbarMarginEnd reads that offset back to size the title's end margin.
 */
package com.velrotia.app.uikit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.AppFontWeight;
import com.velrotia.app.uikit.bean.UikitTextStatus;
import com.velrotia.app.uikit.views.MultiFunctionalItemView;

import app.configuration.opensite.DrawableMutateFunction;

import java.util.Optional;

import app.log.AppLogger;

import app.configuration.functions.SelectionMenuHelper;

import app.monitor.model.ToolbarViewModel;

/**
 * 应用内通用适配器
 *
 */

public class AppBindingAdapter {
    /**
     * Log tag passed to AppLogger when a charge status is missing.
     */
    public static final String TAG = "AppBindingAdapter";

    /**
     * GONE also frees the view's layout space, unlike the INVISIBLE variant below, which keeps it.
     */
    @BindingAdapter("visibleOrGone")
    public static void bindVisibleOrGone(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibleOrInvisible")
    public static void bindVisibleOrInvisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 改变paint属性
     *
     * @param view  view
     * @param model 数据
     */
    @BindingAdapter("visibleOrInvisible")
    public static void bindVisibleOrInvisibleText(TextView view, ToolbarViewModel model) {
        // Shares the visibleOrInvisible attribute with bindVisibleOrInvisible; Data Binding picks
        // this one when the bound value is a ToolbarViewModel rather than a boolean. The view
        // starts hidden, so an empty title leaves it INVISIBLE.
        view.setVisibility(View.INVISIBLE);
        if (Kits.isEmptySting(model.getTitle())) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // The model's dim alpha is used as the stroke width, so with FILL_AND_STROKE a larger
        // value draws heavier title text.
        float dimAlpha = model.getDimAlpha();
        Paint paint = view.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(dimAlpha);
    }

    /**
     * TextView.setSelected
     *
     * @param view     view
     * @param selected selected or not
     */
    @BindingAdapter("select")
    public static void bindSelect(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("textStatus")
    public static void bindTextStatus(TextView view, UikitTextStatus textStatus) {
        // A null status leaves the view's text, colour and background unchanged.
        if (textStatus == null) {
            return;
        }
        int color;
        String statusStr;
        // FAULT and DISCONNECTED each get their own theme colour and label; every other status
        // shows the normal label in the connected colour.
        switch (textStatus) {
            case FAULT:
                color = Kits.getAttarColor(view.getContext(), R.attr.themeColorError);
                statusStr = view.getContext().getString(R.string.uikit_fault);
                break;
            case DISCONNECTED:
                color = Kits.getAttarColor(view.getContext(), R.attr.themeTextColorTertiary);
                statusStr = view.getContext().getString(R.string.uikit_offline);
                break;
            default:
                color = Kits.getAttarColor(view.getContext(), R.attr.themeColorConnected);
                statusStr = view.getContext().getString(R.string.uikit_normal);
                break;
        }
        applyTextAndColor(view, statusStr, color);
    }

    /**
     * Sets the text and its colour, then builds a 4dp rounded background in the same colour at low
     * alpha, so the label sits on a faint tint of itself.
     */
    public static void applyTextAndColor(TextView view, @NonNull String text, @ColorInt int color) {
        view.setText(text);
        view.setTextColor(color);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(DisplayUtils.dp2px(view.getContext(), 4.0F));
        // The no-alarms label, which bindChargeTextStatus uses for its default case, gets a fully
        // transparent background; the match is by string equality with the resolved string. Alpha
        // is on a 0 to 255 scale, so 26 gives a light tint.
        if (text.equals(Kits.getString(R.string.plt_there_are_no_alarms))) {
            background.setAlpha(0);
        } else {
            background.setAlpha(26);
        }
        view.setBackground(background);
    }

    @BindingAdapter("chargeTextStatus")
    public static void bindChargeTextStatus(TextView view, UikitTextStatus textStatus) {
        // Unlike bindTextStatus, a null status is logged before returning.
        if (textStatus == null) {
            AppLogger.error(TAG, "chargeTextStatus textStatus is null");
            return;
        }
        int color;
        String statusStr;
        // WARNING and MINOR use fixed colour resources, while MAJOR and CRITICAL read theme
        // attributes so they follow the current theme.
        switch (textStatus) {
            case WARNING:
                color = Kits.getColor(R.color.color_5990FD);
                statusStr = Kits.getString(R.string.plf_prompt);
                break;
            case MINOR:
                color = Kits.getColor(R.color.color_FDC000);
                statusStr = Kits.getString(R.string.plf_minor);
                break;
            case MAJOR:
                color = Kits.getAttarColor(view.getContext(), R.attr.themeTextColorMajor);
                statusStr = Kits.getString(R.string.plf_important);
                break;
            case CRITICAL:
                color = Kits.getAttarColor(view.getContext(), R.attr.themeTextColorCritical);
                statusStr = Kits.getString(R.string.alarm_level_critical);
                break;
            // Any other status shows the no-alarms label, which applyTextAndColor draws with no
            // background tint.
            default:
                color = Kits.getAttarColor(view.getContext(), R.attr.themeColorStepIndicatorExecuted);
                statusStr = Kits.getString(R.string.plt_there_are_no_alarms);
                break;
        }
        applyTextAndColor(view, statusStr, color);
    }

    @BindingAdapter("noCopy")
    public static void bindNoCopy(EditText editText, boolean noCopy) {
        // Only true acts; binding false later does not restore the selection menu.
        if (noCopy) {
            SelectionMenuHelper.disableSelectionMenu(editText);
        }
    }

    /**
     * 文字加粗
     *
     * @param textView TextView
     * @param isBold   T or F
     */
    @BindingAdapter("isFakeBold")
    public static void bindFakeBold(TextView textView, boolean isBold) {
        // Fake bold is a paint flag and is separate from the stroke width that the weight adapters
        // set.
        textView.getPaint().setFakeBoldText(isBold);
    }

    /**
     * 设置字重
     *
     * @param tv view
     * @param fw AppFontWeight
     */
    @BindingAdapter("appFontWeight")
    public static void bindAppFontWeight(TextView tv, AppFontWeight fw) {
        // Thickens the text by stroking the glyph outlines, on top of the normal fill, with the
        // width the font weight gives.
        final Paint paint = tv.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(fw.getStrokeWidth());
    }

    @BindingAdapter("backgroundRes")
    public static void bindBackgroundRes(View view, int resId) {
        // Resource id 0 means no background was given, so the current background is kept.
        if (resId != 0) {
            Drawable background = ContextCompat.getDrawable(view.getContext(), resId);
            view.setBackground(background);
        }
    }

    @BindingAdapter(value = {"drawableTopCompat", "drawableTop"}, requireAll = false)
    public static void bindDrawableTop(TextView tv, int drawableCompat, int drawable) {
        // With requireAll false, a missing attribute arrives as 0; if both are 0 the compound
        // drawables stay as they are.
        if (drawableCompat == 0 && drawable == 0) {
            return;
        }
        // drawableTopCompat wins when both are set; a compat value of 0 falls back to drawable.
        drawableCompat = drawableCompat == 0 ? drawable : drawableCompat;
        Drawable topDrawable = ContextCompat.getDrawable(tv.getContext(), drawableCompat);
        // The relative order is start, top, end, bottom, so indexes 0, 2 and 3 keep the existing
        // side drawables while only the top one is replaced.
        Drawable[] ds = tv.getCompoundDrawablesRelative();
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(ds[0], topDrawable, ds[2], ds[3]);
    }

    @BindingAdapter(value = {"bitmap", "defaultDrawable"}, requireAll = false)
    public static void bindBitmap(ImageView view, Bitmap bitmap, Drawable defaultDrawable) {
        // A null or zero-height bitmap counts as missing; the fallback drawable is used only if
        // one is given, otherwise the current image stays.
        if (bitmap == null || bitmap.getHeight() <= 0) {
            if (defaultDrawable != null) {
                view.setImageDrawable(defaultDrawable);
            }
        } else {
            view.setImageBitmap(bitmap);
        }
    }

    @BindingAdapter("customWeight")
    public static void bindCustomWeight(final TextView textView, float fontWeight) {
        // Uses the same stroke-based weighting as bindAppFontWeight, but takes the width directly
        // as a float.
        final Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(fontWeight);
    }

    @BindingAdapter("emptyView")
    public static void bindEmptyView(RecyclerView recyclerView, View emptyView) {
        // Needs an adapter already set on the RecyclerView; a call with no adapter or a null empty
        // view does nothing.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || emptyView == null) {
            return;
        }
        // The observer from an earlier binding is kept in a view tag so it can be unregistered
        // here; otherwise each rebind would add one more observer to the adapter.
        Object tag = recyclerView.getTag(R.id.recycler_view_empty_observer);
        if (tag instanceof RecyclerView.AdapterDataObserver) {
            adapter.unregisterAdapterDataObserver(((RecyclerView.AdapterDataObserver) tag));
        }
        // Refreshes on full changes, insertions and removals; each refresh re-reads the
        // RecyclerView's current adapter rather than the one captured above.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyState();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateEmptyState();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateEmptyState();
            }

            private void updateEmptyState() {
                RecyclerView.Adapter<?> adapter1 = recyclerView.getAdapter();
                if (adapter1 != null) {
                    // Exactly one of the list and the empty view is visible: 0 items shows the
                    // empty view, 1 or more shows the list.
                    boolean empty = adapter1.getItemCount() == 0;
                    recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }
        };
        recyclerView.setTag(R.id.recycler_view_empty_observer, observer);
        // Called once directly so visibility matches the current item count before any adapter
        // event arrives.
        observer.onChanged();
        adapter.registerAdapterDataObserver(observer);
    }

    @BindingAdapter("layout_height")
    public static void bindLayoutHeight(View v, float layoutHeight) {
        // The float is truncated to whole pixels, so 48.9 becomes 48; the view must already have
        // layout params.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = (int) layoutHeight;
        v.setLayoutParams(params);
    }

    /**
     * 给ImageView的图片染色
     *
     * @param v ImageView
     * @param colorId 颜色资源id
     */
    @BindingAdapter("tint")
    public static void bindTint(ImageView v, int colorId) {
        // If the ImageView has no drawable, nothing happens; otherwise the drawable goes through
        // DrawableMutateFunction and is then tinted and set back on the view.
        Optional.ofNullable(v.getDrawable())
                .map(new DrawableMutateFunction())
                .ifPresent(dr -> applyTint(v, colorId, (Drawable) dr));
    }

    private static void applyTint(ImageView v, int colorId, Drawable dr) {
        // colorId is a colour resource id resolved against the view's context, not a colour value.
        dr.setTint(ContextCompat.getColor(v.getContext(), colorId));
        v.setImageDrawable(dr);
    }

    @BindingAdapter("srcName")
    public static void bindSrcName(ImageView v, String prefix) {
        // A null name leaves the current image.
        if (prefix == null) {
            return;
        }
        // The drawable is looked up by name in the app's own package at runtime; an unknown name
        // gives id 0.
        Context ctx = v.getContext();
        // Get the resource ID from the R.drawable class
        int resId = ctx.getResources().getIdentifier(prefix, "drawable", ctx.getPackageName());

        // Set the image resource if the resource ID is valid
        if (resId != 0) {
            v.setImageResource(resId);
        }
    }

    @BindingAdapter("srcResId")
    public static void bindSrcResId(ImageView v, int resId) {
        v.setImageResource(resId);
    }

    @BindingAdapter("srcLocalPath")
    public static void bindSrcLocalPath(ImageView imageView, String localPath) {
        // Glide loads the local path asynchronously into the view with default request options.
        com.bumptech.glide.Glide.with(imageView.getContext()).load(localPath).apply(new RequestOptions())
                .into(imageView);
    }

    @BindingAdapter("layoutWidth")
    public static void bindLayoutWidth(View v, float layoutWidth) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Unlike bindLayoutHeight, a view with no layout params is skipped; the width is truncated
        // to whole pixels.
        if (params != null) {
            params.width = (int) layoutWidth;
            v.setLayoutParams(params);
        }
    }

    @BindingAdapter("android:layout_marginHorizontal")
    public static void bindHorizontalMargin(View v, float margins) {
        // The cast requires margin-capable layout params from the parent; start and end get the
        // same value, truncated to whole pixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        int margin = (int) margins;
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        v.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginEnd")
    public static void bindMarginEnd(View v, float margin) {
        // Like bindHorizontalMargin, for the end side only.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMarginEnd((int) margin);
        v.setLayoutParams(params);
    }

    /**
     * Shows the banner toolbar's marquee title only while the model has marquee text, and lets it
     * scroll.
     */
    @BindingAdapter("marqueeText")
    public static void bindMarqueeText(TextView view, ToolbarViewModel model) {
        // A null model or empty marquee text hides the view and clears its selected state.
        boolean show = model != null && !Kits.isEmptySting(model.getMarqueeText());
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.setSelected(show);
    }

    @BindingAdapter(value = {"marginStart","marginTop","marginEnd","marginBottom"}, requireAll = false)
    public static void bindMargins(View v, float start, float top, float end, float bottom) {
        // setMargins takes left, top, right and bottom, so marginStart and marginEnd are applied
        // to the left and right sides. Any attribute that is missing arrives as 0 and replaces
        // that side's current margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins((int) start, (int) top, (int) end, (int) bottom);
        v.setLayoutParams(params);
    }

    @BindingAdapter(value = {"drawableSolidColor","drawableSolidColorStr",
        "drawableCornerRadius","drawableCornerRadiusTopLeft","drawableCornerRadiusTopRight","drawableCornerRadiusBottomLeft","drawableCornerRadiusBottomRight",
        "drawableStrokeColor","drawableStrokeColorStr","drawableStrokeWidth"}, requireAll = false)
    public static void bindDrawableStyle(View view, int drawableSolidColor, String drawableSolidColorStr, 
                                    float drawableCornerRadius,float drawableCornerRadiusTopLeft,float drawableCornerRadiusTopRight,float drawableCornerRadiusBottomLeft,float drawableCornerRadiusBottomRight,
                                    int drawableStrokeColor, String drawableStrokeColorStr,float drawableStrokeWidth) {
        // A new GradientDrawable is built on each call, so the earlier background is replaced even
        // when no attribute is set.
        GradientDrawable drawable = new GradientDrawable();
        // An int colour wins over the string. 0 counts as unset, so the string is used only when
        // the int is 0, and it must start with '#'. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (drawableSolidColor != 0) {
            drawable.setColor(drawableSolidColor);
        } else if (drawableSolidColorStr != null && drawableSolidColorStr.startsWith("#")) {
            drawable.setColor(Color.parseColor(drawableSolidColorStr));
        }

        // A uniform radius wins; per-corner radii apply only when it is 0 or less and at least one
        // corner is positive.
        if (drawableCornerRadius > 0) {
            drawable.setCornerRadius(drawableCornerRadius);
        } else if (drawableCornerRadiusTopLeft > 0 || drawableCornerRadiusTopRight > 0 || drawableCornerRadiusBottomLeft > 0 || drawableCornerRadiusBottomRight > 0) {
            // GradientDrawable takes an x and y radius per corner, going clockwise from top-left,
            // so each value appears twice. For example, top-left 8 and the others 0 gives
            // {8,8,0,0,0,0,0,0}.
            drawable.setCornerRadii(new float[]{
                drawableCornerRadiusTopLeft, drawableCornerRadiusTopLeft,
                drawableCornerRadiusTopRight, drawableCornerRadiusTopRight,
                drawableCornerRadiusBottomRight, drawableCornerRadiusBottomRight,
                drawableCornerRadiusBottomLeft, drawableCornerRadiusBottomLeft
            });
        }

        // A stroke needs a positive width and a colour from either the int or a '#' string; the
        // width is truncated to int pixels.
        if (drawableStrokeWidth > 0) {
            if (drawableStrokeColor != 0) {
                drawable.setStroke((int) drawableStrokeWidth, drawableStrokeColor);
            } else if (drawableStrokeColorStr != null && drawableStrokeColorStr.startsWith("#")) {
                drawable.setStroke((int) drawableStrokeWidth, Color.parseColor(drawableStrokeColorStr));
            }
        }
        
        view.setBackground(drawable);
    }

    /**
     * 按百分比设置文字颜色的透明度
     *
     * @param view  TextView
     * @param alpha 透明度百分比
     */
    @BindingAdapter("textColorAlpha")
    public static void bindTextColorWithAlpha(TextView view, int alpha) {
        // The percentage is scaled to 0 to 255 with integer division, so 50 gives 127 and 100
        // gives 255; withAlpha applies it to every state in the colour list.
        view.setTextColor(view.getTextColors().withAlpha(alpha * 255 / 100));
    }

    /**
     * rightEditText
     *
     * @param view  MultiFunctionalItemView
     * @param value value
     */
    @BindingAdapter("rightEditText")
    public static void bindRightEditText(MultiFunctionalItemView view, String value) {
        view.setRightEdit(value);
    }

    /**
     * rightText
     *
     * @param view  MultiFunctionalItemView
     * @param value value
     */
    @BindingAdapter("rightText")
    public static void bindRightText(MultiFunctionalItemView view, String value) {
        view.setRightText(value);
    }

    /**
     * textStrokeWidth
     *
     * @param view  TextView
     * @param value value
     */
    @BindingAdapter("textStrokeWidth")
    public static void bindTextStrokeWidth(TextView view, float value) {
        // All of this TextView's drawing shares one Paint, so whichever stroke adapter is bound
        // last sets the weight.
        final Paint paint = view.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(value);
    }

    /**
     * 改变paint属性
     *
     * @param view view
     * @param model 数据
     */
    @SuppressLint("RestrictedApi")
    @BindingAdapter("toolbar_autoSizeMaxTextSize")
    public static void bindToolbarAutoSizeMaxTextSize(AppCompatTextView view, ToolbarViewModel model) {
        // The dim alpha thickens the title through the stroke width, as in
        // bindVisibleOrInvisibleText.
        int titleSize = model.getTitleSize();
        float dimAlpha = model.getDimAlpha();
        Paint paint = view.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(dimAlpha);
        // A titleSize of 14 or less turns auto-size off. A larger one lets the text shrink
        // uniformly in 1 px steps between the pixel values of 14dp and titleSize dp; for example,
        // 20 allows sizes from dp2px(14) up to dp2px(20).
        if (titleSize <= 14) {
            view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
        } else {
            Context context = view.getContext();
            view.setAutoSizeTextTypeUniformWithConfiguration(DisplayUtils.dp2px(context, 14.0F),
                DisplayUtils.dp2px(context, titleSize),
                1, TypedValue.COMPLEX_UNIT_PX);
        }

    }

    /**
     * 改变marginEnd
     *
     * @param view view
     * @param model 数据
     */
    @BindingAdapter("toolbar_marginEnd")
    public static void bindToolbarMarginEnd(AppCompatTextView view, ToolbarViewModel model) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Context context = view.getContext();
        // With no menu offset, the end margin is the model's title padding in dp; otherwise it
        // leaves room for the menu.
        if (model.getTitleOffset() == 0) {
            layoutParams.setMarginEnd(DisplayUtils.dp2px(context, model.getTitlePadding()));
        } else {
            // For example, offset 2 and title height 48 give 96, which is then converted from dp.
            // multiplyExact throws ArithmeticException on int overflow instead of wrapping. The
            // offset is the menu item count that bindToolbarInfo stores.
            int menuWidth = Math.multiplyExact(model.getTitleOffset(), model.getTitleHeight());
            layoutParams.setMarginEnd(DisplayUtils.dp2px(context, menuWidth));
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 改变marginStart
     *
     * @param view view
     * @param model 数据
     */
    @BindingAdapter("toolbar_marginStart")
    public static void bindToolbarMarginStart(AppCompatTextView view, ToolbarViewModel model) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Context context = view.getContext();
        // The start margin in dp is 8 when the left title is shown, else 56 when the model is
        // enabled, else 24, checked in that order.
        if (model.isLeftTitleShown()) {
            layoutParams.setMarginStart(DisplayUtils.dp2px(context, 8.0F));
        } else if (model.isEnabled()) {
            layoutParams.setMarginStart(DisplayUtils.dp2px(context, 56.0F));
        } else {
            layoutParams.setMarginStart(DisplayUtils.dp2px(context, 24.0F));
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * 标题栏水平内边距
     *
     * @param view view
     * @param model 数据
     */
    @BindingAdapter("titlePaddingHorizontal")
    public static void bindTitlePadding(ViewGroup view, ToolbarViewModel model) {
        if (model == null) {
            return;
        }
        // The left side is padded only under the same conditions in which bindToolbarInfo installs
        // a navigation icon: enabled, with an icon set by resource or by drawable.
        boolean isShowLeft = (model.getNavigationIconRes() != 0 && model.isEnabled()) ||
                (model.getNavigationIcon() != null && model.isEnabled());
        int[] resId = new int[]{R.attr.themeToobarPaddingHorizontal};
        TypedArray typedArray = view.getContext().getTheme().obtainStyledAttributes(resId);
        // Reads the theme's horizontal padding in pixels, with 0 if the theme lacks it; the right
        // side always gets this padding.
        float padding = typedArray.getDimension(0, 0);
        view.setPadding(isShowLeft ? (int) padding : 0, 0, (int) padding, 0);
    }

    /**
     * 导航图标和菜单
     *
     * @param toolbar toolbar
     * @param infoModel 数据
     */
    @BindingAdapter("toolbarInfo")
    public static void bindToolbarInfo(Toolbar toolbar, ToolbarViewModel infoModel) {
        // Both icon blocks can run; when a resource and a drawable are both set, the drawable, set
        // second, replaces the resource icon.
        if (infoModel.getNavigationIconRes() != 0 && infoModel.isEnabled()) {
            // 导航图标
            toolbar.setNavigationIcon(infoModel.getNavigationIconRes());
            toolbar.setNavigationOnClickListener(infoModel.getLeftIconClickListener());
        }
        if (infoModel.getNavigationIcon() != null && infoModel.isEnabled()) {
            // 导航图标
            toolbar.setNavigationIcon(infoModel.getNavigationIcon());
            toolbar.setNavigationOnClickListener(infoModel.getLeftIconClickListener());
        }
        // The menu is cleared before inflating so that a rebind does not add the items a second
        // time. With no menu resource, or when isShadowVisible is false, the menu is only cleared.
        if (infoModel.getMenuRes() != 0 && infoModel.isShadowVisible()) {
            // 若MenuRes，需先调用clear（），在调用 inflateMenu
            toolbar.getMenu().clear();
            toolbar.inflateMenu(infoModel.getMenuRes());
            toolbar.setOnMenuItemClickListener(infoModel.getMenuItemClickListener());
            // Stores the item count as the title offset, which bindToolbarMarginEnd multiplies by
            // the title height.
            infoModel.setTitleOffset(toolbar.getMenu().size());
        } else {
            toolbar.getMenu().clear();
        }
    }

    /**
     * 向 FrameLayout 中添加指定布局.
     *
     * <br>
     * @param view       FrameLayout
     * @param attachId   subLayout Id.
     */
    @BindingAdapter("attachViewId")
    public static void bindAttachViewId(FrameLayout view, int attachId) {
        // 0 means there is no layout to attach.
        if (attachId == 0) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        // Passing the parent gives the inflated root FrameLayout params, and attachToRoot false
        // lets addView attach it with MATCH_PARENT. Each call adds another child and keeps the
        // existing ones.
        view.addView(LayoutInflater.from(view.getContext()).inflate(attachId, view, false), params);
    }
}
