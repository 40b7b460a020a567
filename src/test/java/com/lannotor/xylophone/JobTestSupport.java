package com.lannotor.xylophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.LoginModule;
import com.lannotor.xylophone.basemodule.network.Api;
import com.lannotor.xylophone.basemodule.network.ApiClient;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.presenter.BasePresenter;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.enums.MainTab;
import com.lannotor.xylophone.musicmodule.ui.activity.MusicLibraryActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared steps of the job tests: a fresh backend stand-in on this machine for each test (on one
 * port for the whole run, as the app reads its address once), the seed student signed in, and
 * waiting for requests to come back to the main thread.
 */
public abstract class JobTestSupport {

    /** The seed student of stubs/backend/seed.json. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc123456";

    protected BackendServer backend;
    protected Application app;

    private TimeZone zone;

    /**
     * Today's rows of the course screens depend on the device clock: each test runs in the zone
     * where it is now midday (the same date as UTC), so that lessons added around now stay within
     * today.
     */
    @Before
    public void startBackend() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        String url = System.getProperty("backend.url");
        backend = BackendServer.start(url == null ? 0 : Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1")));
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/");
        app = RuntimeEnvironment.getApplication();
    }

    /** The screens a test opened, closed after it so that none stays subscribed to the next test's events. */
    private static final Deque<ActivityController<?>> opened = new ArrayDeque<>();

    @After
    public void stopBackend() throws Exception {
        while (!opened.isEmpty()) {
            opened.pop().pause().stop().destroy();
        }
        // Requests still on their way, and those their answers make, end in this test, not the next.
        ExecutorService requests = ReflectionHelpers.getStaticField(BasePresenter.class, "EXECUTOR");
        for (int i = 0; i < 3; i++) {
            requests.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
        TimeZone.setDefault(zone);
    }

    /** Logs in at the backend and keeps the login as the login screen does. */
    protected static BaseModule<LoginModule> login(String phone, String password) throws IOException {
        return ApiClient.post(Api.LOGIN, ParameterMap.getLogin(phone, password, 1, ""), LoginModule.class);
    }

    protected static void signIn() throws IOException {
        LoginModule user = login(PHONE, PASSWORD).t;
        UserSP.setToken(user.getToken());
        UserSP.setUserId(user.getUserId());
        UserSP.saveUserMobile(user.getMobile());
        UserSP.setUserName(user.getUserName());
    }

    /** Signs in a student the backend has not seen: a code login opens the account. */
    protected void signInNewStudent() throws Exception {
        String phone = "13700137000";
        ApiClient.post(Api.SEND_CODE, ParameterMap.getCode(phone, 1), Object.class);
        LoginModule user = ApiClient.<LoginModule>post(Api.LOGIN,
                ParameterMap.getLogin(phone, backend.lastCode(phone, 1), 2, ""), LoginModule.class).t;
        UserSP.setToken(user.getToken());
        UserSP.setUserId(user.getUserId());
    }

    /** The row at position once the list, scrolled to it (again while a later answer moves it away), shows it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.push(controller);
        return controller.get();
    }

    /** Leaves a screen that open() opened: it is paused, stopped and destroyed. */
    protected static void leave(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                opened.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** Waits until the score downloads that screens run on threads of their own have ended, and runs what they posted. */
    protected static void awaitDownloads() throws InterruptedException {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread() && Arrays.stream(thread.getValue()).anyMatch(frame ->
                    frame.getClassName().matches("com\\.lannotor\\.xylophone\\..*\\$\\d+") && frame.getMethodName().equals("run"))) {
                thread.getKey().join(10_000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen as the login opens it, showing tab; gives the tab's view. */
    protected MainActivity openMainTab(MainTab tab) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(((ViewGroup) main.findViewById(R.id.llTabs)).getChildAt(tab.ordinal()));
        return main;
    }

    protected static View tabView(MainActivity main, MainTab tab) {
        return main.getSupportFragmentManager().findFragmentByTag(tab.name()).getView();
    }

    /**
     * Picks song of book in the music library that from opened for its result, as a student
     * does, and hands from the library's answer, which it gives back.
     */
    protected static Intent pickFromLibrary(Activity from, String book, String song) {
        await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, kept in the list of all starts too
        assertEquals(RouteSkip.MUSIC_LIBRARY, request.requestCode);
        assertEquals(MusicLibraryActivity.class.getName(), request.intent.getComponent().getClassName());
        MusicLibraryActivity library = open(MusicLibraryActivity.class, request.intent);
        View shelves = library.getWindow().getDecorView();
        await(() -> findText(shelves, book) != null);
        click(findText(shelves, book));
        await(() -> findText(shelves, song) != null);
        click((View) findText(shelves, song).getParent());
        assertTrue(library.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        return shadowOf(library).getResultIntent();
    }

    /** The next start that from made, once it has made one. */
    protected static Intent nextStarted(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** "songId songName" of each of the next count play-along screens that from started. */
    protected static Set<String> startedSongs(Activity from, int count) {
        Set<String> songs = new HashSet<>();
        for (int i = 0; i < count; i++) {
            Intent follow = nextStarted(from);
            songs.add(follow.getStringExtra("songId") + " " + follow.getStringExtra("songName"));
        }
        return songs;
    }

    /** Opens the activity that the given one started last. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        return open(type, next);
    }

    /** Runs the main thread until condition holds, for up to ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks and waits until the toast says text. */
    protected static void clickForToast(View view, String text) {
        click(view);
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView id below root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible TextView below root that shows text. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
