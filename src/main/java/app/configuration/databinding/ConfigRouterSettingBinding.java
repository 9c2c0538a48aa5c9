/*
 * Declares six views of the layout that its subclass binds: a confirm button, a constraint layout,
 * a frame container and three text views. There are no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views and variables of the layout that NetConfigBinding binds.
 */
public abstract class ConfigRouterSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final FrameLayout configContainer;

    @NonNull
    public final TextView tvConnectMode;

    @NonNull
    public final TextView tvKey2;

    @NonNull
    public final TextView tvNetConfig;

    /**
     * The argument order is fixed by this signature, so a subclass must pass the button, the
     * constraint layout, the container and then the three texts in that order; each is stored as
     * given.
     */
    protected ConfigRouterSettingBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm, ConstraintLayout cl2, FrameLayout configContainer, TextView tvConnectMode, TextView tvKey2, TextView tvNetConfig) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cl2 = cl2;
        this.configContainer = configContainer;
        this.tvConnectMode = tvConnectMode;
        this.tvKey2 = tvKey2;
        this.tvNetConfig = tvNetConfig;
    }
}
