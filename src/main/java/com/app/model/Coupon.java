/*
 * Carries one coupon's price, title, subtitle and isGet value as strings, with getters only. The
 * class is observable for data binding and Serializable, and Response wraps a single coupon rather
 * than a list.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class Coupon extends BaseObservable implements Serializable {

    private String price;
    private String title;
    private String subtitle;
    private String isGet;

    public String getIsGet() {
        return isGet;
    }

    public String getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public static class Response extends BaseResponse<BaseData<Coupon>> {
    }
}
