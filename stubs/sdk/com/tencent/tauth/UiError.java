// Stand-in for the QQ SDK (com.tencent.tauth): the real SDK is not served by any registry.
// A QQ request error; never made by the stand-in.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
