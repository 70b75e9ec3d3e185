/*
 * Holds an album's albumId, viewNum and signerName on top of Navigation; only getters are declared
 * for these fields.
 */
package com.app.model;

public class Album extends Navigation {

    private String albumId;
    private String viewNum;
    private String signerName;

    public String getAlbumId() {
        return albumId;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getViewNum() {
        return viewNum;
    }

    /**
     * Besides the item list, it carries a title and a Navigation that apply to the list as a
     * whole.
     */
    public static class InfoList extends BaseInfoList<Album> {

        private String title;
        private Navigation navigation;

        public Navigation getNavigation() {
            return navigation;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ResponseList extends BaseResponse<BaseData<InfoList>> {

    }
}
