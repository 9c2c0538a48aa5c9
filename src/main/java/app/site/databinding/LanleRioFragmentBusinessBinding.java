/*
 * Exposes the views of the site_hm_fragment_business layout: a title bar and two sections, each
 * made of a DPCardBaseCell, a DPContentTitleView and a RecyclerView. No variables are bound, so
 * the class only carries view references. Every factory resolves through ViewDataBinding with that
 * layout id, and the variants without a component argument supply DataBindingUtil's default
 * component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 业务界面 binding
 *
 */
public abstract class LanleRioFragmentBusinessBinding extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell firstCard;

    @NonNull
    public final DPCardBaseCell secondCard;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final DPContentTitleView firstTitle;

    @NonNull
    public final DPContentTitleView secondTitle;

    /**
     * Stores the seven views in the order the binding machinery passes them; each becomes a final
     * field, so the references cannot change after construction.
     */
    public LanleRioFragmentBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DPCardBaseCell firstCard, DPCardBaseCell secondCard, RecyclerView firstRecyclerView,
        RecyclerView secondRecyclerView, DPTitleBar titleBar, DPContentTitleView firstTitle,
        DPContentTitleView secondTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleBar = titleBar;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    @Deprecated
    @NonNull
    public static LanleRioFragmentBusinessBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and no attachment, leaving the caller to add the fragment's
        // root view.
        return ViewDataBinding.<LanleRioFragmentBusinessBinding>inflateInternal(inflater,
            R.layout.site_hm_fragment_business, null, false, component);
    }

    public static LanleRioFragmentBusinessBinding bindView(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanleRioFragmentBusinessBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Lets the caller pick the component instead of the default one.
        return bind(component, view, R.layout.site_hm_fragment_business);
    }

    @NonNull
    public static LanleRioFragmentBusinessBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanleRioFragmentBusinessBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut to the four-argument inflateWithGroup.
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanleRioFragmentBusinessBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root; attachToRoot true adds the view right away, false uses root only for
        // layout params.
        return ViewDataBinding.<LanleRioFragmentBusinessBinding>inflateInternal(inflater,
            R.layout.site_hm_fragment_business, root, attachToRoot, component);
    }
}
