/*
 * A LogSink that writes to the platform log. Every level method funnels into log, which drops
 * calls below minLevel and appends any throwable's stack trace to the message. It abbreviates the
 * tag through a cache, then prints in one line or in chunks. Messages of 4000 characters or more
 * are split at newlines and again every 4000 characters.
 */
package com.obvivik.tablet.billing;

import android.util.Log;
import android.util.LruCache;

public class AndroidLogSink implements LogSink {

  /**
   * Maps each level to its platform priority for setLevel. NONE's value is above ASSERT, so
   * setLevel(NONE) drops every message.
   */
  public static enum Level {

    VERBOSE(Log.VERBOSE, "V"),
    DEBUG(Log.DEBUG, "D"),
    INFO(Log.INFO, "I"),
    WARN(Log.WARN, "W"),
    ERROR(Log.ERROR, "E"),
    ASSERT(Log.ASSERT, "A"),
    NONE(10, "N");

    final int value;
    final String logLetter;

    Level(int value, String logLetter) {
      this.value = value;
      this.logLetter = logLetter;
    }

    public int getValue() {
      return value;
    }

    public String getLogLetter() {
      return logLetter;
    }
  }

  private static final int LOG_LINE_LIMIT = 4000;

  /**
   * By default only WARN, ERROR and ASSERT are printed.
   */
  private int minLevel = Level.WARN.getValue();

  /**
   * While true, tags are abbreviated through the cache; otherwise they are passed through
   * unchanged.
   */
  private boolean enabled = true;

  /**
   * Abbreviated tags are cached, so tags are not abbreviated on every call
   */
  private LruCache<String, String> tagCache = new LruCache<String, String>(1024);

  @Override
  public void verbose(String tag, String msg) {
    log(Log.VERBOSE, tag, msg, null);
  }

  @Override
  public void verbose(String tag, Throwable error, String msg) {
    log(Log.VERBOSE, tag, msg, error);
  }

  @Override
  public void debug(String tag, String msg) {
    log(Log.DEBUG, tag, msg, null);
  }

  @Override
  public void debug(String tag, Throwable error, String msg) {
    log(Log.DEBUG, tag, msg, error);
  }

  @Override
  public void info(String tag, String msg) {
    log(Log.INFO, tag, msg, null);
  }

  @Override
  public void info(String tag, Throwable error, String msg) {
    log(Log.INFO, tag, msg, error);
  }

  @Override
  public void warn(String tag, String msg) {
    log(Log.WARN, tag, msg, null);
  }

  @Override
  public void warn(String tag, Throwable error, String msg) {
    log(Log.WARN, tag, msg, error);
  }

  @Override
  public void error(String tag, String msg) {
    log(Log.ERROR, tag, msg, null);
  }

  @Override
  public void error(String tag, Throwable error, String msg) {
    log(Log.ERROR, tag, msg, error);
  }

  @Override
  public void assertion(String tag, String msg) {
    log(Log.ASSERT, tag, msg, null);
  }

  @Override
  public void assertion(String tag, Throwable error, String msg) {
    log(Log.ASSERT, tag, msg, error);
  }

  private void log(int priority, String tag, String msg, Throwable t) {
    // Filtering happens before any string work, so suppressed levels cost nothing more.
    if (priority < minLevel) {
      return;
    }

    // A null or empty message is dropped unless a throwable is present, in which case the stack
    // trace alone becomes the message.
    if (msg == null || msg.length() == 0) {
      if (t == null) {
        return;
      }
      // Swallow message if it's null and there's an throwable
      msg = Log.getStackTraceString(t);
    } else if (t != null) {
      msg += "\n" + Log.getStackTraceString(t);
    }

    String actualTag = shortenTag(tag);

    // Messages shorter than the limit go out in a single call.
    if (msg.length() < LOG_LINE_LIMIT) {
      Log.println(priority, actualTag, msg);
    } else {
      logChunked(priority, actualTag, msg);
    }
  }

  /**
   * Prints one line at a time and splits any line longer than the limit. For example, 9000
   * characters with no newline print as characters 0–4000, 4000–8000 and 8000–9000. Newlines are
   * not printed, and an empty line between two newlines still produces one empty println because
   * of the do-while.
   */
  private void logChunked(int priority, String actualTag, String msg) {
    int length = msg.length();

    int start = 0;
    int end;
    while (start < length) {
      end = msg.indexOf('\n', start);
      if (end == -1) {
        end = length;
      }

      do {
        int max = Math.min(end, start + LOG_LINE_LIMIT);
        Log.println(priority, actualTag, msg.substring(start, max));
        start = max;
      } while (start < end);
      start++; // skip newline char
    }
  }

  /**
   * A cache miss returns null, which isEmpty catches, so each distinct tag is abbreviated once and
   * then served from the LRU cache of 1024 entries.
   */
  private String shortenTag(String tag) {
    if (enabled) {
      String actualTag = tagCache.get(tag);
      if (TagUtils.isEmpty(actualTag)) {
        actualTag = TagUtils.abbreviate(tag, 23);
        tagCache.put(tag, actualTag);
      }
      return actualTag;
    } else {
      return tag;
    }
  }

  /**
   * Takes effect on the next log call; level must not be null.
   */
  public void setLevel(Level level) {
    this.minLevel = level.getValue();
  }

}
