package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrotia.jalrevia.R;

/**
 * View binding of dp_normal_tip_view, merged into the tip view that inflates it: the tip's title
 * and its right icon (hidden until an icon is set).
 */
public class NormalTipViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView rightIcon;

    public NormalTipViewBinding(@NonNull ViewGroup rootView, @NonNull TextView titleText, @NonNull ImageView rightIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge, so it is always added to the parent.
     */
    @NonNull
    public static NormalTipViewBinding inflateAttached(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        inflater.inflate(R.layout.dp_normal_tip_view, parent, true);
        return new NormalTipViewBinding(parent, parent.findViewById(R.id.title_text), parent.findViewById(R.id.right_icon));
    }
}
