package com.qh.scrblibrary.base;

/**
 * What every screen offers its presenter. Screens add their own methods in a sub-interface.
 */
public interface IBaseView {
    void showError(String msg);
}
