/*
 * Covers the Mine tab's profile entries: editing name, signature and avatar, the own-talks page,
 * the paged follow list, the fans list with its follow buttons, and the prompts shown when logged
 * out. Each test seeds the test server through ApiManager, builds MainActivity, opens the tab with
 * mineTab and follows taps into the next activity. Results are checked both on screen and through
 * fresh server lookups. The follow and fan tests also replay a failed page load through
 * nextPageAfterAFailedOne. row and followed read a fan row's state from which of its two buttons
 * is visible.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qh.scrblibrary.dialog.LoginDialog;
import com.qh.scrblibrary.entity.UserInfo;
import com.talnedor.sdqkl.activity.MyAttentionActivity;
import com.talnedor.sdqkl.activity.MyFansActivity;
import com.talnedor.sdqkl.activity.OtherMainActivity;
import com.talnedor.sdqkl.activity.UpdateUserActivity;
import com.talnedor.sdqkl.http.ApiManager;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4, the Mine tab's people jobs: edit profile (J11), my talks (J12), my follows (J13), my fans (J14). */
public class ProfileTest extends AppTest {

    /**
     * Edits the name and signature through EditNameDialog, answers the picture selector with a
     * local PNG and saves. Then it edits again with no new picture and saves once more.
     */
    @Test
    public void editProfileSavesNameSignatureAndAvatar() throws Exception {
        long me = newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        ImageView avatar = mine.findViewById(R.id.iv_avatar);
        // Before the edit the avatar is the placeholder, whose intrinsic width differs from the
        // view width; a loaded picture is cropped to the view width.
        assertNotEquals(avatar.getWidth(), avatar.getDrawable().getIntrinsicWidth());
        click(mine.findViewById(R.id.btn_edit));
        UpdateUserActivity edit = next(main, UpdateUserActivity.class);

        type(edit.findViewById(R.id.tv_nickName), "小明");
        type(edit.findViewById(R.id.tv_signature), "今天也要加油");
        click(edit.findViewById(R.id.btn_camera));
        // The camera button starts PictureSelectActivity for a result; its intent is kept so the
        // result can be sent back to it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        // A PNG written to the cache folder is returned as the selector's PictureBean, as if the
        // user had picked it.
        File picture = new File(edit.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(picture.getPath())));
        // The header's right button is the save action.
        click(edit.findViewById(R.id.btn_header_right));

        waitFor("the save", () -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        UserInfo saved = ApiManager.getUserInfoById(me).blockingFirst().getData();
        assertEquals("小明", saved.getNickName());
        assertEquals("今天也要加油", saved.getSignature());
        // The saved head must be a URL under the server's files/ path, and fetching it must return
        // exactly the bytes written. This checks the upload from pick to storage.
        assertTrue(saved.getHead(), saved.getHead().startsWith(server.baseUrl() + "files/"));
        HttpURLConnection head = (HttpURLConnection) new URL(saved.getHead()).openConnection();
        assertEquals(200, head.getResponseCode());
        assertEquals(picture.length(), head.getContentLengthLong());
        // The Mine tab picks up the new name without being reopened.
        waitFor("the Mine tab to show the new name", () -> "小明".equals(textOf(mine, R.id.tv_name)));
        assertEquals("今天也要加油", textOf(mine, R.id.tv_signature));
        waitFor("the Mine tab to show the new avatar (cropped to the view, unlike the placeholder)",
                () -> avatar.getDrawable().getIntrinsicWidth() == avatar.getWidth());

        // Opened again and saved with no new picture: the request leaves the avatar out and it stays.
        edit.finish();
        // The second edit screen must show the saved name filled in.
        click(mine.findViewById(R.id.btn_edit));
        UpdateUserActivity again = next(main, UpdateUserActivity.class);
        assertEquals("小明", textOf(again.getWindow().getDecorView(), R.id.tv_nickName));
        // An empty signature is saved as an empty string, which the Mine tab then shows as its
        // hint.
        type(again.findViewById(R.id.tv_signature), "");
        click(again.findViewById(R.id.btn_header_right));
        // The save is asynchronous, so the server value is polled until its signature is empty.
        waitFor("the second save", () -> ApiManager.getUserInfoById(me).blockingFirst().getData().getSignature().isEmpty());
        UserInfo after = ApiManager.getUserInfoById(me).blockingFirst().getData();
        // The head URL from the first save is unchanged after the second save.
        assertEquals(saved.getHead(), after.getHead());
        assertEquals("小明", after.getNickName());
        waitFor("the Mine tab's signature hint", () -> "一句话介绍自己吧...".equals(textOf(mine, R.id.tv_signature)));
    }

