// Stand-in for the mapper the data-binding 3.2 build generates for its baseAdapters library: it has no layouts.
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
