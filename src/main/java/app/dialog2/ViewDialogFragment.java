/*
 * Dialog that hosts a view built by the caller as its content, with optional title and assist
 * text. The view is added to the content container only while it has no parent. When noneSecure is
 * true, the dialog window gets FLAG_SECURE before the base layout is built, which blocks
 * screenshots.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 弹框View
 *
 */
public class ViewDialogFragment extends BaseDialogFragment2 {

    /**
     * Supplied by the caller and must be non-null, since inflateContent calls getParent on it.
     */
    private View mInnerView;

    private CharSequence mTitle;

    private CharSequence mTitleAssist;

    // 默认false，false不设置安全flag，true设置安全flag FLAG_SECURE不能截屏
    private boolean noneSecure;

    /**
     * 构造方法
     *
     * @param innerView       自定义视图
     * @param title           标题
     * @param noneSecure       true 设置flag不能截屏，false 不设置
     * @return Dialog
     */
    public static ViewDialogFragment newInstance(View innerView, String title, boolean noneSecure) {
        ViewDialogFragment dialog = new ViewDialogFragment();
        dialog.mInnerView = innerView;
        dialog.mTitle = title;
        dialog.noneSecure = noneSecure;
        return dialog;
    }

    /**
     * 构造方法
     *
     * @param innerView    自定义视图
     * @param title        标题
     * @return Dialog
     */
    public static ViewDialogFragment newInstance(View innerView, String title) {
        // Leaves noneSecure false and the assist text null. The base class does not show null
        // title or assist text.
        ViewDialogFragment dialog = new ViewDialogFragment();
        dialog.mInnerView = innerView;
        dialog.mTitle = title;
        return dialog;
    }

    /**
     * 带小标题的构造方法
     *
     * @param innerView    自定义视图
     * @param title        标题
     * @param titleAssist  小标题
     * @return Dialog
     */
    public static ViewDialogFragment newInstance(View innerView, String title, String titleAssist) {
        ViewDialogFragment dialog = new ViewDialogFragment();
        dialog.mInnerView = innerView;
        dialog.mTitle = title;
        dialog.mTitleAssist = titleAssist;
        return dialog;
    }

    @Override
    public CharSequence getTitle() {
        return mTitle;
    }

    @Override
    public CharSequence getTitleAssist() {
        return mTitleAssist;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // 一个View只能有一个父控件
        if (viewGroup != null && mInnerView.getParent() == null) {
            // A view that is still attached elsewhere is skipped, which leaves the content area
            // empty instead of throwing.
            viewGroup.addView(mInnerView);
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (noneSecure) {
            // The flag is set before super builds the layout; requireDialog throws if there is no
            // dialog.
            requireDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
