/*
 * Abstract base that holds the seven views of one step-indicator item and five bindable values. A
 * concrete subclass must implement the five setters. The constructor only stores the views it is
 * handed, so the caller decides which view lands in which field through argument order; firstLine
 * and secondLine are both plain Views and can be swapped without a compile error.
 */
package app.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the uikit_item_step_indicator binding: one step of a step indicator. The title shows
 * above (secondaryTitle) or below (primaryTitle) the step; stepIcon is the halo of the current step;
 * firstLine and secondLine join the step to its neighbours.
 */
public abstract class StepItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final ConstraintLayout stepRoot;

    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    @NonNull
    public final ImageView stepIcon;

    @NonNull
    public final ImageView stepImage;

    @NonNull
    public final TextView primaryTitle;

    /**
     * A plain field with no initializer. The booleans start false and title starts null until a
     * setter assigns them; the base never reads them.
     */
    @Bindable
    public boolean iconVisible;

    @Bindable
    public String title;

    @Bindable
    public boolean textVisible;

    @Bindable
    public boolean dividerVisible;

    @Bindable
    public boolean highlighted;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    public StepItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView secondaryTitle,
            ConstraintLayout stepRoot, View firstLine, View secondLine, ImageView stepIcon, ImageView stepImage,
            TextView primaryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryTitle = secondaryTitle;
        this.stepRoot = stepRoot;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.stepIcon = stepIcon;
        this.stepImage = stepImage;
        this.primaryTitle = primaryTitle;
    }

    /**
     * The base gives no body to any of the five setters, so every concrete binding must define how
     * each value reaches its views.
     */
    public abstract void setIconVisible(boolean iconVisible);

    public abstract void setTitle(@Nullable String title);

    public abstract void setTextVisible(boolean textVisible);

    public abstract void setDividerVisible(boolean dividerVisible);

    public abstract void setHighlighted(boolean highlighted);
}
