/*
 * A dialog fragment with content text, a percentage progress bar and a cancel button. Text and
 * cancel visibility come from the arguments bundle, and a tint set with setProgressTint before the
 * view exists is applied in initView. updateProgress writes to the views only while the fragment
 * is added and resumed; otherwise it stores the value in pendingProgress, which initView replays
 * after layout. onStart makes the window transparent, full width and wrap height, placed at the
 * bottom under the UX2 theme and centered otherwise.
 */
package app.ui.settings;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.configuration.dialog.DialogWindowFunction;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.util.Optional;

/**
 * Progress dialog fragment
 *
 */
public class ProgressDialog extends BaseDialogFragment2 {
    public TextView contentView;

    public TextView percentView;

    public HwProgressBar progressBar;

    public ImageView cancelButton;

    /**
     * Read only when tintEnabled is true, since 0 is also a valid color value.
     */
    public int progressTintColor;

    public boolean tintEnabled;

    /**
     * Latest value stored while the fragment was not resumed; 0, the default, is never replayed.
     */
    public int pendingProgress;

    /**
     * Returns whether the current app is in UX2 ThemeMode
     *
     * @return current mode is theme ux 2.0
     */
    private boolean isThemeUx2() {
        TypedValue typedValue = new TypedValue();
        requireActivity().getTheme().resolveAttribute(R.attr.themeVersionCode, typedValue, true);
        // True when the theme's themeVersionCode attribute equals the theme_version_code_2 integer
        // resource.
        return typedValue.data == getResources().getInteger(R.integer.theme_version_code_2);
    }

    private void applyPendingProgress() {
        updateProgress(pendingProgress);
    }

    @Override
    public void initView(View rootView) {
        contentView = rootView.findViewById(com.huawei.uikit.phone.hwdialogpattern.R.id.hwdialogpattern_content);
        percentView = rootView.findViewById(com.huawei.uikit.phone.hwdialogpattern.R.id.hwdialogpattern_progress_percent);
        progressBar = rootView.findViewById(com.huawei.uikit.phone.hwdialogpattern.R.id.hwdialogpattern_progress);
        // Percent values map straight onto the bar, so 100 means complete.
        progressBar.setMax(100);

        if (pendingProgress != 0) {
            // Posted so it runs after the bar is laid out; updateProgress checks state again and
            // caches the value once more if the fragment is still not resumed.
            progressBar.post(this::applyPendingProgress);
        }

        if (tintEnabled) {
            progressBar.setProgressTintList(ColorStateList.valueOf(progressTintColor));
        }

        cancelButton = rootView.findViewById(com.huawei.uikit.phone.hwdialogpattern.R.id.hwdialogpattern_cancel);
        // Cancel dismisses first, then notifies the cancel callback if one is set.
        cancelButton.setOnClickListener(view -> {
            dismissAllowingStateLoss();
            if (cancelCallback != null) {
                cancelCallback.cancelCallBack();
            }
        });

        Bundle bundle = getArguments();
        // Without arguments the content text stays unset, the cancel button keeps its layout
        // visibility and touch-outside is not synced.
        if (bundle == null) {
            return;
        }
        String content = bundle.getString("PARAM_KEY");
        // Missing keys give null content and a hidden cancel button.
        boolean isShowCancel = bundle.getBoolean("PARAM_KEY_1");
        cancelButton.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        contentView.setText(content);
        Optional.ofNullable(getDialog()).ifPresent(this::applyCancelableOnTouchOutside);
    }

    @Override
    public void onStart() {
        super.onStart();
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(this::setupWindow);
    }

    public final void applyCancelableOnTouchOutside(Dialog dialog) {
        // Keeps touch-outside dismissal in step with isCancelable; setCancelable does the same for
        // later changes.
        dialog.setCanceledOnTouchOutside(isCancelable());
    }

    public final Boolean setupWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The theme is resolved again each time the window is set up.
        window.setGravity(isThemeUx2() ? Gravity.BOTTOM : Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // 设置dialog的canceledtouchoutside属性用来进行点击外围是否消失的设置
        Optional.ofNullable(getDialog()).ifPresent(dialog -> dialog.setCanceledOnTouchOutside(cancelable));
    }

    /**
     * 更新用户进度条引导
     *
     * @param percent 进度百分比数值
     */
    public void updateProgress(int percent) {
        // 界面未就绪时先缓存进度，待界面初始化后再更新
        if (!isAdded() || !isResumed()) {
            pendingProgress = percent;
            return;
        }
        // Either view may still be null if initView has not run; percent is formatted into the
        // uikit_progress_percent string.
        if (percentView != null) {
            percentView.setText(getString(R.string.uikit_progress_percent, percent));
        }
        if (progressBar != null) {
            progressBar.setProgress(percent);
            // Completion fires only on an exact match with the max of 100, so 99 never triggers
            // it, and each call with 100 triggers it again.
            if (percent == progressBar.getMax()) {
                onProgressComplete();
            }
        }
    }

    /**
     * 进度完成后的回调
     */
    public void onProgressComplete() {
    }

    public HwProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * Gets cancel button
     *
     * @return cancel button
     */
    public ImageView getCancelButton() {
        return cancelButton;
    }

    public TextView getPercentView() {
        return percentView;
    }

    /**
     * Sets progress tint
     *
     * @param progressTintColor progress tint color
     */
    public void setProgressTint(int progressTintColor) {
        // Takes effect only if called before initView; later calls just store the color.
        tintEnabled = true;
        this.progressTintColor = progressTintColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_common_progress_dialog_wrapper;
    }
}
