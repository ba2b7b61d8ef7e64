/*
 * Plays the OX event on the server that ServerTest starts and checks its printed output, counted
 * in scheduler ticks. The server and arena are set up once, in arena, for every test. So place
 * puts the players back before each test, and finish lets any game a test started run out
 * afterwards. Each run, ticks or take returns only what was printed since the previous one, so the
 * tick counts in a test add up from its own start command.
 */
package dev.studio.ox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Games from tick 0: countdown end 580, doorway open 1180, first question 3580, round end 3800.
 */
public class GameTest extends ServerTest {

    /**
     * config holds the config.yml text written before enabling; enabled holds all output from
     * enabling through the 600 ticks after it.
     */
    private static String config, enabled;

    @BeforeClass
    public static void arena() throws Exception {
        // The day, hour and minute of one hour ago put the weekly start in the past when the
        // plugin enables, which enableAfterThisWeeksTimeStartsNothing checks.
        Calendar hourAgo = Calendar.getInstance();
        hourAgo.add(Calendar.HOUR_OF_DAY, -1);
        config = configAt(hourAgo);
        start("config.yml", config, "prize.yml", "Pack_1:\n  Items:\n"
                + "    Item_1: {type: DIAMOND, amount: 2, name: '&bGem', lore: 'a ; b'}\n"
                + "    Item_2: {type: NO_SUCH_ITEM, amount: 1, name: Bad, lore: x}\n"
                + "    Item_3: {type: EMERALD, amount: 1, name: Green}\n");
        // Anything printed during this second stays in the buffer, so the take below counts it in
        // enabled.
        Thread.sleep(1000);
        enabled = take() + ticks(600);
        // Corners run x y z: the arena spans x 100 to 140, the floor x 111 to 140, True z -20 to
        // -1 and False z 1 to 20, so z 0 is in neither; the fill sets block 20 at x 110, y 64 to
        // 66, z -2 to 2, the doorway read at 110 65 0.
        run("region ox_arena 100 60 -20 140 80 20", "region ox_floor 111 60 -20 140 80 20", "region ox_true 111 60 -20 140 80 -1",
                "region ox_false 111 60 1 140 80 20", "fill 110 64 -2 110 66 2 20", "join Alex", "op Alex", "join Bob", "join Carl", "join Dave");
    }

    /** Alex on the True side, Bob on the False side, Carl in the lobby, Dave on the floor between. */
    @Before
    public void place() {
        run("tp Alex 120 64 -10", "tp Bob 120 64 10", "tp Carl 105 64 0", "tp Dave 120 64 0");
    }

    @After
    public void finish() {
        ticks(6000);
    }

    private static List<String> questions(String printed) {
        List<String> found = new ArrayList<>();
        // (?m) makes ^ and $ match at each line, and . stops at line ends, so each match is one
        // whole line ending in '. true' or '. false'.
        Matcher m = Pattern.compile("(?m)^.*\\. (true|false)$").matcher(printed);
        while (m.find()) {
            found.add(m.group());
        }
        return found;
    }

    @Test
    public void enableWritesMissingFilesKeepsOthersAndHooksApis() throws Exception {
        assertTrue(enabled, enabled.contains("Connected WorldEdit api") && enabled.contains("Connected WorldGuard api"));
        assertEquals(config, read(folder + "/plugins/OX/config.yml"));
        for (String name : new String[] {"messages.yml", "questions.yml"}) {
            assertEquals(read("src/main/resources/" + name), read(folder + "/plugins/OX/" + name));
        }
    }

    @Test
    public void enableAfterThisWeeksTimeStartsNothing() {
        assertFalse(enabled, enabled.contains("starts in"));
    }

