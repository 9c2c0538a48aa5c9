/*
 * Plain view binding for the empty-content layout, with no data variables or rebinding. inflate
 * inflates site_hm_content_empty and then calls bind. bind finds the no-data image and text by id
 * and wraps them with the root. If either child is missing, bind throws instead of returning a
 * partial holder.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;

/**
 * contentEmptyBinding
 */
public final class ContentEmptyBinding implements ViewBinding {

    /**
     * The layout's root, returned by both getRoot and getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * 无数据显示
     */
    @NonNull
    public final ImageView noDataImage;
    /**
     * 无数据文本提示
     */
    @NonNull
    public final TextView noDataText;

    public ContentEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noDataImage,
        @NonNull TextView noDataText) {
        this.rootView = rootView;
        this.noDataImage = noDataImage;
        this.noDataText = noDataText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with false and adding manually means bind always receives the layout's own
        // root, never parent; if attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.site_hm_content_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break the message names the child that
        // was missing, for example the text_no_data resource name when only the text is absent.
        missingId:
        {
            id = R.id.image_no_data;
            ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
            if (noDataImage == null) {
                break missingId;
            }

            id = R.id.text_no_data;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout.
            return new ContentEmptyBinding((ConstraintLayout) rootView, noDataImage, noDataText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
