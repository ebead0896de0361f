package com.obvivik.pincode.forgot;

import com.obvivik.pincode.runner.handler.HandlerActionRunner;

/**
 * The "forgot PIN" action of the anti-theft lock screen in PIN mode: the PIN is mailed to the
 * recovery address (the password mode relays to the anti-theft commands instead).
 */
public class PinUnlockRequestRelay extends HandlerActionRunner {
}
