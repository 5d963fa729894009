// Stand-in for the QQ Open SDK's IUiListener (no registry serves the SDK): the callback that the
// sign-in stand-in answers. Only the members the app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
