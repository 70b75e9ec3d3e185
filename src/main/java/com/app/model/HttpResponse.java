/*
 * Adapts the server's two-level status into ApiRequest.Result: an outer ret code and message, plus
 * an optional inner data block with its own code and message.
 */
package com.app.model;

import android.text.TextUtils;

import lib.net.request.ApiRequest;

public class HttpResponse implements ApiRequest.Result {

    private int ret;
    private Data data;
    private String msg;

    private String dataMsg;

    /**
     * Returns 0 only when ret is 200 and the inner code is 0. With ret 200 and inner code 5, it
     * saves the inner message and returns 5. With ret 200 and no data, it returns 200; with ret
     * 404, it returns 404 whatever data holds. Once set, dataMsg is not cleared.
     */
    @Override
    public int getCode() {
        if (ret == 200 && data != null) {
            if (data.getCode() == 0) return 0;
            dataMsg = data.getMsg();
            return data.getCode();
        }
        return ret;
    }

    /**
     * Prefers the inner message saved by getCode and falls back to the outer msg. The inner
     * message therefore appears only after getCode has run and found a non-zero inner code.
     */
    @Override
    public String getMessage() {
        return TextUtils.isEmpty(dataMsg) ? msg : dataMsg;
    }

    public static class Data {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

}
