package app.task2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.github.catvod.utils.c_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.ui.activity.KeepActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import notify.Toaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import setting.ConfigFragment;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    static void fill() {
        for (String name : new String[]{"keep", "history", "home"}) c_2.b(name).mkdirs();
    }

    static String caches() {
        return "" + c_2.b("keep").exists() + c_2.b("history").exists() + c_2.b("home").exists();
    }

    static boolean shown() {
        return ShadowToast.getLatestToast() != null && !shadowOf(ShadowToast.getLatestToast()).isCancelled();
    }

    @Test
    public void statusCallbackToastsAndClearsCaches() {
        fill();
        new StatusCallback(0).success();
        assertEquals("truetruetrue", caches());
        Toaster.show("loading");
        new StatusCallback(1).success();
        assertFalse(shown());
        assertEquals("falsefalsefalse", caches());
        new StatusCallback(1).success("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        new StatusCallback(2).success("ignored");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        new StatusCallback(0).success();
        assertFalse(shown());
        new StatusCallback(1).error("no network");
        assertEquals("no network", ShadowToast.getTextOfLatestToast());
        assertTrue(shown());
    }

    @Test
    public void syncCallbackSyncsKeepLists() {
        fill();
        List<Keep> kept = new ArrayList<>(List.of(new Keep("s", "1", "A", "")));
        new SyncCallback(Arrays.asList(new Keep("s", "1", "A", ""), new Keep("s", "2", "B", "")), kept).success();
        assertEquals(2, kept.size());
        assertEquals("B", kept.get(1).getVodName());
        assertEquals("falsefalsefalse", caches());
    }

    @Test
    public void syncCallbackOpensKeptVideo() {
        KeepActivity activity = Robolectric.setupActivity(KeepActivity.class);
        new SyncCallback(activity, new Keep("site", "42", "Film", "pic.jpg"), 1).success();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("site 42 Film pic.jpg", intent.getStringExtra("key") + " " + intent.getStringExtra("id") + " " + intent.getStringExtra("name") + " " + intent.getStringExtra("pic"));
        assertEquals("Film", Robolectric.buildActivity(VideoActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void syncCallbackShowsMessageAfterReload() {
        fill();
        Toaster.show("loading");
        new SyncCallback(new ConfigFragment(), "Loaded", 2).success();
        assertEquals("Loaded", ShadowToast.getTextOfLatestToast());
        assertEquals("truefalsefalse", caches());
    }

    @Test
    public void syncCallbackEmptyMessageAndError() {
        Toaster.show("loading");
        new SyncCallback(new ConfigFragment(), "", 2).success();
        assertFalse(shown());
        new SyncCallback(new ConfigFragment(), null, 2).error("bad config");
        assertEquals("bad config", ShadowToast.getTextOfLatestToast());
        assertTrue(shown());
    }

    @Test
    public void messageAndErrorTasksToast() {
        App.post(new ShowMessageTask("hello", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        App.post(new ShowErrorTask(new Exception("failed"), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }
}
