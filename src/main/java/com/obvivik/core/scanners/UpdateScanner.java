/*
 * Describes one update step for DatabaseUpdateScanner. It records whether to start a foreground or
 * background update or finish an earlier one, and whether to force the update regardless of
 * database age.
 */
package com.obvivik.core.scanners;

public class UpdateScanner implements ScanStep {

  public enum UpdateMode {
	  START_FOREGROUND_UPDATE,
	  START_BACKGROUND_UPDATE,
	  FINISH_UPDATE
  }
  
  	/**
  	 * When this is null, DatabaseUpdateScanner treats the step as a background update.
  	 */
  	public final UpdateMode mode;
	public final boolean foreground;
	public final boolean 	force;
	
	public UpdateScanner(UpdateMode mode, boolean  foreground, boolean force) {
		this.mode = mode;
		this.foreground = foreground;
		this.force = force;
	}

  @Override
  public boolean isPlaceholder() {
    return false;
  }

  @Override
  public String getTitle() {
    return "update";
  }

	@Override
	public void close() {
	}

}