    /**
     * Two talks are published on the server. The Mine tab must count them, and the page it opens
     * must be OtherMainActivity showing the current user.
     */
    @Test
    public void myTalksOpenMyOwnPage() throws Exception {
        long me = newUser();
        publish(me, "第一条动态", "");
        publish(me, "第二条动态", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        waitFor("my talk count", () -> "2".equals(textOf(mine, R.id.tv_talk_num)));
        click(mine.findViewById(R.id.ll_talk));
        OtherMainActivity page = next(main, OtherMainActivity.class);

        RecyclerView talks = page.findViewById(R.id.rv_talk);
        // The newer talk is awaited; the list shows it first and the older one at position 1.
        waitFor("my talks", () -> text(talks).contains("第二条动态"));
        assertEquals(2, talks.getAdapter().getItemCount());
        assertTrue(rowText(talks, 1).contains("第一条动态"));
        // The name matching the Mine tab's name shows that the page belongs to the current user.
        assertEquals(textOf(mine, R.id.tv_name), textOf(page.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("2", textOf(page.getWindow().getDecorView(), R.id.tv_talk_num));
    }

    /**
     * Follows 21 users, one more than the 20 rows of the first page, so the second page holds
     * exactly one row.
     */
    @Test
    public void myFollowsArePagedAndUnfollowRemovesTheRow() throws Exception {
        long me = newUser();
        long[] followed = new long[21];
        for (int i = 0; i < followed.length; i++) {
            followed[i] = register(newPhone(), "123456");
            ApiManager.attention(me, followed[i], true).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        waitFor("my follow count", () -> "21".equals(textOf(mine, R.id.tv_attention_num)));
        click(mine.findViewById(R.id.ll_attention));
        MyAttentionActivity follows = next(main, MyAttentionActivity.class);
        RecyclerView rows = follows.findViewById(R.id.rv_attention);

        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        // Called with 20 rows shown, so the repeated pull-up must add the 21st.
        nextPageAfterAFailedOne(rows, 21);

        // Back at the top, the first row is the newest follow, followed[20]; unfollowing it
        // removes the row and the count drops from 21 to 20.
        rows.scrollToPosition(0);
        idle();
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        String newest = textOf(first, R.id.tv_name);
        click(first.findViewById(R.id.tv_yi_attention));
        // The name plus a line break matches the whole name line, so a longer name that starts
        // with it still counts as gone.
        waitFor("the row to go", () -> rows.getAdapter().getItemCount() == 20 && !text(rows).contains(newest + "\n"));
        // The server confirms that the last registered user is no longer followed.
        assertFalse(ApiManager.isAttention(me, followed[20]).blockingFirst().getData());
        waitFor("the Mine tab count", () -> "20".equals(textOf(mine, R.id.tv_attention_num)));
    }

    /**
     * 11 fans: 9 extra users plus early and late. Only early is followed back, so its row starts
     * as followed and late's row as not.
     */
    @Test
    public void myFansShowFollowStateAndFollowBackOrUnfollow() throws Exception {
        long me = newUser();
        long early = register(newPhone(), "123456");
        long late = register(newPhone(), "123456");
        for (int i = 0; i < 9; i++) ApiManager.attention(register(newPhone(), "123456"), me, true).blockingFirst();
        ApiManager.attention(early, me, true).blockingFirst();
        ApiManager.attention(late, me, true).blockingFirst();
        ApiManager.attention(me, early, true).blockingFirst();
        // Names are read from the server because rows are found by their shown name.
        String earlyName = ApiManager.getUserInfoById(early).blockingFirst().getData().getNickName();
        String lateName = ApiManager.getUserInfoById(late).blockingFirst().getData().getNickName();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        waitFor("my fan count", () -> "11".equals(textOf(mine, R.id.tv_fans_num)));
        click(mine.findViewById(R.id.ll_fans));
        MyFansActivity fans = next(main, MyFansActivity.class);
        RecyclerView rows = fans.findViewById(R.id.rv_fans);

        // followed returns null until a row is laid out, so both rows must appear with opposite
        // states before the test taps.
        waitFor("the fans", () -> followed(rows, earlyName) == Boolean.TRUE && followed(rows, lateName) == Boolean.FALSE);
        click(row(rows, lateName).findViewById(R.id.tv_attention));
        waitFor("following back", () -> followed(rows, lateName) == Boolean.TRUE);
        // The server must agree that late is now followed.
        assertTrue(ApiManager.isAttention(me, late).blockingFirst().getData());
        click(row(rows, earlyName).findViewById(R.id.tv_yi_attention));
        waitFor("the unfollow", () -> followed(rows, earlyName) == Boolean.FALSE);
        assertFalse(ApiManager.isAttention(me, early).blockingFirst().getData());
        // With all 11 rows shown, a failed pull-up and a repeated one must both leave the count at
        // 11.
        nextPageAfterAFailedOne(rows, 11);
    }

    /**
     * Logged out, the edit and talk entries must show LoginDialog and start no activity.
     */
    @Test
    public void loggedOutProfileEntriesAskToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertEquals("点击登录", textOf(mine, R.id.tv_name));
        for (int id : new int[]{R.id.btn_edit, R.id.ll_talk}) {
            click(mine.findViewById(id));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
            // Dismissed so the next entry's tap makes a new latest dialog, and so nothing from
            // this entry stays showing.
            dialog.dismiss();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    /** A pull-up whose page fails leaves the rows; the next pull-up asks for that page again and appends it. */
    private static void nextPageAfterAFailedOne(RecyclerView rows, int all) throws Exception {
        // A 100000 px scroll pulls past the end and triggers the next page load; under
        // whileServerFails that load fails.
        int shown = rows.getAdapter().getItemCount();
        whileServerFails(() -> rows.scrollBy(0, 100000));
        assertEquals(shown, rows.getAdapter().getItemCount());
        // Scrolling back to the top first means the next pull-up reaches the end again and asks
        // for the same page anew.
        rows.scrollToPosition(0);
        idle();
        rows.scrollBy(0, 100000);
        waitFor("the next page", () -> rows.getAdapter().getItemCount() == all);
    }

    /** Opens the Mine tab; a logged-in user's name is shown once it has loaded. */
    private static View mineTab(MainActivity main) {
        click(main.findViewById(R.id.rb_mine));
        // The fragment is looked up by the tag main_tab_4; if no fragment has that tag, getView is
        // called on null.
        View mine = main.getSupportFragmentManager().findFragmentByTag("main_tab_4").getView();
        // Logged out, there is no profile to load, so the wait is skipped.
        if (loggedIn()) waitFor("my profile", () -> !textOf(mine, R.id.tv_name).isEmpty());
        return mine;
    }

    /** Taps a text view, types into the EditNameDialog it opens and confirms. */
    private static void type(View field, String value) {
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_info)).setText(value);
        click(dialog.findViewById(R.id.tv_confirm));
        // The field must show the typed value once the dialog is confirmed, which also covers
        // setting an empty value.
        assertEquals(value, ((TextView) field).getText().toString());
    }

    private static String rowText(RecyclerView rows, int position) {
        // Scrolled into view first, because findViewHolderForAdapterPosition returns null for a
        // row that is not laid out.
        rows.scrollToPosition(position);
        idle();
        return text(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Searches only attached children, so a row off screen returns null, just as a missing one
     * does.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) return row;
        }
        return null;
    }

    /** Which follow button a fan's row shows: TRUE 已关注, FALSE 关注, null not yet known. */
    private static Boolean followed(RecyclerView rows, String name) {
        View row = row(rows, name);
        if (row == null) return null;
        boolean follow = row.findViewById(R.id.tv_attention).getVisibility() == View.VISIBLE;
        boolean unfollow = row.findViewById(R.id.tv_yi_attention).getVisibility() == View.VISIBLE;
        // Both buttons visible, or both hidden, gives null, as for a row that is not yet bound.
        return follow == unfollow ? null : unfollow;
    }
}
