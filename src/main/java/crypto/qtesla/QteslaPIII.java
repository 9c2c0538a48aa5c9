/*
 * Fixes the category to SecurityCategory.III and forwards every call unchanged to QteslaEngine.
 * Array sizing, offset handling and return codes are therefore the engine's.
 */
package crypto.qtesla;

/**
 * qTESLA-p-III (SecurityCategory.III) 的密钥生成, 签名与验签; 运算交给 Bouncy Castle 的 qTESLA 实现
 */
public final class QteslaPIII {
    private QteslaPIII() {
    }

    public static int generateKeyPair(byte[] publicKey, byte[] privateKey, java.security.SecureRandom random) {
        return QteslaEngine.generateKeyPair(SecurityCategory.III, publicKey, privateKey, random);
    }

    public static int sign(byte[] signature, byte[] message, int offset, int length, byte[] privateKey,
        java.security.SecureRandom random) {
        return QteslaEngine.sign(SecurityCategory.III, signature, message, offset, length, privateKey, random);
    }

    /**
     * Offset and length cut out the signature, not the message.
     */
    public static int verify(byte[] message, byte[] signature, int offset, int length, byte[] publicKey) {
        return QteslaEngine.verify(SecurityCategory.III, message, signature, offset, length, publicKey);
    }
}
