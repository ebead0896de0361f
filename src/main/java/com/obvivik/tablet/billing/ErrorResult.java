/*
 * Code 4 result that carries only a success flag and an error, with no item.
 */
package com.obvivik.tablet.billing;

public class ErrorResult extends ActionResult {

    public ErrorResult(boolean success, EncryptedVault.ErrorType error) {
        super(4, success, error);
    }
}
