/*
 * Share contract: supplies talk id, user id and text, receives a Boolean result, and toggles a
 * dialog.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;

public interface IShareView extends IBaseView {
    long getTalkId();

    long userId();

    String getContent();

    void showResult(Boolean result);

    void showDialogView();

    void dismissDialogView();
}
