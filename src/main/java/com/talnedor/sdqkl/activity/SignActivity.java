/*
 * Shows a daily check-in screen: a month calendar with past check-in days marked, a date label
 * that follows the selected day, and a sign button. On create it asks the presenter for the
 * check-in list and for today's status. The presenter's callbacks (showResult, showIsSign,
 * signState, showError) update the calendar marks and the todayIsSign flag. That flag decides
 * whether a tap on the button calls signNow or only shows a toast.
 */
package com.talnedor.sdqkl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.sdqkl.R;
import com.talnedor.sdqkl.dialog.SignSuccessDialog;
import com.talnedor.sdqkl.presenter.SignPresenter;
import com.talnedor.sdqkl.view.ISignView;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.http.entity.Result;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignActivity extends BaseActivity<SignPresenter, ISignView> implements ISignView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.btn_sign)
    Button btnSign;

    /**
     * Turns an epoch-millisecond value into its two-digit day of month in the default time zone,
     * so showResult can parse it back to an int day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd");

    // todayIsSign 为true 表示已经签到 不能重新签到 默认为false
    private boolean todayIsSign = false;

    /**
     * Kept in a field so the confirm callback inside the anonymous subclass can dismiss this same
     * instance; each successful sign replaces it.
     */
    private SignSuccessDialog signSuccessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // The presenter is registered as a lifecycle observer before initData, so it is attached
        // when the first requests go out.
        getLifecycle().addObserver(presenter);
        initView();
        initData();
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("签到");
        btnBack.setOnClickListener(v -> onBackPressed());
        // Starts the label at the calendar's current day, as year年month月day日; the select listener
        // below replaces it when another day is chosen.
        tvTime.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tvTime.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            }
        });
    }

    private void initData() {
        // Both requests go out together. Until hasSign answers, todayIsSign stays false, so a tap
        // in that window still calls signNow.
        presenter.loadSignList(getUserId_2());
        presenter.hasSign(getUserId_2());
    }

    /**
     * Builds a bare Calendar with only the date, scheme color and scheme text set. showResult
     * calls it twice per entry: once for the key string and once for the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @OnClick(R.id.btn_sign)
    protected void setBtnSign() {
        if (todayIsSign) {
            showToast("今日已签到，请明天再来吧！");
        } else {
            presenter.signNow(getUserId_2());
        }
    }

    /**
     * For each SignInfo, getTime() is taken as seconds, multiplied by 1000 to get milliseconds and
     * formatted to its day of month, then placed in the calendar's current year and month; a time
     * whose day formats as 07 becomes day 7. Keys are Calendar.toString(), so two entries on the
     * same day collapse into one mark before the map goes to setSchemeDate.
     */
    @Override
    public void showResult(List<SignInfo> data) {
        Map<String, Calendar> map = new HashMap<>();
        for (SignInfo signInfo : data) {
            int year = calendarView.getCurYear();
            int month = calendarView.getCurMonth();
            map.put(getSchemeCalendar(year, month, Integer.parseInt(sdf.format(signInfo.getTime() * 1000L)), -1314562, "假").toString(),
                    getSchemeCalendar(year, month, Integer.parseInt(sdf.format(signInfo.getTime() * 1000L)), -1314562, "假"));
        }
        calendarView.setSchemeDate(map);
    }

    @Override
    public void showIsSign(Result data) {
        // Any message other than exactly "今日未签到" counts as already signed, including an unexpected
        // message.
        todayIsSign = !data.getMsg().equals("今日未签到");
    }

    @Override
    public void signState(Result result) {
        // Only a success changes state: the flag blocks a second sign, reloading the list adds
        // today's mark, and the dialog shows a fixed "金币+10". A failed result does nothing here.
        if (result.isSuccess()) {
            todayIsSign = true;
            presenter.loadSignList(getUserId_2());
            showSuccessDialog();
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    private void showSuccessDialog() {
        signSuccessDialog = new SignSuccessDialog(SignActivity.this) {
            @Override
            public void onClickConfirm(View view) {
                signSuccessDialog.dismiss();
            }
        };
        signSuccessDialog.setBackCancelable(true);
        signSuccessDialog.setcancelable(true);
        signSuccessDialog.setNum("金币+10");
        signSuccessDialog.show();
    }
}
