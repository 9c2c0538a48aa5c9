/*
 * View binding for toast_layout. inflate creates the layout and bind looks up its text view,
 * failing at once when that view is missing. The result keeps the root LinearLayout and the
 * TextView. Resource ids come from the base module's R class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.base.R;

/**
 * View binding of toast_layout: the toast's text view.
 */
public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView toastText;

    public ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText) {
        this.rootView = rootView;
        this.toastText = toastText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView, so the text view must be a
        // descendant, not the root itself.
        TextView toastText = ViewBindings.findChildViewById(rootView, R.id.toast_text);
        if (toastText == null) {
            // The message ends with the full resource name of the missing id, read from the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(R.id.toast_text)));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ToastLayoutBinding((LinearLayout) rootView, toastText);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent, when given, supplies the root's layout params, and attaching is done separately
        // below, before binding. With attachToParent true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
