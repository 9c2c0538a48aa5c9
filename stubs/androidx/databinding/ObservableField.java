// Stand-in for androidx.databinding.ObservableField (data-binding runtime; no registry here serves
// it): a value holder whose set() tells its callbacks when the value changes.
package androidx.databinding;

import java.io.Serializable;
import java.util.Objects;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (!Objects.equals(value, mValue)) {
            mValue = value;
            notifyChange();
        }
    }
}
