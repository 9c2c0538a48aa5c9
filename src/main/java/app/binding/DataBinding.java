package app.binding;

/**
 * Data-binding ids under the name that the dialog button bindings import: CODE_0 is the id an
 * observed field reports for a change of its whole value (the base BR's _all).
 */
public class DataBinding extends com.velrotia.app.base.BR {
    public static final int CODE_0 = _all;
}
