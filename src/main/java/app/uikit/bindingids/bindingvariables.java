package app.uikit.bindingids;

/**
 * Data-binding variable ids under the name that this package's users import; the ids are
 * com.velrotia.app.base.BR's.
 */
public class bindingvariables extends com.velrotia.app.base.BR {
}
