/*
 * Callback contract that delivers either a loaded result or an error message.
 */
package com.talnedor.sdqkl.base;

public interface OnLoadListener<T>{
    void onComplete(T t);
    void onError(String error);
}
