/*
 * Runs qTESLA key generation, signing and verification through Bouncy Castle's legacy qTESLA
 * classes, using whichever category the QteslaPI and QteslaPIII wrappers pass in. Results are
 * copied into arrays the caller supplies. Each array must be at least as long as the key or
 * signature produced, or System.arraycopy throws IndexOutOfBoundsException. Key generation and
 * signing return 0 whenever they finish; failures surface only as exceptions.
 */
package crypto.qtesla;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAKeyGenerationParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAKeyPairGenerator;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAPrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLAPublicKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.qtesla.QTESLASigner;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * qTESLA 运算: SecurityCategory 的取值与 Bouncy Castle 的 QTESLASecurityCategory 相同 (5 = p-I, 6 = p-III)
 */
final class QteslaEngine {
    private QteslaEngine() {
    }

    static int generateKeyPair(int category, byte[] publicKey, byte[] privateKey, SecureRandom random) {
        QTESLAKeyPairGenerator generator = new QTESLAKeyPairGenerator();
        // The caller's SecureRandom is the only source of randomness for the key pair.
        generator.init(new QTESLAKeyGenerationParameters(category, random));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        byte[] pub = ((QTESLAPublicKeyParameters) pair.getPublic()).getPublicData();
        byte[] sec = ((QTESLAPrivateKeyParameters) pair.getPrivate()).getSecret();
        System.arraycopy(pub, 0, publicKey, 0, pub.length);
        System.arraycopy(sec, 0, privateKey, 0, sec.length);
        return 0;
    }

    static int sign(int category, byte[] signature, byte[] message, int offset, int length, byte[] privateKey,
        SecureRandom random) {
        QTESLASigner signer = new QTESLASigner();
        signer.init(true, new ParametersWithRandom(new QTESLAPrivateKeyParameters(category, privateKey), random));
        // Only message[offset, offset + length) is signed. Arrays.copyOfRange throws if offset is
        // negative or past the end of the array.
        byte[] result = signer.generateSignature(Arrays.copyOfRange(message, offset, offset + length));
        System.arraycopy(result, 0, signature, 0, result.length);
        return 0;
    }

    /**
     * @return 0 验签通过, -1 不通过
     */
    static int verify(int category, byte[] message, byte[] signature, int offset, int length, byte[] publicKey) {
        QTESLASigner signer = new QTESLASigner();
        signer.init(false, new QTESLAPublicKeyParameters(category, publicKey));
        // Here offset and length select bytes of the signature, while the whole message is
        // verified.
        return signer.verifySignature(message, Arrays.copyOfRange(signature, offset, offset + length)) ? 0 : -1;
    }
}
