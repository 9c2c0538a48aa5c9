package crypto.qtesla;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * qTESLA signatures: a key pair from the generator signs a message that its public key verifies;
 * another message or another key fails.
 */
public class QteslaSignerTest {
    private static final byte[] MESSAGE = "upgrade package".getBytes(StandardCharsets.UTF_8);

    @Test
    public void signatureVerifiesOnlyForItsMessageAndKey() {
        for (int category : new int[] {SecurityCategory.I, SecurityCategory.III}) {
            AsymmetricCipherKeyPair pair = generate(category);
            QteslaSigner signer = new QteslaSigner();
            // ParametersWithRandom supplies the randomness the signer uses, together with the
            // private key.
            signer.init(true, new ParametersWithRandom(pair.getPrivate(), new SecureRandom()));
            byte[] signature = signer.generateSignature(MESSAGE);

            QteslaSigner verifier = new QteslaSigner();
            verifier.init(false, pair.getPublic());
            assertTrue(verifier.verifySignature(MESSAGE, signature));
            // The same verifier is reused; changing only the message must make verification fail.
            assertFalse(verifier.verifySignature("other package".getBytes(StandardCharsets.UTF_8), signature));

            QteslaSigner otherKey = new QteslaSigner();
            // The second key pair comes from the same category, so only the key differs from the
            // signing pair.
            otherKey.init(false, generate(category).getPublic());
            assertFalse(otherKey.verifySignature(MESSAGE, signature));
        }
    }

    private static AsymmetricCipherKeyPair generate(int category) {
        QteslaKeyPairGenerator generator = new QteslaKeyPairGenerator();
        generator.init(new QteslaKeyGenParameters(category, new SecureRandom()));
        return generator.generateKeyPair();
    }
}
