package com.avast.android.feed;

import java.util.List;

/**
 * Values the feed's conditions compare against, by key (e.g. values of the remote configuration
 * referenced as "!{key}").
 */
public interface ValuesProvider {

    boolean hasValue(String key);

    Object getValue(String key);

    List<Object> getList(String key);
}
