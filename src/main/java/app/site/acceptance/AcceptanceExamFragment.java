/*
 * Plugs this module's layouts into the shared acceptance exam screen: its adapter inflates exam
 * rows for item type 1 and a hint footer for type 2.
 */
package app.site.acceptance;

import com.velrotia.app.site.R;

/**
 * 验收考试
 */
public class AcceptanceExamFragment extends acceptance.ui.AcceptanceExamFragment {
    @Override
    public ExamAdapter createAdapter2() {
        return new AcceptanceExamAdapter();
    }

    public class AcceptanceExamAdapter extends acceptance.ui.AcceptanceExamFragment.ExamAdapter {

        public AcceptanceExamAdapter() {
            addItemType(1, R.layout.site_hm_item_acceptance_exam);
            addItemType(2, R.layout.site_hm_item_hint_footer);
        }
    }
}
