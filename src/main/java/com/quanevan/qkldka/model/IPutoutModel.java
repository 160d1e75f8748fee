/*
 * Contract for uploading an image from a file path, which yields a String, and publishing text
 * with a user id and an image URL.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;
import com.qh.scrblibrary.entity.MyTalk;

public interface IPutoutModel {
    void uploadImage(String filePath, OnLoadListener<String> loadListener);
    void load(String textContent, long userId, String imageUrl, OnLoadListener<MyTalk> loadListener);
}
