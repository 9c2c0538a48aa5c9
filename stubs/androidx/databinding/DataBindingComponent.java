// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime; no registry here
// serves it). The data-binding compiler generates this interface per app with getters for binding
// adapters that need an instance; this app binds only through static adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
