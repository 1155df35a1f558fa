// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml.model;

import java.util.List;
import java.util.Map;

/** What the server answered to a successful request. */
public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public Map<String, List<String>> headers;

    public String printResult() {
        return httpCode + " " + httpMessage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + printResult() + "}";
    }
}
