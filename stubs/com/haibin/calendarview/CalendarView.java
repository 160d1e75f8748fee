// Stand-in for CalendarView (com.haibin.calendarview, not served by any registry here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** A month grid of the current month (rows of TextViews, Sunday first); today is selected, a tap selects a day. */
public class CalendarView extends FrameLayout {
    private static final int SELECTED_COLOR = 0xFF3F7EF6;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Read from the clock once, at construction: this stub only ever shows that one month, while
     * the library pages between months.
     */
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private final LinearLayout grid;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selected = day(curDay);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        if (mSchemeDates != null) {
            schemes.putAll(mSchemeDates);
        }
        render();
    }

    private Calendar day(int d) {
        Calendar c = new Calendar();
        c.setYear(curYear);
        c.setMonth(curMonth);
        c.setDay(d);
        return c;
    }

    private void render() {
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(curYear, curMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = -7; i < offset + days || i % 7 != 0; i++) {
            if ((i + 7) % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            int d = i - offset + 1;
            row.addView(i < 0 ? cell(WEEK[i + 7], Color.GRAY) : d < 1 || d > days ? cell("", 0) : dayCell(d));
        }
    }

    private TextView dayCell(int d) {
        final Calendar c = day(d);
        Calendar scheme = schemes.get(c.toString());
        TextView tv = cell(scheme != null ? d + "\n" + scheme.getScheme() : String.valueOf(d), Color.BLACK);
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
            tv.setBackgroundColor(scheme.getSchemeColor());
        }
        if (c.equals(selected)) {
            tv.setBackgroundColor(SELECTED_COLOR);
            tv.setTextColor(Color.WHITE);
        }
        // Each tap reports isClick as true, and only days of the shown month can be tapped, so
        // onCalendarOutOfRange is never called here, unlike the library, which calls it for a tap
        // outside its allowed date range.
        tv.setOnClickListener(v -> {
            selected = c;
            render();
            if (listener != null) {
                listener.onCalendarSelect(c, true);
            }
        });
        return tv;
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setLines(2);
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
