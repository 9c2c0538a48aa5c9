package popup.bubble;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.ScreenUtil;
import app.databinding.BubblePopupWindowBinding;
import com.velrotia.jalrevia.R;
import com.huawei.uikit.hwbubblelayout.widget.HwBubbleLayout;

/**
 * Facade API for showing bubble popups above or below an anchor.
 * Keeps params in a holder class to reduce long parameter lists.
 */
public class BubblePopup {
    /**
     * The caller's listener runs before the window is dismissed. A null listener only dismisses.
     */
    public static void dismissOnClick(View.OnClickListener listener, PopupWindow window, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        window.dismiss();
    }

    public static void fillTextParams(View anchor, CharSequence text, PopupParams params) {
        params.anchor = anchor;
        params.text = text;
        // Uses the full display width as the limit. showAt still subtracts both edge margins when
        // measuring.
        params.width = anchor.getResources().getDisplayMetrics().widthPixels;
    }

    public static void fillTextParamsWithWidth(View anchor, CharSequence text, int width, PopupParams params) {
        params.anchor = anchor;
        params.text = text;
        params.width = width;
    }

    @NonNull
    public static PopupWindow createPopupWindow(
        CharSequence actionText,
        BubblePopupWindowBinding binding,
        View.OnClickListener listener
    ) {
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a background drawable set, lets a touch outside the window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(binding.getRoot());
        // The button is made visible only for non-empty text, but the click handler is attached
        // either way.
        if (!TextUtils.isEmpty(actionText)) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(actionText);
        }
        binding.actionButton.setOnClickListener(v -> dismissOnClick(listener, popupWindow, v));
        return popupWindow;
    }

    @NonNull
    public static int[] getLocation(View anchor, boolean flipIfNeeded) {
        int[] location = new int[2];
        // flipIfNeeded selects window-relative coordinates. The default false uses screen
        // coordinates.
        if (flipIfNeeded) {
            anchor.getLocationInWindow(location);
        } else {
            anchor.getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * Holder for popup parameters to avoid long argument lists.
     */
    public static final class PopupParams {
        public View anchor;

        @NonNull
        public CharSequence text = "";

        public int width;

        public boolean flipIfNeeded = false;

        /**
         * Edge margin in dp, applied to both the left and right window edges.
         */
        public int marginDp = 6;

        public CharSequence actionText;

        public android.view.View.OnClickListener actionListener;
    }

    /**
     * Fill popup parameters holder with values.
     */
    public static void fillPopupParams(View anchor, CharSequence text,
                                        CharSequence actionText,
                                        View.OnClickListener actionListener,
                                        PopupParams out) {
        out.anchor = anchor;
        out.text = text;
        out.actionText = actionText;
        out.actionListener = actionListener;
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        out.width = dm.widthPixels;
    }

    /**
     * Show a popup with text and an action button next to the anchor.
     */
    public static PopupWindow showPopup(View anchor, CharSequence text,
                                        CharSequence actionText,
                                        View.OnClickListener actionListener) {
        PopupParamsBinder binder = new PopupParamsBinder(anchor, text, actionText, actionListener);
        PopupParams params = new PopupParams();
        binder.configure(params);
        // Returns the window so the caller can dismiss it. showText and showTextWithWidth drop it.
        return showAt(params);
    }

    /**
     * Show text-only popup limited to the window width next to the anchor.
     */
    public static void showText(View anchor, CharSequence text) {
        show(params -> fillTextParams(anchor, text, params));
    }

    /**
     * Show text-only popup with a custom maximum width next to the anchor.
     */
    public static void showTextWithWidth(View anchor, CharSequence text, int width) {
        show(params -> fillTextParamsWithWidth(anchor, text, width, params));
    }

    /**
     * Show a bubble popup using the provided configurer to fill parameters.
     */
    public static void show(PopupConfigurer configurer) {
        PopupParams params = new PopupParams();
        configurer.configure(params);
        showAt(params);
    }

    public static PopupWindow showAt(PopupParams p) {
        PopupWindow popupWindow;
        View anchor = p.anchor;
        CharSequence text = p.text;
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        BubblePopupWindowBinding binding = BubblePopupWindowBinding.inflate(inflater);
        binding.contentText.setText(text);

        // Get anchor position
        int[] location = getLocation(anchor, p.flipIfNeeded);

        // ArrowCenterX is horizontal center of the anchor
        int arrowCenterX = location[0] + anchor.getWidth() / 2;
        final int minLeftDpForArrow = 30;

        // The arrow is drawn this far right of the bubble's left edge, so the bubble starts 30 dp
        // left of the anchor centre.
        int arrowAlignOffsetPx = ScreenUtil.dip2px(anchor.getContext(), minLeftDpForArrow);
        int requiredBottomSpaceDp = 24;
        int requiredBottomSpacePx = ScreenUtil.dip2px(anchor.getContext(), requiredBottomSpaceDp);
        int verticalGapPx = anchor.getResources().getDimensionPixelSize(R.dimen.dp_margin_default_vertical_m);

        // Horizontal margin to the window edges
        int horizontalMarginPx = ScreenUtil.dip2px(anchor.getContext(), p.marginDp);
        // Minimum popup width
        int minLeftSpacePx = ScreenUtil.dip2px(anchor.getContext(), 64);
        // Width is capped at the smaller of p.width and the display width minus both margins, e.g.
        // 1080 - 2 * 18 = 1044 px.
        int measuredWidthSpec = View.MeasureSpec.makeMeasureSpec(
                Math.min(p.width,
                        anchor.getResources().getDisplayMetrics().widthPixels - (horizontalMarginPx * 2)),
                View.MeasureSpec.AT_MOST);
        int measuredHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupWindow = createPopupWindow(p.actionText, binding, p.actionListener);

        // Measure content within the available width
        binding.getRoot().measure(measuredWidthSpec, measuredHeightSpec);

        // Support dynamic width and height
        int measuredWidth = binding.getRoot().getMeasuredWidth();
        int measuredHeight = binding.getRoot().getMeasuredHeight();
        // The window is at least 64 dp wide, and placement below uses that window width.
        popupWindow.setWidth(Math.max(minLeftSpacePx, measuredWidth));


        // Align arrow with the anchor center, but keep bubble inside screen
        int windowLeftX;
        int initialWindowLeftX;
        // If the bubble would run past the right margin, align its right edge to the margin.
        // Example: display 1080, margin 18, anchor x 900 and width 120, centre 960, bubble 300
        // wide. 1080 - 18 - 960 = 102 < 300, so left = 1080 - 18 - 300 = 762.
        if (popupWindow.getWidth() > anchor.getResources().getDisplayMetrics().widthPixels - horizontalMarginPx - arrowCenterX) {
            initialWindowLeftX = anchor.getResources().getDisplayMetrics().widthPixels - horizontalMarginPx - popupWindow.getWidth();
        } else {
            initialWindowLeftX = location[0];
        }
        // Continuing the example with a 90 px offset: 960 - 762 - 90 = 108 px from the bubble's
        // left edge.
        int arrowLocalX = arrowCenterX - initialWindowLeftX - arrowAlignOffsetPx; // arrow position relative to bubble's left
        // A negative value means the anchor centre sits left of the arrow slot, so the bubble
        // shifts left by that amount and the arrow is pinned at 0. Example: anchor x 0, width 60,
        // gives 30 - 0 - 90 = -60, so left becomes -60.
        if (arrowLocalX < 0) {
            windowLeftX = initialWindowLeftX + arrowLocalX;
            arrowLocalX = 0;
        } else {
            windowLeftX = initialWindowLeftX;
        }
        // Keeps the bubble at least one margin from the left edge. In the example above, -60
        // becomes 18.
        windowLeftX = windowLeftX < horizontalMarginPx ? horizontalMarginPx : windowLeftX;
        // Decide whether to show popup above or below anchor
        int finalXOffset;
        // Space left below the anchor after reserving 24 dp at the bottom and the vertical gap.
        int verticalOffset = anchor.getResources().getDisplayMetrics().heightPixels
                - anchor.getHeight() - requiredBottomSpacePx - location[1] - verticalGapPx;
        // If there's enough space below the anchor, show the bubble under the anchor
        if (verticalOffset > measuredHeight) {
            binding.bubbleLayout.setArrowDirection(HwBubbleLayout.ArrowDirection.TOP);
            binding.bubbleLayout.setArrowPosition(arrowLocalX);
            int finalYOffset = location[1] + anchor.getHeight() + verticalGapPx;
            finalXOffset = windowLeftX;
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, finalXOffset, finalYOffset);
        } else {
            binding.bubbleLayout.setArrowDirection(HwBubbleLayout.ArrowDirection.BOTTOM);
            binding.bubbleLayout.setArrowPosition(arrowLocalX);
            // Above placement: the bubble's bottom sits one vertical gap above the anchor's top.
            int finalYOffset = location[1] - measuredHeight - verticalGapPx;
            finalXOffset = windowLeftX;
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, finalXOffset, finalYOffset);
        }
        return popupWindow;
    }

    public interface PopupConfigurer {
        void configure(@NonNull PopupParams params);
    }
}
