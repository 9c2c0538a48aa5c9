/*
 * Binds one entry of a bottom choose dialog, with an icon, a divider and a title, to a
 * PicBottomMenuBean. Each static factory resolves R.layout.uikit_item_normal_choose_select_dialog:
 * the inflate overloads through inflateInternal and the bindView overloads through bind. The
 * entry's bean is kept in mMenu. getMenu reads it, and a subclass implements setMenu to push it
 * into the views.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;

public abstract class NormalChooseDialogItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Typed as a plain View because it only draws a separator and holds no content.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    /**
     * Null until setMenu stores a bean, so getMenu can return null.
     */
    @Bindable
    public PicBottomMenuBean mMenu;

    /**
     * Arguments are matched positionally as icon, divider, then title.
     */
    public NormalChooseDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, View divider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.title = title;
    }

    @Nullable
    public PicBottomMenuBean getMenu() {
        return mMenu;
    }

    public abstract void setMenu(@Nullable PicBottomMenuBean menu);

    @NonNull
    @Deprecated
    public static NormalChooseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the view is not added to root, and root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_normal_choose_select_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static NormalChooseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates the entry with no parent and leaves it unattached for the caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_item_normal_choose_select_dialog, null, false, bindingComponent);
    }

    public static NormalChooseDialogItemBinding bindView(@NonNull View view) {
        // Fills in the default component, which is null unless one was installed.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NormalChooseDialogItemBinding bindView(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding that bind returns for this dialog item layout.
        return (NormalChooseDialogItemBinding) bind(component, view, R.layout.uikit_item_normal_choose_select_dialog);
    }

    @NonNull
    public static NormalChooseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NormalChooseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
