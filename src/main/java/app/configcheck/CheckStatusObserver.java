/*
 * LiveData observer that casts each emitted value to Integer and passes it to
 * SiteCheckListFragment.onCheckCountChanged.
 */
package app.configcheck;

import androidx.lifecycle.Observer;

public final class CheckStatusObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object obj) {
                SiteCheckListFragment.onCheckCountChanged((Integer) obj);}


    public CheckStatusObserver() {
    }
}
