/*
 * Measures the soft-keyboard height with an invisible popup whose visible frame shrinks when the
 * keyboard opens. The constructor inflates the popup view, registers this object as that view's
 * global layout listener, and configures a zero-width, full-height popup in ADJUST_RESIZE mode.
 * After postShow, every layout pass of the popup runs computeKeyboardHeight. That method subtracts
 * the popup's visible frame height from the screen height and forwards the result to the listener,
 * if one is set. dismissPopup hides the popup again.
 */
package app.configuration.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import com.velrotia.app.configuration.R;

import java.util.Optional;

/**
 * 键盘高度提供器
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View popupView;
    public final View contentView;
    public final Activity activity;

    @Nullable public KeyboardHeightListener listener;

    public KeyboardHeightProvider(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.contentView = activity.findViewById(android.R.id.content);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent so that setContentView below can attach it to the
        // popup window.
        this.popupView = inflater.inflate(R.layout.view_keyboard_height_provider_popup, null, false);

        // 监听布局变化
        this.popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // 配置PopupWindow
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup window shrink by the keyboard's height, which is what
        // computeKeyboardHeight measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // A width of 0 keeps the popup invisible, while the MATCH_PARENT height lets its frame
        // follow the full visible area.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    /**
     * showAtLocation needs the content view's window token. Posting delays the call until the
     * queued work ahead of it, such as attaching the activity window, has run.
     */
    public void postShow() {
        // 通过内容视图的消息队列延后显示
        this.contentView.post(this::showPopup);
    }

    public final void showPopup() {
        showAtLocation(this.contentView, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onGlobalLayout() {
        Optional.ofNullable(popupView)
                .ifPresent(this::computeKeyboardHeight);
    }

    public final void computeKeyboardHeight(View popupView) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        // For example, a screen height of 2340 with a visible frame of 1500 reports 840.
        int keyboardHeight = screenSize.y - rect.height();
        Optional.ofNullable(listener)
                .ifPresent(l -> notifyHeight(keyboardHeight, l));
    }
    /**
     * This runs on every layout pass with no check for change, so the listener can receive the
     * same height several times.
     */
    public static void notifyHeight(int keyboardHeight, KeyboardHeightListener l) {
        l.onKeyboardHeightChanged(keyboardHeight);
    }

    public void dismissPopup() {
        dismiss();
    }

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }
}
