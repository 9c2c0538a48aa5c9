package app.certificate;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class EmptyLiveDataHelper {
    /**
     * Posts an empty list to the given live data.
     *
     * @param mutableLiveData target live data
     */
    public static void postEmptyList(MutableLiveData mutableLiveData) {
        // Posts a new list on each call; usable from any thread.
        mutableLiveData.postValue(new ArrayList());
    }
}
