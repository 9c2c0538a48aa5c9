/*
 * Key listener that delegates to UploadingDialogFragment.isBackKeyEvent; back is consumed so the
 * dialog stays open, and other keys pass through.
 */
package sitefile;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 点击返回时，禁止Dialog消失；
 */
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener{
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
        return UploadingDialogFragment.isBackKeyEvent(dialog, keyCode, event);
    }
}
