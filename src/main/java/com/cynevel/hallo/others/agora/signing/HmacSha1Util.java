/*
 * Computes HMAC-SHA1 digests with the standard javax.crypto Mac and turns them into lowercase hex
 * for the signature builder in the same package.
 */
package com.cynevel.hallo.others.agora.signing;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Util {
    static byte[] hmacSha1(String keyString, byte[] msg) throws NoSuchAlgorithmException, InvalidKeyException {
        // getBytes without a charset uses the platform default encoding, so a key with non-ASCII
        // characters can yield different key bytes on different platforms.
        return hmacSha1Bytes(keyString.getBytes(), msg);
    }

    static byte[] hmacSha1Bytes(byte[] keyString, byte[] msg) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec key = new SecretKeySpec(keyString, "RAW");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(key);
        return mac.doFinal(msg);
    }

    static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        // %02x writes each byte as two unsigned lowercase digits, for example -1 becomes ff, so a
        // 20-byte HMAC-SHA1 digest gives 40 characters.
        for (byte b : bytes) result.append(String.format("%02x", b));
        return result.toString();
    }
}
