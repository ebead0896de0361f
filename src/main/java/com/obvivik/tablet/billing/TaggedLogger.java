/*
 * Front end of the logging pipeline. Each TaggedLogger holds a fixed tag, formats messages
 * printf-style and passes them to one static broadcaster, which forwards the call to every sink in
 * a shared list. addSink and removeSink change that list globally, so all loggers, whatever their
 * tag, write to the same sinks. The list is copy-on-write, so a log call walks a snapshot while
 * another thread may add or remove sinks. With no sinks registered, a call still formats its
 * message and then drops it.
 */
package com.obvivik.tablet.billing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaggedLogger {

  /**
   * Only the no-argument constructor reads this. Each instance copies the tag when it is built, so
   * setDefaultTag affects only loggers created afterwards.
   */
  private static String defaultTag = "Alf";

  /**
   * Each iteration sees a fixed snapshot, so a sink added during a log call receives only later
   * messages.
   */
  final static List<LogSink> sinks = new CopyOnWriteArrayList<LogSink>();

  /**
   * Forwards each call to every sink in list order. It is itself a LogSink, and adding it to sinks
   * would make every call loop back into itself, which is why addSink rejects it.
   */
  private final static LogSink broadcaster = new LogSink() {
    @Override
    public void verbose(String tag, String s) {
      for (LogSink logger : sinks) {
        logger.verbose(tag,s);
      }
    }

    @Override
    public void verbose(String tag, Throwable error, String s) {
      for (LogSink logger : sinks) {
        logger.verbose(tag, error, s);
      }
    }

    @Override
    public void debug(String tag, String s) {
      for (LogSink logger : sinks) {
        logger.debug(tag,s);
      }
    }

    @Override
    public void debug(String tag, Throwable error, String s) {
      for (LogSink logger : sinks) {
        logger.debug(tag,error,s);
      }
    }

    @Override
    public void info(String tag, String s) {
      for (LogSink logger : sinks) {
        logger.info(tag,s);
      }
    }

    @Override
    public void info(String tag, Throwable error, String s) {
      for (LogSink logger : sinks) {
        logger.info(tag,error,s);
      }
    }

    @Override
    public void warn(String tag, String s) {
      for (LogSink logger : sinks) {
        logger.warn(tag,s);
      }
    }

    @Override
    public void warn(String tag, Throwable error, String s) {
      for (LogSink logger : sinks) {
        logger.warn(tag,error,s);
      }
    }

    @Override
    public void error(String tag, String s) {
      for (LogSink logger : sinks) {
        logger.error(tag,s);
      }
    }

    @Override
    public void error(String tag, Throwable error, String s) {
      for (LogSink logger : sinks) {
        logger.error(tag,error,s);
      }
    }

    @Override
    public void assertion(String tag, String s) {
      for (LogSink logger : sinks) {
        logger.assertion(tag,s);
      }
    }

    @Override
    public void assertion(String tag, Throwable error, String s) {
      for (LogSink logger : sinks) {
        logger.assertion(tag,error,s);
      }
    }
  };


  /**
   * Always non-empty, because every constructor path goes through TagUtils.checkTag.
   */
  private final String tag;


  public TaggedLogger() {
    this(defaultTag);
  }

  /**
   * A null or empty tag throws IllegalArgumentException.
   */
  public TaggedLogger(String tag) {
    TagUtils.checkTag(tag);
    this.tag = tag;
  }

  /**
   * Uses the fully qualified class name, such as com.obvivik.tablet.billing.NetworkUtils, which
   * AndroidLogSink later abbreviates through TagUtils.
   */
  public TaggedLogger(Class<?> tagClass) {
    this(tagClass.getName());
  }

  public static void setDefaultTag(String defaultTag) {
    TagUtils.checkTag(defaultTag);
    TaggedLogger.defaultTag = defaultTag;
  }


  /**
   * String.format runs only when arguments are given. A message with a literal % and no args is
   * therefore logged unchanged, while format("%d items", 3) becomes "3 items". A bad pattern with
   * args throws in the caller's thread.
   */
  private static String format(String message, Object... args) {
    if (args.length != 0) {
      message = String.format(message, args);
    }
    return message;
  }

  /**
   * Every level method formats first and then calls the matching broadcaster method. The Throwable
   * variants pass the error on so sinks can add its stack trace.
   */
  public void verbose(String message, Object... args) {
    message = format(message, args);
    broadcaster.verbose(tag, message);
  }

  public void verbose(Throwable throwable, String message, Object... args) {
    message = format(message, args);
    broadcaster.verbose(tag, throwable, message);
  }

  public void debug(String message, Object... args) {
    message = format(message, args);
    broadcaster.debug(tag, message);
  }

  public void debug(Throwable throwable, String message, Object... args) {
    message = format(message, args);
    broadcaster.debug(tag, throwable, message);
  }

  public void info(String message, Object... args) {
    message = format(message, args);
    broadcaster.info(tag, message);
  }

  public void info(Throwable throwable, String message, Object... args) {
    message = format(message, args);
    broadcaster.info(tag, throwable, message);
  }

  public void warn(String message, Object... args) {
    message = format(message, args);
    broadcaster.warn(tag, message);
  }

  public void warn(Throwable throwable, String message, Object... args) {
    message = format(message, args);
    broadcaster.warn(tag, throwable, message);
  }

  public void error(String message, Object... args) {
    message = format(message, args);
    broadcaster.error(tag, message);
  }

  public void error(Throwable throwable, String message, Object... args) {
    message = format(message, args);
    broadcaster.error(tag, throwable, message);
  }

  public void assertion(String message, Object... args) {
    message = format(message, args);
    broadcaster.assertion(tag, message);
  }

  public void assertion(Throwable throwable, String message, Object... args) {
    message = format(message, args);
    broadcaster.assertion(tag, throwable, message);
  }


  /*
   * Other names callers use for the levels above: v, d, i, w and e as in android.util.Log, b for
   * info, a and warning for warn, log and logFormatted for debug.
   */
  public void v(String message, Object... args) {
    verbose(message, args);
  }

  public void v(Throwable throwable, String message, Object... args) {
    verbose(throwable, message, args);
  }

  public void d(String message, Object... args) {
    debug(message, args);
  }

  public void d(Throwable throwable, String message, Object... args) {
    debug(throwable, message, args);
  }

  public void i(String message, Object... args) {
    info(message, args);
  }

  public void i(Throwable throwable, String message, Object... args) {
    info(throwable, message, args);
  }

  public void b(String message, Object... args) {
    info(message, args);
  }

  public void b(Throwable throwable, String message, Object... args) {
    info(throwable, message, args);
  }

  public void w(String message, Object... args) {
    warn(message, args);
  }

  public void w(Throwable throwable, String message, Object... args) {
    warn(throwable, message, args);
  }

  public void a(String message, Object... args) {
    warn(message, args);
  }

  public void a(Throwable throwable, String message, Object... args) {
    warn(throwable, message, args);
  }

  public void e(String message, Object... args) {
    error(message, args);
  }

  public void e(Throwable throwable, String message, Object... args) {
    error(throwable, message, args);
  }

  public void log(String message, Object... args) {
    debug(message, args);
  }

  public void log(Throwable throwable, String message, Object... args) {
    debug(throwable, message, args);
  }

  public void logFormatted(String message, Object... args) {
    debug(message, args);
  }

  public void logFormatted(Throwable throwable, String message, Object... args) {
    debug(throwable, message, args);
  }

  public void warning(String message, Object... args) {
    warn(message, args);
  }

  public void warning(Throwable throwable, String message, Object... args) {
    warn(throwable, message, args);
  }

  /**
   * Add a new logger.
   */
  public static void addSink(LogSink logger) {
    // CopyOnWriteArrayList would accept null, and a null entry would then throw on every later log
    // call, so it is rejected here.
    if (logger == null) {
      throw new NullPointerException("logger == null");
    }
    if (logger == broadcaster) {
      throw new IllegalArgumentException("Cannot core addLogger into itself.");
    }
    // Duplicates are allowed. A sink added twice receives every message twice, and each removeSink
    // call removes one copy.
    sinks.add(logger);
  }

  /**
   * Remove a previously added logger.
   *
   * @throws IllegalArgumentException if {@code logger} was not previously added.
   */
  public static void removeSink(LogSink logger) {
    // Matches by identity rather than equals and removes only the first match. If nothing matches,
    // including for null, it throws IllegalArgumentException.
    for (int i = 0, count = sinks.size(); i < count; i++) {
      if (sinks.get(i) == logger) {
        sinks.remove(i);
        return;
      }
    }
    throw new IllegalArgumentException("Cannot removeLogger tree which was not added: "
        + logger);
  }

}
