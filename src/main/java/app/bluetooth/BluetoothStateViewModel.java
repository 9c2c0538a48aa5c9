/*
 * Holds two observable flags for a screen: loading starts false and visible starts true. The
 * fields are public, so the getters expose the same objects that the setters update.
 */
package app.bluetooth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * 加载与显示状态视图模型
 */
public class BluetoothStateViewModel extends LoadingViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    /**
     * 设置加载状态
     *
     * @param value 加载状态
     */
    public void setLoading(boolean value) {
        // LiveData.setValue must be called on the main thread; observers are notified
        // synchronously with the new value.
        loading.setValue(value);
    }

    /**
     * 设置显示状态
     *
     * @param value 是否显示
     */
    public void setVisible(boolean value) {
        visible.setValue(value);
    }
}
