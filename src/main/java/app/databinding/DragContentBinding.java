/*
 * Exposes the views of the drag_content layout as final fields and inflates that layout through
 * data binding. The data binding subclass fills every field in its constructor, so each view
 * marked @NonNull must exist in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.velrotia.jalrevia.R;

/**
 * Binding of drag_content, the bottom sheet's frame: cover, title bar with three icons, and the
 * container that takes the sheet's content.
 */
public abstract class DragContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final LinearLayout dragContainer;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final HwImageView firstIcon;

    @NonNull
    public final HwImageView thirdIcon;

    @NonNull
    public final HwImageView secondIcon;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final HwTextView titleText;

    /**
     * The three icons come in the order first, third, second. A subclass must pass them in that
     * order, or the fields will hold the wrong views.
     */
    protected DragContentBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout contentContainer, LinearLayout dragContainer, ImageView coverView, HwImageView firstIcon,
            HwImageView thirdIcon, HwImageView secondIcon, LinearLayout titleBar, HwTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.dragContainer = dragContainer;
        this.coverView = coverView;
        this.firstIcon = firstIcon;
        this.thirdIcon = thirdIcon;
        this.secondIcon = secondIcon;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller adds getRoot() to its own container. The default binding component is
     * used.
     */
    @NonNull
    public static DragContentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DragContentBinding>inflateInternal(inflater, R.layout.drag_content, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