    @Test
    public void eventTeleportsFromCountdownEndToDoorwayClose() {
        assertTrue(run("Bob /event").contains("[Bob] [OX] The OX event is not open"));
        run("Alex /event start");
        ticks(580);
        // Tick 580 ends the countdown; 105 64 0 is Carl's lobby spot, inside ox_arena but west of
        // ox_floor.
        assertTrue(run("Bob /event").contains("[Bob] (teleport) 105.0 64.0 0.0\n[Bob] [OX] You are at the OX event."));
        ticks(3000);
        assertTrue(run("Bob /event").contains("[Bob] [OX] The OX event is not open"));
    }

    @Test
    public void startCountsDownOpensDoorwayThenAsks() {
        assertTrue(run("Alex /event start").contains("[OX] The OX event starts in 30 sec"));
        assertTrue(run("Alex /event start").contains("already running"));
        assertTrue(ticks(580).contains("starts in 1\n[OX] The OX event is on"));
        assertTrue(ticks(600).contains("[OX] The doorway is open for 2 min!"));
        // 0:0 is air, so the doorway is open; by tick 3580 block 20 is back.
        assertEquals("0:0\n", run("block 110 65 0"));
        String closed = ticks(2400);
        assertTrue(closed, closed.contains("[OX] The doorway is closed.") && closed.contains("[Carl] (boss bar) "));
        assertEquals("20:0\n", run("block 110 65 0"));
        assertTrue(run("Alex /event start").contains("[OX] The OX event is already running."));
    }

    @Test
    public void wrongSideIsSentBackThenNextQuestion() {
        run("Alex /event start");
        String first = questions(ticks(3580)).get(0);
        // A true answer makes Bob, on the False side, the wrong one, and a false answer makes Alex
        // the wrong one; Dave at z 0 is on neither side and must not be told.
        String wrong = first.endsWith("true") ? "Bob" : "Alex";
        String round = ticks(240);
        assertTrue(round, round.contains("[" + wrong + "] (teleport) 105.0 64.0 0.0\n[" + wrong + "] Wrong answer!"));
        // The text goes on after the last match, so split yields one piece more than the count.
        assertEquals(round, 1, round.split("Wrong answer!").length - 1);
        List<String> next = questions(ticks(100));
        assertEquals(1, next.size());
        assertFalse(next.contains(first));
    }

    @Test
    public void gameEndsAfterLimitWithOnePrizeEach() {
        run("Alex /event start");
        String game = ticks(6000);
        // The set drops repeats, so this counts three distinct questions before the game ends.
        assertEquals(game, 3, new HashSet<>(questions(game)).size());
        assertEquals(game, 2, game.split("\\[Dave\\] \\[OX\\] You won a prize pack!").length);
        assertTrue(game.contains("[Carl] (teleport) 0.5 64.0 0.5\n[Carl] The OX event is over."));
    }

    @Test
    public void stopEndsRunningGame() {
        assertTrue(run("Alex /event stop").contains("[Alex] [OX] No OX event is running."));
        run("Alex /event start");
        // Tick 3600 is just after the first question at 3580.
        ticks(3600);
        String stopped = run("Alex /event stop") + ticks(30);
        assertTrue(stopped, stopped.contains("[Dave] [OX] You won a prize pack!") && stopped.contains("[Carl] The OX event is over."));
    }

    @Test
    public void prizePackSkipsUnknownType() {
        run("Alex /event start");
        ticks(3600);
        assertTrue(run("Alex /event stop").contains("BAD TYPE IN PRIZE.YML"));
        String items = run("inv Dave");
        // The '&b' code is gone from the name and 'a ; b' arrives as two lore lines; the bad type
        // is skipped and Item_3 is still given.
        assertTrue(items, items.contains("DIAMOND x2 'Gem' [a, b]\nEMERALD x1 'Green' []"));
    }

    @Test
    public void otherArgumentShowsHelp() {
        assertTrue(run("Alex /event help").contains("[Alex] OX event commands:\n[Alex]  \n[Alex] /event start - start the OX event\n[Alex] /event stop - stop"));
    }
}
