/*
 * Tests the start-up config fetch and several uses of PendingTask. The @Before step clears the
 * database and cached config, serves a two-site list at /vod and the per-test body elsewhere, and
 * stores the /config URL under Config.KEY. Starting MainActivity therefore requests /config first
 * and then any source it names. PendingTask is run directly with a parse session, a failed future
 * and HTTP connection objects, each with its own int argument, and each test checks where the
 * result or failure ends up.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.catvod.utils.Prefs;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.MainActivity;

import org.eclipse.jetty.client.HttpConnection;
import org.eclipse.jetty.client.HttpDestination;
import org.eclipse.jetty.client.HttpExchange;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

import app.task.PendingTask;
import common.ParseSession;
import net.ConnectionHandler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import repository.HistoryRepository;
import repository.Repositories;

@RunWith(RobolectricTestRunner.class)
public class StartConfigTest {

    private final MockWebServer server = new MockWebServer();

    /**
     * Body returned for every path except /vod; each test sets it before calling start().
     */
    private String body;

    @Before
    public void setUp() throws IOException {
        AppDatabase.instance = null;
        HistoryRepository.config = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only /vod gets the fixed site list with keys a and b.
                return new MockResponse().setBody(request.getPath().equals("/vod") ? "{\"sites\":[{\"key\":\"a\"},{\"key\":\"b\"}]}" : body);
            }
        });
        server.start();
        Prefs.put(server.url("/config").toString(), config.Config.KEY);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private TextView start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 200 times with 50 ms sleeps until the loaded config appears; the returned
        // view is the first child of the content frame.
        for (int i = 0; i < 200 && HistoryRepository.config == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startStoresTheConfigAndReloads() throws Exception {
        String vod = server.url("/vod").toString();
        // The config names the /vod URL as source, title "Box", message "Hello", customization 2
        // and one history entry; the remaining fields are empty or zero.
        body = "{\"force_refresh\":1,\"app_upgrade\":0,\"source\":\"" + vod + "\",\"source_plus\":\"\",\"app_message\":\"Hello\",\"filter\":[],"
                + "\"history\":[{\"key\":\"k1\",\"name\":\"One\",\"position\":5,\"time\":9}],\"prefix\":\"P\",\"title\":\"Box\",\"jxUrl\":\"\",\"danmuUrl\":\"\","
                + "\"parse_no_header\":0,\"live\":\"\",\"upgrade\":\"\",\"source_backdoor\":\"\",\"source_backdoor_plus\":\"\",\"customization\":2}";
        TextView text = start();
        // The label joins title and message with a newline.
        assertEquals("Box\nHello", text.getText().toString());
        assertEquals(2, Prefs.getInt("customization", 0));
        assertEquals("One", Repositories.history.getCurrent().name);
        assertEquals(vod, HistoryRepository.config.url);
        assertEquals("a", Repositories.source.getCurrent().get("key").getAsString());
        assertEquals(2, Repositories.source.getItems().size());
        // Requests arrive in order: config first, then the source list it names.
        assertEquals("/config", server.takeRequest().getPath());
        assertEquals("/vod", server.takeRequest().getPath());
    }

    @Test
    public void badBodyStoresNothingAndStillLoads() throws Exception {
        // The source URL is stored up front, so an unparsable config still leads to the site list:
        // the label falls back to the default title with an empty message, and exactly two
        // requests are made.
        Prefs.put(server.url("/vod").toString(), "source");
        body = "<html>";
        TextView text = start();
        assertEquals("Tornerix TV\n", text.getText().toString());
        assertEquals(2, Repositories.source.getItems().size());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void parseResultGoesToTheListener() {
        ParseSession session = new ParseSession();
        List<String> results = new ArrayList<>();
        session.listener = results::add;
        // With kind 8 the URL is passed unchanged to the session's listener.
        new PendingTask("http://127.0.0.1/v.m3u8", session, 8).run();
        assertEquals("[http://127.0.0.1/v.m3u8]", results.toString());
    }

    @Test
    public void failedFutureReachesOnFailure() {
        IOException failure = new IOException("down");
        List<Throwable> got = new ArrayList<>();
        // With kind 0 the failed future reaches onFailure once with the very same exception, and
        // onSuccess is never called.
        new PendingTask(Futures.immediateFailedFuture(failure), new FutureCallback<Object>() {
            public void onSuccess(Object value) { got.add(null); }
            public void onFailure(Throwable t) { got.add(t); }
        }, 0).run();
        assertEquals(1, got.size());
        assertSame(failure, got.get(0));
    }

    /**
     * Test connection that counts handle calls, throws its failure when one is set, and otherwise
     * returns next, which is itself unless changed.
     */
    static class Connection extends HttpConnection {
        ConnectionHandler next = this;
        IOException failure;
        int handled;

        public ConnectionHandler handle() throws IOException {
            handled++;
            if (failure != null) throw failure;
            return next;
        }
    }

    @Test
    public void connectionHandsOverAndFailsItsExchangeOnIoError() {
        HttpDestination destination = new HttpDestination();
        Connection first = new Connection(), second = new Connection();
        first.next = second;
        destination.connections.add(first);
        // first returns second and second returns itself; each is handled exactly once and the
        // destination's connection list ends empty.
        new PendingTask(first, destination, 10).run();
        assertEquals(1, first.handled);
        assertEquals(1, second.handled);
        assertEquals(0, destination.connections.size());

        List<Throwable> got = new ArrayList<>();
        HttpExchange exchange = new HttpExchange();
        exchange.listener = got::add;
        destination.queue.add(exchange);
        destination.pendingConnections = 1;
        Connection broken = new Connection();
        // An InterruptedIOException leaves the queued exchange in place.
        broken.failure = new InterruptedIOException();
        new PendingTask(broken, destination, 10).run();
        assertEquals(1, destination.queue.size());
        // A plain IOException drops the pending connection count from 1 to 0, sets the exchange
        // status to 9 and hands the same exception to its listener.
        broken.failure = new IOException("reset");
        new PendingTask(broken, destination, 10).run();
        assertEquals(0, destination.pendingConnections);
        assertEquals(9, exchange.status);
        assertSame(broken.failure, got.get(0));
    }
}
