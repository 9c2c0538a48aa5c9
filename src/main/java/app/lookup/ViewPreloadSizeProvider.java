/*
 * Gives Glide's list preloader one fixed size for every item, measured from a view. A
 * ViewSizeTarget wraps the view and reports its size to onSizeReady, which stores width and height
 * and drops the target. From then on getPreloadSize returns a fresh copy of that pair for any
 * item; before that it returns null.
 */
package app.lookup;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

/**
 * 负责监听视图的尺寸变化，并将这些尺寸信息提供给使用
 *
 * @param <T>泛型参数表示子项的类型
 */
public class ViewPreloadSizeProvider<T>
    implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    @Nullable
    public int[] size;

    @Nullable
    public ViewSizeTarget target;

    public ViewPreloadSizeProvider() {}

    public ViewPreloadSizeProvider(@NonNull View view) {
        target = new ViewSizeTarget(view);
        target.getSize(this);
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition) {
        //如果变量 size 不为空，则通过 Arrays.copyOf() 方法创建 size 的副本（前提是视图的尺寸信息已经被获取）
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    public void observeView(@NonNull View view) {
        // Starts a measurement only when no size is stored and none is pending, so repeated calls
        // do nothing.
        if (size == null && target == null) {
            target = new ViewSizeTarget(view);
            target.getSize(this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] {width, height};
        target = null;
    }

    /**
     * Used only to obtain the view's size, so the resource and clear callbacks are empty.
     */
    public static final class ViewSizeTarget extends CustomViewTarget<View, Object> {

        public ViewSizeTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {

        }

        @Override
        public void onResourceCleared(@Nullable Drawable placeholder) {

        }
    }
}
