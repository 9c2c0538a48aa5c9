/*
 * Gives typed access to a picture-select item that holds a picture image and a selection image,
 * with no bindable variables. The static bind and inflate overloads add the default
 * DataBindingComponent when none is given. They end in ViewDataBinding with the
 * uikit_item_pic_select layout and cast to this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class PicSelectItemBinding extends ViewDataBinding {
    /**
     * Holds the picture; nothing in this class sets its content.
     */
    @NonNull
    public final ImageView picImageView;

    /**
     * Separate image for the selection mark, fixed at construction.
     */
    @NonNull
    public final ImageView selectImageView;

    public PicSelectItemBinding(Object obj, View view, int localFieldCount, ImageView picImageView, ImageView selectImageView) {
        super(obj, view, localFieldCount);
        this.picImageView = picImageView;
        this.selectImageView = selectImageView;
    }

    public static PicSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PicSelectItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // ClassCastException results when this layout id does not produce a PicSelectItemBinding.
        return (PicSelectItemBinding) ViewDataBinding.bind(obj, view, R.layout.uikit_item_pic_select);
    }

    @NonNull
    public static PicSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PicSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Keeps the caller's parent and attach choice and only adds the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PicSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup during inflation.
        return (PicSelectItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_item_pic_select, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static PicSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The null parent leaves the root layout parameters unresolved until the view is placed.
        return (PicSelectItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_item_pic_select, null, false, obj);
    }
}
