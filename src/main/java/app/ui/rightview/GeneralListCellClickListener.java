/*
 * Click listener that passes every click it receives, with the clicked view, to
 * DPGeneralListCell.onNoOpClick and does nothing else.
 */
package app.ui.rightview;

import android.view.View;

import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * DPGeneralListCell.onNoOpClick(view)
 *
 */
public final class GeneralListCellClickListener implements View.OnClickListener {
    public GeneralListCellClickListener() {}

    @Override
    public final void onClick(View view) {
        DPGeneralListCell.onNoOpClick(view);
    }
}
