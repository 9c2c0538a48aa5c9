/*
 * Signs and verifies messages with qTESLA by dispatching on the key's security category to
 * QteslaPI or QteslaPIII. init must be called first: signing mode keeps a private key and a random
 * source, verifying mode keeps only a public key, and each mode nulls the other key, so calling
 * the other operation afterwards fails with NullPointerException. Both operations pass the static
 * routines the result of ByteArrays.copy on the key bytes rather than the stored array.
 */
package crypto.qtesla;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

import org.bouncycastle.crypto.params.ParametersWithRandom;

import org.bouncycastle.pqc.crypto.MessageSigner;

import util.ByteArrays;

public class QteslaSigner
        implements MessageSigner {
    public QteslaPrivateKeyParameters privateKey;
    public QteslaPublicKeyParameters publicKey;
    public SecureRandom random;

    @Override
    public byte[] generateSignature(byte[] message) {
        // The signature buffer is sized for the category before dispatch, for example 2592 bytes
        // for category I.
        byte[] signature = new byte[SecurityCategory.signatureSize(this.privateKey.getSecurityCategory())];
        int securityCategory = this.privateKey.getSecurityCategory();
        if (securityCategory == SecurityCategory.I) {
            QteslaPI.sign(signature, message, 0, message.length, ByteArrays.copy(this.privateKey.keyBytes), this.random);
        } else if (securityCategory == SecurityCategory.III) {
            QteslaPIII.sign(signature, message, 0, message.length, ByteArrays.copy(this.privateKey.keyBytes), this.random);
        } else {
            throw new IllegalArgumentException("unknown security category: " + this.privateKey.getSecurityCategory());
        }
        return signature;
    }

    @Override
    public boolean verifySignature(byte[] message, byte[] signature) {
        int securityCategory = this.publicKey.getSecurityCategory();
        int result;
        if (securityCategory == SecurityCategory.I) {
            // The offset and length arguments here describe the signature, not the message.
            result = QteslaPI.verify(message, signature, 0, signature.length, ByteArrays.copy(this.publicKey.keyBytes));
        } else if (securityCategory == SecurityCategory.III) {
            result = QteslaPIII.verify(message, signature, 0, signature.length, ByteArrays.copy(this.publicKey.keyBytes));
        } else {
            throw new IllegalArgumentException("unknown security category: " + this.publicKey.getSecurityCategory());
        }
        // The verify routines report success with 0; any other value means the signature is
        // rejected.
        if (result == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void init(boolean forSigning, CipherParameters params) {
        int securityCategory;
        if (forSigning) {
            // Without a ParametersWithRandom wrapper, the registrar's default SecureRandom is used
            // instead.
            if (params instanceof ParametersWithRandom) {
                ParametersWithRandom withRandom = (ParametersWithRandom) params;
                this.random = withRandom.getRandom();
                this.privateKey = (QteslaPrivateKeyParameters) withRandom.getParameters();
            } else {
                this.random = CryptoServicesRegistrar.getSecureRandom();
                this.privateKey = (QteslaPrivateKeyParameters) params;
            }
            this.publicKey = null;
            securityCategory = this.privateKey.getSecurityCategory();
        } else {
            this.privateKey = null;
            QteslaPublicKeyParameters qteslaPublicKeyParameters = (QteslaPublicKeyParameters) params;
            this.publicKey = qteslaPublicKeyParameters;
            securityCategory = qteslaPublicKeyParameters.getSecurityCategory();
        }
        // Checked last, after the fields are set, so an unknown category throws but leaves the
        // signer holding the rejected key.
        SecurityCategory.checkSupported(securityCategory);
    }
}
