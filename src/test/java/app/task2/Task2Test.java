/*
 * Exercises many app callbacks, tasks, dialogs and fragments under Robolectric, each test building
 * its screen, driving it and asserting on toasts, cache directories, lists or started activities.
 * The static helpers form a small toolkit: idle and until advance the main looper and poll for a
 * condition. find and text search a view tree, list and toast read the latest dialog and toast,
 * and page opens a fresh settings activity. Network-backed cases use the shared MockWebServer,
 * whose URL is written into Prefs under the key the code under test reads, with responses queued
 * before the screen opens.
 */
package app.task2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import app.dialog.*;
import bind.*;
import binding.*;
import bridge.*;
import androidx.fragment.app.Fragment;
import com.github.catvod.utils.*;
import com.google.android.material.sidesheet.*;
import com.tornerix.android.tv.*;
import com.tornerix.android.tv.bean.*;
import com.tornerix.android.tv.db.*;
import com.tornerix.android.tv.ui.activity.*;
import common.*;
import compat.*;
import floating.*;
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegVideoRenderer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.locks.*;
import java.util.function.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import render.*;
import repository.*;
import setting.*;
import sheet.*;
import util.*;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class Task2Test {
    /**
     * Lenient JSON with unquoted keys: two sites named A and B, the count several tests wait for.
     */
    static final String SITES = "{sites:[{name:A},{name:B}]}";
    final MockWebServer server = new MockWebServer();

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Tries up to 200 times, each advancing 100 ms of looper time and parking 50 ms of real time
     * so background threads can post results; the final assert makes a timeout fail the test.
     */
    static void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(100);
            LockSupport.parkNanos(50_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search rooted at a view, a dialog's decor view or an activity's decor view; the
     * loop stops as soon as the current view itself matches, otherwise returns the first matching
     * descendant, or null when nothing matches.
     */
    static View find(Object screen, Predicate<View> match) {
        View view = screen instanceof View ? (View) screen : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : ((Activity) screen).getWindow().getDecorView();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount() && !match.test(view); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return match.test(view) ? view : null;
    }

    static View text(Object screen, String text) {
        return find(screen, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    static ListView list() {
        return (ListView) find(ShadowDialog.getLatestDialog(), v -> v instanceof ListView);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Each call sets up a new SettingActivity, so the fragment belongs to a fresh activity; index
     * 0 is used as the settings page, 1 as the source list and 2 as the config page.
     */
    static Fragment page(int index) {
        return Robolectric.setupActivity(SettingActivity.class).fragmentManager().getFragments().get(index);
    }

    @Before
    public void before() {
        // Clears the shared database instance so each test opens a new one.
        AppDatabase.instance = null;
    }

    /**
     * With fill set, the mkdirs results are appended as booleans; without it each of keep, history
     * and home adds 1 if it exists and 0 if not, so "000" means all three are gone.
     */
    static String caches(boolean fill) {
        String exist = "";
        for (String name : new String[]{"keep", "history", "home"}) exist += fill ? Path.cache(name).mkdirs() : Path.cache(name).exists() ? 1 : 0;
        return exist;
    }

    /**
     * True when the latest toast was not cancelled; tests use false to see that a callback
     * dismissed an earlier toast.
     */
    static boolean shown() {
        return !shadowOf(ShadowToast.getLatestToast()).isCancelled();
    }

    @Test
    public void status() {
        caches(true);
        new StatusCallback(1).success("saved");
        assertEquals("saved", toast());
        // The argument-free success deletes all three cache directories and cancels the "saved"
        // toast.
        new StatusCallback(1).success();
        assertEquals("000", caches(false));
        assertFalse(shown());
        // Kind 2 replaces the given message with "Done".
        new StatusCallback(2).success("x");
        assertEquals("Done", toast());
        new StatusCallback(0).error("no network");
        assertTrue(shown() && toast().equals("no network"));
    }

    @Test
    public void syncKeeps() {
        caches(true);
        List<Keep> kept = new ArrayList<>(List.of(new Keep("s", "1", "A", "")));
        // Syncing two server keeps into a list holding only the first appends the second, so the
        // list grows to 2 with B at index 1 and all three caches are cleared: "2B000".
        new SyncCallback(List.of(new Keep("s", "1", "A", ""), new Keep("s", "2", "B", "")), kept).success();
        assertEquals("2B000", kept.size() + kept.get(1).getVodName() + caches(false));
    }

    @Test
    public void openKept() {
        KeepActivity activity = Robolectric.setupActivity(KeepActivity.class);
        // Success with a single keep opens VideoActivity carrying its key, id, name and picture as
        // extras.
        new SyncCallback(activity, new Keep("site", "42", "Film", "p.jpg"), 1).success();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("site42Filmp.jpg", intent.getStringExtra("key") + intent.getStringExtra("id") + intent.getStringExtra("name") + intent.getStringExtra("pic"));
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void emptyAndError() {
        notify.Toaster.show("loading");
        caches(true);
        // An empty config string clears history and home but keeps the keep cache ("100"), and
        // cancels the loading toast.
        new SyncCallback(new ConfigFragment(), "", 2).success();
        assertEquals("100", caches(false));
        assertFalse(shown());
        new SyncCallback(new ConfigFragment(), null, 2).error("bad config");
        assertTrue(shown() && toast().equals("bad config"));
    }

    @Test
    public void messages() {
        App.post(new ShowMessageTask("hello", 3));
        // Both posted tasks toast; after one idle two toasts exist and the latest is the msg field
        // of the JSON, "hi".
        App.post(new MainTask(21, new json.JsonData("{msg:hi}")));
        idle(0);
        assertEquals("2hi", ShadowToast.shownToastCount() + toast());
    }

    @Test
    public void historySync() {
        Path.cache("home").mkdirs();
        // Success stores the history array and removes the home cache.
        new NetCallback(0, History.arrayFrom("[{key:k,name:N}]")).success();
        assertEquals("N", History.getAll().get(0).name);
        assertFalse(Path.cache("home").exists());
    }

    @Test
    public void live() {
        LiveActivity live = Robolectric.setupActivity(LiveActivity.class);
        // Kind 2 finishes the live activity once the looper runs.
        new NetCallback(2, live).success();
        idle(0);
        assertTrue(live.isDestroyed());
    }

    @Test
    public void restore() throws Exception {
        History.sync(History.arrayFrom("[{key:a}]"));
        text(page(0).requireActivity(), "Restore backup").performClick();
        // The confirm control is the grandparent of the dialog's "Restore backup" label; clicking
        // it disables it until the restore finishes and a toast mentions backup.db.
        View confirm = (View) text(ShadowDialog.getLatestDialog(), "Restore backup").getParent().getParent();
        confirm.performClick();
        assertFalse(confirm.isEnabled());
        until(() -> confirm.isEnabled() && toast().contains("backup.db"));
        // The first backup file is copied over the second before a second click; this time the
        // dialog closes and history holds one item.
        Files.copy(BackupDialog.files()[0].toPath(), BackupDialog.files()[1].toPath());
        History.sync(History.arrayFrom("[{key:b,time:2}]"));
        confirm.performClick();
        until(() -> !ShadowDialog.getLatestDialog().isShowing() && Repositories.history.getItems().size() == 1);
    }

    @Test
    public void vodConfig() {
        HistoryRepository.config = null;
        server.enqueue(new MockResponse().setBody(SITES));
        // The mock server URL is stored under "source", so reloading after an empty vod config
        // fetches SITES and yields two sources.
        Prefs.put(server.url("/").toString(), "source");
        Config.vod().json("{}").save();
        new NetCallback(8, new ConfigFragment()).success();
        until(() -> "Config reloaded".equals(toast()) && Repositories.source.getItems().size() == 2);
    }

    @Test
    public void backPress() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        assertEquals("Press back again to leave", toast());
        // Two seconds after the first press the exit flag is back to false, so one press alone
        // only warns; two quick presses finish the activity.
        idle(2000);
        assertFalse(main.exiting);
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void reset() {
        server.enqueue(new MockResponse().setBody(SITES));
        Prefs.put(server.url("/").toString(), "source");
        SourceFragment sources = (SourceFragment) page(1);
        ListView list = ((ListBinding) sources.ref.binding).recycler;
        // No row is selected until Reset loads two sites and selects the first.
        assertEquals(-1, list.getSelectedItemPosition());
        text(sources.requireActivity(), "Reset").performClick();
        until(() -> list.getCount() == 2 && list.getSelectedItemPosition() == 0);
    }

    @Test
    public void failedReset() {
        server.enqueue(new MockResponse().setResponseCode(404));
        Prefs.put(server.url("/").toString(), "source");
        // Two sites are loaded before the fragment opens; the 404 on Reset leaves the list
        // matching the repository.
        Config.vod().json(SITES).save();
        Repositories.source.clear();
        Repositories.source.init();
        SourceFragment sources = (SourceFragment) page(1);
        ListView list = ((ListBinding) sources.ref.binding).recycler;
        assertEquals(2, list.getCount());
        text(sources.requireActivity(), "Reset").performClick();
        until(() -> "HTTP 404".equals(toast()));
        assertEquals(Repositories.source.getItems().size(), list.getCount());
    }

    @Test
    public void scroll() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // Expected "2100": the choice dialog selects index 2, the track dialog selects the flagged
        // track at 1, a single unflagged track gives 0, and MainTask 7 moves the history list,
        // opened at 1, to 0.
        ListView choice = new ChoiceDialog(a, List.of(1, 2, 3), 2).binding.recycler;
        ListView track = new TrackDialog(a, List.of(new Track("en", false), new Track("fr", true))).binding.recycler;
        ListView none = new TrackDialog(a, List.of(new Track("en", false))).binding.recycler;
        History.sync(History.arrayFrom("[{key:a,time:1},{key:b,time:2}]"));
        Repositories.history.reset();
        BindingRef ref = new BindingRef();
        ListView history = new ChoiceDialog(a, Repositories.history.getItems(), 1).binding.recycler;
        ref.binding = new Holder(0, 0, history, 0);
        App.post(new MainTask(7, ref));
        idle(0);
        assertEquals("2100", "" + choice.getSelectedItemPosition() + track.getSelectedItemPosition() + none.getSelectedItemPosition() + history.getSelectedItemPosition());
    }

    @Test
    public void floating() {
        FloatingView view = new FloatingView(Robolectric.setupActivity(Activity.class));
        // A show issued while a 5 s hide is pending keeps the popup up after 6 s of looper time.
        view.hide(5000);
        view.show();
        idle(6000);
        assertTrue(((Dialog) view.popup.value).isShowing());
    }

    @Test
    public void hideWithoutPopup() {
        FloatingView view = new FloatingView(Robolectric.setupActivity(Activity.class));
        view.show();
        idle(0);
        Dialog popup = (Dialog) view.popup.value;
        // Hiding twice in a row must not fail, and the popup ends closed.
        view.hide(0);
        view.hide(0);
        idle(0);
        assertFalse(popup.isShowing());
    }

    @Test
    public void info() {
        CompatActivity a = Robolectric.setupActivity(CompatActivity.class);
        for (int i = 0; i < 2; i++) {
            new MenuDialog(a);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle(0);
            a.fragmentManager().add(null, new SheetFragment());
        }
        // Two menu picks and two added sheets leave three fragments, with the info dialog first.
        List<Fragment> shown = a.fragmentManager().getFragments();
        assertTrue(shown.size() == 3 && shown.get(0) instanceof InfoDialog);
    }

    RecordedRequest push(Runnable open, String type) throws Exception {
        // The first two requests get empty replies, the second being the push; the third drops the
        // connection so the final click ends in a toast.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        Device tv = new Device("tv", server.url("/tv").toString());
        // The second device points at port 1 on loopback; the wait below expects only one listed
        // device after a single request reached the server.
        Device.save(List.of(tv, new Device("gone", "http://127.0.0.1:1")));
        open.run();
        until(() -> server.getRequestCount() == 1 && list() != null && list().getCount() == 1);
        // Saving the tv device twice makes the listing show two rows after the click.
        Device.save(List.of(tv, tv));
        list().performItemClick(null, 0, 0);
        until(() -> list().getCount() == 2);
        server.takeRequest();
        // The first recorded request is skipped; the second is the push, whose path carries the
        // action type.
        RecordedRequest push = server.takeRequest();
        assertEquals("/tv/action?do=" + type, push.getPath());
        list().performItemClick(null, 0, 0);
        until(() -> toast() != null);
        return push;
    }

    @Test
    public void devices() throws Exception {
        push(() -> new DeviceDialog().show(Robolectric.setupActivity(CompatActivity.class)), "push");
    }

    @Test
    public void syncBackup() throws Exception {
        AppDatabase.get();
        // A database must exist so the push uploads it as a multipart part named files-0 with
        // filename backup.db.
        assertTrue(push(() -> text(page(0).requireActivity(), "Push backup").performClick(), "push_restore").getBody().readUtf8().contains("name=\"files-0\"; filename=\"backup.db\""));
    }

    @Test
    public void restart() {
        Fragment settings = page(0);
        // The security manager turns System.exit into a SecurityException so the JVM survives,
        // while the empty checkPermission allows every other check, including removing the manager
        // again.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException();
            }
        });
        try {
            // MainTask 13 is expected to exit; the restart it leaves behind must target
            // MainActivity.
            new MainTask(13, settings).run();
            fail();
        } catch (SecurityException e) {
            System.setSecurityManager(null);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(settings.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clock() {
        TimeView date = new TimeView(App.instance);
        TextView time = new TextView(App.instance);
        new Clock(date, time);
        // The clock fills the time view with eight characters and the date view with some text.
        until(() -> time.length() == 8 && date.length() > 0);
    }

    @Test
    public void cacheSize() throws Exception {
        TextView size = ((SettingFragment) page(0)).cacheText;
        until(() -> size.getText().toString().equals("Cache: 0 KB"));
        // 1572864 bytes is 1.5 × 1048576, so a fresh settings page must read "Cache: 1.5 MB".
        Files.write(Path.cache("big").toPath(), new byte[1572864]);
        TextView big = ((SettingFragment) page(0)).cacheText;
        until(() -> big.getText().toString().equals("Cache: 1.5 MB"));
    }

    @Test
    public void hotWords() {
        // Ten "w" entries in a lenient JSON array.
        server.enqueue(new MockResponse().setBody("[" + "w,".repeat(9) + "w]"));
        Server.base = server.url("/").toString();
        ConfigFragment config = (ConfigFragment) page(2);
        TextView hot = config.binding.hotText;
        until(() -> hot.getText().toString().equals("w"));
        // Replacing the word list and running ten seconds of looper time leaves the shown word
        // "w".
        config.hotWords = List.of("x");
        idle(10000);
        assertEquals("w", hot.getText().toString());
    }

    @Test
    public void hotWordsNotArray() {
        Server.base = server.url("/").toString();
        for (String body : new String[]{"", "{\"data\":[{\"title\":\"w1\"}]}"}) {
            java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
            // The dispatcher blocks until the latch opens, so the fragment's initial list is
            // captured before any response arrives.
            server.setDispatcher(new Dispatcher() {
                public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                    answer.await();
                    return new MockResponse().setBody(body);
                }
            });
            ConfigFragment config = (ConfigFragment) page(2);
            List<String> before = config.hotWords;
            answer.countDown();
            // Waits for the field to be replaced; an empty body and an object instead of an array
            // both leave the list empty.
            until(() -> config.hotWords != before);
            idle(10000);
            assertTrue(config.hotWords.isEmpty());
        }
    }

    @Test
    public void libraryKinds() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        View sheet = new View(App.instance);
        behavior.viewDragHelper = new DragHelper(sheet, 100);
        behavior.state = SideSheetBehavior.STATE_SETTLING;
        // Settling to state 3 must move the sheet so its left edge is at 100.
        new SettleTask(behavior).settle(3);
        until(() -> behavior.state == 3 && sheet.getLeft() == 100);
        FfmpegVideoRenderer ffmpeg = new FfmpegVideoRenderer();
        RenderMonitor monitor = new RenderMonitor(new RendererRef(3, ffmpeg));
        // The reset boundary is 300000: 299999 leaves the renderer alone, while 300000 resets it
        // and zeroes elapsed.
        monitor.elapsed = 299999;
        new MainTask(-1, monitor).run();
        assertFalse(ffmpeg.reset);
        monitor.elapsed = 300000;
        new MainTask(-1, monitor).run();
        assertTrue(ffmpeg.reset && monitor.elapsed == 0);
    }
}
