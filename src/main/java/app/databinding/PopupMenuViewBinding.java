/*
 * Typed handle for the dp_popup_menu_view layout: a title text, top and bottom texts, and the
 * RecyclerView that lists the menu rows. Callers obtain it from static factories that inflate the
 * layout, with or without a parent, or wrap a view already inflated from it. The overloads without
 * a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants,
 * which all pass the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class PopupMenuViewBinding extends ViewDataBinding {
    /**
     * 底部文案
     */
    @NonNull
    public final TextView bottomText;

    /**
     * popupMenu行容器
     */
    @NonNull
    public final RecyclerView list;

    /**
     * 顶部文案
     */
    @NonNull
    public final TextView topText;

    /**
     * 标题文案
     */
    @NonNull
    public final HwTextView titleText;

    /**
     * Arguments run bottomText, list, topText, titleText, matching the slot order 4, 3, 2, 1 that
     * PopupMenuViewBindingImpl passes.
     */
    public PopupMenuViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull TextView bottomText, @NonNull RecyclerView list, @NonNull TextView topText,
        @NonNull HwTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomText = bottomText;
        this.list = list;
        this.topText = topText;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static PopupMenuViewBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the menu view detached, without parent
        // layout params.
        return ViewDataBinding.<PopupMenuViewBinding>inflateInternal(inflater, R.layout.dp_popup_menu_view, null, false, bindingComponent);
    }

    public static PopupMenuViewBinding bindDefault(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupMenuViewBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of dp_popup_menu_view; the cast relies on the library mapping
        // that layout to this class.
        return (PopupMenuViewBinding)bind(bindingComponent, view, R.layout.dp_popup_menu_view);
    }

    @NonNull
    public static PopupMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMenuViewBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupMenuViewBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PopupMenuViewBinding>inflateInternal(inflater, R.layout.dp_popup_menu_view, root, attachToRoot, bindingComponent);
    }
}
