/*
 * Builds bottom-sheet CommonDialog2 builders for user agreements, each with an agree button and a
 * message in which every agreement name is a tappable, accent-colored span. buildAgreementDialog
 * joins the names with "/" for the title and takes its message from buildAgreementText.
 * buildTitledAgreementDialog and AgreementDialogFactory build on top of it. buildAgreementLinks
 * produces a bare list of links without the surrounding sentence. A tap on a span goes through
 * AgreementLinkSpan to openAgreement, which routes to the agreement's page with its name and
 * content in a Bundle.
 */
package app.login.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 协议弹窗构造器
 */
public class AgreementDialogBuilder {
    /**
     * Passed to the builder as titleGravity in buildAgreementDialog.
     */
    public static final int DEFAULT_STYLE = 3;

    public AgreementDialogBuilder() {
    }

    /**
     * 创建用户协议弹窗构造器
     *
     * @param context       上下文
     * @param agreementList 协议列表
     * @return 用户协议弹窗构造器
     */
    @NonNull
    public CommonDialog2.Builder buildAgreementDialog(@NonNull Context context, List<AgreementInfo> agreementList) {
        // 显示标题
        String finalTitle = OptionalListUtil.orElseEmptyList(Optional.ofNullable(agreementList))
            .stream().map(new AgreementNameMapper())
            .collect(Collectors.joining("/"));
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.rightButtonText = context.getString(R.string.uikit_agree);
        // The title is the agreement names joined by "/": entries named A and B give "A/B", and an
        // empty list gives an empty title.
        bottomBuilder.title = finalTitle;
        bottomBuilder.titleGravity = DEFAULT_STYLE;
        bottomBuilder.message = buildAgreementText(context, agreementList);
        return bottomBuilder;
    }

    /**
     * 调用者指定标题
     *
     * @param agreementList 协议列表
     * @param title         指定的标题
     * @param context       上下文环境
     * @return 弹窗构造器
     */
    @NonNull
    public CommonDialog2.Builder buildTitledAgreementDialog(String title, @NonNull Context context, List<AgreementInfo> agreementList) {
        final CommonDialog2.Builder builder = buildAgreementDialog(context, agreementList);
        // A non-empty title replaces the joined names; a null or empty one keeps them.
        if (!StringUtils.isEmptySting(title)) {
            builder.setTitle(title);
        }
        return builder;
    }

    /**
     * 创建带同意按钮的简单弹窗构造器
     *
     * @param context 上下文环境
     * @param title   标题
     * @param content 内容
     * @return 弹窗构造器
     */
    @NonNull
    public CommonDialog2.Builder createSimpleDialog(@NonNull Context context, String title, CharSequence content) {
        // Unlike buildAgreementDialog, this sets no titleGravity and uses the message exactly as
        // given.
        CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
        bottomBuilder.rightButtonText = context.getString(R.string.uikit_agree);
        bottomBuilder.title = title;
        bottomBuilder.message = content;
        return bottomBuilder;
    }

    /**
     * 配置协议要显示的文本
     *
     * @param context       上下文
     * @param agreementList 协议列表
     * @return 协议文本
     */
    public CharSequence buildAgreementText(Context context, List<AgreementInfo> agreementList) {
        if (agreementList == null) {
            return "";
        }
        String prefix = context.getString(R.string.login_read_agreement);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefix);
        int length = agreementList.size();
        for (int i = 0; i < length; i++) {
            AgreementInfo agreementInfo = agreementList.get(i);
            // Only entries typed "usage-statement" or "privacy-policy" become links; entries of
            // other types add no text.
            if ("usage-statement".equals(agreementInfo.getType())
                || "privacy-policy".equals(agreementInfo.getType())) {
                // start is read before appending, so start..end covers exactly the bracketed name:
                // a 4-character name spans 6 characters including 《 and 》.
                int start = ssb.length();
                String copyText = "《" + agreementInfo.getName() + "》";
                int end = start + copyText.length();
                ssb.append(copyText);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the separator,
                // outside the link and color spans.
                ssb.setSpan(new AgreementLinkSpan(agreementInfo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(
                    new ForegroundColorSpan(Kits.getAttarColor(context, R.attr.colorAccent)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The separator test uses the index in the whole list, not among the matching
                // entries, so a separator follows each linked entry except one at the list's last
                // index.
                if (i != length - 1) {
                    ssb.append(context.getString(R.string.uikit_and));
                }
            }
        }
        // For two matching entries A and B the result reads prefix《A》and《B》suffix, with the
        // connecting words taken from string resources.
        ssb.append(context.getString(R.string.login_agree_agreement));
        return ssb;
    }

    /**
     * 配置协议链接要显示的文本
     *
     * @param context       上下文
     * @param agreementList 协议列表
     * @return 协议文本
     */
    public CharSequence buildAgreementLinks(Context context, List<AgreementInfo> agreementList) {
        // Null or empty lists give an empty string; unlike buildAgreementText, every entry becomes
        // a link whatever its type.
        if (CollectionUtil.isEmpty(agreementList)) {
            return "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int length = agreementList.size();
        for (int i = 0; i < length; i++) {
            AgreementInfo agreementInfo = agreementList.get(i);
            int start = ssb.length();
            // The span also covers the surrounding space strings, so the spaces are clickable and
            // colored as part of the name.
            String copyText = context.getString(R.string.uikit_space) + agreementInfo.getName()
                + context.getString(R.string.uikit_space);
            int end = start + copyText.length();
            ssb.append(copyText);
            ssb.setSpan(new AgreementLinkSpan(agreementInfo), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(
                new ForegroundColorSpan(Kits.getAttarColor(context, R.attr.colorAccent)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i != length - 1) {
                ssb.append(context.getString(R.string.uikit_sign_link_add));
            }
        }
        return ssb;
    }

    public void openAgreement(AgreementInfo agreement) {
        Bundle bundle = new Bundle();
        bundle.putString("toolBarTitle", agreement.getName());
        // A contentType of "htmlUrl" sends the content as the "url" extra; any other value, null
        // included, sends it as "htmlText".
        if ("htmlUrl".equals(agreement.getContentType())) {
            bundle.putString("url", agreement.getContent());
        } else {
            bundle.putString("htmlText", agreement.getContent());
        }
        RouterUtils.startActivity(agreement.getClickPage(), bundle);
    }

    /**
     * 点击后打开协议详情的链接样式
     */
    public class AgreementLinkSpan extends ClickableSpan {
        /**
         * Each span holds its own agreement; as an inner class it also keeps the enclosing
         * builder, so onClick can call openAgreement.
         */
        public final AgreementInfo agreement;

        public AgreementLinkSpan(AgreementInfo agreement) {
            this.agreement = agreement;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(Kits.getColor(android.R.color.transparent));
            }
            openAgreement(agreement);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the text in the paint's link color with no underline; the ForegroundColorSpan
            // applied alongside also sets the text color.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
