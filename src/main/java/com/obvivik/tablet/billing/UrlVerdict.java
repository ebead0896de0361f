package com.obvivik.tablet.billing;

/**
 * Represents verdict for a network request.
 */
public enum UrlVerdict {

  /**
   * Request will be allowed.
   */
  ALLOW,

  /**
   * Request will be blocked.
   */
  BLOCK,

  /**
   * Request will be forwarded to scanner.
   */
  SCAN

}
