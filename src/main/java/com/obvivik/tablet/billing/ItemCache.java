/*
 * Loads the candidate process list from CandidateAppProvider lazily and keeps it until clearItems
 * is called.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.util.ProcessInfo;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ItemCache {
	private List<ProcessInfo> items;
	private final CandidateAppProvider source;

	@Inject
	public ItemCache(CandidateAppProvider source) {
		this.source = source;
	}

	public List<ProcessInfo> getItems() {
		if (items == null) {
			items = source.collectCandidates();
		}

		return items;
	}

	/**
	 * Empties the list before dropping it, so any caller still holding the returned list also sees
	 * it emptied.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
		}

		items = null;
	}
}
