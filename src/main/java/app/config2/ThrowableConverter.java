/*
 * Turns HpDownLoadHelper.getCertException into a Function, so throwables can be mapped to
 * CertException in stream or Optional chains.
 */
package app.config2;

import com.velrotia.app.base.security.ssl.CertException;

import java.util.function.Function;

/**
 * 用于将Throwable转换为CertException异常.
 *
 */
public final class ThrowableConverter implements Function<Throwable, CertException> {

    @Override
    public CertException apply(Throwable throwable) {
        return HpDownLoadHelper.getCertException(throwable);
    }
}
