/*
 * Checks that a c_2 task, whose o() is run from a thread the test starts, returns "done" to
 * onPostExecute on the main looper's thread, not on the thread that ran o().
 */
package com.sina.weibo.sdk.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.quavifen.talent.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void aTaskRunsOnAWorkerAndDeliversItsResultOnTheMainThread() {
        // One-element arrays let the anonymous subclass record values the test reads afterwards:
        // threads[0] for the thread running o(), threads[1] for the one delivering the result.
        Thread[] threads = new Thread[2];
        String[] delivered = new String[1];
        c_2<Void, Void, String> task = new c_2<Void, Void, String>() {
            @Override
            protected String o() {
                threads[0] = Thread.currentThread();
                return "done";
            }

            @Override
            protected void onPostExecute(String result) {
                threads[1] = Thread.currentThread();
                delivered[0] = result;
            }
        };
        new Thread(task.S).start();
        // The delivery is posted to the main looper, so the looper must be run until the result
        // appears.
        Screens.runUntil("the result", () -> delivered[0] != null);
        assertEquals("done", delivered[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
        assertNotSame(threads[1], threads[0]);
        assertEquals(c_2.b.ab, task.Q);
    }
}
