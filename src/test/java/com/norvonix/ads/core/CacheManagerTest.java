/*
 * Checks CacheManager's internal cache: a stored string comes back unchanged, a null value leaves
 * its key absent, and a missing or removed key yields the caller's default.
 */
package com.norvonix.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad layer keeps its server config in this cache ("ad_config"); loaders read it back with a default. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void keepsValuesAndFallsBackToTheDefault() {
        CacheManager cache = CacheManager.getInternal();
        // Clearing first keeps entries already in the same cache from changing the asserts below.
        cache.clear();
        cache.put("ad_config", "{\"useSdk\":1}");
        cache.put("", "ignored");
        cache.put("nothing", null);

        assertEquals("{\"useSdk\":1}", cache.get("ad_config", ""));
        assertFalse(cache.contains("nothing"));
        assertEquals("fallback", cache.get("missing", "fallback"));

        cache.remove("ad_config");
        assertTrue(cache.get("ad_config", "gone").equals("gone"));
    }
}
