/*
 * Exercises the Mine tab of a Robolectric-built MainActivity against the test server in five
 * scenarios: switching between two saved accounts, logging out, cancelling the account, the
 * profile counts, and the logged-out state. Each test builds server state first with register,
 * logIn, newUser or ApiManager calls. It then opens the tab with mineTab, finds the tab's root
 * view with mine and taps views by id. Results are checked in the UI (text views, toasts, the
 * latest dialog, the next started activity) and also on the server or in UserInfoManager's current
 * user, so screen and backend must agree.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.talnedor.sdqkl.activity.LoginActivity;
import com.talnedor.sdqkl.fragment.MineFragment;
import com.talnedor.sdqkl.http.ApiManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J07-J10: the Mine tab: switch account, log out, cancel the account, the profile summary. */
public class MineTest extends AppTest {

    /** J07: two saved accounts, newest first; the current one says so, tapping the other logs it in; add opens login. */
    @Test
    public void switchAccount() throws Exception {
        String first = newPhone();
        String second = newPhone();
        // Only the first account's id is kept: the switch is later proved by comparing it with
        // UserInfoManager's current user id.
        long firstId = register(first, "pass01");
        register(second, "pass02");
        // Logging in first and then second gives the list the test expects below: two rows, with
        // the second account current and on top.
        logIn(first, "pass01");
        logIn(second, "pass02");
        MainActivity main = mineTab();
        View mine = mine(main);
        // The default name is 用户 plus the phone from index 7 on; for a phone 13900001234 that
        // gives 用户1234.
        waitFor("Mine shows the second user", () -> name(mine).equals("用户" + second.substring(7)));

        click(mine.findViewById(R.id.btn_change));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_user);
        // Exactly two rows, one per account that has logged in, with no duplicate for the current
        // one.
        assertEquals(2, rows.getChildCount());
        View top = rows.getChildAt(0);
        View other = rows.getChildAt(1);
        assertEquals(second, ((TextView) top.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(first, ((TextView) other.findViewById(R.id.tv_phone)).getText().toString());
        // The current account's row hides its switch button; tapping its other button is checked
        // only for the toast.
        assertEquals(View.GONE, top.findViewById(R.id.btn_change).getVisibility());
        click(top.findViewById(R.id.btn_now));
        assertEquals("此账号已登录", ShadowToast.getTextOfLatestToast());

        // Switching through the other row must close the dialog at once, while the new user's name
        // is awaited afterwards.
        click(other.findViewById(R.id.btn_change));
        assertFalse(dialog.isShowing());
        waitFor("Mine shows the first user", () -> name(mine).equals("用户" + first.substring(7)));
        // The UserInfoManager singleton must hold the first account's id, so the switch is checked
        // beyond the visible name.
        assertEquals(firstId, UserInfoManager.getInstance().getUserInfo().getId());

        // A freshly opened dialog is used, since the previous one closed on the switch; its add
        // row must lead to the login screen.
        click(mine.findViewById(R.id.btn_change));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_add));
        next(main, LoginActivity.class);
    }

    /** J08: log out clears the user and opens the login screen; logging in there returns to MainActivity. */
    @Test
    public void logOutAndBackIn() throws Exception {
        String phone = newPhone();
        register(phone, "pass01");
        logIn(phone, "pass01");
        MainActivity main = mineTab();
        // Logging out goes through a confirm dialog, and lib_tv_confirm is that dialog's confirm
        // button.
        click(mine(main).findViewById(R.id.btn_out_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_tv_confirm));
        // Checked with no wait, so the logged-in state must be cleared by the time the confirm tap
        // returns.
        assertFalse(loggedIn());
        LoginActivity login = next(main, LoginActivity.class);

        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("pass01");
        click(login.findViewById(R.id.btn_login));
        // Both conditions are needed: loggedIn can turn true before LoginActivity finishes and
        // moves on to MainActivity.
        waitFor("the login", () -> loggedIn() && login.isFinishing());
        next(login, MainActivity.class);
    }

    /** J09: cancelling the account deletes it on the server, logs out, and it can no longer log in. */
    @Test
    public void cancelAccount() throws Exception {
        String phone = newPhone();
        long id = register(phone, "pass01");
        logIn(phone, "pass01");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.btn_cancel_account));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lib_tv_confirm));
        // Unlike the log-out test, the log-out here is awaited, because it can arrive only after
        // the server answers.
        waitFor("the log-out", () -> !loggedIn());
        LoginActivity login = next(main, LoginActivity.class);
        // The cancelled id no longer comes back as a successful lookup from the server.
        assertFalse(ApiManager.getUserInfoById(id).blockingFirst().isSuccess());

        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("pass01");
        click(login.findViewById(R.id.btn_login));
        // Logging in with the cancelled phone must be refused by the server with the
        // unregistered-phone toast.
        waitFor("the server's answer", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedIn());
    }

    /** J10: name, default signature and zero counts; after changes on the server, a return to the tab shows them. */
    @Test
    public void profileSummary() throws Exception {
        // fan and idol exist only to build follow links to and from me; their shared password is
        // never used again.
        long me = newUser();
        long fan = register(newPhone(), "123456");
        long idol = register(newPhone(), "123456");
        String myName = "用户" + UserInfoManager.getInstance().getUserInfo().getPhone().substring(7);
        MainActivity main = mineTab();
        View mine = mine(main);
        waitFor("Mine shows the user", () -> name(mine).equals(myName));
        // A new user shows the placeholder signature and a talk count of zero.
        assertEquals("一句话介绍自己吧...", textOf(mine, R.id.tv_signature));
        assertEquals("0", textOf(mine, R.id.tv_talk_num));

        // The upload's response body is used as-is as the new head value.
        String head = ApiManager.uploadPicture(MultipartBody.Part.createFormData("file", "a.png",
                RequestBody.create(MediaType.parse("image/png"), PNG))).execute().body().string();
        RequestUserInfo change = new RequestUserInfo();
        change.setId(me);
        change.setSignature("今天也要加油");
        change.setHead(head);
        assertTrue(ApiManager.updateUserInfo(change).blockingFirst().getData());
        ApiManager.attention(fan, me, true).blockingFirst();
        ApiManager.attention(idol, me, true).blockingFirst();
        ApiManager.attention(me, idol, true).blockingFirst();
        Map<String, Object> talk = new HashMap<>();
        talk.put("userId", me);
        talk.put("content", "第一条");
        ApiManager.putOutTalk(talk).blockingFirst();

        // Leaving for the home tab and coming back is what makes the Mine tab show the server
        // changes; the counts are read only after that.
        click(main.findViewById(R.id.rb_home));
        click(main.findViewById(R.id.rb_mine));
        waitFor("the signature", () -> "今天也要加油".equals(textOf(mine, R.id.tv_signature)));
        assertEquals("1", textOf(mine, R.id.tv_talk_num));
        assertEquals("1", textOf(mine, R.id.tv_attention_num));
        assertEquals("2", textOf(mine, R.id.tv_fans_num));
        // The avatar loads apart from the text fields, so it has its own wait.
        waitFor("the avatar", () -> showsPicture((ImageView) mine.findViewById(R.id.iv_avatar)));
    }

    /** J10 logged out: 点击登录 opens the login screen; 退出登录 says so; 注销账号 shows LoginDialog, whose confirm opens login. */
    @Test
    public void loggedOutMine() throws Exception {
        MainActivity main = mineTab();
        View mine = mine(main);
        // With no user, the name and signature slots hold login prompts instead of profile data.
        assertEquals("点击登录", name(mine));
        assertEquals("登录/注册", textOf(mine, R.id.tv_signature));
        click(mine.findViewById(R.id.tv_name));
        next(main, LoginActivity.class);

        // Log out with no user only shows a toast; no dialog is checked here.
        click(mine.findViewById(R.id.btn_out_login));
        assertEquals("当前未登录", ShadowToast.getTextOfLatestToast());
        // Cancel with no user opens a dialog asking to log in, and confirming it both closes it
        // and opens LoginActivity.
        click(mine.findViewById(R.id.btn_cancel_account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("您还未登录，是否去登录？"));
        click(dialog.findViewById(R.id.lib_tv_confirm));
        assertFalse(dialog.isShowing());
        next(main, LoginActivity.class);
    }

    /**
     * Whether the avatar shows a loaded picture: the placeholder and error image is ic_user, while a loaded
     * picture is circle-cropped to the view's size (pixels are not drawn under Robolectric's legacy graphics).
     */
    private static boolean showsPicture(ImageView view) {
        // Checking the type alone would not tell the picture from ic_user, since a mipmap also
        // loads as a BitmapDrawable.
        Drawable shown = view.getDrawable();
        Drawable icon = view.getResources().getDrawable(R.mipmap.ic_user, null);
        // The last check compares the bitmap width with the view width, e.g. a view 120 px wide
        // needs a 120 px bitmap.
        return shown instanceof BitmapDrawable && shown.getIntrinsicWidth() != icon.getIntrinsicWidth()
                && ((BitmapDrawable) shown).getBitmap().getWidth() == view.getWidth();
    }

    /**
     * Builds a fresh MainActivity through its full lifecycle, runs idle before the tab tap and
     * settle after it, and returns the activity with the Mine tab selected.
     */
    private static MainActivity mineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(R.id.rb_mine));
        settle();
        return main;
    }

    /**
     * Looks up MineFragment by class among the manager's fragments; if the tab was never added,
     * the test fails with an AssertionError.
     */
    private static View mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return fragment.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    private static String name(View mine) {
        return textOf(mine, R.id.tv_name);
    }

}
