/*
 * Base for handlers of certificate check failures, built on a MessageDispatcher given an Android
 * Handler; subclasses implement onCertError to receive the CertException.
 */
package socket;

import android.os.Handler;

import app.handler.MessageDispatcher;

import com.velrotia.app.base.security.ssl.CertException;

/**
 * 证书校验回调
 *
 */
public abstract class CertCallback extends MessageDispatcher {
    public CertCallback(Handler handler) {
        super(handler);
    }

    /**
     * 证书校验回调
     *
     * @param certException 证书校验异常
     */
    public abstract void onCertError(CertException certException);
}
