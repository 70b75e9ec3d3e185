/*
 * Carries the holder and the requested switch state into the notification-settings request, so
 * that on success the tab item's status is set to 1 or 0 to match.
 */
package com.app.mine.holder;

import lib.net.request.ApiRequest;

/**
 * status callback after modify notification status
 */
class StatusCallback extends ApiRequest.ResponseCallback {
    final NotificationHolder holder;
    final boolean enabled;

    StatusCallback(NotificationHolder holder, boolean enabled) {
        this.holder = holder;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(ApiRequest request, Object o) {
        holder.item.setStatus(enabled ? 1 : 0);
    }
}
