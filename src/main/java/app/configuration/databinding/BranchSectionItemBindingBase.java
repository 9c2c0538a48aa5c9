/*
 * Declares the views and bindable variables for a branch section row, and leaves the setters to a
 * subclass that decides how the section and its expanded state reach the views.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.configuration.bean.BranchSection;

/**
 * Views and variables of the layout that BranchSectionItemBinding binds.
 */
public abstract class BranchSectionItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View expandArea;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView arrowImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView summaryText;

    @Bindable
    @Nullable
    protected BranchSection mBranchSection;

    /**
     * A primitive flag, so it starts out false before setExpanded is first called.
     */
    @Bindable
    @Nullable
    protected boolean mExpanded;

    /**
     * The view arguments are stored as given, and localFieldCount is passed on to ViewDataBinding
     * unchanged.
     */
    protected BranchSectionItemBindingBase(Object bindingComponent, View root, int localFieldCount, android.view.View expandArea, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView arrowImage, android.widget.TextView nameText, android.widget.TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.expandArea = expandArea;
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.summaryText = summaryText;
    }

    /**
     * Implemented by the concrete binding; the parameter may be null.
     */
    public abstract void setBranchSection(@Nullable BranchSection BranchSection);

    public abstract void setExpanded(@Nullable boolean Expanded);
}
