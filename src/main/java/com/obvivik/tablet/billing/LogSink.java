/*
 * Receiver of log calls. There is one method per level from verbose to assertion, each with a
 * plain form and a Throwable form. TaggedLogger's broadcaster calls them with the logger's tag.
 */
package com.obvivik.tablet.billing;

public interface LogSink {

  void verbose(String tag, String msg);

  void verbose(String tag, Throwable error, String msg);

  void debug(String tag, String msg);

  void debug(String tag, Throwable error, String msg);

  void info(String tag, String msg);

  void info(String tag, Throwable error, String msg);

  void warn(String tag, String msg);

  void warn(String tag, Throwable error, String msg);

  void error(String tag, String msg);

  void error(String tag, Throwable error, String msg);

  void assertion(String tag, String msg);

  void assertion(String tag, Throwable error, String msg);
}
