// Stand-in for androidx.databinding.ObservableInt (data-binding runtime; no registry here serves
// it): an int holder whose set() tells its callbacks when the value changes.
package androidx.databinding;

import java.io.Serializable;

public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
