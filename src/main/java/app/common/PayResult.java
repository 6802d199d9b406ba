/*
 * The constructor parses the map once. Fields stay null when the map is null or lacks a key, and
 * other keys are ignored.
 */
package app.common;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back after a payment: resultStatus ("9000" is success),
 * result and memo.
 */
public final class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /**
     * This can be called again. It only overwrites fields whose keys are present, so earlier
     * values remain for absent keys.
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if ("resultStatus".equals(key)) {
                resultStatus = entry.getValue();
            } else if ("result".equals(key)) {
                result = entry.getValue();
            } else if ("memo".equals(key)) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Missing fields print as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
