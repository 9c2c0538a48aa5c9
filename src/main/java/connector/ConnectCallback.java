/*
 * Relays the first outcome of a PelviRen link attempt to a NetworkServiceConnector and to the
 * ObservableEmitter of the subscription that started it. On success and on every kind of failure,
 * the connector then installs its reconnect delegate, so this object handles only one attempt.
 */
package connector;

import android.os.Handler;

import com.velrotia.app.base.security.ssl.CertException;

import io.reactivex.rxjava3.core.ObservableEmitter;

import pelviren.PelviRenDelegate;

import app.log.AppLogger;

public class ConnectCallback extends PelviRenDelegate {
    public final NetworkServiceConnector connector;
    public final ObservableEmitter emitter;

    public ConnectCallback(NetworkServiceConnector networkServiceConnector, Handler handler, ObservableEmitter emitter) {
        super(handler);
        this.connector = networkServiceConnector;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        AppLogger.info(NetworkServiceConnector.TAG, (Object) "linkConnect success");
        this.connector.onConnectSuccess(this.emitter);
        this.connector.registerPelviRenDelegate(this.emitter);
    }

    @Override
    public void onError(int errCode) {
        // If the connect parameters ask for the original error, errCode is passed on as the error
        // text; otherwise a generic failure message is used.
        boolean returnOriginConnError = this.connector.isConnParamFlagSet();
        AppLogger.error(NetworkServiceConnector.TAG, "connect procOnError, errCode:", Integer.valueOf(errCode), ", returnOriginConnError:", Boolean.valueOf(returnOriginConnError));
        if (returnOriginConnError) {
            this.connector.onConnectFailWithCode(this.emitter, errCode);
        } else {
            this.connector.onConnectFail(this.emitter);
        }
    }

    @Override
    public void onProgress() {}

    @Override
    public void onCertError(CertException connectCertException) {
        this.connector.onConnectCertError(this.emitter, connectCertException);
    }
}
