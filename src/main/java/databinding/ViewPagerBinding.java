/*
 * View binding for the pager widget. inflate builds dp_view_pager, attaches it only when the flag
 * is set and a parent exists, and finds the pager and its dot indicator in the new root. Linking
 * the indicator to the pager is left to the caller; this binding only stores the two views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.velrotia.jalrevia.R;

/**
 * View binding of dp_view_pager: the pager and its page indicator.
 */
public class ViewPagerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HwViewPager viewPager;

    @NonNull
    public final HwDotsPageIndicator indicator;

    public ViewPagerBinding(@NonNull View rootView, @NonNull HwViewPager viewPager,
            @NonNull HwDotsPageIndicator indicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dp_view_pager, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The pager's id is the camel-case viewPager, unlike the snake-case ids used by the other
        // layouts here.
        return new ViewPagerBinding(root, root.findViewById(R.id.viewPager), root.findViewById(R.id.indicator));
    }
}
