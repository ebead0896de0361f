/*
 * ORMLite DAO contract for URL history rows: recording, trimming, clearing and time-sorted
 * listing.
 */
package com.avast.android.mobilesecurity.urlhistory.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;

public interface UrlEntryDao extends Dao<UrlEntry, Integer> {

    void addUrl(String url);

    void trimTo(int count);

    void deleteAll();

    List<UrlEntry> getEntries();

}
