/*
 * Describes a tappable item sent by the server. It holds a title and thumb, each accepted under
 * several JSON keys through Gson alternates, plus a click type, body and value for routing the
 * tap, and a needLogin flag. The append parameter and the inner-webview flag have setters for
 * local use. The unread count and the notice text notify bound views when changed. Lector, Lession
 * and SectionDetail.Practice extend it, and other models hold it as the target of a button.
 */
package com.app.model;

import com.google.gson.annotations.SerializedName;

public class Navigation extends androidx.databinding.BaseObservable {

    /** 未读消息数量 */
    private int unread_num;

    /**
     * 导航类型
     */
    private String type;

    /**
     * navigation的title <br>
     */
    @SerializedName(alternate = {"advname", "navname"}, value = "title")
    private String title;

    /**
     * 导航icon <br>
     */
    @SerializedName(alternate = {"icon"}, value = "thumb")
    private String thumb;

    /**
     * 点击类型 <br>
     */
    @SerializedName("clicktype")
    private String clickType;

    /**
     * 点击内容 <br>
     */
    @SerializedName("clickbody")
    private String clickBody;

    /**
     * 点击value <br>
     */
    @SerializedName("clickvalue")
    private String clickValue;

    /**
     * 点击时是否登录  1 为登录   0；否 <br>
     */
    private String needLogin;

    /**
     * 参数<br>
     **/
    private String mAppendParameter;

    /**
     * 是否使用内置web<br>
     **/
    private boolean mInnerWebview;

    /**
     * 消息的显示<br>
     **/
    private String showNotice;

    public String getAppendParameter() {
        return mAppendParameter;
    }

    public String getClickBody() {
        return clickBody;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickValue() {
        return clickValue;
    }

    /**
     * Per the field note, "1" means login is required and "0" means it is not; the string is
     * returned unparsed.
     */
    public String getNeedLogin() {
        return needLogin;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public boolean isInnerWebview() {
        return mInnerWebview;
    }

    public void setAppendParameter(String appendParameter) {
        this.mAppendParameter = appendParameter;
    }

    /**
     * Returns this Navigation, so an item can be flagged inline, for example
     * item.setInnerWebview(true) passed straight on.
     */
    public Navigation setInnerWebview(boolean innerWebview) {
        this.mInnerWebview = innerWebview;
        return this;
    }

    /**
     * Notifies bound views through a fixed property id, so a bound notice display redraws.
     */
    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
        notifyPropertyChanged(81);
    }

    /**
     * Notifies bound views through its own property id. The count is an int, unlike the string
     * counters in other models, and it is not range-checked.
     */
    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
        notifyPropertyChanged(92);
    }

    /**
     * Response for list api<br>
     **/
    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
    }

    /**
     * Information list for Navigation<br>
     **/
    public static class InfoList extends BaseInfoList<Navigation> {

    }

}
