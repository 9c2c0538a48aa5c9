/*
 * Generates qTESLA key pairs: init takes the random source and category from
 * QteslaKeyGenParameters, then generateKeyPair sizes both buffers from SecurityCategory, lets
 * QteslaPI or QteslaPIII fill them, and wraps them in public and private key parameter objects.
 * init must run first; otherwise random is null and the category is 0, which the buffer sizing
 * rejects with IllegalArgumentException.
 */
package crypto.qtesla;

import java.security.SecureRandom;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;

public final class QteslaKeyPairGenerator
    implements AsymmetricCipherKeyPairGenerator
{
    public SecureRandom random;
    public int securityCategory;

    @Override
    public void init(KeyGenerationParameters params)
    {
        // Any other parameter type fails this cast with ClassCastException.
        QteslaKeyGenParameters qteslaParams = (QteslaKeyGenParameters)params;

        this.random = qteslaParams.getRandom();
        this.securityCategory = qteslaParams.getSecurityCategory();
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair()
    {
        byte[] privateKey = newPrivateKeyBuffer(this.securityCategory);
        byte[] publicKey = newPublicKeyBuffer(this.securityCategory);

        switch (this.securityCategory)
        {
            case SecurityCategory.III:
                // These routines take the public key buffer first and the private key buffer
                // second.
                QteslaPIII.generateKeyPair(publicKey, privateKey, this.random);
                break;
            case SecurityCategory.I:
                QteslaPI.generateKeyPair(publicKey, privateKey, this.random);
                break;
            default:
                throw new IllegalArgumentException("unknown security category: " + this.securityCategory);
        }

        // Both key parameter constructors recheck the buffer lengths against the category before
        // storing them.
        return new AsymmetricCipherKeyPair(
            new QteslaPublicKeyParameters(this.securityCategory, publicKey),
            new QteslaPrivateKeyParameters(this.securityCategory, privateKey));
    }

    public final byte[] newPrivateKeyBuffer(int securityCategory)
    {
        return new byte[SecurityCategory.privateKeySize(securityCategory)];
    }

    public final byte[] newPublicKeyBuffer(int securityCategory)
    {
        return new byte[SecurityCategory.publicKeySize(securityCategory)];
    }
}
