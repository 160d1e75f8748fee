/*
 * Declares uploading an image from a path for a String result, and a load yielding MyTalk, both
 * reported through OnLoadListener.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;
import com.qh.scrblibrary.entity.MyTalk;

public interface IPutoutModel {

    void uploadImage(String path, OnLoadListener<String> loadListener);

    void load(String picture, long userId, String content, OnLoadListener<MyTalk> loadListener);
}
