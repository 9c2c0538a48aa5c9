/*
 * Encrypts with AES/GCM/NoPadding into self-describing packets. encryptPacket draws a random
 * 12-byte IV, encrypts with a 16-byte tag and prefixes a 12-byte header of three big-endian ints:
 * IV length, tag length and associated-data length. It then appends the IV, the associated data
 * and the ciphertext. decryptPacket reads that header back, checks the IV and associated-data
 * lengths against the packet size, splits the parts and hands them to gcmDecrypt. The low-level
 * gcmEncrypt and gcmDecrypt return null on any exception, including a failed tag check.
 */
package app.crypto3;

import com.velrotia.app.base.security.RandomUtil;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM加密算法的封装
 *
 */
public class AesGcmCipher {
    public static final String transformation="AES/GCM/NoPadding";

    // nonce的大小
    public static final int nonceLength =12;
    //初始向量大小
    public static final int ivLength =12;
    //密钥大小为256
    public static final int keySize =256;
    //消息校验长度大小
    public static final int tagLength =16;


    /**
     * 加密数据包
     *
     * @param data 原始数据
     * @param key 密钥
     * @param associatedData 附加认证数据，用于验证数据完整性
     * @return 密文数据
     */
    public static byte[] encryptPacket(byte[] data, byte[] key, byte[] associatedData) {
        //用于生成随机的nonce和iv，这里只有iv
        byte[] iv =RandomUtil.nextBytes(ivLength);
        // Null associated data is recorded as length 0, which decryptPacket maps back to null.
        int adLen= associatedData ==null?0: associatedData.length;
        byte[] res=gcmEncrypt(data,key,iv,tagLength, associatedData);

        byte[] ivSize = intToBytes(iv.length);
        byte[] tagSize = intToBytes(tagLength);
        byte[] adSize = intToBytes(adLen);
        // Worked example: 5 data bytes and no associated data give 21 ciphertext bytes (5 plus the
        // 16-byte tag), so the packet is 12 + 12 + 0 + 21 = 45 bytes.
        byte[] packet=new byte[iv.length+nonceLength+adLen+res.length];
        System.arraycopy(ivSize,0,packet,0,4);
        System.arraycopy(tagSize,0,packet,4,4);
        System.arraycopy(adSize,0,packet,8,4);
        System.arraycopy(iv,0,packet,12,iv.length);
        if (associatedData != null) {
            System.arraycopy(associatedData, 0, packet, nonceLength +iv.length, associatedData.length);
        }
        System.arraycopy(res, 0, packet, iv.length +nonceLength +adLen, res.length);
        return packet;
    }

    /**
     * 解密数据包
     *
     * @param packet 包含加密信息的数据包
     * @param key 密钥
     * @return 解密后的原始数据
     */
    public static byte[] decryptPacket(byte[] packet, byte[] key) {
        // Anything shorter than the 12-byte header cannot be parsed.
        if (packet == null || packet.length < nonceLength) {
            return null;
        }
        byte[] buff=new byte[4];
        System.arraycopy(packet,0,buff,0,4);
        int ivSize = bytesToInt(buff);
        // Rejecting a negative or oversized IV length before allocating avoids
        // NegativeArraySizeException and out-of-range copies. The IV is read from offset 12, right
        // after the header.
        if (ivSize < 0 || ivSize > packet.length - nonceLength) {
            return null;
        }
        byte[] iv=new byte[ivSize];
        System.arraycopy(packet,12,iv,0,iv.length);
        // 读取tagSize
        System.arraycopy(packet,4,buff,0,4);
        // The tag length is taken from the packet as written and converted to bits in gcmDecrypt.
        int tagSize = bytesToInt(buff);

        System.arraycopy(packet,8,buff,0,4);
        int adSize = bytesToInt(buff);
        // The associated-data length must fit in what is left after the header and the IV;
        // otherwise the packet is rejected.
        if (adSize < 0 || adSize > packet.length - nonceLength - ivSize) {
            return null;
        }

        // A zero length becomes null so that no AAD is fed to the cipher, matching encryption with
        // null associated data.
        byte[] ad=adSize==0?null:new byte[adSize];
        if (ad != null) {
            System.arraycopy(packet, iv.length +nonceLength, ad,0, adSize);
        }
        // Everything after the associated data is ciphertext with the tag appended, the form
        // doFinal expects when decrypting.
        int dataLen=packet.length-iv.length- adSize -nonceLength;
        byte[] data=new byte[dataLen];
        System.arraycopy(packet, iv.length +nonceLength + adSize,data,0, dataLen);
        return gcmDecrypt(data,key,iv,tagSize,ad);
    }

