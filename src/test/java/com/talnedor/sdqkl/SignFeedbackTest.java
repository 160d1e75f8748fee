/*
 * Tests the daily sign-in screen and the feedback form. Sign-in tests start from MainActivity's
 * sign button and compare the date line and the calendar with the device's current date. They
 * cross-check the sign state on the server through hasSign and getSignList. Feedback tests reach
 * the form through the Mine tab and check its validation toasts and closing. day walks the view
 * tree depth first to find a calendar cell by its text.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.talnedor.sdqkl.activity.FeedBackActivity;
import com.talnedor.sdqkl.activity.SignActivity;
import com.talnedor.sdqkl.dialog.SignSuccessDialog;
import com.talnedor.sdqkl.http.ApiManager;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: daily sign-in (J32) and feedback (J33). */
public class SignFeedbackTest extends AppTest {

    /** J32: the month with today; 签到 signs in on the server, shows the dialog and marks today; a tapped day shows its date. */
    @Test
    public void signInMarksToday() throws Exception {
        long me = newUser();
        // The server's message shows a new user has not signed in today.
        assertEquals("今日未签到", ApiManager.hasSign(me).blockingFirst().getMsg());
        SignActivity sign = openSign();
        LocalDate today = LocalDate.now();
        TextView time = sign.findViewById(R.id.tv_time);
        CalendarView calendar = sign.findViewById(R.id.calendarView);
        // Built from getMonthValue and getDayOfMonth, so the expected date line has no leading
        // zeros.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", time.getText().toString());
        assertEquals(String.valueOf(today.getDayOfMonth()), day(calendar, today.getDayOfMonth()).getText().toString());

        click(sign.findViewById(R.id.btn_sign));
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("签到成功\n金币+10\n"));
        // A signed day's cell gains a second line after the day number.
        waitFor("today marked", () -> day(calendar, today.getDayOfMonth()).getText().toString().equals(today.getDayOfMonth() + "\n假"));
        assertEquals("今日已签到", ApiManager.hasSign(me).blockingFirst().getMsg());
        // Exactly one sign record after one tap.
        assertEquals(1, ApiManager.getSignList(me).blockingFirst().getData().size());
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());

        // Any other day of the month: day 1, or day 2 when today is the 1st.
        int other = today.getDayOfMonth() == 1 ? 2 : 1;
        click(day(calendar, other));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + other + "日", time.getText().toString());
    }

    /** J32 mistake: signed already today (server holds it): today is marked and a second 签到 only says so. */
    @Test
    public void secondSignInSameDayIsRefused() throws Exception {
        long me = newUser();
        // The sign-in is made on the server before the screen opens, so the screen has to learn it
        // from the server.
        assertTrue(ApiManager.signNow(me).blockingFirst().isSuccess());
        SignActivity sign = openSign();
        int today = LocalDate.now().getDayOfMonth();
        CalendarView calendar = sign.findViewById(R.id.calendarView);
        waitFor("today marked", () -> day(calendar, today).getText().toString().equals(today + "\n假"));
        settle(); // hasSign, sent with the list, has answered too

        click(sign.findViewById(R.id.btn_sign));
        // The repeat tap only shows the refusal toast; no success dialog and no second record
        // follow.
        assertEquals("今日已签到，请明天再来吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignSuccessDialog);
        assertEquals(1, ApiManager.getSignList(me).blockingFirst().getData().size());
    }

    /** J33: Mine → 意见反馈: content and phone, 发送 thanks the user and closes. */
    @Test
    public void feedbackIsSent() {
        FeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.et_msg)).setText("行情页希望能加自选");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13900000000");
        // The header's right button sends the form; the screen must finish and then show the
        // thank-you toast.
        click(feedback.findViewById(R.id.btn_header_right));
        waitFor("the screen to close", feedback::isFinishing);
        assertEquals("提交成功，感谢你的宝贵意见！", ShadowToast.getTextOfLatestToast());
    }

    /** J33 mistakes: empty content, then empty phone; the screen stays. */
    @Test
    public void feedbackNeedsContentAndPhone() {
        FeedBackActivity feedback = openFeedback();
        View send = feedback.findViewById(R.id.btn_header_right);
        // An empty form is refused on content first; the phone is checked only once content is
        // filled.
        click(send);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_msg)).setText("行情页希望能加自选");
        click(send);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        // idle lets any pending finish run, so isFinishing being false shows the screen really
        // stays.
        idle();
        assertFalse(feedback.isFinishing());
    }

    /**
     * Opens the sign screen from a fresh MainActivity; idle runs its start-up work before the tap.
     */
    private static SignActivity openSign() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.btn_sign));
        return next(main, SignActivity.class);
    }

    /**
     * The feedback entry is on the Mine tab, so the tab is selected before tapping it.
     */
    private static FeedBackActivity openFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.tv_feed_back));
        return next(main, FeedBackActivity.class);
    }

    /** The calendar's cell of that day of the current month. */
    private static TextView day(View view, int day) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // A text view matches when it reads exactly the day, or the day then a line break for
            // a marked cell; 5 followed by a line break never matches 15.
            return text.equals(String.valueOf(day)) || text.startsWith(day + "\n") ? (TextView) view : null;
        }
        // Children are searched in order and the first match wins; a view that is neither a text
        // view nor a group returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = day(((ViewGroup) view).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }
}
