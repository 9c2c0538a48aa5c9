// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (data-binding adapters; no
// registry here serves them): the ImageView setter that generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
