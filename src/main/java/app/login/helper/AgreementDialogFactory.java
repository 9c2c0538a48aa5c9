/*
 * Picks one of two agreement dialogs by scene key. The default privacy-title scene, which is also
 * used when the key is null, shows the full agreement text from AgreementDialogBuilder under a
 * fixed title. Any other key shows a change notice followed by buildAgreementLinks. Both branches
 * attach the caller's cancel and confirm callbacks, build a message dialog and call
 * setCanKeyCancel(false) before returning it.
 */
package app.login.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import app.monitor.model.ConfirmCallback;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.List;
import java.util.Optional;

/**
 * 协议弹窗工厂类
 */
public class AgreementDialogFactory {
    /**
     * 工厂类创建对象
     *
     * @param scenesStr            场景串
     * @param context              上下文环境
     * @param agreementList        协议列表
     * @param cancelCallBack       回调函数
     * @param confirmCallback 回调函数
     * @return 弹窗对象
     */
    public static CommonDialog2 createAgreementDialog(String scenesStr, @NonNull Context context,
        List<AgreementInfo> agreementList, BaseDialogFragment2.CancelCallBack cancelCallBack,
        ConfirmCallback confirmCallback) {
        // 为null时按默认场景处理
        if (Optional.ofNullable(scenesStr).orElse("digipower.cloud.frame.privacy.title").equals(
            "digipower.cloud.frame.privacy.title")) {
            String tilteString = Kits.getString(R.string.uikit_use_item_title);
            CommonDialog2 commonDialog2 = new AgreementDialogBuilder().buildTitledAgreementDialog(tilteString,
                    context, agreementList).setCancelListener(cancelCallBack)
                .setConfirmListener(confirmCallback).buildMsgDialog();
            commonDialog2.setCanKeyCancel(false);
            return commonDialog2;
        } else {
            // Any non-null key other than the default string, an empty one included, reaches this
            // branch.
            String title = Kits.getString(R.string.uikit_use_item_change_title);
            final AgreementDialogBuilder agreementDialogBuilder = new AgreementDialogBuilder();
            final SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The message is the change text, a line separator and the change content, with the
            // links appended straight after and no separator between.
            ssb.append(context.getString(R.string.uikit_use_item_change_msg))
                .append(System.lineSeparator())
                .append(context.getString(R.string.uikit_use_item_change_content));
            ssb.append(agreementDialogBuilder.buildAgreementLinks(context, agreementList));
            // createSimpleDialog leaves titleGravity unset, unlike the default branch.
            CommonDialog2 dialog = agreementDialogBuilder.createSimpleDialog(context,
                title, ssb)
                .setCancelListener(cancelCallBack)
                .setConfirmListener(confirmCallback).buildMsgDialog();
            dialog.setCanKeyCancel(false);
            return dialog;
        }
    }
}
