// Stand-in for the QQ Open SDK's Constants: the request code of the login activity result.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
