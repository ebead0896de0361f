/*
 * The partner id listener in its short form: a receives the resolved partner id, b is the id of
 * the request.
 */
package com.avast.android.partner;

public interface a {

    void a(String partnerId);

    int b();
}
