/*
 * Abstract base exposing three EditText fields (baudRate, startAddress, endAddress), a TextView
 * declared with each, and two ImageView lines. No bindable variables are declared. Values are
 * therefore read from and written to the EditText fields directly by the code holding the binding.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views and variables of the layout that SerialPortParamBinding binds.
 */
public abstract class SerialPortParamBase extends ViewDataBinding {
    @NonNull
    public final EditText baudRate;

    @NonNull
    public final TextView baudRateTxt;

    @NonNull
    public final EditText endAddress;

    @NonNull
    public final TextView endAddressTxt;

    @NonNull
    public final ImageView line1;

    @NonNull
    public final ImageView line2;

    @NonNull
    public final EditText startAddress;

    @NonNull
    public final TextView startAddressTxt;

    /**
     * The parameters are positional, and three EditText, three TextView and two ImageView
     * parameters share types. A subclass passing them out of order still compiles but puts the
     * wrong view in a field.
     */
    protected SerialPortParamBase(Object bindingComponent, View root, int localFieldCount, EditText baudRate, TextView baudRateTxt, EditText endAddress, TextView endAddressTxt, ImageView line1, ImageView line2, EditText startAddress, TextView startAddressTxt) {
        super(bindingComponent, root, localFieldCount);
        this.baudRate = baudRate;
        this.baudRateTxt = baudRateTxt;
        this.endAddress = endAddress;
        this.endAddressTxt = endAddressTxt;
        this.line1 = line1;
        this.line2 = line2;
        this.startAddress = startAddress;
        this.startAddressTxt = startAddressTxt;
    }
}
