/*
 * Mutable holder for a response body and status code that defaults to an empty body and -1.
 */
package com.ixvozo.libzenclient.auth;

public class HttpResult {
	public String body = "";
	public int statusCode = -1;
}
