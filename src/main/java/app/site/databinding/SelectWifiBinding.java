/*
 * View binding for the Wi-Fi selection content layout, exposing only its ConstraintLayout root.
 * inflate creates the tree, and bind wraps it without looking up any child views.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrotia.app.site.R;

/**
 * 选择WiFi的XML
 */
public final class SelectWifiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public SelectWifiBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params only; the view is added to it below, and only when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.site_hm_content_select_wifi, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SelectWifiBinding bind(@NonNull View rootView) {
        // Turns a null argument into an exception that names the parameter, before the cast below;
        // a non-ConstraintLayout root would instead fail the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SelectWifiBinding((ConstraintLayout) rootView);
    }
}
