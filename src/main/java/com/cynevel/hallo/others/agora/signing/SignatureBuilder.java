/*
 * Builds version-004 signed strings for three service types that differ only in the service label.
 * buildSignature pads the numeric fields to fixed widths, buildSignature2 HMAC-signs their
 * concatenation with the sign key, and the result is the version, hex signature, app ID and padded
 * fields joined together.
 */
package com.cynevel.hallo.others.agora.signing;

import java.io.ByteArrayOutputStream;

public class SignatureBuilder {
    private static final String SERVICE_ARS = "ARS";
    private static final String SERVICE_ACS = "ACS";
    private static final String SERVICE_APSS = "APSS";

    public static String buildSignatureAcs(String appId, String signKey, String channName, int uid, int salt, long ts, int acs) throws Exception {
        return buildSignature(appId, signKey, channName, uid, salt, ts, acs, SERVICE_ACS);
    }

    public static String buildSignatureApss(String appId, String signKey, String channName, int uid, int salt, long ts, int apss) throws Exception {
        return buildSignature(appId, signKey, channName, uid, salt, ts, apss, SERVICE_APSS);
    }

    public static String buildSignatureArs(String appId, String signKey, String channName, int uid, int salt, long ts, int ars) throws Exception {
        return buildSignature(appId, signKey, channName, uid, salt, ts, ars, SERVICE_ARS);
    }

    /**
     * The parameter named acs carries whichever service value the public wrapper passed in, ARS,
     * ACS or APSS alike.
     */
    private static String buildSignature(String appId, String signKey, String channName, int uid, int salt, long ts, int acs, String type) throws Exception {
        String version = "004";
        // Left-pads the decimal uid to 10 characters by prefixing zeros and cutting off as many
        // leading characters as the number has digits: uid 42 gives 0000000042.
        String uid_ = "0000000000" + Integer.toString(uid);
        uid_ = uid_.substring(Integer.toString(uid).length());

        // Salt is padded as 8 hex digits: 255 gives 000000ff.
        String salt_ = "00000000" + Integer.toHexString(salt);
        salt_ = salt_.substring(Integer.toHexString(salt).length());

        // Only the low 32 bits of ts are used, and the largest such value, 4294967295, has exactly
        // 10 digits, so the pad always yields 10 characters.
        String ts_ = "0000000000" + Long.toString(ts & 0xFFFFFFFFL);
        ts_ = ts_.substring(Long.toString(ts & 0xFFFFFFFFL).length());

        String acs_ = "0000000000" + Integer.toString(acs);
        acs_ = acs_.substring(Integer.toString(acs).length());

        String signature = buildSignature2(appId, signKey, channName, uid_, salt_, ts_, acs_, type);

        // The timestamp is signed but left out of the output, so a verifier must get ts some other
        // way; the output holds the 3-character version, 40 hex characters of signature, then
        // appId, uid, salt and service value.
        return String.format("%s%s%s%s%s%s", version, signature, appId, uid_, salt_, acs_);
    }

    private static String buildSignature2(String appId, String signKey, String channName, String uid_, String salt_, String ts_, String acs_, String type) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // Field order here defines the signed message: type, appId, uid, salt, channel, ts, then
        // the service value; reordering changes every signature.
        bytes.write(type.getBytes());
        bytes.write(appId.getBytes());
        bytes.write(uid_.getBytes());
        bytes.write(salt_.getBytes());
        bytes.write(channName.getBytes());
        bytes.write(ts_.getBytes());
        bytes.write(acs_.getBytes());

        byte[] signature = HmacSha1Util.hmacSha1(signKey, bytes.toByteArray());
        return HmacSha1Util.bytesToHex(signature);
    }
}
