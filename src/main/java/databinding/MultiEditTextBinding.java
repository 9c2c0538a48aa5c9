/*
 * View binding for the multi-line input widget. inflateWithParent builds dp_multi_edit_text and
 * attaches it only when the flag is set and a parent is present. It then finds the counter layout,
 * the text field and the error text under the new root. The constructor stores the three views as
 * given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.uikit.hwcounttextlayout.widget.HwCounterTextLayout;
import com.velrotia.jalrevia.R;

/**
 * View binding of dp_multi_edit_text, the multi-line input widget: the counted input layout, its
 * text field and the error text below.
 */
public class MultiEditTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HwCounterTextLayout inputView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView errorText;

    public MultiEditTextBinding(@NonNull View rootView, @NonNull HwCounterTextLayout inputView, @NonNull EditText editText,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.inputView = inputView;
        this.editText = editText;
        this.errorText = errorText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiEditTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding the view by hand lets the parent supply layout params even
        // when attachToParent is false; a null parent yields an unattached root.
        View root = inflater.inflate(R.layout.dp_multi_edit_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MultiEditTextBinding(root, root.findViewById(R.id.input_view), root.findViewById(R.id.edit_text),
                root.findViewById(R.id.error_text));
    }
}
