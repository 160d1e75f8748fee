/*
 * Drives the account screens end to end under Robolectric against the stub server set up by
 * AppTest. Each test opens real activities, types into their fields and clicks, then waits for a
 * toast, for the login state or for the activity to finish. Verification codes are read back from
 * the server with server.lastCode after a send. Accounts are registered straight through
 * ApiManager, so only the step under test goes through the UI, and serverLogin checks a password
 * on the server without touching the app's state.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.Result;
import com.talnedor.sdqkl.activity.LoginActivity;
import com.talnedor.sdqkl.activity.ModifyPasswordActivity;
import com.talnedor.sdqkl.entity.UserLoginInfo;
import com.talnedor.sdqkl.fragment.CodeLoginFragment;
import com.talnedor.sdqkl.fragment.LoginFragment;
import com.talnedor.sdqkl.fragment.MineFragment;
import com.talnedor.sdqkl.fragment.PsdLoginFragment;
import com.talnedor.sdqkl.fragment.RegisterFragment;
import com.talnedor.sdqkl.http.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J03-J06: register, log in by password or by code, reset the password. */
public class AccountTest extends AppTest {

    /** J03: Mine → 点击登录 → 注册 tab → code → register; the new user is logged in, saved and shown on Mine. */
    @Test
    public void registerFromMineLogsTheNewUserIn() {
        MainActivity main = mineTab();
        View mine = page(main, MineFragment.class);
        // With no one logged in, the name view opens the login screen; next fails unless
        // LoginActivity was started.
        click(mine.findViewById(R.id.tv_name));
        LoginActivity login = next(main, LoginActivity.class);
        click(login.findViewById(R.id.rb_register));
        View form = page(login, RegisterFragment.class);
        // newPhone gives "139" plus eight random digits, so the number has 11 digits and is almost
        // surely new to the server.
        String phone = newPhone();
        type(form, R.id.et_phone, phone);
        click(form.findViewById(R.id.btn_get_code));
        // The code comes back from a request on another thread, so the test polls instead of
        // asserting at once.
        waitFor("the code", () -> server.lastCode(phone) != null);
        waitFor("the toast", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // After a send, the get-code button stays disabled, which blocks a second request.
        assertFalse(form.findViewById(R.id.btn_get_code).isEnabled());
        type(form, R.id.et_code, server.lastCode(phone));
        type(form, R.id.et_password, "abc123");
        click(form.findViewById(R.id.btn_login));
        waitFor("the login", () -> loggedIn() && login.isFinishing());

        // The default name is the prefix plus the last four digits; for 13912345678, substring(7)
        // gives "5678".
        String name = "用户" + phone.substring(7);
        waitFor("Mine shows the user", () -> name.equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        // Newest row first, so get(0) is the account saved by this login even if earlier tests
        // saved others.
        List<UserLoginInfo> saved = LitePal.order("id desc").find(UserLoginInfo.class);
        assertEquals(phone, saved.get(0).getPhone());
        assertEquals("abc123", saved.get(0).getPassword());
    }

    /** J03 checks: get code with no phone or a malformed one, or with an error status; register with a wrong code. */
    @Test
    public void registerChecksThePhoneAndTheCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.rb_register));
        View form = page(login, RegisterFragment.class);
        // With no phone, the refusal toast appears without any request, so it can be asserted
        // straight away.
        click(form.findViewById(R.id.btn_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits is too short for a phone number and is refused locally.
        type(form, R.id.et_phone, "1234567");
        click(form.findViewById(R.id.btn_get_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        type(form, R.id.et_phone, phone);
        // Every path answers 404 while this runs, so the app shows its generic error toast.
        whileServerFails(() -> click(form.findViewById(R.id.btn_get_code)));
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.btn_get_code));
        waitFor("the code", () -> server.lastCode(phone) != null);
        // Picks a code sure to differ from the real one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(form, R.id.et_code, server.lastCode(phone).equals("000000") ? "111111" : "000000");
        type(form, R.id.et_password, "abc123");
        click(form.findViewById(R.id.btn_login));
        waitFor("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    /** J04: password login from Mine; then the checks: empty password, wrong password. */
    @Test
    public void passwordLogin() throws Exception {
        String phone = newPhone();
        // Registered through the API only, so the app itself is still logged out.
        register(phone, "pass01");
        MainActivity main = mineTab();
        View mine = page(main, MineFragment.class);
        click(mine.findViewById(R.id.tv_name));
        LoginActivity login = next(main, LoginActivity.class);
        // The password form is found without clicking a tab, so it is the one shown when the login
        // screen opens.
        View form = page(login, PsdLoginFragment.class);
        type(form, R.id.et_phone, phone);
        click(form.findViewById(R.id.btn_login));
        // An empty password is refused before any request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_password, "wrong1");
        click(form.findViewById(R.id.btn_login));
        waitFor("the server's answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loggedIn());

        // Retries in the same form; the earlier failure must not have cleared or closed it.
        type(form, R.id.et_password, "pass01");
        click(form.findViewById(R.id.btn_login));
        waitFor("the login", () -> loggedIn() && login.isFinishing());
        waitFor("Mine shows the user",
                () -> ("用户" + phone.substring(7)).equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(phone, LitePal.order("id desc").find(UserLoginInfo.class).get(0).getPhone());
    }

    /** J05: code login tab: get a code, log in with it; an empty code is refused first. */
    @Test
    public void codeLogin() throws Exception {
        String phone = newPhone();
        register(phone, "pass01");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen from the password form to the code form.
        click(login.findViewById(R.id.tv_code_login));
        View form = page(login, CodeLoginFragment.class);
        type(form, R.id.et_phone, phone);
        click(form.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.btn_get_code));
        waitFor("the toast", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // Read only after the success toast, by which time the server has recorded the code.
        String code = server.lastCode(phone);
        assertTrue(code != null && !form.findViewById(R.id.btn_get_code).isEnabled());
        type(form, R.id.et_code, code);
        click(form.findViewById(R.id.btn_login));
        waitFor("the login", () -> loggedIn() && login.isFinishing());
        assertEquals(phone, LitePal.order("id desc").find(UserLoginInfo.class).get(0).getPhone());
    }

    /** J06 from Mine (修改密码): afterwards the new password logs in and the old one does not. */
    @Test
    public void modifyPasswordFromMine() throws Exception {
        String phone = newPhone();
        register(phone, "old111");
        // The login screen leaves the app holding this account before the Mine tab opens.
        logIn(phone, "old111");
        MainActivity main = mineTab();
        click(page(main, MineFragment.class).findViewById(R.id.btn_up_pass));
        ModifyPasswordActivity modify = next(main, ModifyPasswordActivity.class);
        // type takes a root view, so the activity's decor view is passed in.
        type(modify.getWindow().getDecorView(), R.id.et_phone, phone);
        click(modify.findViewById(R.id.btn_get_code));
        waitFor("the toast", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(modify.getWindow().getDecorView(), R.id.et_code, server.lastCode(phone));
        type(modify.getWindow().getDecorView(), R.id.et_password, "new222");
        click(modify.findViewById(R.id.btn_confirm));
        waitFor("the change", modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Checks the server directly: only the new password is now accepted.
        assertFalse(serverLogin(phone, "old111").isSuccess());
        assertTrue(serverLogin(phone, "new222").isSuccess());
    }

    /** J06 from 忘记密码 on the login screen: an empty code is refused, an unknown phone gets the server's reason. */
    @Test
    public void forgotPasswordChecks() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_ps));
        ModifyPasswordActivity modify = next(login, ModifyPasswordActivity.class);
        View screen = modify.getWindow().getDecorView();
        // A phone this test never registered, so asking for a code gets the server's
        // unknown-number answer.
        type(screen, R.id.et_phone, newPhone());
        type(screen, R.id.et_password, "new222");
        click(modify.findViewById(R.id.btn_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        whileServerFails(() -> click(modify.findViewById(R.id.btn_get_code)));
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        click(modify.findViewById(R.id.btn_get_code));
        waitFor("the server's answer", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the button is enabled again so the user can retry.
        assertTrue(modify.findViewById(R.id.btn_get_code).isEnabled());
    }

    /** Rotation: the login screen and its password form come back once each, the form shown. */
    @Test
    public void loginScreenKeepsOneFormWhenRecreated() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        // Rebuilds the activity as a configuration change would, restoring its saved fragments.
        controller.recreate();
        idle();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        // Exactly one of each means the restored fragments were kept and no second copy was added
        // on recreation.
        assertEquals(1, count(manager, LoginFragment.class));
        assertEquals(1, count(manager, PsdLoginFragment.class));
        assertTrue(find(manager, PsdLoginFragment.class).isVisible());
    }

    /**
     * Uses the same type and project values as the register helper; blockingFirst waits on the
     * test thread for the answer.
     */
    private static Result<UserInfo> serverLogin(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("type", 1);
        map.put("project", "SDNews");
        return ApiManager.login(map).blockingFirst();
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the posts queued during setup run before the tab is clicked.
        idle();
        click(main.findViewById(R.id.rb_mine));
        return main;
    }

    /**
     * Sets the text directly, with no key events; text watchers on the field still fire.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The view of the (possibly nested) fragment of that class. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return find(activity.getSupportFragmentManager(), type).getView();
    }

    /**
     * Depth-first: each fragment is checked before its children, and the first match wins.
     */
    private static Fragment find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            Fragment inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        // Null when no fragment of that class exists, at any depth.
        return null;
    }
}
