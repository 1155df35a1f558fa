// Stand-in for the LiteAV SDK's global set-up (com.tencent.rtmp.TXLiveBase), native-only and not run here:
// only the members this app calls.
package com.tencent.rtmp;

public class TXLiveBase {

    /** Takes the VOD application id; the stand-in player needs none, so it is not kept. */
    public static void setAppID(String appId) {
    }
}
