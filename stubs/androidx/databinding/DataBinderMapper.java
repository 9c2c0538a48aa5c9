// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime; no registry here
// serves it): the base of each module's generated DataBinderMapperImpl, which turns a layout id
// (or a root view's "layout/<name>_0" tag) into that layout's binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; they are merged in by MergedDataBinderMapper. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
