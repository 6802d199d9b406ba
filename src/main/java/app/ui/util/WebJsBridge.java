/*
 * Runs a named JavaScript function in a WebView and discards what it returns.
 */
package app.ui.util;

import android.webkit.WebView;

public final class WebJsBridge {

    public static final WebJsBridge INSTANCE = new WebJsBridge();

    public static void callJsFunction(WebView receiver, String funName, String params) {
        try {
            // params is inserted verbatim as the argument list, so funName "onPay" with params
            // "'ok', 1" evaluates onPay('ok', 1). Any exception is printed, not rethrown.
            receiver.evaluateJavascript(
                    funName
                            + "("
                            + params
                            + ")",
                    WebJsBridge::ignoreJsResult
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The script's result is not used.
    public static final void ignoreJsResult(String s) {}
}
