// Stand-in for the signature-check SDK (com.app.security.check): the real SDK is not served by any
// registry. set keeps the app's signing-certificate SHA-1 (hex) and the store type ordinal; nothing
// checks them.
package com.app.security.check;

public final class SHA1 {
    public static volatile String sha1;
    public static volatile int storeType;

    private SHA1() {
    }

    public static void set(String sha1Hex, int storeTypeOrdinal) {
        sha1 = sha1Hex;
        storeType = storeTypeOrdinal;
    }
}
