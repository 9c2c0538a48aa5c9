/*
 * Function that casts its argument to ContentTitleViewBinding and returns
 * DPContentTitleView.getHeaderLayout for it, so an argument of another type fails with
 * ClassCastException.
 */
package app.ui.rightview;

import com.velrotia.jalrevia.list.DPContentTitleView;

import java.util.function.Function;

/**
 * DPContentTitleView.getHeaderLayout(ContentTitleViewBinding rightViewHelper)
 *
 */
public final class ContentTitleMapper implements Function {
    public ContentTitleMapper() {}

    @Override
    public final Object apply(Object rightViewHelper) {
        return DPContentTitleView.getHeaderLayout((app.databinding.ContentTitleViewBinding) rightViewHelper);
    }
}
