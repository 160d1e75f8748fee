/*
 * Posting contract: supplies user id and text, and receives an image URL and the created MyTalk.
 */
package com.talnedor.sdqkl.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MyTalk;

public interface IPutoutView extends IBaseView {
    long userId();

    void resultImageUrl(String url);

    String getContent();

    void putOk(MyTalk myTalk);
}
