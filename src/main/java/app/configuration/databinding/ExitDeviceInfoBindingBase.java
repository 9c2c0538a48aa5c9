/*
 * Declares two buttons and a text view of a device info exit layout. It also holds one flag that a
 * subclass binds through setFlag.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ExitDeviceInfoBinding binds.
 */
public abstract class ExitDeviceInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button exitBtn;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.Button viewDevInfoBtn;

    /**
     * A primitive boolean, so it starts as false until setFlag changes it.
     */
    @Bindable
    @Nullable
    protected boolean flag;

    protected ExitDeviceInfoBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.Button exitBtn, android.widget.TextView tv1, android.widget.Button viewDevInfoBtn) {
        super(bindingComponent, root, localFieldCount);
        this.exitBtn = exitBtn;
        this.tv1 = tv1;
        this.viewDevInfoBtn = viewDevInfoBtn;
    }

    /**
     * Subclasses decide how the flag reaches the views; this class only declares it.
     */
    public abstract void setFlag(@Nullable boolean Flag);
}
