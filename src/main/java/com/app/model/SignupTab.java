/*
 * Holds one signup tab's display text and category id, with nested types that fix the
 * list-response generics for this item type.
 */
package com.app.model;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

public class SignupTab extends BaseObservable {

    /**
     * Gson fills this field from the JSON key "name".
     */
    @SerializedName("name")
    private String content;
    private String cateId;

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
    }

    public static class InfoList extends BaseInfoList<SignupTab> {
    }

    public String getContent() {
        return content;
    }

    public String getCateId() {
        return cateId;
    }
}