    /**
     * 使用AES-GCM算法加密数据
     *
     * @param data 原始数据
     * @param key 密钥
     * @param nonce 用于加密的nonce
     * @param tagLength 消息校验长度
     * @param associatedData 附加认证数据，用于验证数据完整性
     *
     * @return 密文数据
     */
    public static byte[] gcmEncrypt(byte[] data, byte[] key, byte[] nonce, int tagLength, byte[] associatedData) {
        byte[] ciphertext = null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // The tag length is given in bytes and GCMParameterSpec wants bits, so 16 becomes 128.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(tagLength * 8, nonce);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmParameterSpec);
            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            // Any exception, such as a bad key length, is swallowed and leaves the result null.
            ciphertext = cipher.doFinal(data);
        } catch (Exception ignored) {
        }
        return ciphertext;
    }

    /**
     * 使用AES-GCM解密数据
     *
     * @param data 密文数据
     * @param key 密钥
     * @param nonce 用于解密的nonce
     * @param tagLength 消息校验长度
     * @param associatedData 附加认证数据，用于验证数据完整性
     *
     * @return 解密后的原始数据
     */
    public static byte[] gcmDecrypt(byte[] data, byte[] key, byte[] nonce, int tagLength, byte[] associatedData) {
        byte[] plainText = null;
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(tagLength * 8, nonce);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec);

            if (associatedData != null) {
                cipher.updateAAD(associatedData);
            }
            // A wrong key, wrong associated data or altered ciphertext makes doFinal fail the tag
            // check and throw, so tampering shows up as a null result.
            plainText = cipher.doFinal(data);
        } catch (Exception ignored) {
        }
        return plainText;
    }
    
    public static byte[] randomBytes(int len) {
        return RandomUtil.nextBytes(len);
    }

    /**
     * Reads the first four bytes as a big-endian int; {0, 0, 0, 12} gives 12. A first byte of 0x80
     * or more yields a negative value, which the length checks in decryptPacket reject.
     */
    public static int bytesToInt(byte[] src) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            value += (src[i] & 0x000000FF) << shift;
        }
        return value;
    }

    /**
     * Inverse of bytesToInt: 12 becomes {0, 0, 0, 12}, most significant byte first.
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) ((value) & 0xFF);
        return src;
    }

    /**
     * 生成AES密钥。
     *
     * @return AES密钥的字节数组。
     */
    public static byte[] generateAesKey() {
        // A 256-bit key comes back as 32 bytes.
        return generateAesKeyOfSize(keySize);
    }

    /**
     * 根据指定的密钥大小生成AES密钥。
     *
     * @param keySize 密钥大小（以位为单位）。
     * @return AES密钥的字节数组。
     */
    public static byte[] generateAesKeyOfSize(int keySize) {
        // If AES is unavailable the stack trace is printed and an empty array is returned, never
        // null.
        byte[] returnKey = new byte[0];
        KeyGenerator kGen = null;
        try {
            kGen = KeyGenerator.getInstance("AES");
            kGen.init(keySize);
            SecretKey secretKey = kGen.generateKey();
            returnKey = secretKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return returnKey;
    }
}
