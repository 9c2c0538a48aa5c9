/*
 * Binds the site_hm_export_param_title layout: a ConstraintLayout root holding a title text and a
 * divider view. inflate creates the layout and passes its root to bind. bind finds the title and
 * then the divider by id, and if either is absent it throws, naming the first one missing.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;

/**
 * Binding for the site_hm_export_param_title layout.
 */
public final class ExportParamTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters come as title then divider, matching the lookup order in bind, while the
     * fields are declared the other way round. Callers must follow this parameter order.
     */
    public ExportParamTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ExportParamTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportParamTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the inflater uses it only for layout parameters. Attaching
        // happens separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.site_hm_export_param_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportParamTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // The divider is looked up as a plain View, so any view type with the id view_divider
            // is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ExportParamTitleBinding((ConstraintLayout) rootView, titleText, divider);
        }
        // Reached only when a required view is missing; id holds its resource id.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only view_divider is absent, the title check passes, id is left at
        // R.id.view_divider, and that resource's full name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
