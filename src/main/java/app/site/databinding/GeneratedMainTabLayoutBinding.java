/*
 * Gives access to a TabLayout and a FrameLayout of the inflated layout, both passed in once by a
 * subclass.
 */
package app.site.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Views and variables of the layout that MainTabLayoutBinding binds.
 */
public abstract class GeneratedMainTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of watched
     * observable objects from it.
     */
    protected GeneratedMainTabLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout mainContent, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mainContent = mainContent;
        this.tabLayout = tabLayout;
    }
}
