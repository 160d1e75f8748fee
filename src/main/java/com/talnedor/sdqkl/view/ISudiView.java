/*
 * Single callback that delivers a MineTalk page to the view.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;

public interface ISudiView extends IBaseView {
    void resultTalk(MineTalk mineTalk);
}
