/*
 * Overlays loading, error, empty and optional no-network views on an existing container and
 * switches which one is visible. Construction records the container's current children, then adds
 * the state views after them. Each show method hides the recorded children, saving their prior
 * visibility in a view tag, and shows one state view. dismiss restores the saved visibilities,
 * hides every state view and sets dismissed, after which show methods do nothing until reopen or
 * setDismissed(false). Default layout IDs are static and read only when views are inflated.
 */
package app.monitor.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.databinding.BindingAdapter;

import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.LoadState;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayout {
    public static final String TAG = "LoadingLayout";
    /**
     * Stays null unless a fourth layout ID was given, so every use of it checks for null.
     */
    public View noNetView;
    public View loadingView;
    public View errorView;
    public View emptyView;
    public List<View> childViews;
    /**
     * Blocks every show method and repeated dismiss calls while true.
     */
    public boolean dismissed = false;
    /**
     * Static defaults change only layouts inflated after the setter call.
     */
    public static int DEFAULT_EMPTY_LAYOUT = R.layout.uikit_empty_view;
    public static int DEFAULT_LOADING_LAYOUT = R.layout.uikit_loading_view;
    public static int DEFAULT_ERROR_LAYOUT = R.layout.uikit_error_view;
    public static int DEFAULT_NONET_LAYOUT = R.layout.uikit_nonet_view;

    public LoadingLayout(ViewGroup containerView) {
        // Passes four IDs, so this constructor always builds the no-network view.
        inflateViews(containerView, DEFAULT_LOADING_LAYOUT, DEFAULT_ERROR_LAYOUT, DEFAULT_EMPTY_LAYOUT,
                DEFAULT_NONET_LAYOUT);
    }

    public LoadingLayout(ViewGroup containerView, int... layoutId) {
        inflateViews(containerView, layoutId);
    }

    @BindingAdapter("visibilityTag")
    public static void setVisibilityTag(View view, int visibility) {
        // A data-binding attribute that presets the value applyVisibilities will restore for this
        // view on dismiss, instead of the visibility it had when first hidden.
        view.setTag(R.id.loadingLayout_visibility, visibility);
    }
    public final void inflateViews(ViewGroup containerView, int... layoutIds) {
        // Captured before the state views are added, so only the original children are hidden and
        // restored.
        childViews = new ArrayList<>();
        for (int i = 0, size = containerView.getChildCount(); i < size; i++) {
            childViews.add(containerView.getChildAt(i));
        }
        Context context = containerView.getContext();
        // Needs at least three IDs in the order loading, error, empty. Fewer throws
        // ArrayIndexOutOfBoundsException.
        loadingView = LayoutInflater.from(context).inflate(layoutIds[0], containerView,
                false);
        errorView = LayoutInflater.from(context).inflate(layoutIds[1], containerView,
                false);
        emptyView = LayoutInflater.from(context).inflate(layoutIds[2], containerView,
                false);
        containerView.addView(loadingView);
        containerView.addView(errorView);
        containerView.addView(emptyView);

        if (layoutIds.length > 3) {
            noNetView = LayoutInflater.from(context).inflate(layoutIds[3], containerView,
                    false);
            // If the no-network layout has a set_up_network_btn, clicking it opens the mobile
            // network settings through Kits.
            bindClickListener(noNetView, R.id.set_up_network_btn,
                    v -> Kits.navigateToMobileNetworkSetting(context));
            containerView.addView(noNetView);
        }
    }

    /**
     * 设置没网点击监听
     *
     * @param noNetClickListener noNetClickListener
     */
    public void setNoNetClickListener(View.OnClickListener noNetClickListener) {
        if (noNetView == null) {
            return;
        }
        noNetView.setOnClickListener(noNetClickListener);
    }

    public void attachTo(ViewGroup parent) {
        // Passes only three IDs, so noNetView is not set by this call, and the view and child
        // references now point into parent.
        inflateViews(parent, DEFAULT_LOADING_LAYOUT, DEFAULT_ERROR_LAYOUT, DEFAULT_EMPTY_LAYOUT);
    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * The retry button of the error view, or null when the error layout has none.
     */
    public View getRetryButton() {
        return errorView == null ? null : errorView.findViewById(R.id.retry);
    }

    public View getErrorView() {
        return errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getNoNetView() {
        return noNetView;
    }

    /**
     * 刷新加载状态
     *
     * @param state 状态
     */
    public void showState(LoadState state) {
        switch (state) {
            case LOADING:
                showLoading();
                break;
            case EMPTY:
                showEmpty();
                break;
            case ERROR:
                showError();
                break;
            case SUCCEED:
                dismiss();
                break;
            case NONET:
                showNonet();
                break;
            default:
                break;
        }
    }

    /**
     * 重新显示
     */
    public void reopen() {
        dismissed = false;
    }

    public final void applyVisibilities(int originalVisibility, int loadingVisibility,
                                   int errorVisibility, int emptyVisibility,
                                   int noNetVisibility) {
        // VISIBLE means restore. Each child with a saved tag gets that visibility back and the tag
        // is cleared; children without a tag are left as they are.
        if (originalVisibility == View.VISIBLE) {
            for (View view : childViews) {
                if (view.getTag(R.id.loadingLayout_visibility) == null) {
                    continue;
                }
                view.setVisibility((int) view.getTag(R.id.loadingLayout_visibility));
                view.setTag(R.id.loadingLayout_visibility, null);
            }
        } else {
            for (View view : childViews) {
                if (view.getTag(R.id.loadingLayout_visibility) == null) {
                    // Saves only when no tag exists. Consecutive hides, such as showLoading then
                    // showError, keep the first saved value instead of overwriting it with GONE.
                    view.setTag(R.id.loadingLayout_visibility, view.getVisibility());
                }
                view.setVisibility(originalVisibility);
            }
        }
        // This check runs after the children were already changed. The three required state views
        // are always assigned by inflateViews.
        if (loadingView == null || emptyView == null || errorView == null) {
            throw new IllegalArgumentException("Do not create init()");
        }
        loadingView.setVisibility(loadingVisibility);
        errorView.setVisibility(errorVisibility);
        emptyView.setVisibility(emptyVisibility);
        if (noNetView != null) {
            noNetView.setVisibility(noNetVisibility);
        }
    }

    public void showEmpty() {
        AppLogger.info(TAG, "showEmpty");
        if (dismissed) {
            return;
        }
        applyVisibilities(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }

    /**
     * 显示没网布局
     */
    public void showNonet() {
        AppLogger.info(TAG, "showNonet");
        if (dismissed) {
            return;
        }
        applyVisibilities(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
    }

    public void showError() {
        AppLogger.info(TAG, "showError");
        if (dismissed) {
            return;
        }
        applyVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    public void showLoading() {
        AppLogger.info(TAG, "showLoading");
        if (dismissed) {
            return;
        }
        applyVisibilities(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    public void dismiss() {
        AppLogger.info(TAG, "dismiss");
        if (dismissed) {
            return;
        }
        // Set before restoring, so a second dismiss returns at the guard and the children are not
        // processed again.
        dismissed = true;
        applyVisibilities(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    /**
     * 错误控件点击监听
     *
     * @param errorClickListener errorClickListener
     */
    public void setErrorViewClickListener(View.OnClickListener errorClickListener) {
        if (errorView == null) {
            return;
        }
        errorView.setOnClickListener(errorClickListener);
    }

    /**
     * 错误控件重试按钮点击监听
     *
     * @param errorRetryClickListener errorRetryClickListener
     */
    public void setErrorRetryClickListenerById(@IdRes int id, View.OnClickListener errorRetryClickListener) {
        // Binds to the child with that ID inside the error view; nothing happens if it is absent.
        bindClickListener(errorView, id, errorRetryClickListener);
    }

    /**
     * 错误控件按钮/没网控件点击监听
     *
     * @param errorAndNoNetClickListener errorAndNoNetClickListener
     */
    public void setErrorAndNoNetClickListener(@IdRes int id, View.OnClickListener errorAndNoNetClickListener) {
        bindClickListener(errorView, id, errorAndNoNetClickListener);
        if (noNetView == null) {
            return;
        }
        // On the no-network view, the listener goes on the whole view, not on a child with that
        // ID.
        noNetView.setOnClickListener(errorAndNoNetClickListener);
    }

    /**
     * 错误控件按钮点击事件监听
     *
     * @param errorClickListener errorClickListener
     */
    public void setErrorClickListenerById(@IdRes int id, View.OnClickListener errorClickListener) {
        bindClickListener(errorView, id, errorClickListener);
    }

    /**
     * 错误控件按钮点击事件监听
     *
     * @param errorClickListener errorClickListener
     */
    public void setErrorActionClickListenerById(@IdRes int id, View.OnClickListener errorClickListener) {
        bindClickListener(errorView, id, errorClickListener);
    }

    /**
     * Silently does nothing when the view is null or has no child with that ID.
     */
    public final void bindClickListener(View view, @IdRes int id, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        View target = view.findViewById(id);
        if (target == null) {
            return;
        }
        target.setOnClickListener(listener);
    }

    /**
     * 获取默认的空布局
     *
     * @return 默认的空布局
     */
    public static int getDefaultEmptyLayout() {
        return DEFAULT_EMPTY_LAYOUT;
    }

    /**
     * 设置默认的空布局
     *
     * @param defaultEmptyLayout defaultEmptyLayout
     */
    public static void setDefaultEmptyLayout(int defaultEmptyLayout) {
        DEFAULT_EMPTY_LAYOUT = defaultEmptyLayout;
    }

    /**
     * 获取默认的错误布局
     *
     * @return 默认的错误布局
     */
    public static int getDefaultErrorLayout() {
        return DEFAULT_ERROR_LAYOUT;
    }

    /**
     * 设置默认的错误布局
     *
     * @param defaultErrorLayout defaultErrorLayout
     */
    public static void setDefaultErrorLayout(int defaultErrorLayout) {
        DEFAULT_ERROR_LAYOUT = defaultErrorLayout;
    }

    /**
     * 获取默认的加载布局
     *
     * @return 默认的加载布局
     */
    public static int getDefaultLoadingLayout() {
        return DEFAULT_LOADING_LAYOUT;
    }

    /**
     * 设置默认的加载布局
     *
     * @param defaultLoadingLayout defaultLoadingLayout
     */
    public static void setDefaultLoadingLayout(int defaultLoadingLayout) {
        DEFAULT_LOADING_LAYOUT = defaultLoadingLayout;
    }

    /**
     * 获取默认没网布局
     *
     * @return DEFAULT_NONET_LAYOUT
     */
    public static int getDefaultNoNetLayout() {
        return DEFAULT_NONET_LAYOUT;
    }

    /**
     * 设置默认没网布局
     *
     * @param defaultNoNetLayout defaultNoNetLayout
     */
    public static void setDefaultNoNetLayout(int defaultNoNetLayout) {
        DEFAULT_NONET_LAYOUT = defaultNoNetLayout;
    }

    /**
     * 设置默认的布局
     *
     * @param defaultLoadingLayout defaultLoadingLayout
     * @param defaultEmptyLayout defaultEmptyLayout
     * @param defaultErrorLayout defaultErrorLayout
     */
    public static void setDefaultLayouts(int defaultLoadingLayout, int defaultEmptyLayout,
                                         int defaultErrorLayout) {
        // The no-network default is not changed here; use setDefaultNoNetLayout.
        DEFAULT_LOADING_LAYOUT = defaultLoadingLayout;
        DEFAULT_EMPTY_LAYOUT = defaultEmptyLayout;
        DEFAULT_ERROR_LAYOUT = defaultErrorLayout;
    }

    /**
     * 跳转到移动网络设置
     *
     * @param context context
     * @param view view
     */
    public static void navigateToNetworkSetting(Context context, View view) {
        // Makes the same Kits call as the no-network button's listener.
        Kits.navigateToMobileNetworkSetting(context);
    }
}
