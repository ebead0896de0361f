/*
 * Six TaggedLogger constants are created once when the class initializes and are shared by every
 * caller. Code logs under a component's tag by picking the matching constant, not by building a
 * logger of its own.
 */
package com.obvivik.tablet.billing;

/** Loggers tagged with the name of the engine component they belong to. */
@SuppressWarnings("WeakerAccess")
public class ProtectionModules {

  public static final TaggedLogger SDK = new TaggedLogger("sdk");

  public static final TaggedLogger VPS = new TaggedLogger("vps");

  public static final TaggedLogger WEB_SHIELD = new TaggedLogger("web_shield");

  public static final TaggedLogger FILE_SHIELD = new TaggedLogger("file_shield");

  public static final TaggedLogger APP_INSTALL_SHIELD =
      new TaggedLogger("app_install_shield");

  public static final TaggedLogger APP_EXE_SHIELD =
      new TaggedLogger("app_exe_shield");
}
