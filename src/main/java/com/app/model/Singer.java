/*
 * Singer entry built on Navigation that adds an id, a name and a favorite flag, all as strings.
 * InfoList carries a list of singers plus its own navigation and title.
 */
package com.app.model;

public class Singer extends Navigation {
    private String signerId;
    private String name;
    private String isFavorite;

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {}

    /**
     * Besides the inherited list, it holds a navigation and a title that belong to the list as a
     * whole.
     */
    public static class InfoList extends BaseInfoList<Singer> {
        private Navigation navigation;
        private String title;

        public Navigation getNavigation() {
            return navigation;
        }

        public String getTitle() {
            return title;
        }
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getName() {
        return name;
    }

    public String getSignerId() {
        return signerId;
    }
}
