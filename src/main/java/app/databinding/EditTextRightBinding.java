/*
 * Abstract data binding base for dp_edit_text_right that keeps the end container, the clear, end
 * and detect icons and the end text, all set by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_edit_text_right, the edit text's end views: clear, end icon or text, detect icon.
 */
public abstract class EditTextRightBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout endContainer;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView endText;

    @NonNull
    public final ImageView detectIcon;

    /**
     * Parameters come in the order container, clear icon, end icon, end text, detect icon. A
     * subclass has to keep that order, since the types alone can't tell the three ImageViews
     * apart.
     */
    protected EditTextRightBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout endContainer, ImageView clearIcon, ImageView endIcon, TextView endText,
            ImageView detectIcon) {
        super(bindingComponent, root, localFieldCount);
        this.endContainer = endContainer;
        this.clearIcon = clearIcon;
        this.endIcon = endIcon;
        this.endText = endText;
        this.detectIcon = detectIcon;
    }
}
