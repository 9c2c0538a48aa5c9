/*
 * An abstract base fragment that meets LoadingDialogView by forwarding the loading calls to
 * BaseFragment and leaving showDialog and notifyValue empty.
 */
package evnodex;

import delegate.FragmentScope;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrotia.app.uikit.base.BaseFragment;

/**
 * 通用页面
 */
@FragmentScope("site_hm.common")
public abstract class CommonLoadingPage extends BaseFragment implements LoadingDialogView<Object> {
    @Override
    public void showDialog(String msg, String cancelText, String okText) {

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public <D> void notifyValue(String key, D value) {

    }

    /**
     * Ignores inflater and parent and returns the view that BaseFragment already holds.
     */
    @Override
    public View getContentView(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return getContentView();
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }
}
