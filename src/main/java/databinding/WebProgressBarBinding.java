/*
 * View binding for a web page's thin load-progress bar. inflate builds web_progress_bar, adds it
 * to the parent only when requested and a parent is given, and finds the bar under the new root.
 * The caller sets the bar's progress.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrotia.jalrevia.R;

/**
 * View binding of web_progress_bar: the thin bar that shows a web page's load progress.
 */
public class WebProgressBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressBar;

    public WebProgressBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens in the next step, so a
        // null parent still works.
        View root = inflater.inflate(R.layout.web_progress_bar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebProgressBarBinding(root, root.findViewById(R.id.progress_bar));
    }
}
