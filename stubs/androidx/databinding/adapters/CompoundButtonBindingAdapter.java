// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data-binding adapters;
// no registry here serves them): checked state, and the listener that carries a user's check back
// through an InverseBindingListener.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener checkedAttrChanged) {
        if (checkedAttrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
            checkedAttrChanged.onChange();
        });
    }

    /** The checked-change listener type that generated bindings name. */
    public interface OnCheckedChanged extends CompoundButton.OnCheckedChangeListener {
    }
}
