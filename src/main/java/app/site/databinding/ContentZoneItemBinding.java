/*
 * Holds the four views of the site_hm_content_zone_item layout: the LinearLayout root, a
 * background FrameLayout, a list cell and an index text. inflate builds the layout and hands its
 * root to bind. bind looks up each child by id in a fixed order and creates the binding only when
 * all three are found; the first one missing ends the lookup with a NullPointerException that
 * names its resource.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Binding for the site_hm_content_zone_item layout.
 */
public final class ContentZoneItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentBackground;

    @NonNull
    public final DPGeneralListCell contentRegion;

    @NonNull
    public final TextView indexText;

    public ContentZoneItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout contentBackground, @NonNull DPGeneralListCell contentRegion,
            @NonNull TextView indexText) {
        this.rootLayout = rootLayout;
        this.contentBackground = contentBackground;
        this.contentRegion = contentRegion;
        this.indexText = indexText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers avoid a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ContentZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentZoneItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so it returns the new root rather than the parent,
        // and the parent only supplies layout parameters. Attaching is done by hand below, which
        // lets bind receive the inflated root.
        View root = inflater.inflate(R.layout.site_hm_content_zone_item, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentZoneItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id into id, so after a break the variable names exactly the
        // absent view. For example, a missing txtIndex leaves id at R.id.txtIndex.
        missingId: {
            id = R.id.contentBg;
            // findChildViewById searches the views beneath rootView, so each id must appear
            // somewhere below the root.
            FrameLayout contentBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentBackground == null) {
                break missingId;
            }

            id = R.id.contentRegion;
            DPGeneralListCell contentRegion = (DPGeneralListCell) ViewBindings.findChildViewById(rootView, id);
            if (contentRegion == null) {
                break missingId;
            }

            id = R.id.txtIndex;
            TextView indexText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (indexText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ContentZoneItemBinding((LinearLayout) rootView, contentBackground,
                    contentRegion, indexText);
        }
        // Reached only when a required view is missing; id holds its resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
