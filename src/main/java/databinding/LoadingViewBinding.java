/*
 * View binding for the loading view. inflate builds dp_loading_view, attaches it to the parent
 * only when requested and a parent is given, and looks up the text view within the new root. The
 * constructor only stores the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrotia.jalrevia.R;

/**
 * View binding of dp_loading_view: the loading view's spinner and its optional text.
 */
public class LoadingViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView loadingText;

    public LoadingViewBinding(@NonNull View rootView, @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingText = loadingText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dp_loading_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Only the text view is kept as a field; any other view in the layout is reached through
        // getRoot.
        return new LoadingViewBinding(root, root.findViewById(R.id.loading_text));
    }
}
