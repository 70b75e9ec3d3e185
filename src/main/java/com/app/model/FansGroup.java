/*
 * Represents one entry in a fans-group list, with getters only. Its InfoList adds six summary
 * strings that arrive alongside the list itself.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

public class FansGroup extends BaseObservable {

    private String avatar;
    private String icount;
    private String nickname;
    private String staytime;
    private String ranknum;
    private String finishnum;

    public String getAvatar() {
        return avatar;
    }

    public String getFinishnum() {
        return finishnum;
    }

    public String getIcount() {
        return icount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRanknum() {
        return ranknum;
    }

    public String getStaytime() {
        return staytime;
    }

    /**
     * The six extra values sit beside the inherited list, so a single response carries both the
     * page of entries and these values.
     */
    public static class InfoList extends BaseInfoList<FansGroup> {
        private String myrank;
        private String myinvit;
        private String myincome;
        private String total;
        private String fanstuantotalincome;
        private String toptenincome;

        public String getFanstuantotalincome() {
            return fanstuantotalincome;
        }

        public String getMyincome() {
            return myincome;
        }

        public String getMyinvit() {
            return myinvit;
        }

        public String getMyrank() {
            return myrank;
        }

        public String getToptenincome() {
            return toptenincome;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
