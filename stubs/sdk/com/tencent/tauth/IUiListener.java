// Stand-in for the QQ SDK (com.tencent.tauth): the real SDK is not served by any registry.
// Result of a QQ request; the stand-in only ever calls onCancel.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
