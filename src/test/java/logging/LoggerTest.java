/*
 * Checks that Logger.forest passes both tagged and untagged calls to every tree in the static
 * Logger.trees array, and that it stops reaching trees once that array is emptied. Because
 * Logger.trees is shared static state, the array found at construction is put back after each
 * test.
 */
package logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Logger.forest hands every call to each planted tree, each with its own copy of the arguments.
 */
public class LoggerTest {
    /**
     * JUnit builds a new instance for each test, so this holds whatever array was planted before
     * the test replaced it.
     */
    private final Logger.LogTree[] savedTrees = Logger.trees;

    @After
    public void restoreTrees() {
        Logger.trees = savedTrees;
    }

    /** Records each call as "message:args", then overwrites its argument array. */
    private static final class Recorder extends Logger.LogTree {
        final List<String> calls = new ArrayList<>();

        @Override
        public void logTagged(String message, Object... args) {
            // The list is built before args[0] is overwritten, so each record shows the values
            // exactly as this tree received them.
            calls.add(message + ":" + List.of(args));
            // The write makes any shared array visible: a tree that got the same array later would
            // record "changed", and so would the caller's array.
            args[0] = "changed";
        }

        @Override
        public void logUntagged(Object... args) {
            calls.add("-:" + List.of(args));
            args[0] = "changed";
        }
    }

    @Test
    public void forestReachesEveryTreeWithItsOwnArguments() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Logger.trees = new Logger.LogTree[] {first, second};
        Object[] args = {"a", 1};
        Logger.forest.logTagged("m %s %d", args);
        Logger.forest.logUntagged(args);

        List<String> expected = List.of("m %s %d:[a, 1]", "-:[a, 1]");
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
        // Neither tree's write reached the caller's array, so forest never handed the caller's own
        // array to a tree.
        assertArrayEquals(new Object[] {"a", 1}, args);

        // With no trees planted, both calls reach nobody and the first recorder keeps only its two
        // earlier entries.
        Logger.trees = new Logger.LogTree[0];
        Logger.forest.logTagged("gone", "x");
        Logger.forest.logUntagged("x");
        assertEquals(expected, first.calls);
    }
}
