/*
 * Shows a loading dialog with a transparent window and a configurable dim behind it. The layout to
 * inflate and the dim amount are static, so every instance uses whatever the static setters last
 * stored. initView inflates that layout into a fixed container, looks up tvLoadingText and, if it
 * is a TextView, shows message in it; setMessage updates the text later. show and showNow first
 * remove this fragment from the manager, and onStart applies the background and dim to the window.
 */
package app.monitor.model;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.log.AppLogger;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

/**
 * 提示dialog
 */
public class LoadingDialogFragment extends BaseDialogFragment2 {
    public static final float DEFAULT_DIM_AMOUNT = 0.5f;
    public static final String TAG = "LoadingFragment";

    /**
     * Static, so a change affects every dialog whose initView runs after the call, including
     * instances already created.
     */
    public static int layoutId = R.layout.loading_fragment_dialog_def_layout;
    /**
     * Read in onStart, so it applies to any dialog started after it is set.
     */
    public static float dimAmount = DEFAULT_DIM_AMOUNT;

    public TextView textView;

    public String message;

    public LoadingDialogFragment() {

    }

    public LoadingDialogFragment(String message) {
        this.message = message;
    }

    /**
     * 设置布局id和窗口背后昏暗值
     *
     * @param layoutId 布局id
     * @param dimAmount 窗体背后昏暗值
     */
    public static void setLayoutAndDimAmount(@LayoutRes int layoutId,
                                             @FloatRange(from = 0d, to = 1d) float dimAmount) {
        LoadingDialogFragment.layoutId = layoutId;
        LoadingDialogFragment.dimAmount = dimAmount;
    }

    /**
     * 设置布局id
     *
     * @param layoutId 布局id
     */
    public static void setLayoutId(@LayoutRes int layoutId) {
        LoadingDialogFragment.layoutId = layoutId;
        // Resets the dim to 0.5f, the same as DEFAULT_DIM_AMOUNT, discarding any earlier custom
        // dim.
        dimAmount = 0.5f;
    }

    /**
     * 设置布局id，窗体背后不变暗
     *
     * @param layoutId 布局id
     */
    public static void setLayoutIdNoDim(@LayoutRes int layoutId) {
        LoadingDialogFragment.layoutId = layoutId;
        // Zero dim leaves the content behind the window undimmed.
        dimAmount = 0;
    }

    @Override
    public int getLayoutId() {
        // A fixed container layout; the configurable static layout is inflated into it in
        // initView.
        return R.layout.loading_fragment_dialog;
    }

    @Override
    public void initView(View view) {
        View inflate = null;
        try {
            // With attachToRoot true, inflate returns the container itself, so the lookup below
            // searches the whole dialog.
            inflate = LayoutInflater.from(requireContext()).inflate(layoutId, (ViewGroup) view, true);
        } catch (InflateException inflateException) {
            // If inflation fails, the error is logged, inflate stays null and no text view is
            // bound; setMessage then only stores the text.
            AppLogger.error(TAG, "inflate loading layout err");
        }
        Optional.ofNullable(inflate)
                .map(LoadingDialogFragment::findLoadingText)
                .filter(LoadingDialogFragment::isTextViewType)
                .map(LoadingDialogFragment::asTextView)
                .ifPresent(this::bindTextView);
    }

    public final void bindTextView(TextView textView) {
        this.textView = textView;
        // A null message leaves the text from the layout unchanged.
        Optional.ofNullable(message).ifPresent(textView::setText);
    }

    public static Object findLoadingText(View view) {
        return view.findViewById(R.id.tvLoadingText);
    }

    /**
     * Performs the same lookup as findLoadingText.
     */
    public static Object findLoadingTextView(View view) {
        return view.findViewById(R.id.tvLoadingText);
    }

    public static boolean isTextViewType(Object objParam) {
        return objParam instanceof TextView;
    }

    /**
     * Performs the same check as isTextViewType.
     */
    public static boolean isTextView(Object objParam) {
        return objParam instanceof TextView;
    }

    public static TextView asTextView(Object objParam) {
        return (TextView) objParam;
    }

    /**
     * Performs the same cast as asTextView.
     */
    public static TextView toTextView(Object objParam) {
        return (TextView) objParam;
    }

    /**
     * 显示前先移除已添加的自身
     *
     * @param manager 弹出控制
     * @param tag 标签
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Commits the removal immediately, so an instance already added is not added a second time
        // by super.show.
        manager.beginTransaction().remove(this).commitNowAllowingStateLoss();
        super.show(manager, tag);
    }

    /**
     * 显示前先移除已添加的自身
     *
     * @param manager 弹出控制
     * @param tag 标签
     */
    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().remove(this).commitNowAllowingStateLoss();
        super.showNow(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so styling happens here rather than
        // in initView.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(LoadingDialogFragment::setupWindow);
    }
    public static Boolean setupWindow(Window window) {
        return applyDimWindow(window);
    }

    private static Boolean applyDimWindow(Window win) {
        win.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = win.getAttributes();
        // 设置昏暗值
        params.dimAmount = dimAmount;
        // The modified attributes take effect only once written back with setAttributes.
        win.setAttributes(params);
        return true;
    }

    /**
     * 更新提示语
     */
    public void setMessage(String message) {
        this.message = message;
        // Before initView binds the view, the message is only stored and gets applied in
        // bindTextView.
        if (this.textView != null) {
            this.textView.setText(message);
        }
    }
}
