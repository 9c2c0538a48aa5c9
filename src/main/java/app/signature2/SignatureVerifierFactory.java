/*
 * Static factory that returns a new SignatureVerifier, typed as ValidationParams, on every call.
 */
package app.signature2;

import app.signature.ValidationParams;

public class SignatureVerifierFactory {
    /**
     * 静态工厂创建签名校验对象
     *
     * @return 签名校验对象
     */
    public static ValidationParams create() {
        return new SignatureVerifier();
    }
}
