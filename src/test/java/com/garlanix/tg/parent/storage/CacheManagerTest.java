package com.garlanix.tg.parent.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's key-value stores keep what they are given: CacheManager (strings, typed objects,
 * flags, the download list), ExpiringCache (with and without a lifetime) and the push switches.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    /**
     * Plain fields only; the object is stored and read back into a new instance of the given
     * class.
     */
    static class Child {
        String name;
        int age;
    }

    @Test
    public void keepsStringsObjectsAndFlags() {
        CacheManager cache = CacheManager.getInstance();
        cache.putString("phoneNumber", "13800000000");
        assertEquals("13800000000", cache.getString("phoneNumber"));
        // The generic get takes its type from the target, so a value stored with putString reads
        // back through it.
        String asGeneric = cache.get("phoneNumber");
        assertEquals("13800000000", asGeneric);

        Child child = new Child();
        child.name = "Mia";
        child.age = 7;
        cache.putObject("default_child", child);
        Child read = cache.getObject("default_child", Child.class);
        assertEquals("Mia", read.name);
        assertEquals(7, read.age);

        cache.put("org_splash_height", 1280);
        assertEquals(Integer.valueOf(1280), cache.get("org_splash_height", Integer.class));

        List<String> news = Arrays.asList("a", "b");
        cache.put("news_cache", news);
        // The TypeToken carries the List's element type, which a Class argument would lose to
        // erasure.
        List<String> readNews = cache.get("news_cache", new TypeToken<List<String>>() {}.getType());
        assertEquals(news, readNews);

        // The default given is returned while the key is unset.
        assertTrue(cache.getBoolean("show_gift_package", true));
        cache.putBoolean("show_gift_package", false);
        assertFalse(cache.getBoolean("show_gift_package", true));

        cache.remove("phoneNumber");
        assertNull(cache.getString("phoneNumber"));
        assertNull(cache.getObject("never_stored", Child.class));
    }

    @Test
    public void userLicenceFlagIsOffUntilSet() {
        CacheManager cache = CacheManager.getInstance();
        // Without a default, an unset flag reads false.
        assertFalse(cache.getBoolean("licence_probe"));
        cache.putBoolean("licence_probe", true);
        assertTrue(cache.getBoolean("licence_probe"));
    }

    @Test
    public void downloadListIsOneListUnderAllItsNames() {
        CacheManager cache = CacheManager.getInstance();
        List<String> files = new ArrayList<>(Arrays.asList("file-1", "file-2"));
        cache.saveDownloadList(files);
        // The list is stored as JSON array text.
        assertEquals("[\"file-1\",\"file-2\"]", cache.getDownloadListJson());
        // Both names read one stored list. saveDownloadFiles below overwrites what
        // saveDownloadList wrote, and getDownloadList sees it.
        assertEquals(cache.getDownloadListJson(), cache.getDownloadFilesJson());
        cache.saveDownloadFiles(new ArrayList<>());
        assertEquals("[]", cache.getDownloadList());
    }

    @Test
    public void expiringCacheDropsAnEntryAfterItsLifetime() throws InterruptedException {
        ExpiringCache cache = ExpiringCache.get(RuntimeEnvironment.getApplication(), "camera_notify");
        cache.put("forever", "true");
        // The lifetime is 1 second. The 1100 ms sleep passes it with 100 ms to spare.
        cache.put("short", "true", 1);
        assertEquals("true", cache.getAsString("short"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("short"));
        // ExpiringCache.of with the same name reads the same store, so the entry without a
        // lifetime is still there.
        assertEquals("true", ExpiringCache.of(RuntimeEnvironment.getApplication(), "camera_notify").get("forever"));
    }

    @Test
    public void pushSwitchIsOnUntilTurnedOff() {
        // isEnabled and isPushEnabled read the same switch. An unset switch is on.
        assertTrue(PushSwitchPrefs.isEnabled("chat"));
        PushSwitchPrefs.put("chat", false);
        assertFalse(PushSwitchPrefs.isPushEnabled("chat"));
        PushSwitchPrefs.put("chat", true);
        assertTrue(PushSwitchPrefs.isEnabled("chat"));
    }
}
