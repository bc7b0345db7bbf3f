/*
 * Robolectric tests for three things: the settings screen's update offer against a local
 * MockWebServer, ParseTask's race among parse endpoints, and PlayerSettings' grid sizing. setUp
 * starts the server and points Server.base at it, so the update row's requests are answered by the
 * queued responses, and tearDown stops it. offer() clicks the row and returns the dialog that
 * appears. waitFor lets the main looper run between checks, so replies posted to it can land
 * before the assertions.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.player.PlayerSettings;

import com.github.catvod.utils.Prefs;
import com.github.catvod.utils.Server;
import com.tornerix.android.tv.bean.Parse;
import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.ui.activity.SettingTmActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parse.ParseTask;
import util.Utils;

/**
 * The update offered from the settings row, the json parse race and the list item sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateParseTest {

    private final MockWebServer server = new MockWebServer();
    private SettingTmActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        Server.base = server.url("/").toString();
        activity = Robolectric.buildActivity(SettingTmActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each
     * round. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private AlertDialog offer(String version) throws Exception {
        // Taken before the click, so the wait can tell a newly shown dialog from one an earlier
        // step left behind.
        AlertDialog old = (AlertDialog) ShadowDialog.getLatestDialog();
        server.enqueue(new MockResponse().setBody(version));
        activity.findViewById(R.id.update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != old);
        // takeRequest returns the oldest request not yet taken. In noUpdateAndFailures that is the
        // first click's request, which has the same path.
        assertEquals("/update/release/version.json", server.takeRequest().getPath());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateOfferedDeclinedAndDownloaded() throws Exception {
        AlertDialog dialog = offer("{\"code\":2,\"name\":\"1.1\",\"notes\":\"Faster\"}");
        assertEquals("New version 1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("Faster", ((TextView) dialog.findViewById(R.dimen.upgrade_text)).getText().toString());
        // The offer cannot be dismissed with back, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // Declining stores false under "update". The next click still offers the update.
        assertFalse(Prefs.getBoolean("update", true));

        AlertDialog again = offer("{\"code\":2,\"name\":\"1.1\",\"notes\":\"\"}");
        // The three-byte body "APK" is what makes the saved file's length 3 below.
        server.enqueue(new MockResponse().setBody("APK"));
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !again.isShowing());
        assertEquals("/update/release/mobile-python-arm64_v8a", server.takeRequest().getPath());
        File file = new File(App.instance.getCacheDir(), "update.apk");
        assertEquals(3, file.length());
        // Install goes through an activity intent whose type is the APK MIME type and whose data
        // is the cached file.
        Intent intent = shadowOf(App.instance).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(file.getPath(), intent.getData().getPath());
    }

    @Test
    public void noUpdateAndFailures() throws Exception {
        // Code 1 is not newer than the running build, so a toast appears instead of a dialog.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"name\":\"1.0\"}"));
        activity.findViewById(R.id.update).performClick();
        waitFor(() -> " 已是最新版本，你真棒".equals(ShadowToast.getTextOfLatestToast()));

        server.enqueue(new MockResponse().setResponseCode(404));
        activity.findViewById(R.id.update).performClick();
        // A failed version fetch shows the HTTP status as the toast text.
        waitFor(() -> "HTTP 404".equals(ShadowToast.getTextOfLatestToast()));

        AlertDialog dialog = offer("{\"code\":3,\"name\":\"1.2\"}");
        server.enqueue(new MockResponse().setResponseCode(500));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "HTTP 500".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download leaves the offer open so it can be retried.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void parseWonAndLost() throws Exception {
        String video = "http://127.0.0.1/" + "v".repeat(40) + ".m3u8";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Routes by path prefix: "/win" gets the long URL plus a header, "/short" gets the
                // short URL, and every other path gets code 404 with an empty URL.
                boolean win = request.getPath().startsWith("/win");
                return new MockResponse().setBody(win ? "{\"code\":200,\"url\":\"" + video + "\",\"header\":{\"Referer\":\"r\"}}"
                        : request.getPath().startsWith("/short") ? "{\"code\":200,\"url\":\"http://a/b\"}" : "{\"code\":404,\"url\":\"\"}");
            }
        });
        List<String> got = new ArrayList<>();
        ParseTask.Callback callback = (url, from, headers) -> got.add(from + " " + url + " " + headers);
        Parse lose = new Parse("lose", server.url("/lose?url=").toString());
        Parse shortUrl = new Parse("short", server.url("/short?url=").toString());
        Parse win = new Parse("win", server.url("/win?url=").toString());
        // win appears twice, yet got must hold exactly one entry, so the callback fires once per
        // task.
        new ParseTask(callback).start(Arrays.asList(lose, shortUrl, win, win), "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("win " + video + " {Referer=r}"), got);

        got.clear();
        new ParseTask(callback).start(Arrays.asList(lose, shortUrl), "x");
        shadowOf(Looper.getMainLooper()).idle();
        // Without the win endpoint, neither the 404 nor the short answer calls the callback.
        assertTrue(got.isEmpty());
    }

    @Test
    public void columnCountAndItemSize() {
        // A size setting of 1 gives 4 columns.
        Prefs.put(1, "size");
        assertEquals(4, PlayerSettings.getColumnCount(activity));
        int total = activity.getResources().getDisplayMetrics().widthPixels;
        int[] size = PlayerSettings.getItemSize(activity, new Style("rect", 0.75f));
        // Width is the screen width minus 80 dp, split over 4 columns; height is that width
        // divided by the 0.75 ratio, so a width of 300 gives 400.
        assertEquals((total - Utils.dp2px(32 + 48)) / 4, size[0]);
        assertEquals((int) (size[0] / 0.75f), size[1]);
        int[] oval = PlayerSettings.getItemSize(activity, new Style("oval", 1.5f));
        // The oval style loses one more 32 dp and uses 3 columns.
        assertEquals((total - Utils.dp2px(32 + 32 + 48)) / 3, oval[0]);
    }
}
