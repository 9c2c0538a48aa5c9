/*
 * Declares the four views of a titled list layout (the list, its title bar, the title text and a
 * line image) for the binding class that extends it; there are no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ConfigTitleListBindingImpl binds.
 */
public abstract class CheckDeviceUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

    @NonNull
    public final android.widget.TextView titleTxt;

    @NonNull
    public final android.widget.ImageView uikitConfigPdLine;

    /**
     * The arguments are stored in the order given, so a subclass must pass the recycler, the title
     * bar, the title text and the line image in that order.
     */
    protected CheckDeviceUpgradeBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout titleLayout, android.widget.TextView titleTxt, android.widget.ImageView uikitConfigPdLine) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleTxt = titleTxt;
        this.uikitConfigPdLine = uikitConfigPdLine;
    }
}
