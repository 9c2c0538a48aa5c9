package app.configuration.databinding;

/**
 * The configuration module's data-binding variable ids under the name its bindings use: the same
 * ids as com.velrotia.app.base.BR, one per name. {@code all} is the id that
 * BaseObservable.notifyChange() reports for "every property changed" (BR._all).
 */
public class BindingVariableIds extends com.velrotia.app.base.BR {
    public static final int all = _all;
}
