package bindingids;

/**
 * Data-binding variable ids under the name that this package's bindings import; the ids are
 * com.velrotia.app.base.BR's.
 */
public class DataBindingIds extends com.velrotia.app.base.BR {
}
