/*
 * Fills an output range with extendable-output hash bytes from a seed range, using Bouncy Castle's
 * SHAKE or cSHAKE at 128 or 256 bits. The two Shake methods use cSHAKE with no function name and
 * the nonce as customization, so different nonces give different streams from one seed; the two
 * Stream methods use plain SHAKE. Each call builds a fresh digest, so no state carries between
 * calls.
 */
package crypto.qtesla;

import org.bouncycastle.crypto.digests.CSHAKEDigest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

public class ShakeStreams
{
    public static final int shake128Rate = 168;
    public static final int shake256Rate = 136;

    public static void xorShake128(byte[] output, int outputOffset, int outputLength, short nonce, byte[] seed, int seedOffset, int seedLength)
    {
        // The nonce is encoded little-endian in two bytes, so 0x0102 becomes {0x02, 0x01}.
        CSHAKEDigest digest = new CSHAKEDigest(128, null, new byte[]{(byte)nonce, (byte)(nonce >> 8)});
        digest.update(seed, seedOffset, seedLength);
        digest.doOutput(output, outputOffset, outputLength);
    }

    public static void xorShake256(byte[] output, int outputOffset, int outputLength, short nonce, byte[] seed, int seedOffset, int seedLength)
    {
        CSHAKEDigest digest = new CSHAKEDigest(256, null, new byte[]{(byte)nonce, (byte)(nonce >> 8)});
        digest.update(seed, seedOffset, seedLength);
        digest.doOutput(output, outputOffset, outputLength);
    }

    public static void xorStream128(byte[] output, int outputOffset, int outputLength, byte[] seed, int seedOffset, int seedLength)
    {
        SHAKEDigest keccakRandomGenerator = new SHAKEDigest(128);
        keccakRandomGenerator.update(seed, seedOffset, seedLength);
        keccakRandomGenerator.doOutput(output, outputOffset, outputLength);
    }

    public static void xorStream256(byte[] output, int outputOffset, int outputLength, byte[] seed, int seedOffset, int seedLength)
    {
        SHAKEDigest keccakRandomGenerator = new SHAKEDigest(256);
        keccakRandomGenerator.update(seed, seedOffset, seedLength);
        keccakRandomGenerator.doOutput(output, outputOffset, outputLength);
    }
}
