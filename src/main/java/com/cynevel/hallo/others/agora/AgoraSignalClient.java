/*
 * Holds the process-wide signalling SDK object. getInstance lazily creates one client, init
 * creates the native signal object and registers an AgoraCallbackHandler for its events, and login
 * signs in with a token computed locally by generateToken. init must succeed first, because
 * isOnline, logout and login each check the signal field for null and otherwise do nothing.
 */
package com.cynevel.hallo.others.agora;

import android.content.Context;

import io.agora.AgoraAPIOnlySignal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AgoraSignalClient {

    private static AgoraSignalClient instance;

    private AgoraSignalClient(){

    }

    public static AgoraSignalClient getInstance() {
        if (instance == null) {
            synchronized(AgoraSignalClient.class) {
                if (instance == null){
                    instance = new AgoraSignalClient();
                }
            }
        }
        return instance;
    }

    public boolean isOnline() {
        // The SDK reports online status as an int, and only 1 counts as online; a missing signal
        // object counts as offline.
        return signal != null && signal.isOnline() == 1;
    }

    public void logout(){
        if (signal != null){
            signal.logout();
        }
    }

    AgoraAPIOnlySignal signal;


    public AgoraAPIOnlySignal getSignal(){
        return signal;
    }

    public void init(Context context) {
        // Returns early once a signal object exists, so repeated init calls keep the first
        // instance and its handler.
        if (signal != null) {
            return;
        }
        try {
            signal = AgoraAPIOnlySignal.getInstance(context, "YOUR_AGORA_APP_ID");
            signal.callbackSet(new AgoraCallbackHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void login(String account){
        if (signal != null) {
            // Expiry is the current Unix time in seconds plus 3600, cast to int: at 1000 s it
            // becomes 4600. Hashing or login2 errors are printed and swallowed.
            try {
                // token valid for one hour
                String token = AgoraSignalClient.generateToken(
                        "YOUR_AGORA_APP_ID",
                        "YOUR_AGORA_APP_CERTIFICATE",
                        account,
                        (int) (System.currentTimeMillis()/1000+3600)
                );
                signal.login2("YOUR_AGORA_APP_ID",account,token,0,"",30,5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // "1:" + appId + ":" + expireTime + ":" + md5(account + appId + appCertificate + expireTime)
    public static String generateToken(String appId, String appCertificate, String account, int expireTime) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update((account + appId + appCertificate + expireTime).getBytes());
        return "1:" + appId + ":" + expireTime + ":" + toHex(messageDigest.digest());
    }

    public static String toHex(byte[] digest) {
        char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        char[] buf = new char[2*digest.length];

        int i = 0;

        for(byte d:digest) {

            // Masking before shifting matters because a byte is sign-extended to int: for 0xA7
            // (-89), (d & 0xF0) >>> 4 is 10, giving 'a', and d & 0x0F is 7, giving '7', so the
            // pair is "a7"; a 16-byte digest becomes 32 characters.
            buf[i++] = HEX[(d & 0xF0) >>> 4];

            buf[i++] = HEX[d & 0x0F];

        }

        return String.valueOf(buf);
    }

}
