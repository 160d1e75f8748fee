/*
 * Callbacks for a fans list: fan data, follow state for the row at a given position, an overall
 * follow state, and showing or dismissing a dialog.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.FansInfo;

public interface IFollowView extends IBaseView {
    void fansData(FansInfo fansInfo);

    void isAttention(boolean isAttention, int position);

    void attentionState(boolean isAttention);

    void showDialogView();

    void dismissDialogView();
}
