/*
 * Carries one flag through EventBus telling subscribers whether user info should be reloaded.
 */
package com.qh.scrblibrary.entity;

/**
 * EventBus 事件：用户信息有变，需要刷新
 */
public class RefreshEvent {

    private boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
