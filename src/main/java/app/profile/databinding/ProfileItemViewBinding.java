package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * Profile条目布局
 */
public abstract class ProfileItemViewBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from profile_item_view_layout and never reassigned.
     */
    @NonNull
    public final TextView name;
    @NonNull
    public final View viewLine;

    /**
     * The int goes to ViewDataBinding unchanged. name and viewLine are positional, so their order
     * must match the subclass call.
     */
    public ProfileItemViewBinding(Object object, View view, int i, TextView name, View viewLine) {
        super(object, view, i);
        this.name = name;
        this.viewLine = viewLine;
    }

    /**
     * 获取Profile条目布局
     *
     * @param inflater LayoutInflater
     * @param component Object
     * @return ProfileItemViewBinding
     */
    @Deprecated
    @NonNull
    public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_item_view_layout, null, false, component);
    }

    /**
     * 获取Profile条目布局
     *
     * @param view View
     * @return ProfileItemViewBinding
     */
    public static ProfileItemViewBinding bindView(@NonNull View view) {
        // The view must be the root of a profile_item_view_layout, since the binding is looked up
        // by that layout id.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取Profile条目布局
     *
     * @param view View
     * @param component Object
     * @return ProfileItemViewBinding
     */
    @Deprecated
    public static ProfileItemViewBinding bindView(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.profile_item_view_layout);
    }

    /**
     * 获取Profile条目布局
     *
     * @param inflater LayoutInflater
     * @return ProfileItemViewBinding
     */
    @NonNull
    public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取Profile条目布局
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot 是否附加到root
     * @return ProfileItemViewBinding
     */
    @NonNull
    public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取Profile条目布局
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot 是否附加到root
     * @param component Object
     * @return ProfileItemViewBinding
     */
    @Deprecated
    @NonNull
    public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_item_view_layout, root, attachToRoot, component);
    }
}
