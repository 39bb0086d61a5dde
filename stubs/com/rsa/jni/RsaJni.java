package com.rsa.jni;

/**
 * Stand-in for the app maker's native RSA library (libRsaJni, JNI), which can not be had. It does
 * not encrypt or decrypt: every call refuses with an exception, which the callers in the app's
 * HttpUtil catch and answer with an empty string.
 */
public class RsaJni {
    public static byte[] rsaEncrypt(byte[] input, int length) {
        throw new UnsupportedOperationException("native RSA library not available");
    }

    public static String rsaPublicDecryption(byte[] input, int length) {
        throw new UnsupportedOperationException("native RSA library not available");
    }

    public static String rsaDomainDecryption(byte[] input, int length) {
        throw new UnsupportedOperationException("native RSA library not available");
    }
}
