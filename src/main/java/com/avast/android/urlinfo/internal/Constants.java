/*
 * Holds the logger shared by the URL info package, tagged urlinfo.
 */
package com.avast.android.urlinfo.internal;

import com.avast.android.logging.LogFacade;

public class Constants {

    public static final LogFacade logger = new LogFacade("urlinfo");
}
