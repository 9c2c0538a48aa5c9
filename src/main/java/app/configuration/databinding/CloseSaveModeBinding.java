/*
 * Declares the nine views of the close-save-mode layout (two buttons, four texts, a guideline, a
 * container and a check box) for the binding class that extends it; there are no bindable
 * variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that CloseSaveModeBindingImpl binds.
 */
public abstract class CloseSaveModeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelTv;

    @NonNull
    public final android.widget.TextView closeSaveModeContentOne;

    @NonNull
    public final android.widget.TextView closeSaveModeContentThree;

    @NonNull
    public final android.widget.TextView closeSaveModeContentTwo;

    @NonNull
    public final android.widget.TextView closeSaveModeTitle;

    @NonNull
    public final android.widget.Button goSettingsTv;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;

    @NonNull
    public final android.widget.LinearLayout layout;

    /**
     * A check box view; reading or changing its checked state is left to the code that holds the
     * binding.
     */
    @NonNull
    public final android.widget.CheckBox noMoreRemainderCb;

    /**
     * The parameters run in name order, not screen order: closeSaveModeContentThree comes before
     * closeSaveModeContentTwo, so a subclass that passes the texts in reading order would swap
     * them. Each view is stored as given, and localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CloseSaveModeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button cancelTv, android.widget.TextView closeSaveModeContentOne, android.widget.TextView closeSaveModeContentThree, android.widget.TextView closeSaveModeContentTwo, android.widget.TextView closeSaveModeTitle, android.widget.Button goSettingsTv, androidx.constraintlayout.widget.Guideline guideLine, android.widget.LinearLayout layout, android.widget.CheckBox noMoreRemainderCb) {
        super(bindingComponent, root, localFieldCount);
        this.cancelTv = cancelTv;
        this.closeSaveModeContentOne = closeSaveModeContentOne;
        this.closeSaveModeContentThree = closeSaveModeContentThree;
        this.closeSaveModeContentTwo = closeSaveModeContentTwo;
        this.closeSaveModeTitle = closeSaveModeTitle;
        this.goSettingsTv = goSettingsTv;
        this.guideLine = guideLine;
        this.layout = layout;
        this.noMoreRemainderCb = noMoreRemainderCb;
    }
}
