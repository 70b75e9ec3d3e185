package com.app.model;

/**
 * Like count of a comment after a praise.
 */
public class PraiseInfo {
    private String likes;

    public String getLikes() {
        return likes;
    }

    public static class Response extends BaseResponse<BaseData<PraiseInfo>> {
    }
}
