package logging;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logging facade: calls on {@link #forest} are forwarded to every tree in {@link #trees}.
 */
public final class Logger {
    public static final LogForest forest = new LogForest();

    /**
     * volatile; each forest call reads the current array once. It starts empty, so logging does
     * nothing until trees are set.
     */
    public static volatile LogTree[] trees;

    static {
        new ArrayList<>();
        trees = new LogTree[0];
    }

    public static abstract class LogTree {
        /**
         * One tag per thread, so concurrent threads do not overwrite each other's tag.
         */
        public final ThreadLocal<String> tag = new ThreadLocal<>();

        /**
         * Logs a message with optional format args.
         */
        public abstract void logTagged(String message, Object... args);

        /**
         * Logs the given args.
         */
        public abstract void logUntagged(Object... args);
    }

    /** Forwards every call to each tree in {@link Logger#trees}. */
    public final static class LogForest extends LogTree {
        @Override
        public final void logTagged(String message, Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            for (LogTree logTree : Logger.trees) {
                // Each tree gets its own copy of args, so a tree that changes the array cannot
                // affect the next one.
                logTree.logTagged(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public final void logUntagged(Object... args) {
            Intrinsics.checkNotNullParameter(args, "args");
            for (LogTree logTree : Logger.trees) {
                logTree.logUntagged(Arrays.copyOf(args, args.length));
            }
        }
    }
}
