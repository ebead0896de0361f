/*
 * Routes log calls from tagged logger instances to every registered sink. Each LogFacade holds one
 * tag, checked as non-empty at construction, and forwards each call with that tag to one static
 * broadcaster shared by all instances. The broadcaster loops over the static sinks list and calls
 * the same level and overload on each sink. The list is a CopyOnWriteArrayList, so sinks can be
 * added or removed while other threads are logging. With no sinks registered, every message is
 * dropped. Formatting of format and params is left entirely to the sinks.
 */
package com.avast.android.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A logger powered by Alf
 */
public class LogFacade {
    /**
     * Tag for instances built with the no-arg constructor; it is non-empty, so it passes checkTag.
     */
    private static String defaultTag = "Alf";

    /**
     * A list of log sinks to which the data will be routed.
     */
    static final List<LogSink> sinks = new CopyOnWriteArrayList<>();

    /**
     * A LogSink implementation which forwards all data to {@link #sinks}.
     */
    private static final LogSink broadcaster = new LogSink() {
        @Override
        public void verbose(String tag, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            // Calls sinks in list order with the unchanged tag, format and params. An exception
            // thrown by one sink propagates to the caller and skips the sinks after it.
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).verbose(tag, format, params);
            }
        }

        // The Throwable overloads follow the same loop and pass the throwable through to each
        // sink.
        @Override
        public void verbose(String tag, Throwable t, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).verbose(tag, t, format, params);
            }
        }

        @Override
        public void debug(String tag, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).debug(tag, format, params);
            }
        }

        @Override
        public void debug(String tag, Throwable t, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).debug(tag, t, format, params);
            }
        }

        @Override
        public void info(String tag, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).info(tag, format, params);
            }
        }

        @Override
        public void warn(String tag, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).warn(tag, format, params);
            }
        }

        @Override
        public void info(String tag, Throwable t, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).info(tag, t, format, params);
            }
        }

        @Override
        public void error(String tag, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).error(tag, format, params);
            }
        }

        @Override
        public void warn(String tag, Throwable t, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).warn(tag, t, format, params);
            }
        }

        @Override
        public void error(String tag, Throwable t, String format, Object... params) {
            //noinspection ForLoopReplaceableByForEach
            List<LogSink> instances = sinks;
            for (int i = 0, count = instances.size(); i < count; i++) {
                instances.get(i).error(tag, t, format, params);
            }
        }
    };

    /**
     * Fixed per instance and attached to every message this instance sends.
     */
    private final String tag;

    public LogFacade() {
        this(defaultTag);
    }

    /**
     * Rejects a null or zero-length tag with IllegalArgumentException, so every constructed
     * instance has a usable tag.
     */
    public LogFacade(String tag) {
        LogUtils.checkTag(tag);
        this.tag = tag;
    }


    /**
     * Each public method adds this instance's tag and delegates to the matching broadcaster
     * method, which fans the call out to all sinks.
     */
    public void verbose(String format, Object... params) {
        broadcaster.verbose(tag, format, params);
    }

    public void verbose(Throwable t, String format, Object... params) {
        broadcaster.verbose(tag, t , format, params);
    }

    public void debug(String format, Object... params) {
        broadcaster.debug(tag, format, params);
    }

    public void debug(Throwable t, String format, Object... params) {
        broadcaster.debug(tag, t, format, params);
    }

    public void info(String format, Object... params) {
        broadcaster.info(tag, format, params);
    }

    public void warn(String format, Object... params) {
        broadcaster.warn(tag, format, params);
    }

    public void info(Throwable t, String format, Object... params) {
        broadcaster.info(tag, t, format, params);
    }

    public void error(String format, Object... params) {
        broadcaster.error(tag, format, params);
    }

    public void warn(Throwable t, String format, Object... params) {
        broadcaster.warn(tag, t, format, params);
    }

    public void error(Throwable t, String format, Object... params) {
        broadcaster.error(tag, t, format, params);
    }
}
