/*
 * Exposes the views of the site_hm_list_content_card layout, including a nested
 * ContentEmptyBinding header, a card cell, a RecyclerView, a general list cell and a title bar. No
 * variables are bound here. Inflation and binding of an existing view both resolve through
 * ViewDataBinding with that layout id, with DataBindingUtil's default component filled in by the
 * shortcut variants.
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
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * LanleRioListContentCardBinding
 *
 * 列表内容卡片layout binding
 */
public abstract class LanleRioListContentCardBinding extends ViewDataBinding {
    /**
     * Header is itself a binding for an included layout, so its own views are reached through
     * header rather than through this class.
     */
    @NonNull
    public final ContentEmptyBinding header;
    @NonNull
    public final DPCardBaseCell card;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DPGeneralListCell listCell;
    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Takes the included binding and the four views in positional order and keeps each in a final
     * field.
     */
    public LanleRioListContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentEmptyBinding header, DPCardBaseCell card, RecyclerView recyclerView,
        DPGeneralListCell listCell, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.card = card;
        this.recyclerView = recyclerView;
        this.listCell = listCell;
        this.titleBar = titleBar;
    }

    @Deprecated
    @NonNull
    public static LanleRioListContentCardBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root view.
        return ViewDataBinding.<LanleRioListContentCardBinding>inflateInternal(inflater,
            R.layout.site_hm_list_content_card, null, false, component);
    }

    public static LanleRioListContentCardBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanleRioListContentCardBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Attaches a binding to a view that already holds this layout.
        return bind(component, view, R.layout.site_hm_list_content_card);
    }

    @NonNull
    public static LanleRioListContentCardBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanleRioListContentCardBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanleRioListContentCardBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is returned unattached, root supplying only layout
        // params.
        return ViewDataBinding.<LanleRioListContentCardBinding>inflateInternal(inflater,
            R.layout.site_hm_list_content_card, root, attachToRoot, component);
    }
}
