/*
 * Local stand-in for cn.jpush.android.api.JPushMessage (JPush SDK, not served): the result of an alias,
 * tag or mobile-number operation.
 */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    public String alias;
    public Set<String> tags;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", sequence=" + sequence
                + ", errorCode=" + errorCode + "}";
    }
}
