/*
 * Contract for sending a code and posting a reset, both from params maps and answered with a
 * Boolean.
 */
package com.quanevan.qkldka.model;

import com.quanevan.qkldka.base.OnLoadListener;

import java.util.Map;

public interface IModifyModel {
    void sendCode(Map<String, Object> params, OnLoadListener<Boolean> loadListener);
    void resetPost(Map<String, Object> params, OnLoadListener<Boolean> loadListener);
}
