/*
 * Holds the SSID and password as ObservableFields for two-way data binding, plus a message
 * LiveData that a view can observe; setMessage publishes text with setValue, so it has to be
 * called on the main thread.
 */
package com.velrotia.app.configuration.netconfig;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * 路由器热点设置项管理.
 */
public class NetConfigViewModel extends LoadingViewModel {
    public MutableLiveData<String> message = new MutableLiveData<>();

    public ObservableField<String> ssid = new ObservableField<>();

    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> getSsid() {
        return ssid;
    }

    public ObservableField<String> getPassword() {
        return password;
    }

    /**
     * Returned as LiveData, so callers going through this getter can only observe.
     */
    public LiveData<String> getMessage() {
        return message;
    }

    public void setMessage(String text) {
        message.setValue(text);
    }
}
