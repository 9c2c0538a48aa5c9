/*
 * Adapts an object to DPCardTitleView.defaultIcon: apply casts its argument to ImageView and
 * returns the call's result, so an argument of any other type throws ClassCastException.
 */
package app.ui.rightview;

import android.widget.ImageView;

import com.velrotia.jalrevia.list.DPCardTitleView;

import java.util.function.Function;

/**
 * DPCardTitleView.defaultIcon((ImageView) view)
 *
 */
public final class CardTitleImageMapper implements Function {
    public CardTitleImageMapper() {}

    @Override
    public final Object apply(Object view) {
        return DPCardTitleView.defaultIcon((ImageView) view);
    }
}
