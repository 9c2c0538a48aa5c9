/*
 * Function that casts its argument to GeneralListCellBinding and returns
 * DPGeneralListCell.getTrailingLayout for it, so any other argument type fails with
 * ClassCastException.
 */
package app.ui.rightview;

import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.function.Function;

/**
 * DPGeneralListCell.getTrailingLayout(GeneralListCellBinding rightViewHelper)
 *
 */
public final class GeneralListCellMapper implements Function {
    public GeneralListCellMapper() {}

    @Override
    public final Object apply(Object rightViewHelper) {
        return DPGeneralListCell.getTrailingLayout((app.databinding.GeneralListCellBinding) rightViewHelper);
    }
}
