/*
 * Raw Consumer that casts its input to Dialog and applies UploadingDialogFragment.configureDialog.
 */
package sitefile;

import android.app.Dialog;

import java.util.function.Consumer;

/**
 * 配置Dialog属性
 */
public final class DialogConfigConsumer implements Consumer{
    @Override
    public final void accept(Object dialog) {
        // 配置弹窗属性
        UploadingDialogFragment.configureDialog((Dialog)dialog);
    }
}
