// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; the served 6.8.34 AAR cannot load here: its classes have
// no stack map frames, VerifyError): command types.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
