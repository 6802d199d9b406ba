// Stand-in for Umeng common (com.umeng.commonsdk.listener.OnGetOaidListener): the served AAR cannot load here (its
// classes have no stack map frames: VerifyError).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
