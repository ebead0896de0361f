/*
 * The string resources that define the open-source libraries and licences the About screen lists.
 * The libraries dialog reads the names of these public fields (define_license_*, define_int_*) to
 * know which definitions to load; the libraries_list array then picks the libraries it shows.
 */
package com.avast.android.mobilesecurity.resources;

import com.obvivik.tablet.R;

public final class LibraryFields {

    public static final int define_license_Apache_2_0 = R.string.define_license_Apache_2_0;
    public static final int define_license_mit = R.string.define_license_mit;

    public static final int define_int_SupportLibrary = R.string.define_int_SupportLibrary;
    public static final int define_int_Dagger2 = R.string.define_int_Dagger2;
    public static final int define_int_rxjava = R.string.define_int_rxjava;
    public static final int define_int_Butterknife = R.string.define_int_Butterknife;
    public static final int define_int_OkHttp = R.string.define_int_OkHttp;
    public static final int define_int_gson = R.string.define_int_gson;

    private LibraryFields() {
    }
}
