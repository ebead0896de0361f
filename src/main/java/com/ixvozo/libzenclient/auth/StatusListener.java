package com.ixvozo.libzenclient.auth;

public interface StatusListener {

	/**
	 * Enum for the kind of account
	 */
	public static enum AccountKind {
		UA, 
		ZEN
	}
	
	public void handleResult(AuthResult.AuthStatus status);
	
	public void reportStatus(AccountKind kind, int phase, String message);

}
