/*
 * Drives the stream info panel through its actions under Robolectric. It covers submitting the
 * stream to a mock server, refusing bad submissions with a toast, handing the title to the
 * caller's callback, and copying fields by long press. Each test opens the panel through open(),
 * which fixes the title, segment URL, header and duration, so assertions compare against those
 * literals. Settings are written as Prefs.put(value, key), and the submit endpoint is the value
 * stored under the HIDDEN key, which lets a test aim the panel at its MockWebServer.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.github.catvod.utils.Prefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerix.android.tv.App;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoPanelTest {
    private static final String HIDDEN = "ZTUySU1aVTlUNFlxZktLdUM1dFJGQT09I3plWXpXcE8vUDJpRThZRURhcm4rajI1NVAvdjRmR2w43dPZWZNVEF5NUVqVXEwa2JZbDBDUFFONkNHeW5CN0RHcDEjQ2Nid01pUWhQdmRGOHdxcmZHRFhtQT09";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private String chosen;

    /**
     * The callback records the chosen text in the chosen field, which
     * titleButtonPassesTitleAndCloses then checks.
     */
    private InfoPanel open(String url) {
        return InfoPanel.show(activity, "Film", url, "http://h/0.ts", "UA: x", "90", text -> chosen = text.toString());
    }

    /**
     * Polls at most 200 times, running queued main-looper work and sleeping 50 ms each round, so
     * about ten seconds of real time, because the submit result comes back from network I/O off
     * the main thread; fails if the dialog is still open.
     */
    private static void waitClosed(InfoPanel panel) throws Exception {
        for (int i = 0; i < 200 && panel.dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(panel.dialog.isShowing());
    }

    @Test
    public void submitPostsStreamAndCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        Prefs.put(server.url("/submit").toString(), HIDDEN);
        // Token and user are stored under the related_ keys; the posted body carries user "bob",
        // and the upper-case .M3U8 extension is still accepted.
        Prefs.put("t", "related_jxtoken");
        Prefs.put("bob", "related_user");
        InfoPanel panel = open("http://h/a.M3U8");
        panel.binding.submit.performClick();
        // Waits up to ten seconds for the POST; a null result here would fail on getPath.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/submit", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Film|http://h/a.M3U8|http://h/0.ts|UA: x|90|bob", String.join("|", body.get("title").getAsString(), body.get("url").getAsString(),
                body.get("tsUrl").getAsString(), body.get("header").getAsString(), body.get("duration").getAsString(), body.get("user").getAsString()));
        waitClosed(panel);
        server.shutdown();
    }

    @Test
    public void failedSubmitCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        // The connection drops before any response, so the submit fails, and the panel must close
        // all the same.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Prefs.put(server.url("/").toString(), HIDDEN);
        Prefs.put("t", "jx_token");
        InfoPanel panel = open("http://h/a.m3u8");
        panel.binding.submit.performClick();
        waitClosed(panel);
        server.shutdown();
    }

    @Test
    public void refusedSubmitShowsMessageThenCloses() {
        // Each row is token, URL, expected toast: a missing token, an empty URL, a loopback host
        // and a non-m3u8 extension are all refused.
        String[][] cases = {{null, "http://h/a.m3u8", "No token is set"}, {"jx_token", "", "Only an m3u8 address can be submitted"},
                {"related_jxtoken", "http://127.0.0.1/a.m3u8", "Only an m3u8 address can be submitted"}, {"jx_token", "http://h/a.mp4", "Only an m3u8 address can be submitted"}};
        for (String[] c : cases) {
            // Both token keys are overwritten with an empty string before each case, so only c[0]
            // can supply a token and the first case sees none.
            Prefs.put("", "jx_token");
            Prefs.put("", "related_jxtoken");
            if (c[0] != null) Prefs.put("t", c[0]);
            InfoPanel panel = open(c[1]);
            panel.binding.submit.performClick();
            // After idling, the refusal toast is up while the dialog stays open; one more second
            // of looper time closes it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(panel.dialog.isShowing());
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertFalse(panel.dialog.isShowing());
        }
    }

    @Test
    public void titleButtonPassesTitleAndCloses() {
        InfoPanel panel = open("http://h/a.m3u8");
        panel.binding.title.performClick();
        assertEquals("Film", chosen);
        assertFalse(panel.dialog.isShowing());
    }

    @Test
    public void longPressCopiesEachField() {
        InfoPanel panel = open("http://h/a.m3u8");
        ClipboardManager clipboard = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        View[] fields = {panel.binding.url, panel.binding.tsUrl, panel.binding.header, panel.binding.duration};
        String[] values = {"http://h/a.m3u8", "http://h/0.ts", "UA: x", "90"};
        // Each of the four fields must consume the long press and leave exactly its own value as
        // the first clipboard item.
        for (int i = 0; i < 4; i++) {
            assertTrue(fields[i].performLongClick());
            assertEquals(values[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }
}
