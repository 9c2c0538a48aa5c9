/*
 * Function that casts its argument to CardTitleViewBinding and returns
 * DPCardTitleView.getHeaderLayout for it, so a binding of another type fails with
 * ClassCastException.
 */
package app.ui.rightview;

import com.velrotia.jalrevia.list.DPCardTitleView;

import java.util.function.Function;

/**
 * DPCardTitleView.getHeaderLayout(CardTitleViewBinding rightViewHelper)
 *
 */
public final class CardTitleMapper implements Function {
    public CardTitleMapper() {}

    @Override
    public final Object apply(Object rightViewHelper) {
        return DPCardTitleView.getHeaderLayout((app.databinding.CardTitleViewBinding) rightViewHelper);
    }
}
