package com.obvivik.tablet.billing;

/**
 * Enumeration of all possible TyposquattingAction.
 */
public enum TyposquattingAction {

  /**
   * Do nothing
   */
  DO_NOTHING,

  /**
   * Block access.
   */
  BLOCK,

  /**
   * Autocorrect the typosquatted url.
   */
  TYPOSQUATTING_AUTOCORRECT;

}
