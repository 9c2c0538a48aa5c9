/*
 * Abstract binding base that stores four views of one layout: a RelativeLayout kept in a field
 * named ItemContentBinding, an ImageView, a RecyclerView and a TextView; it declares no variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ItemContentBindingImpl binds.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout ItemContentBinding;

    @NonNull
    public final android.widget.ImageView itemLine;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    @NonNull
    public final android.widget.TextView itemTitle;

    /**
     * The subclass passes the views in this order; the constructor only stores them and hands
     * localFieldCount to ViewDataBinding.
     */
    protected ItemContentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout ItemContentBinding, android.widget.ImageView itemLine, androidx.recyclerview.widget.RecyclerView itemList, android.widget.TextView itemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ItemContentBinding = ItemContentBinding;
        this.itemLine = itemLine;
        this.itemList = itemList;
        this.itemTitle = itemTitle;
    }
}
