package app.loadingstate;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.ItemInfo;

import com.velrotia.app.uikit.views.loadingview.LoadingView;

/**
 * 状态View
 *
 */
public interface StateView {
    /**
     * 隐藏状态View
     */
    void hide();

    /**
     * 显示状态View
     *
     * @param view 要显示到那个容器内
     * @param item 展示内容
     * @return view
     */
    View show(@NonNull LoadingView view, @NonNull ItemInfo item);

    /**
     * 是否已实例化该View
     *
     * @return true 已经被实例化
     */
    boolean isInitialized();
}
