/*
 * A dialog fragment that shows a loading message. setMentionText stores the text and updates the
 * view if it already exists, and initView applies the stored text once the layout is inflated, so
 * the text may be set before or after showing. initView makes the window background transparent,
 * and onStart stretches the window to screen width at the bottom; both reach the window through
 * DialogWindowFunction inside an Optional chain, so a null dialog skips them.
 */
package app.ui.settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.configuration.dialog.DialogWindowFunction;
import app.log.AppLogger;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

public class LoadingDialog extends BaseDialogFragment2 {
    public TextView mentionView;

    public String text;

    /**
     * 统一设置对话框提示信息
     *
     * @param text 对话框提示信息
     */
    public void setMentionText(String text) {
        this.text = text;
        if (mentionView != null) {
            mentionView.setText(text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_loading_mention;
    }

    @Override
    public void initView(View rootView) {
        mentionView = rootView.findViewById(R.id.loading_mention);
        // Null or empty text shows as an empty string.
        mentionView.setText(TextUtils.isEmpty(text) ? "" : text);
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(new TransparentWindowFunction());
    }

    public static Boolean applyTransparentBackground(Window window) {
        return makeWindowTransparent(window);
    }

    public static Boolean makeWindowTransparent(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returns true only so the method can serve as an Optional.map function, which needs a
        // value.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(window -> setupDialogWindow(window));
    }

    @Override
    public void dismissAllowingStateLoss() {
        // With no fragment manager the dismiss is logged and skipped.
        if (getFragmentManager() == null) {
            AppLogger.error("CommonLoadingDialog", "dismissAllowingStateLoss getFragmentManager is null.");
            return;
        }
        super.dismissAllowingStateLoss();
    }

    private Boolean setupDialogWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width comes from the activity's display metrics, so requireActivity throws if the
        // fragment is detached.
        attributes.width = requireActivity().getResources().getDisplayMetrics().widthPixels;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        return true;
    }
}
