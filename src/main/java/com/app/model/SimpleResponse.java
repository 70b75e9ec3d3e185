/*
 * Response type whose data payload is left as plain Object, so callers get no typed fields from
 * it.
 */
package com.app.model;

public class SimpleResponse extends BaseResponse<BaseData<Object>> {
}
