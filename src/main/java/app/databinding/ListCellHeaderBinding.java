/*
 * Abstract data binding base for the list cell header row; it holds five views set by a subclass
 * and adds no logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the general list cell's header: title, assist button, centre and end icons, badge.
 */
public abstract class ListCellHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView rightGroup;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView etRight;

    @NonNull
    public final FrameLayout badgeContainer;

    /**
     * The views arrive in the order rightGroup, rightButton, centerIcon, etRight, badgeContainer.
     * The two TextViews and the two ImageViews are told apart only by position, so a subclass must
     * keep this order.
     */
    protected ListCellHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView rightGroup, TextView rightButton, ImageView centerIcon, ImageView etRight,
            FrameLayout badgeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rightGroup = rightGroup;
        this.rightButton = rightButton;
        this.centerIcon = centerIcon;
        this.etRight = etRight;
        this.badgeContainer = badgeContainer;
    }
}
