/*
 * Holds the card and radio group found in the radio_card layout, and inflates that layout through
 * data binding, which returns the concrete binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;

/**
 * Binding of radio_card, the cachet tab view: a card holding the group of tab radio buttons.
 */
public abstract class CachetTabViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RadioGroup tabGroup;

    /**
     * Subclasses pass in the views they located. localFieldCount is the number of observable
     * fields the binding watches, and it is handed on to ViewDataBinding.
     */
    protected CachetTabViewBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
            RadioGroup tabGroup) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tabGroup = tabGroup;
    }

    /**
     * Inflates with the app's default binding component. group gives the root its layout params,
     * and when attachToParent is true the root is also added to group.
     */
    @NonNull
    public static CachetTabViewBinding inflateIntoGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        return ViewDataBinding.<CachetTabViewBinding>inflateInternal(inflater, R.layout.radio_card, group,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
