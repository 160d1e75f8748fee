// Stand-in for SmartRefreshLayout 1.1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content child (laid out match_parent). A pull down of more than TRIGGER_DP dp while the content is at
 * its top refreshes; a pull up at the content's end, or a RecyclerView in it scrolled to its end, loads more (once,
 * until finishLoadMore). The header / footer view is shown over the content while its state is on.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    public static final int TRIGGER_DP = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float trigger;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    private int pull; // 1 down (refresh), -1 up (load more), 0 none
    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer && !(c instanceof RefreshHeader) && !(c instanceof RefreshFooter)) {
                return c;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addEndListener(content());
    }

    private void addEndListener(View v) {
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).removeOnScrollListener(endListener);
            ((RecyclerView) v).addOnScrollListener(endListener);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                addEndListener(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader refreshHeader) {
        header = swap(header, (View) refreshHeader, refreshing);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter refreshFooter) {
        footer = swap(footer, (View) refreshFooter, loading);
        return this;
    }

    private View swap(View old, View view, boolean shown) {
        removeView(old);
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        handler.post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> show(header, refreshing = false), Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> show(footer, loading = false), Math.max(0, delayed));
        return this;
    }

    private void startRefresh() {
        if (!refreshing && !loading) {
            show(header, refreshing = true);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }
    }

    private void startLoadMore() {
        if (enableLoadMore && !loading && !refreshing) {
            show(footer, loading = true);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    private static void show(View v, boolean shown) {
        if (v != null) {
            v.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        show(header, refreshing = false);
        show(footer, loading = false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = content();
        if (content != null) {
            content.measure(getChildMeasureSpec(widthSpec, padH, LayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(heightSpec, padV, LayoutParams.MATCH_PARENT));
        }
        int width = resolveSize(content == null ? padH : content.getMeasuredWidth() + padH, widthSpec);
        int height = resolveSize(content == null ? padV : content.getMeasuredHeight() + padV, heightSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content) {
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int top = c == footer ? b - t - getPaddingBottom() - c.getMeasuredHeight() : getPaddingTop();
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // the content may ask; this layout still only takes over when the content cannot scroll that way
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onTouchEvent(ev) && pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullDirection(ev.getX() - downX, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A refresh or load starts only when the finger lifts past the trigger distance,
                // and nothing follows the finger before that; the library drags the content and
                // the header or footer along with the pull and moves the content aside for them
                // while refreshing or loading, whereas here they are just laid over it.
                if (pull > 0 && dy > trigger) {
                    startRefresh();
                } else if (pull < 0 && -dy > trigger) {
                    startLoadMore();
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                break;
        }
        return true;
    }

    private int pullDirection(float dx, float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return 0;
        }
        View target = scrollable(content());
        if (dy > 0 && (target == null || !target.canScrollVertically(-1))) {
            return 1;
        }
        return dy < 0 && enableLoadMore && (target == null || !target.canScrollVertically(1)) ? -1 : 0;
    }

    private static View scrollable(View v) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView || v instanceof NestedScrollView) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
