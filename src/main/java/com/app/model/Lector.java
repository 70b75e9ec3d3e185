/*
 * Models a lecturer entry that reuses the Navigation click fields and adds a name, plus a
 * profession that Gson reads from the JSON key desc. The nested ResponseList wraps a page of
 * lecturers together with a page title and a header Navigation.
 */
package com.app.model;

import com.google.gson.annotations.SerializedName;

public class Lector extends Navigation {

    /** Lector s name */
    private String name;

    /** Target s introduction */
    @SerializedName("desc")
    private String profession;

    public String getName() {
        return name;
    }

    public String getProfession() {
        return profession;
    }

    /**
     * Response for list api<br>
     **/
    public static class ResponseList extends BaseResponse<BaseData<Lector.InfoList>> {

    }

    /**
     * Information list for Lector<br>
     **/
    public static class InfoList extends BaseInfoList<Lector> {

        private Navigation navigation;

        private String title;

        public Navigation getNavigation() {
            return navigation;
        }

        public String getTitle() {
            return title;
        }

    }

}
