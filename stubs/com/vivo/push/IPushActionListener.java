// Stand-in for vivo push (com.vivo.push, not on Maven Central): result code of a push action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
