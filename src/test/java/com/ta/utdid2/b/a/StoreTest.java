/*
 * Checks that a string put into one c_2 store and committed can be read back by a new c_2 built
 * with the same context and arguments.
 */
package com.ta.utdid2.b.a;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void aValueWrittenThroughItIsKeptAcrossANewInstance() {
        Context context = RuntimeEnvironment.getApplication();
        c_2 store = new c_2(context, "utdid-test", "prefs", true, false);
        store.putString("device", "abc123");
        store.commit();
        assertEquals("abc123", new c_2(context, "utdid-test", "prefs", true, false).getString("device"));
    }
}
