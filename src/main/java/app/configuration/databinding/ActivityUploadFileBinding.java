/*
 * Holds the seven views of a file upload row or page: root container, list, hint, icon, name and
 * value texts, and upload button. A subclass resolves them and passes them to the constructor,
 * which stores each in a final field.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that CertItemBinding binds.
 */
public abstract class ActivityUploadFileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cerRoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentLayout;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView nameTxt;

    @NonNull
    public final android.widget.Button upload;

    @NonNull
    public final android.widget.TextView valueTxt;

    protected ActivityUploadFileBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cerRoot, androidx.recyclerview.widget.RecyclerView contentLayout, android.widget.TextView hintText, android.widget.ImageView ivIcon, android.widget.TextView nameTxt, android.widget.Button upload, android.widget.TextView valueTxt) {
        // Three parameters are TextViews, so passing them in the wrong order still compiles; the
        // subclass has to pass hint, name and value in this order.
        super(bindingComponent, root, localFieldCount);
        this.cerRoot = cerRoot;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.ivIcon = ivIcon;
        this.nameTxt = nameTxt;
        this.upload = upload;
        this.valueTxt = valueTxt;
    }
}
