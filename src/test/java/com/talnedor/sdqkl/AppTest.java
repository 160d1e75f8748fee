package com.talnedor.sdqkl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qh.scrblibrary.common.UserInfoManager;
import com.talnedor.sdqkl.activity.LoginActivity;
import com.talnedor.sdqkl.http.ApiClient;
import com.talnedor.sdqkl.http.ApiManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Base of the tests: one stand-in server for the run, the app pointed at it, and helpers that drive the
 * real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final Random RANDOM = new Random();
    /**
     * Rx tasks scheduled and not yet run to their end: a request on an io thread lasts until its answer is handed
     * to the main thread, and that hand-over until it has run there.
     */
    private static final AtomicInteger RX_TASKS = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> {
            RX_TASKS.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    RX_TASKS.decrementAndGet();
                }
            };
        });
    }

    /** A 4x4 orange PNG. */
    protected static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP438AARwzEcQB+ohfxXaFgBQAAAABJRU5ErkJggg==");

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) server = StubServer.start(0);
        System.setProperty("sdqkl.base_url", server.baseUrl());
        enableClicks();
        RX_TASKS.set(0); // the earlier tests have settled; a hand-over left on their looper never runs
        // Robolectric never destroys the screens of earlier tests: give each test its own event bus, so that
        // their Mine tabs (still registered) do not answer this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Lets the requests still under way finish inside this test, so that their answers do not land in the next. */
    @After
    public void finishRequests() throws Exception {
        settle();
    }

    /** Waits until no request is under way and their answers have reached the screens. */
    protected static void settle() throws Exception {
        List<OkHttpClient> clients = clients();
        for (int i = 0; i < 3; i++) {
            within(5000, () -> RX_TASKS.get() <= 0 && clients.stream().allMatch(c -> c.dispatcher().runningCallsCount() == 0));
            idle();
        }
    }

    /**
     * Every client the app may be using: the newest in ApiClient (a Splash start makes one) and the one behind
     * ApiManager's service, which keeps the client it was made with.
     */
    private static List<OkHttpClient> clients() throws Exception {
        List<OkHttpClient> clients = new ArrayList<>();
        Field client = ApiClient.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        if (client.get(null) != null) clients.add((OkHttpClient) client.get(null));
        Field service = ApiManager.class.getDeclaredField("newsApiService");
        service.setAccessible(true);
        if (service.get(null) == null) return clients;
        Object handler = Proxy.getInvocationHandler(service.get(null));
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() != Retrofit.class) continue;
            field.setAccessible(true);
            clients.add((OkHttpClient) ((Retrofit) field.get(handler)).callFactory());
        }
        return clients;
    }

    /** ButterKnife ignores a click until its re-enable post has run; a test may end right after one. */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (with a moving clock) until the condition holds; answers come from other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        if (!within(15000, condition)) throw new AssertionError("timed out waiting for " + what);
    }

    /** As waitFor, but says whether the condition came true within the time. */
    protected static boolean within(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        return true;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    protected static void click(View view) {
        enableClicks();
        view.performClick();
        idle();
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        A activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** All the visible text under a view, one piece per line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    protected static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Registers an account on the server through the app's own ApiManager calls. */
    protected static long register(String phone, String password) throws Exception {
        Map<String, Object> code = new HashMap<>();
        code.put("phone", phone);
        code.put("type", 1);
        code.put("name", "kubi");
        code.put("project", "SD");
        ApiManager.sendCode(code).execute();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("confirmPassword", password);
        map.put("code", server.lastCode(phone));
        map.put("type", 1);
        map.put("project", "SDNews");
        return ApiManager.register(map).blockingFirst().getData().getId();
    }

    /** Logs in through the app's own login screen (password tab), as a user would. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        waitFor("the login", () -> loggedIn() && login.isFinishing());
    }

    /** A new account, registered on the server and logged in through the app; returns its id. */
    protected static long newUser() throws Exception {
        String phone = newPhone();
        long id = register(phone, "123456");
        logIn(phone, "123456");
        return id;
    }

    /** Publishes a talk through the app's own ApiManager call. */
    protected static void publish(long userId, String content, String picture) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("content", content);
        map.put("picture", picture);
        ApiManager.putOutTalk(map).blockingFirst();
    }

    /** Points the app's HTTP client at another server (ApiManager keeps the service it made first). */
    protected static void useServer(String baseUrl) {
        System.setProperty("sdqkl.base_url", baseUrl);
        try {
            Field service = ApiManager.class.getDeclaredField("newsApiService");
            service.setAccessible(true);
            service.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ApiManager.getNewsApiService();
    }

    /** Runs the action while every path of the server answers 404 (its folder "gone/" does not exist), then settles. */
    protected static void whileServerFails(Runnable action) throws Exception {
        useServer(server.baseUrl() + "gone/");
        try {
            action.run();
            settle();
        } finally {
            useServer(server.baseUrl());
        }
    }

    /** Binds the list's holder again, to the item at that position, as a recycled row is. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void bind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(holder, position);
    }

    /** How many fragments of that class the manager holds, nested ones included. */
    protected static int count(FragmentManager manager, Class<? extends Fragment> type) {
        int n = 0;
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) n++;
            n += count(fragment.getChildFragmentManager(), type);
        }
        return n;
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean loggedIn() {
        return UserInfoManager.getInstance().IsLogin();
    }
}
