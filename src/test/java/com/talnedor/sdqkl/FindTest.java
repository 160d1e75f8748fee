/*
 * Robolectric tests of the Find tab in MainActivity. Each test creates users, talks or follows
 * through ApiManager, builds MainActivity, opens the tab with findTab, and waits for lists to fill
 * before checking rows and tapping them. Most checks find rows by their shown tv_name text, which
 * is why nicknames are read back from the server first. pullUp and findContent imitate a drag on
 * the refresh layout to load the next feed page. project builds the paging query used to count the
 * whole feed.
 */
package com.talnedor.sdqkl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.qh.scrblibrary.dialog.LoginDialog;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.talnedor.sdqkl.activity.DetailActivity;
import com.talnedor.sdqkl.activity.OtherMainActivity;
import com.talnedor.sdqkl.http.ApiManager;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4, the Find tab's people jobs: another user's page (J15), the talk feed (J16), recommended users (J17). */
public class FindTest extends AppTest {

    @Test
    public void anotherUsersPageShowsHeaderAndTalks() throws Exception {
        newUser();
        register(newPhone(), "123456"); // a user without an avatar, next after the other in the list
        long other = register(newPhone(), "123456");
        // The nickname is read back because rows are matched by their displayed tv_name text, not
        // by user id.
        String name = ApiManager.getUserInfoById(other).blockingFirst().getData().getNickName();
        publish(other, "别人的动态", "");
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), PNG);
        // Uploads the PNG as the multipart field "file"; the response body string is used as-is as
        // the head value in the profile update below.
        String head = ApiManager.uploadPicture(MultipartBody.Part.createFormData("file", "a.png", png)).execute().body().string();
        RequestUserInfo avatar = new RequestUserInfo();
        avatar.setId(other);
        avatar.setHead(head);
        ApiManager.updateUserInfo(avatar).blockingFirst();
        // The activity is built only after the avatar update, so the first load of recommended
        // users already sees the new head.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View find = findTab(main);
        RecyclerView users = find.findViewById(R.id.rv_user);
        // row() only searches attached child views, so this waits for the row to be laid out, not
        // just loaded.
        waitFor("the recommended users", () -> row(users, name) != null);
        // The tap target is the row's avatar, which is what opens the other user's page.
        click(row(users, name).findViewById(R.id.iv_avatar));
        OtherMainActivity page = next(main, OtherMainActivity.class);

        View header = page.getWindow().getDecorView();
        // The header asserts come after this wait, which gives the page's requests time to answer.
        waitFor("the user's talks", () -> text(page.findViewById(R.id.rv_talk)).contains("别人的动态"));
        assertEquals(name, textOf(header, R.id.tv_name));
        assertEquals("这个人太懒了，什么都没留...", textOf(header, R.id.tv_signature));
        // These counts follow from the setup: one talk published for this user and no follows made
        // in this test.
        assertEquals("1", textOf(header, R.id.tv_talk_num));
        assertEquals("0", textOf(header, R.id.tv_fans_num));
        assertEquals("0", textOf(header, R.id.tv_attention_num));
        ImageView face = page.findViewById(R.id.iv_avatar);
        waitFor("the avatar (cropped to the view, unlike the placeholder)",
                () -> face.getDrawable() != null && face.getDrawable().getIntrinsicWidth() == face.getWidth());
        RecyclerView talks = page.findViewById(R.id.rv_talk);
        // Only the talk published for this user is listed here, unlike the whole-feed list of the
        // Find tab.
        assertEquals(1, talks.getAdapter().getItemCount());
        click(talks.getChildAt(0));
        DetailActivity detail = next(page, DetailActivity.class);
        assertTrue(text(detail.getWindow().getDecorView()).contains("别人的动态"));

        // The list row with the loaded avatar, bound again to the user without one, shows the default icon.
        ImageView rowFace = row(users, name).findViewById(R.id.iv_avatar);
        // Waits for the row's own avatar to load, so the rebind below has a real image to replace.
        waitFor("the row's avatar", () -> rowFace.getDrawable().getIntrinsicWidth() == rowFace.getWidth());
        // Position 1 holds the avatar-less user registered just before, so rebinding this holder
        // to it must clear the loaded image.
        bind(users, users.getChildViewHolder(row(users, name)), 1);
        // getCreatedFromResId shows the drawable came from the ic_user mipmap rather than a bitmap
        // left in the reused view.
        assertEquals(R.mipmap.ic_user, shadowOf(rowFace.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedLoadsByPagesUntilNoMoreAndOpensATalk() throws Exception {
        long me = newUser();
        // Twelve talks exceed a first page of ten, so at least one more page must be pulled.
        for (int i = 1; i <= 12; i++) publish(me, "动态" + i, "");
        // total counts the whole feed in one page of 1000, including talks left by other tests, so
        // the paging loop below fits any server state.
        int total = ApiManager.getTalkListByProject(project(1, 1000)).blockingFirst().getData().getList().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View find = findTab(main);
        Banner banner = find.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        RecyclerView talks = find.findViewById(R.id.rv_talk);
        // Ten rows is the first page; the loop below expects ten more per page.
        waitFor("the first page", () -> talks.getAdapter().getItemCount() == 10);
        assertEquals("动态12", textOf(find, R.id.tv_title));
        // Newest first with ten per page, so the first page ends at 动态3 and 动态2 waits for page 2.
        assertTrue(text(talks).contains("动态3\n"));
        assertFalse(text(talks).contains("动态2\n"));
        // These talks were published with an empty third argument, and their rows are expected to
        // hide iv_info.
        assertEquals(View.GONE, talks.getChildAt(0).findViewById(R.id.iv_info).getVisibility());

        View refresh = find.findViewById(R.id.refresh);
        // (total + 9) / 10 is the page count rounded up; for total 23 it gives 3, so pages 2 and 3
        // are pulled.
        for (int pages = 2; pages <= (total + 9) / 10; pages++) {
            // Rows expected after each pull: for total 23, page 2 gives 20 and page 3 gives
            // min(23, 30) = 23.
            int rows = Math.min(total, pages * 10);
            assertTrue(pullUp(refresh));
            waitFor("page " + pages, () -> talks.getAdapter().getItemCount() == rows);
        }
        // The trailing newline stops 动态1 from matching inside 动态10, 动态11 or 动态12.
        assertTrue(text(talks).contains("动态1\n"));
        // Once every page is loaded, another pull must not bring up the footer.
        assertFalse("no more pages", pullUp(refresh));
        idle();
        // After idle lets any queued work run, the count must still be exactly total, so no page
        // was loaded twice.
        assertEquals(total, talks.getAdapter().getItemCount());

        // Row 0 is the newest talk, 动态12, so its detail must show that text.
        click(talks.getChildAt(0).findViewById(R.id.item));
        DetailActivity detail = next(main, DetailActivity.class);
        assertTrue(text(detail.getWindow().getDecorView()).contains("动态12"));
    }

    @Test
    public void loggedOutFeedAsksToLogInToOpenATalk() throws Exception {
        // No newUser call here; the LoginDialog check below relies on nobody being signed in.
        publish(register(newPhone(), "123456"), "谁都能看的动态", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View find = findTab(main);
        RecyclerView talks = find.findViewById(R.id.rv_talk);
        waitFor("the feed", () -> text(talks).contains("谁都能看的动态"));
        // With nobody signed in, the recommended-users list stays empty.
        assertEquals(0, ((RecyclerView) find.findViewById(R.id.rv_user)).getAdapter().getItemCount());
        click(talks.getChildAt(0).findViewById(R.id.item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
        // The tap only showed the dialog and started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recommendedUsersAreThreeNotFollowedAndFollowReloads() throws Exception {
        long me = newUser();
        long[] others = new long[4];
        String[] names = new String[4];
        for (int i = 0; i < others.length; i++) {
            others[i] = register(newPhone(), "123456");
            names[i] = ApiManager.getUserInfoById(others[i]).blockingFirst().getData().getNickName();
        }
        // Following others[3] leaves others[0..2] as the three recommended users.
        ApiManager.attention(me, others[3], true).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View find = findTab(main);
        RecyclerView users = find.findViewById(R.id.rv_user);

        waitFor("the recommended users", () -> users.getAdapter().getItemCount() == 3);
        // Rows run newest registration first: others[2], then others[1], then others[0].
        assertEquals(names[2] + "\n" + names[1] + "\n" + names[0] + "\n", names(users));
        // Following from the row must reload the list without that user.
        click(row(users, names[2]).findViewById(R.id.tv_attention));
        waitFor("the reloaded list", () -> row(users, names[2]) == null);
        // startsWith, because after the reload another unfollowed user may fill the third row.
        assertTrue(names(users).startsWith(names[1] + "\n" + names[0]));
        // Checks on the server that the tap really created the follow.
        assertTrue(ApiManager.isAttention(me, others[2]).blockingFirst().getData());
    }

    /** Opens the Find tab (its banner loops: only waitFor/idle here, never all delayed tasks). */
    private static View findTab(MainActivity main) {
        // rb_find shows the fragment tagged main_tab_1; its root view is where all the Find
        // lookups start.
        click(main.findViewById(R.id.rb_find));
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_1").getView();
    }

    /**
     * Scrolls the feed to its end and pulls it up, as a user does; says whether the footer came up (a next page
     * is being loaded).
     */
    private static boolean pullUp(View refresh) {
        // The content is scrolled to its child's full height first so the upward drag starts from
        // the end of the list.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) refresh).getChildAt(findContent(refresh));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        idle();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // Down at 80% of the height, five moves 40 px apart every 10 ms, then up 200 px above the
        // start at 60 ms.
        float y = refresh.getHeight() * 0.8f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
        // The footer's visibility is read right after the up event, with no idle in between.
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            View child = ((ViewGroup) refresh).getChildAt(i);
            if (child instanceof ClassicsFooter) return child.getVisibility() == View.VISIBLE;
        }
        throw new AssertionError("no footer");
    }

    /**
     * Index of the first NestedScrollView child of the refresh layout; fails the test if there is
     * none.
     */
    private static int findContent(View refresh) {
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            if (((ViewGroup) refresh).getChildAt(i) instanceof NestedScrollView) return i;
        }
        throw new AssertionError("no scroll view");
    }

    /**
     * Query map for getTalkListByProject with a fixed project key; the feed test asks for page 1
     * with size 1000 to get everything at once.
     */
    private static Map<String, Object> project(int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("project", "SDNews");
        map.put("pageNumber", page);
        map.put("pageSize", size);
        return map;
    }

    /**
     * Joins each attached row's tv_name, each followed by a newline, in layout order; rows not
     * laid out are left out.
     */
    private static String names(RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(textOf(rows.getChildAt(i), R.id.tv_name)).append('\n');
        }
        return out.toString();
    }

    /**
     * First attached row whose tv_name equals name, else null; rows without tv_name are skipped. A
     * null result is also used to confirm a row has gone.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tv = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) return rows.getChildAt(i);
        }
        return null;
    }
}
