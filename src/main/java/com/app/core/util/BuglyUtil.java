/*
 * Groups four checked exception types that carry only a message with a helper that turns a failed
 * request into a JSON string. createExceptionLog puts the error code, message, current time, a
 * fixed app version and the device model into one map. It adds the request's URL and parameters
 * when a request is given, then serialises the map with Gson.
 */
package com.app.core.util;

import com.google.gson.Gson;

import lib.net.request.ApiRequest;
import app.utils.DeviceUtils;
import app.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class BuglyUtil {

    /**
     * 逻辑错误专用异常
     */
    public static class LogicException extends Exception {

        public LogicException(String message) {
            super(message);
        }
    }

    /**
     * 网络错误专用异常
     */
    public static class HttpProtocolException extends Exception {

        public HttpProtocolException(String message) {
            super(message);
        }
    }

    public static class WebSocketException extends Exception {

        public WebSocketException(String message) {
            super(message);
        }
    }

    public static class DataException extends Exception {

        public DataException(String message) {
            super(message);
        }
    }

    public static String createExceptionLog(ApiRequest request, int code, String errorMessage) {
        Map exception = new HashMap<>();
        // Stored as a string, so a code of -1 appears as "-1" in the JSON.
        exception.put("_code", String.valueOf(code));
        exception.put("_message", errorMessage);
        exception.put("_time", TimeUtils.formatFullTime(System.currentTimeMillis()));
        exception.put("_appVersion", "1.0.10.1");
        exception.put("_device", DeviceUtils.getDeviceModel());
        if (request != null) {
            exception.put("_url", request.getUrl());
            // Added after the fixed fields, so a request parameter whose key matches one of them,
            // such as _code, overwrites it.
            exception.putAll(request.getParams());
        }
        return new Gson().toJson(exception);
    }
}
