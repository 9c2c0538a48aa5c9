package pelviren;

import android.os.Handler;

import app.handler.MessageDispatcher;

import com.velrotia.app.base.security.ssl.CertException;

/**
 * 链路监控委托类，需要响应监控类所监控的事件。
 */
public abstract class PelviRenDelegate extends MessageDispatcher {
    /**
     * 链路监控委托类构造方法。
     *
     * @param handler 异步处理对象
     */
    public PelviRenDelegate(Handler handler) {
        // The monitor delivers onError, onProgress and onSuccess through post2 of this dispatcher;
        // onCertError defaults to doing nothing.
        super(handler);
    }

    /**
     * 链接过程发生异常通知方法。
     *
     * @param errCode 错误码
     */
    public abstract void onError(int errCode);

    /**
     * 链接过程开始通知方法。
     */
    public abstract void onProgress();

    /**
     * 链接已成功通知方法。
     */
    public abstract void onSuccess();

    /**
     * 链接证书异常通知方法。
     *
     * @param certException 证书异常类型
     */
    public void onCertError(CertException certException) {
    }
}
