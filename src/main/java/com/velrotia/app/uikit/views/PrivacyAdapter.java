/*
 * Renders a one-row RecyclerView that shows an agreement prompt in which two key phrases are
 * tappable links. The adapter holds one content object and an optional listener, and
 * onBindViewHolder passes that content to the inner view holder. The holder builds a
 * SpannableStringBuilder, stores it in the adapter's shared spannableText field and sets it on the
 * prompt text view. When full text and both keys are present, the text is coloured region by
 * region; otherwise the title and content fields are used. Tapping the first key reports a USE
 * link through the listener, and tapping the second reports a POLICY link.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;

import app.log.AppLogger;

/**
 * 隐私声明内容Adapter
 */
public class PrivacyAdapter extends RecyclerView.Adapter<PrivacyAdapter.PrivacyViewHolder> {
    public static final String TAG = "PrivacyAdapter";

    /**
     * Used as the item count, so the list always has exactly one row, whatever the content is.
     */
    public static final int ITEM_TYPE = 1;

    public final Context context;
    public final PrivacyContent content;
    /**
     * May be null; both spans check it before reporting a click, so without a listener a tap only
     * clears the highlight.
     */
    public final TermUsePolicyView.OnMenuClickListener listener;

    /**
     * 用户协议
     */
    public final ClickableSpan useSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            // Makes the press highlight transparent so that the tapped key is not left inside a
            // coloured box after the click.
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(
                        ContextCompat.getColor(BaseApp.getContext(), android.R.color.transparent));
            }
            // Reports USE; this span is attached to the first key in both binding paths.
            if (listener != null) {
                listener.onMenuClick(view, TermUsePolicyView.LinkType.USE);
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Draws the key in the paint's link colour with no underline, so it stands out only by
            // its colour.
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }
    };

    /**
     * 隐私声明
     */
    public final ClickableSpan policySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(
                        ContextCompat.getColor(BaseApp.getContext(), android.R.color.transparent));
            }
            if (listener != null) {
                // Same handling as the first span but reports POLICY; this span is attached to the
                // second key.
                listener.onMenuClick(view, TermUsePolicyView.LinkType.POLICY);
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(textPaint.linkColor);
            textPaint.setUnderlineText(false);
        }
    };

    /**
     * Written by the view holder during binding and read through getSpannableText. It is null
     * until a bind reaches span building, and it keeps its previous value when binding returns
     * early.
     */
    public SpannableStringBuilder spannableText;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param content 协议内容
     * @param listener 链接点击事件
     */
    public PrivacyAdapter(Context context, PrivacyContent content, TermUsePolicyView.OnMenuClickListener listener) {
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 1, so the adapter shows only the single content object passed to the
        // constructor.
        return ITEM_TYPE;
    }

    /**
     * 获取协议富文本信息
     *
     * @return 协议富文本信息
     */
    public SpannableStringBuilder getSpannableText() {
        return spannableText;
    }

    @Override
    public void onBindViewHolder(@NonNull PrivacyViewHolder holder, int position) {
        // The position is ignored, because the single row always shows the constructor's content.
        holder.bindData(content);
    }

    @NonNull
    @Override
    public PrivacyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.View.inflate(context, R.layout.item_privacy_content, null);
        return new PrivacyViewHolder(view);
    }

    /**
     * 协议数据源
     */
    public static class PrivacyContent {
        /**
         * Key phrases that are searched for in the content or the full text; the first becomes the
         * user-agreement link and the second becomes the privacy-policy link.
         */
        public String secondKey;
        public String firstKey;
        /**
         * When non-empty, the full text takes priority over title and content during binding.
         */
        public String fullText;
        public String title;
        public String content;

        /**
         * 构造函数
         *
         * @param title 标题
         * @param content 内容
         * @param secondKey 第二个key
         * @param firstKey 第一个key
         */
        public PrivacyContent(String title, String content, String secondKey, String firstKey) {
            this.title = title;
            this.content = content;
            this.secondKey = secondKey;
            this.firstKey = firstKey;
        }

        /**
         * 构造函数
         *
         * @param secondKey 第二个key
         * @param firstKey 第一个key
         * @param fullText 全文
         */
        public PrivacyContent(String secondKey, String firstKey, String fullText) {
            // This form leaves title and content unset, so binding depends on the full text and
            // both keys.
            this.secondKey = secondKey;
            this.firstKey = firstKey;
            this.fullText = fullText;
        }

        /**
         * 获取全文
         */
        public String getFullText() {
            return fullText;
        }

        /**
         * 获取第一个key
         */
        public String getFirstKey() {
            return firstKey;
        }

        /**
         * 获取标题
         */
        public String getTitle() {
            return title;
        }

        /**
         * 获取内容
         */
        public String getContent() {
            return content;
        }

        /**
         * 获取第二个key
         */
        public String getSecondKey() {
            return secondKey;
        }

        /**
         * 设置第一个key
         *
         * @param firstKey 第一个key
         */
        public void setFirstKey(String firstKey) {
            this.firstKey = firstKey;
        }

        /**
         * 设置标题
         *
         * @param title 标题
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 设置内容
         *
         * @param content 内容
         */
        public void setContent(String content) {
            this.content = content;
        }

        /**
         * 设置第二个key
         *
         * @param secondKey 第二个key
         */
        public void setSecondKey(String secondKey) {
            this.secondKey = secondKey;
        }
    }

    /**
     * ViewHolder
     */
    public class PrivacyViewHolder extends RecyclerView.ViewHolder {
        /**
         * contentView shows the title, or is hidden on the full-text path; privacyView carries the
         * spannable text with the links.
         */
        public final TextView contentView;
        public final TextView privacyView;

        public PrivacyViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.txt_privacy_content);
            privacyView = itemView.findViewById(R.id.txt_privacy);
        }

        /**
         * 绑定数据
         *
         * @param data 协议数据
         */
        public void bindData(PrivacyContent data) {
            // Non-empty full text selects the full-text layout; otherwise the title-and-content
            // layout is used.
            if (!StringUtils.isEmptySting(data.getFullText())) {
                bindDataByContent(data);
                return;
            }
            bindTitleAndContent(data);
        }

        private void bindTitleAndContent(PrivacyContent data) {
            String content = data.content;
            String secondKey = data.secondKey;
            String firstKey = data.firstKey;
            // Empty content leaves both views and spannableText as they were.
            if (Kits.isEmptySting(content)) {
                AppLogger.error(TAG, "setData: content is empty.");
                return;
            }

            contentView.setText(data.title);
            // 设置点击文本颜色
            int colorDisable = Kits.getAttarColor(contentView.getContext(), R.attr.themeColorControlActivatedDisabled);
            spannableText = new SpannableStringBuilder();

            // Uses the first occurrence of each key, and the spans below expect both keys to be
            // present in the content. Example: with content "Agree to Terms and Policy", first key
            // "Terms" and second key "Policy", keyStart is 9 and policyStart is 19, so useSpan
            // covers 9–14 and policySpan covers 19–25.
            int keyStart = content.indexOf(firstKey);
            int policyStart = content.indexOf(secondKey);

            spannableText.append(content);

            // 设置协议项点击事件
            spannableText.setSpan(
                    useSpan
                    , keyStart
                    , keyStart + firstKey.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                    new ForegroundColorSpan(colorDisable)
                    , firstKey.length()
                    , firstKey.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                    policySpan
                    , policyStart
                    , policyStart + secondKey.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                    new ForegroundColorSpan(colorDisable)
                    , secondKey.length()
                    , secondKey.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod routes taps on the text to the ClickableSpan onClick methods;
            // without it the keys would not respond.
            privacyView.setMovementMethod(LinkMovementMethod.getInstance());
            privacyView.setText(spannableText);
        }

        /**
         * Colours the whole full text in ranges and places each link at the last occurrence of its
         * key, so the second key is expected to come before the first. Example: for "Read A and B"
         * with second key "A" and first key "B", bracketStrat is 5 and bracketEnd is 11. That
         * gives primary colour on 0–5, the policy link in colorPrimary on 5–6, primary on 6–11 and
         * the agreement link in primary on 11–12.
         */
        public final void bindDataByContent(PrivacyContent data) {
            String fullText = data.getFullText();
            String secondKey = data.getSecondKey();
            String firstKey = data.getFirstKey();
            // With either key missing there is nothing to link in the full text, so the
            // title-and-content path is used instead.
            if (StringUtils.isEmptySting(secondKey) || StringUtils.isEmptySting(firstKey)) {
                AppLogger.info(TAG, "setDataByContent setData");
                bindTitleAndContent(data);
                return;
            }
            // The title row is hidden because the full text carries the whole message.
            contentView.setVisibility(View.GONE);
            int bracketStrat = fullText.lastIndexOf(secondKey);
            int bracketEnd = fullText.lastIndexOf(firstKey);
            int priTextColor = Kits.getColor(R.color.dp_color_primary);
            int unclickBgColor = Kits.getColor(R.color.colorPrimary);

            spannableText = new SpannableStringBuilder(fullText);
            spannableText.setSpan(
                new ForegroundColorSpan(priTextColor), 0, bracketStrat, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                new ForegroundColorSpan(unclickBgColor), bracketStrat, bracketStrat + secondKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                policySpan, bracketStrat, bracketStrat + secondKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new ForegroundColorSpan(priTextColor), bracketStrat + secondKey.length(), bracketEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                new ForegroundColorSpan(priTextColor), bracketEnd, bracketEnd + firstKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(
                useSpan, bracketEnd, bracketEnd + firstKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            privacyView.setMovementMethod(LinkMovementMethod.getInstance());
            privacyView.setText(spannableText);
        }
    }
}
