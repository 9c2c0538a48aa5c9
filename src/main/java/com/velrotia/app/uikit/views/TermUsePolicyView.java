/*
 * Builds a horizontal row holding an inflated checkbox and a text view whose text carries two
 * clickable ranges, one for the terms text and one for the privacy text. During construction, init
 * reads the styled attributes and fills the text in one of two ways. applyDefaultSpans assembles a
 * prefix, the bracketed terms, a joining word and the bracketed privacy text. applySpannedText
 * instead finds both texts inside a full sentence given by the caller. A tap on either range makes
 * the highlight transparent and reports LinkType.USE or LinkType.POLICY to the registered
 * listener. The plain setters only store values; only init and setData rebuild the text.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import app.log.AppLogger;

/**
 * 使用条款与隐私视图
 *
 */
public class TermUsePolicyView extends LinearLayout {
    /**
     * Tag used by the error lines that applySpannedText logs.
     */
    public static final String LOG_TAG = "TermUsePolicyView";

    /**
     * 默认拼接文本
     */
    public static final int LOAD_TYPE_AGREE = 0;

    /**
     * 使用自定义完整文本
     */
    public static final int LOAD_TYPE_POLICY = 1;

    /**
     * data
     */
    public static final String DATA_KEY = "data";

    /**
     * Click handler for the terms range. It makes the TextView's highlight transparent so the
     * pressed range is not tinted, then reports USE. If no listener is set, a tap only clears the
     * highlight.
     */
    public final ClickableSpan useSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(
                        ContextCompat.getColor(BaseApp.getContext(), android.R.color.transparent));
            }
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(widget, LinkType.USE);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // -1 means no custom colour was set, so the paint's link colour is used. Because -1 is
            // also the int value of opaque white, passing white to setTextColor gives the same
            // fallback.
            ds.setColor(textColor == -1 ? ds.linkColor : textColor);
            ds.setUnderlineText(false);
        }
    };

    /**
     * Same behaviour as useSpan, but it reports POLICY for the privacy range.
     */
    public final ClickableSpan policySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(
                        ContextCompat.getColor(BaseApp.getContext(), android.R.color.transparent));
            }
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(widget, LinkType.POLICY);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(textColor == -1 ? ds.linkColor : textColor);
            ds.setUnderlineText(false);
        }
    };

    /**
     * Read by both spans each time they draw. Changing it only takes effect on the next redraw of
     * the text.
     */
    public int textColor = -1;

    /**
     * Range colour used only by applySpannedText; applyDefaultSpans uses a fixed colour resource
     * instead.
     */
    @ColorInt
    public int foregroundColor;

    /**
     * Applied to the text view only when applySpannedText finds both ranges.
     */
    @ColorInt
    public int mainTextColor;

    public CheckBox checkBox;

    public TextView contentView;

    /**
     * May stay null; both spans check it before calling.
     */
    public OnMenuClickListener menuClickListener;

    /**
     * @see TermUsePolicyView#LOAD_TYPE_AGREE
     * @see TermUsePolicyView#LOAD_TYPE_POLICY
     */
    public int loadType;

    /**
     * Set from the totalText attribute or from setTotalText and used only by init in
     * LOAD_TYPE_POLICY mode. setData takes its own argument and leaves this field unchanged.
     */
    public String totalText;

    public String termText;

    public String privacyText;

    public TermUsePolicyView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TermUsePolicyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TermUsePolicyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(HORIZONTAL);
        // Because no parent is passed, layout attributes on the inflated root are ignored. The
        // child is added at the end of init with default params, which setContentMargins can later
        // replace.
        View child = LayoutInflater.from(context).inflate(R.layout.uikit_register_policy_layout, null);
        checkBox = child.findViewById(R.id.use_policy_checkBox);
        contentView = child.findViewById(R.id.use_policy_content);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TermUsePolicyView);
        // An unset attribute falls back to LOAD_TYPE_AGREE, so the default text layout is built.
        loadType = a.getInt(R.styleable.TermUsePolicyView_loadType, LOAD_TYPE_AGREE);
        foregroundColor = a.getColor(R.styleable.TermUsePolicyView_foregroundColor,
                Kits.getAttarColor(getContext(), R.attr.themeColorControlActivatedDisabled));
        // A missing or empty prefix, terms or privacy text falls back to a string resource.
        // totalText has no fallback, so in POLICY mode without it applySpannedText logs an error
        // and the text stays empty.
        String promptText = a.getString(R.styleable.TermUsePolicyView_contentPrefix);
        if (Kits.isEmptySting(promptText)) {
            promptText = Kits.getString(R.string.uikit_register_agree_read);
        }
        termText = a.getString(R.styleable.TermUsePolicyView_termText);
        if (Kits.isEmptySting(termText)) {
            termText = Kits.getString(R.string.uikit_use_item_menu);
        }
        privacyText = a.getString(R.styleable.TermUsePolicyView_privacyText);
        if (Kits.isEmptySting(privacyText)) {
            privacyText = Kits.getString(R.string.uikit_privacy_menu);
        }
        totalText = a.getString(R.styleable.TermUsePolicyView_totalText);
        mainTextColor = a.getColor(R.styleable.TermUsePolicyView_mainTextColor, Kits.getColor(R.color.color_333));
        // Must come after the last attribute read; the TypedArray cannot be used once recycled.
        a.recycle();

        // Both branches only write into contentView, which already points into the child, so
        // building the text before addView is fine.
        if (loadType == LOAD_TYPE_POLICY) {
            applySpannedText(privacyText, termText, totalText);
        } else {
            applyDefaultSpans(promptText, context);
        }

        addView(child);
    }

    /**
     * is policy checked
     *
     * @return checked result
     */
    public boolean isPolicyChecked() {
        // Returns false if the checkbox was not found in the layout.
        return checkBox != null && checkBox.isChecked();
    }

    /**
     * Set data.
     *
     * @param privacyText privacy text
     * @param agreeText agree text
     * @param totalText new text (agree and privacyText)
     */
    public void setData(String privacyText, String agreeText, String totalText) {
        // Stores the terms and privacy texts so the getters match what is shown; the totalText
        // field is not updated.
        setTermText(agreeText);
        setPrivacyText(privacyText);
        applySpannedText(privacyText, agreeText, totalText);
    }

    public final void applySpannedText(String privacyText, String agreeText, String totalText) {
        // If totalText is null or empty, the view keeps its previous text.
        if (Kits.isEmptySting(totalText)) {
            AppLogger.error(LOG_TAG, "setData: content is empty.");
            return;
        }
        int startAgree = totalText.indexOf(agreeText);
        int startPrivacy = totalText.indexOf(privacyText);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // If either index is -1, nothing on the view changes and only the log below is written.
        if (startAgree >= 0 && startPrivacy >= 0) {
            builder.append(totalText);
            builder.setSpan(useSpan, startAgree, startAgree + agreeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(
                    new ForegroundColorSpan(foregroundColor), startAgree, startAgree + agreeText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(policySpan, startPrivacy, startPrivacy + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(
                    new ForegroundColorSpan(foregroundColor), startPrivacy, startPrivacy + privacyText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges
            // are only coloured.
            contentView.setTextColor(mainTextColor);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(builder);
        } else {
            // Logs both indices, where -1 marks the text that was not found, together with the
            // three strings.
            AppLogger.error(LOG_TAG,
                    "setData" + " startAgree: " + startAgree + " startPrivacy: " + startPrivacy + " privacy: " + privacyText
                            + " agree: " + agreeText + " total: " + totalText);
        }
    }

    /**
     * 默认文本：前缀 + 书名号包裹的条款 + 连接词 + 书名号包裹的隐私声明
     */
    public final void applyDefaultSpans(String promptText, Context context) {
        // Reads the termText and privacyText fields, so they must be set before this is called.
        // Each part is wrapped in the two bracket string resources, and the terms part gets a
        // leading space.
        String agreeTxt = " " + Kits.getString(R.string.uikit_book_flag_left) + termText + Kits.getString(
            R.string.uikit_book_flag_right);
        // Joining word with a space on each side; it stays outside both clickable ranges.
        String policy =
            " " + Kits.getString(R.string.uikit_register_and) + " ";
        String privacyTxt = Kits.getString(
            R.string.uikit_book_flag_left) + privacyText + Kits.getString(R.string.uikit_book_flag_right);

        // Example with one-character brackets: prompt "Read" (4 chars) and terms "Terms" give
        // agreeTxt " <Terms>" (8 chars), so the terms range is 4..12 and includes the leading
        // space.
        String totalTxt = promptText + agreeTxt + policy + privacyTxt;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(totalTxt);
        builder.setSpan(useSpan, promptText.length(), (promptText + agreeTxt).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007dff)),
                promptText.length(),
                (promptText + agreeTxt).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy range runs from the end of the joining word to the end of the text; in the
        // example above " and " moves its start to 17.
        builder.setSpan(policySpan, (promptText + agreeTxt + policy).length(), totalTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007dff)), (promptText + agreeTxt + policy).length(),
                totalTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike applySpannedText, this does not apply mainTextColor, so the rest of the text
        // keeps the layout's colour.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
    }

    public int getLoadType() {
        return loadType;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public String getTermText() {
        return termText;
    }

    public String getTotalText() {
        return totalText;
    }

    /**
     * Sets the contents of the margins.
     *
     * @param left the left margin size, in pixels
     * @param top the top margin size, in pixels
     * @param right the right margin size, in pixels
     * @param bottom the bottom margin size, in pixels
     */
    public void setContentMargins(int left, int top, int right, int bottom) {
        // Acts only on the first child, which is the inflated layout. Each call replaces its
        // params with full width and wrapped height plus the given margins.
        if (this.getChildCount() > 0 && this.getChildAt(0) != null) {
            View childView = this.getChildAt(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(left, top, right, bottom);
            childView.setLayoutParams(params);
        }
    }

    /**
     * Stores the value only and does not rebuild the text.
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    /**
     * Register a callback to be invoked when the checked state of private/user policy change.
     * @param onCheckedChangeListener onCheckedChangeListener
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // No-op if the checkbox was not found in the layout.
        if (this.checkBox != null) {
            this.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setPrivacyText(String privacyText) {
        this.privacyText = privacyText;
    }

    public void setTermText(String termText) {
        this.termText = termText;
    }

    /**
     * Does not invalidate; the spans pick up the colour the next time the text is drawn.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTotalText(String totalText) {
        this.totalText = totalText;
    }

    /**
     * 点击事件
     */
    public enum LinkType {
        /**
         * use item
         */
        USE,
        /**
         * user policy
         */
        POLICY
    }

    /**
     * OnMenuClickListener
     *
     */
    public interface OnMenuClickListener {
        /**
         * onMenuClick
         * @param view view
         * @param menu menu
         */
        void onMenuClick(View view, LinkType menu);
    }
}
