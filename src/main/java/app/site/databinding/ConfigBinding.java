/*
 * Holds the four views of a configuration screen: a container, the root layout, a list of config
 * items and a confirm button. A subclass constructor sets them once in final fields.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ConfigBindingImpl binds.
 */
public abstract class ConfigBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view0;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConfigItem;

    @NonNull
    public final com.velrotia.jalrevia.button.DPButton tvConfirm;

    /**
     * Passes localFieldCount to ViewDataBinding untouched; no bindable variables are declared, so
     * only these view references are kept.
     */
    protected ConfigBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.constraintlayout.widget.ConstraintLayout view0, androidx.recyclerview.widget.RecyclerView rvConfigItem, com.velrotia.jalrevia.button.DPButton tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.view0 = view0;
        this.rvConfigItem = rvConfigItem;
        this.tvConfirm = tvConfirm;
    }
}
