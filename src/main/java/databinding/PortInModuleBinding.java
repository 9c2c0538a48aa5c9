package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velrotia.app.configuration.R;

/**
 * View binding of cfg_port_in_module, merged into a power module's port view: the port's number
 * and its charging type.
 */
public class PortInModuleBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView indexText;

    @NonNull
    public final TextView attrText;

    public PortInModuleBinding(@NonNull ViewGroup rootView, @NonNull TextView indexText, @NonNull TextView attrText) {
        this.rootView = rootView;
        this.indexText = indexText;
        this.attrText = attrText;
    }

    @NonNull
    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public void setIndexText(String text) {
        indexText.setText(text);
    }

    public void setAttrText(String text) {
        attrText.setText(text);
    }

    /**
     * The layout is a merge, so it is always added to the parent.
     */
    @NonNull
    public static PortInModuleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        inflater.inflate(R.layout.cfg_port_in_module, parent, true);
        return new PortInModuleBinding(parent, parent.findViewById(R.id.index_text), parent.findViewById(R.id.attr_text));
    }
}
