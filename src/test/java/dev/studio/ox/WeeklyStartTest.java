package dev.studio.ox;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class WeeklyStartTest extends ServerTest {

    @Test(timeout = 90000)
    public void startsAtTheConfiguredTime() throws Exception {
        Calendar nextMinute = Calendar.getInstance();
        nextMinute.add(Calendar.MINUTE, 1);
        start("config.yml", configAt(nextMinute));
        String printed = "";
        while (!printed.contains("starts in 30 sec")) {
            Thread.sleep(200);
            printed += take();
        }
        assertTrue(printed, printed.contains("[OX] The OX event is on: type /event to join!"));
        assertTrue(ticks(400).contains("[OX] The OX event starts in 10"));
    }
}
