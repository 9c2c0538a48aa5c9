/*
 * View binding for the progress bar widget. inflate builds the layout, attaches it only when
 * asked, and finds its four views by id under the new root. The constructor only stores the views
 * it is given, so a caller that already holds them can build a binding directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrotia.jalrevia.R;

/**
 * View binding of dp_progress_bar, the progress bar widget: its title, the bar, a description
 * below it and an optional icon at the end.
 */
public class DpProgressBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView rightIcon;

    public DpProgressBarBinding(@NonNull View rootView, @NonNull TextView title, @NonNull ProgressBar progressBar,
            @NonNull TextView description, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.title = title;
        this.progressBar = progressBar;
        this.description = description;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DpProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets the parent supply layout params. The view is then added
        // by hand only when attachToParent is set and a parent exists; a null parent gives a
        // detached root.
        View root = inflater.inflate(R.layout.dp_progress_bar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The lookups search the newly inflated root, not the parent, so matching ids elsewhere in
        // the parent are not picked up.
        return new DpProgressBarBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.description), root.findViewById(R.id.right_icon));
    }
}
