/*
 * Declares one share call that sends parameters and answers with a Boolean.
 */
package com.talnedor.sdqkl.model;

import com.talnedor.sdqkl.base.OnLoadListener;

import java.util.Map;

public interface IShareModel {
    void load(Map<String, Object> map, OnLoadListener<Boolean> listener);
}
