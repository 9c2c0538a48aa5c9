package com.velrotia.app.uikit.bean;

import androidx.databinding.ObservableBoolean;

/**
 * An item of a check list: the data and whether it is checked. The checked flag is observable, so
 * a bound check box follows it and writes back into it.
 *
 * @param <T> the data type
 */
public class CheckBean<T> {
    private final ObservableBoolean checked;

    private final T data;

    public CheckBean(boolean checked, T data) {
        this.checked = new ObservableBoolean(checked);
        this.data = data;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    public boolean isChecked() {
        return checked.get();
    }

    public void setChecked(boolean isChecked) {
        checked.set(isChecked);
    }

    public T getData() {
        return data;
    }
}
