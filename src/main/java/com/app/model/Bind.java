/*
 * A data-binding row for one third-party account; only status and statusDesc can change after it
 * is built, and each change notifies the views bound to it.
 */
package com.app.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * One third-party account in the bind list. status is "1" when bound; statusDesc is its label.
 */
public class Bind extends BaseObservable implements Serializable {
    private String type;
    private String name;
    private String thumb;
    private String nickname;
    private String status;
    private String statusDesc;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        // Each setter notifies observers with its own property id, so a view bound to status and
        // one bound to statusDesc refresh independently.
        notifyPropertyChanged(84);
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
        notifyPropertyChanged(85);
    }

    /**
     * Envelope for the bind-list reply, whose data holds an InfoList of Bind rows.
     */
    public static class RespnoseList extends BaseResponse<BaseData<InfoList>> {
    }

    public static class InfoList extends BaseInfoList<Bind> {
    }
}
