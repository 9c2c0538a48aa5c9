/*
 * Declares the check description views and two bindable values, the check state and the
 * description text, for a subclass to bind.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.TextView;

/**
 * Views and variables of the layout that CheckDesBinding binds.
 */
public abstract class CheckDesBase extends ViewDataBinding {
    @NonNull
    public final TextView tvCheckDes;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final Button checkButton;

    /**
     * Boxed, so it can be null until setCheckState is called.
     */
    @Bindable
    @Nullable
    protected Integer checkState;

    @Bindable
    @Nullable
    protected String description;

    /**
     * The views are stored as passed, and localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CheckDesBase(Object bindingComponent, View root, int localFieldCount, TextView tvCheckDes, TextView descriptionView, Button checkButton) {
        super(bindingComponent, root, localFieldCount);
        this.tvCheckDes = tvCheckDes;
        this.descriptionView = descriptionView;
        this.checkButton = checkButton;
    }

    /**
     * Implemented by the concrete binding; null is allowed.
     */
    public abstract void setCheckState(@Nullable Integer CheckState);

    public abstract void setDescription(@Nullable String Description);
}
