// Stand-in for the TBS file reader (com.tencent.tbs.reader), not served here: only the members this app calls.
package com.tencent.tbs.reader;

/** Events of the reader; engine start reports actionType 7002 with args 0 on success. */
public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
