/*
 * View binding for the bottom toolbar widget. inflate builds dp_toolbar, adds it to the parent
 * only when asked and a parent exists, and finds the navigation bar inside the new root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;
import com.velrotia.jalrevia.R;

/**
 * View binding of dp_toolbar, the bottom toolbar widget: one bottom navigation bar.
 */
public class KpiSectionBindingBase implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HwBottomNavigationView bottomNav;

    public KpiSectionBindingBase(@NonNull View rootView, @NonNull HwBottomNavigationView bottomNav) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KpiSectionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view. The addView below runs only
        // when attachToParent is true and the parent is non-null; a null parent still inflates,
        // giving a detached root.
        View root = inflater.inflate(R.layout.dp_toolbar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new KpiSectionBindingBase(root, root.findViewById(R.id.bottom_nav));
    }
}
