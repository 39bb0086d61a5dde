/*
 * Recomputes each expected token with MD5Util, which pins down which parts of a URL are signed.
 * Host and port are left out, a different timestamp changes the token, and an empty URL gives an
 * empty token.
 */
package com.jaldavan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zhouyou.http.utils.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TK-Token header: MD5(path + query values sorted by name + timestamp + key). */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {
    /**
     * Must equal the key Validator uses, or none of the expected hashes match.
     */
    private static final String KEY = "SIGN_SALT_PLACEHOLDER";

    @Test
    public void signsPathSortedValuesAndTimestamp() {
        long ts = 1700000000000L;
        assertEquals(MD5Util.encode("/api/user/favorites/getFavorites" + ts + KEY),
                Validator.getTkToken(ts, "http://127.0.0.1:8080/api/user/favorites/getFavorites"));
        // values in the order of their sorted names: a=1 before b=2
        assertEquals(MD5Util.encode("/api/portal/videos/collectdetail" + "12" + ts + KEY),
                Validator.getTkToken(ts, "http://127.0.0.1:8080/api/portal/videos/collectdetail?b=2&a=1"));
        // The same URL with timestamps one millisecond apart must give different tokens.
        assertNotEquals(Validator.getTkToken(ts, "http://127.0.0.1/api/a"), Validator.getTkToken(ts + 1, "http://127.0.0.1/api/a"));
        assertEquals("", Validator.getTkToken(ts, ""));
    }
}
