package com.qh.scrblibrary.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly, so a presenter kept alive by a pending request does not keep a closed
 * screen in memory. Added as a lifecycle observer, it forwards ON_CREATE and ON_DESTROY to
 * onCreate and onDestroy, which subclasses override with super called first.
 */
public class BasePresenter<V extends IBaseView> implements LifecycleEventObserver {

    /**
     * Set by attach. Subclasses call baseView.get() without a null check, so attach must run
     * before the presenter is used.
     */
    protected WeakReference<V> baseView;

    public void attach(V view) {
        baseView = new WeakReference<>(view);
    }

    /**
     * Drops the view; baseView.get() returns null afterwards.
     */
    public void detach() {
        if (baseView != null) {
            baseView.clear();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate(source);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy(source);
        }
    }

    public void onCreate(LifecycleOwner owner) {
    }

    protected void onDestroy(LifecycleOwner owner) {
    }
}
