/*
 * Checks that the weekly start fires on the first tick inside the configured minute, and not
 * before it.
 */
package dev.studio.ox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class WeeklyStartTest extends ServerTest {

    @Test(timeout = 90000)
    public void startsAtTheConfiguredTime() throws Exception {
        Calendar nextMinute = Calendar.getInstance();
        nextMinute.add(Calendar.SECOND, 65);
        start("config.yml", configAt(nextMinute));
        // The target minute is always later than now; the sleep ends two seconds into it, between
        // about 7 and 67 seconds away, inside the 90-second timeout.
        nextMinute.set(Calendar.SECOND, 2);
        Thread.sleep(nextMinute.getTimeInMillis() - System.currentTimeMillis());
        assertFalse(take().contains("[OX]"));
        String printed = ticks(1);
        assertTrue(printed, printed.contains("[OX] The OX event is on: type /event to join!") && printed.contains("starts in 30 sec"));
    }
}
