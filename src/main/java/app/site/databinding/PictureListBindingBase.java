/*
 * Holds six views of its layout, each set once by a subclass: an ImageView, a ConstraintLayout, a
 * LinearLayout named pictures, a NestedScrollView, a title bar and a TextView.
 */
package app.site.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Views and variables of the layout that PictureListBinding binds.
 */
public abstract class PictureListBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * This is a LinearLayout, not a list widget, so whatever it shows consists of ordinary child
     * views.
     */
    @NonNull
    public final LinearLayout pictures;

    @NonNull
    public final NestedScrollView scrView;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView tvName;

    /**
     * No observable fields are declared here. localFieldCount comes from the subclass and is
     * passed on unchanged.
     */
    protected PictureListBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView img, ConstraintLayout layout, LinearLayout pictures, NestedScrollView scrView, DPTitleBar titleBar, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.layout = layout;
        this.pictures = pictures;
        this.scrView = scrView;
        this.titleBar = titleBar;
        this.tvName = tvName;
    }
}
