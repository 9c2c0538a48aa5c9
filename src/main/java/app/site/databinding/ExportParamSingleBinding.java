/*
 * View binding for a single export parameter row: a RelativeLayout root holding a select icon and
 * a name text. inflate creates the tree and hands it to bind. bind looks up the two children by id
 * and builds the binding only when both are found. If a lookup fails, it throws with the resource
 * name of the missing id.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;

public final class ExportParamSingleBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView selectIcon;

    @NonNull
    public final TextView nameText;

    public ExportParamSingleBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView selectIcon, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.selectIcon = selectIcon;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    public @NonNull RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ExportParamSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportParamSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The view is added below only when asked, so bind always receives the row root
        // rather than the parent.
        View view = inflater.inflate(R.layout.site_hm_export_param_single, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ExportParamSingleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so the failure path names whichever view was
        // missing first. For example, if the icon is found but the name text is not, id is
        // R.id.tv_single_name and the message names that.
        id = R.id.iv_select;
        ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (selectIcon != null) {
            id = R.id.tv_single_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                // Casts the root to RelativeLayout; a root of another type throws
                // ClassCastException.
                return new ExportParamSingleBinding((RelativeLayout) rootView, selectIcon, nameText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
