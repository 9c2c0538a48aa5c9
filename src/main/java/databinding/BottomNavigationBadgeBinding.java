/*
 * Wraps one inflated badge view so a caller can create a badge slot and reach its HwEventBadge
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hweventbadge.widget.HwEventBadge;
import com.velrotia.jalrevia.R;

/**
 * View binding of dp_bottom_navigation_badge: the badge slot over one bottom navigation item.
 */
public class BottomNavigationBadgeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HwEventBadge badge;

    public BottomNavigationBadgeBinding(@NonNull View rootView, @NonNull HwEventBadge badge) {
        this.rootView = rootView;
        this.badge = badge;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false keeps the parent's layout parameters but
        // returns the inflated root itself. Inflating with attach set to true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.dp_bottom_navigation_badge, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The badge is looked up once here and kept, so later access needs no search.
        return new BottomNavigationBadgeBinding(root, root.findViewById(R.id.badge));
    }
}
