package com.rsa.jni;

/**
 * Stand-in for the Base64 helper of the app maker's native RSA library, which can not be had.
 * It refuses like the library's RsaJni stand-in: the app's HttpUtil catches the exception.
 */
public class Base64Utils {
    public static byte[] decode(String content) {
        throw new UnsupportedOperationException("native RSA library not available");
    }

    public static byte[] stringToBytes(String content) {
        throw new UnsupportedOperationException("native RSA library not available");
    }
}
