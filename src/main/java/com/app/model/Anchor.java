/*
 * Represents an anchor entry as an observable data-binding model. ResponseList.splitTop3 divides a
 * fetched list into its first three entries and the rest.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

import java.util.List;

public class Anchor extends BaseObservable {

    private String id;
    private String mid;
    private String merchid;
    private String avatar;
    private String nickname;
    private String is_sub;
    private String hotnum;
    private String ranknum;

    public String getAvatar() {
        return avatar;
    }

    public String getHotnum() {
        return hotnum;
    }

    public String getId() {
        return id;
    }

    public String getIs_sub() {
        return is_sub;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRanknum() {
        return ranknum;
    }

    /**
     * Stores the value and then notifies bound observers. This is the only setter in the class, so
     * is_sub is the only field whose changes are announced to views.
     */
    public void setIs_sub(String is_sub) {
        this.is_sub = is_sub;
        notifyPropertyChanged(39);
    }

    public static class InfoList extends BaseInfoList<Anchor> {
        /**
         * Defaults to true, so the lists created by splitTop3 show their title unless a caller
         * turns it off.
         */
        private boolean mShowTitle = true;

        public boolean isShowTitle() {
            return mShowTitle;
        }

        public void setShowTitle(boolean showTitle) {
            mShowTitle = showTitle;
        }
    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {
        /**
         * Returns a two-slot array. An empty response leaves both slots null. Up to three items
         * puts the original InfoList itself in slot 0 and leaves slot 1 null. More than three
         * items puts a new list of items 0 to 2 in slot 0 and a new list of the remaining items in
         * slot 1; for example, five anchors give a three-item list and a two-item list.
         */
        public InfoList[] splitTop3() {
            InfoList[] listArrays = new InfoList[2];
            int size = getListSize();
            if (size > 0) {
                InfoList info = getData().getInfo();
                if (size > 3) {
                    List<Anchor> list = info.getList();
                    InfoList infoList = new InfoList();
                    // List.subList returns views over the original list rather than copies, so
                    // both halves share its elements.
                    infoList.setList(list.subList(0, 3));
                    listArrays[0] = infoList;
                    infoList = new InfoList();
                    infoList.setList(list.subList(3 , size));
                    listArrays[1] = infoList;
                } else {
                    listArrays[0] = info;
                }
            }
            return listArrays;
        }
    }
}
