/*
 * Shows a loading animation in a dialog fragment with an empty label and a transparent, undimmed
 * window. initView binds the loading view and makes a reflective call to ValueAnimator's
 * setDurationScale with 1. It then styles the window when the dialog has one. Both show methods
 * first remove this fragment from the given manager in an immediate transaction, so it is taken
 * out before being added again.
 */
package app.timepicker;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.jalrevia.loadingview.DPLoadingView;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import app.log.AppLogger;

/**
 * loading页面, 通用型
 */
public class ConnectLoadingFragment extends BaseDialogFragment2 {
    public static final String TAG = "ConnectLoadingFragment";

    public DPLoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.center_loading_v2_fragment_dialog;
    }

    @Override
    public void initView(View view) {
        loadingView = view.findViewById(R.id.dp_loading_view);
        // The method is looked up by reflection; if the lookup or the call fails, the error is
        // logged and setup goes on.
        try {
            ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(loadingView, 1);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException exception) {
            AppLogger.error(TAG, "initView error exception = " + exception.getMessage());
        }
        loadingView.setLoadingText("");
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(ConnectLoadingFragment::applyTransparentWindow);
    }

    /**
     * Returns a Boolean so it can be passed to Optional.map and wrapped by
     * WindowBackgroundFunction.
     */
    public static Boolean applyTransparentWindow(Window window) {
        return applyWindowStyle(window);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().remove(this).commitNowAllowingStateLoss();
        // With a null or empty tag the fragment is only removed and not shown again.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().remove(this).commitNowAllowingStateLoss();
        super.showNow(manager, tag);
    }

    private static Boolean applyWindowStyle(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Writes the window's current attributes back unchanged.
        window.setAttributes(lp);
        window.setDimAmount(0f);  // 设置背景不变暗
        return Boolean.TRUE;
    }
}
