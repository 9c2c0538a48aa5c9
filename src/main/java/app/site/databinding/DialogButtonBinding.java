/*
 * View binding for a dialog's button row. The static inflate builds the layout and finds the
 * button, and the instance then hands out the root and the button.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrotia.app.site.R;

/**
 * View binding for R.layout.dialog_button: the single button row at the foot of a dialog.
 */
public final class DialogButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    public DialogButtonBinding(@NonNull View rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The view is added just below only when asked and a parent exists, so
        // attachToParent with a null parent leaves it detached.
        View root = inflater.inflate(R.layout.dialog_button, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The button is looked up by its id inside the freshly inflated root.
        return new DialogButtonBinding(root, root.findViewById(R.id.dialog_button));
    }
}
