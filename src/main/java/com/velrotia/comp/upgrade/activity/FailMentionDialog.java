/*
 * Shows an upgrade-failure notice as a dialog fragment anchored to the bottom of the screen, with
 * a title, an optional description, scrollable content and one confirm button. The three texts are
 * put into the fragment arguments at construction and read back in onCreate, so they survive
 * recreation. initView then fills the layout, and onStart, each time the dialog starts, stretches
 * the window to full width at the bottom. The button calls the confirm listener if one is set and
 * otherwise dismisses the dialog.
 */
package com.velrotia.comp.upgrade.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.util.SystemBarUtils;
import com.velrotia.comp.upgrade.R;

import java.util.Objects;
import java.util.Optional;

/**
 * 升级提示失败弹窗
 */
public class FailMentionDialog extends BaseDialogFragment2 {
    /**
     * These are working copies of the argument texts; onCreate overwrites them from the arguments,
     * so values assigned here before creation do not last.
     */
    public String title;
    public String description;
    public String content;
    public ConfirmListener confirmListener;

    /**
     * For the system, which recreates a shown dialog through this constructor; onCreate reads its
     * texts back from the arguments. The page's listener is not kept, so its button then closes it.
     */
    public FailMentionDialog() {
    }

    /**
     * Stores the texts in the fields and also in the arguments bundle under the same keys onCreate
     * reads; null texts stay null and are shown as empty strings.
     */
    public FailMentionDialog(String title, String description, String content) {
        this.title = title;
        this.description = description;
        this.content = content;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so a dialog
        // built with the no-argument constructor needs arguments supplied before it is created.
        Bundle args = requireArguments();
        title = args.getString("title");
        description = args.getString("description");
        content = args.getString("content");
    }

    /**
     * Returns true rather than void so it can serve as an Optional.map step, which needs a
     * non-null result to continue.
     */
    public static Boolean makeTransparentBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return true;
    }

    /**
     * 底部DialogWindow布局配置
     */
    public static Boolean applyBottomLayout(Window dialogWindow) {
        return applyBottomSheetLayout(dialogWindow);
    }

    /**
     * Edits the window's current attributes and writes them back. MATCH_PARENT width, WRAP_CONTENT
     * height and BOTTOM gravity make the dialog span the screen at the bottom, sized to its
     * content.
     */
    private static Boolean applyBottomSheetLayout(Window dialogWindow) {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        return true;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.upgrade_dialog_fail_mention;
    }

    /**
     * If there is no dialog or window, the Optional chain skips the transparent background. The
     * description and content views are hidden together when the content is empty, even if a
     * description was given.
     */
    @Override
    public void initView(View view) {
        // 设置透明背景
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(FailMentionDialog::makeTransparentBackground);
        TextView txtMentionTitle = view.findViewById(R.id.txtMentionTitle);
        txtMentionTitle.setText(Optional.ofNullable(title).orElse(""));
        TextView txtMentionDes = view.findViewById(R.id.txtMentionDes);
        txtMentionDes.setText(Optional.ofNullable(description).orElse(""));
        TextView txtMentionContent = view.findViewById(R.id.txtMentionContent);
        txtMentionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        String sContent = Optional.ofNullable(content).orElse("");
        txtMentionContent.setVisibility(Kits.isEmptySting(sContent) ? View.GONE : View.VISIBLE);
        txtMentionDes.setVisibility(Kits.isEmptySting(sContent) ? View.GONE : View.VISIBLE);
        txtMentionContent.setText(sContent);
        View dialogContentView = view.findViewById(R.id.dialogContent);
        // 设置底部边距 16dp
        int bottomMargin = DisplayUtils.dp2px(BaseApp.getContext(), 16.0F);
        // 处理底部虚拟导航栏
        boolean isVirtualNavigationBarShown = SystemBarUtils.isFullScreen(getActivity())
                && SystemBarUtils.hasNavigationBar(requireDialog().getOwnerActivity());
        // When the activity is full screen and has a navigation bar, the bar height is added to
        // the 16dp margin. For example, a 48px bar at a density where 16dp is 42px gives 90px.
        // Math.addExact throws ArithmeticException if the sum overflows int.
        if (isVirtualNavigationBarShown) {
            bottomMargin = Math.addExact(SystemBarUtils.getNavigationBarHeight(view.getContext()), bottomMargin);
        }
        ((ViewGroup.MarginLayoutParams) dialogContentView.getLayoutParams()).bottomMargin = bottomMargin;
        ((Button) view.findViewById(R.id.dialog_common_btn)).setOnClickListener((btn) -> {
            // When a listener is set, the button only calls onConfirm, so the dialog stays open
            // unless the listener dismisses it.
            if (Objects.isNull(confirmListener)) {
                dismiss();
            } else {
                confirmListener.onConfirm();
            }
        });
    }

    /**
     * Reapplied on every start; a missing dialog or window makes the Optional chain skip it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // start时动态调整dialog宽度
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(FailMentionDialog::applyBottomLayout);
    }

    /**
     * 弹窗底部按钮点击事件监听
     */
    public interface ConfirmListener {
        /**
         * 底部按钮点击事件
         */
        void onConfirm();
    }
}
