/*
 * Base for the state views a LoadingView shows. The view is built lazily on the first show:
 * createView inflates it, and attachView gives it clickListener and adds it to the container.
 * Later calls to show and hide only switch its visibility. The built view is kept in the field
 * hide, so isInitialized is just a null check, and matches lets subclasses say which ItemInfo they
 * accept.
 */
package app.loadingstate;

import android.view.View;

import androidx.annotation.NonNull;

import app.model2.ItemInfo;

import com.velrotia.app.uikit.views.loadingview.LoadingView;

/**
 * 状态显示View基类
 *
 */
public abstract class BaseStateView implements StateView {
    public View hide;
    public View.OnClickListener clickListener;

    @Override
    public void hide() {
        if (hide != null) {
            hide.setVisibility(View.GONE);
        }
    }

    @Override
    public View show(@NonNull LoadingView view, @NonNull ItemInfo item) {
        if (!isInitialized()) {
            hide = createView(view);
            attachView(view);
        }
        hide.setVisibility(View.VISIBLE);
        return hide;
    }

    /**
     * 加入到给定的view容器
     *
     * @param view 要加入的父容器
     */
    public void attachView(LoadingView view) {
        // The listener is read only here, once, so setClickListener must run before the first show
        // to have any effect.
        hide.setOnClickListener(clickListener);
        view.addView(hide);
    }

    public BaseStateView setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 是否符合条件
     *
     * @param item 条目信息
     * @return true 符合条件的条目
     */
    public abstract boolean matches(ItemInfo item);

    @Override
    public boolean isInitialized() {
        return hide != null;
    }

    /**
     * 构建视图
     *
     * @param view 所要加入的容器
     * @return view
     */
    public abstract View createView(LoadingView view);
}
