package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrotia.app.configuration.R;

/**
 * View binding of cfg_charger_card_view, merged into the charger card of the power topology: the
 * card's container and its text ("[number] type").
 */
public class ChargerCardViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView valueText;

    public ChargerCardViewBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout container, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.container = container;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public void setText(String text) {
        valueText.setText(text);
    }

    /**
     * The layout is a merge, so it is always added to the parent.
     */
    @NonNull
    public static ChargerCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        inflater.inflate(R.layout.cfg_charger_card_view, parent, true);
        return new ChargerCardViewBinding(parent, parent.findViewById(R.id.container), parent.findViewById(R.id.value_text));
    }
}
