/*
 * Implements the share call with an empty load, so the listener is never called.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;

import java.util.Map;

public class ShareModel implements IShareModel {
    @Override
    public void load(Map<String, Object> map, OnLoadListener<Boolean> listener) {
    }
}
