package com.app.model;

/**海报**/
public class Poster {

    /**
     * 响应实体
     **/
    public static class Response extends BaseResponse<BaseData<Poster>> {

    }
}
