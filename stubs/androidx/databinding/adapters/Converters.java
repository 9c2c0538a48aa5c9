// Stand-in for androidx.databinding.adapters.Converters (data-binding adapters; no registry here
// serves them): turns a bound colour into the Drawable or ColorStateList a setter takes.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class Converters {
    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
