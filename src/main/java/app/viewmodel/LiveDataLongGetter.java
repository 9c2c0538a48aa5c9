package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.function.Function;

/**
 * Live data long type to obtain value
 */
public final class LiveDataLongGetter implements Function<MutableLiveData, Long> {
    /**
     * 获取MutableLiveData中的Long型数据
     */
    @Override
    public final Long apply(MutableLiveData mutableLiveData) {
        // Cast is unchecked. An unset LiveData yields null, and one holding a non-Long value
        // throws ClassCastException here.
        return (Long) mutableLiveData.getValue();
    }
}
