/*
 * Provider interface whose implementers receive a boolean status change together with a message.
 */
package app.provider;

import com.velrotia.app.base.provider.IProvider;

/**
 * 状态改变回调
 *
 */
public interface StatusNotifier extends IProvider {
    void onStatusChanged(boolean status, String message);
}
