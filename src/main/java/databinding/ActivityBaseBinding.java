/*
 * Wraps an inflated bottom navigation layout and hands out its navigation view and badge row as
 * typed fields. inflate builds the view tree, attaches it only on request, then looks both
 * children up by id once, so callers reach them without repeated findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;
import com.velrotia.jalrevia.R;

/**
 * View binding of dp_bottom_navigation_view: the bottom navigation and, over it, the row of badge
 * slots, one per menu item.
 */
public class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HwBottomNavigationView bottomNavigationView;

    @NonNull
    public final LinearLayout badgeContainer;

    public ActivityBaseBinding(@NonNull View rootView, @NonNull HwBottomNavigationView bottomNavigationView,
            @NonNull LinearLayout badgeContainer) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.badgeContainer = badgeContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and the parent still supplies layout parameters. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.dp_bottom_navigation_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityBaseBinding(root, root.findViewById(R.id.bottomNavigationView),
                root.findViewById(R.id.badgeContainer));
    }
}
