/*
 * Narrows lists of scan results, taken from ListCache or passed in by callers, before they are
 * handed out. filterResults has two paths. For the app's own package it keeps only detections that
 * match add-on prefixes. For anything else it drops PUP detections when they are disabled, keeps
 * only results of the highest level, and removes duplicates. Prefix lists come from
 * getDetectionPrefixes, which serves them from ListCache or asks the engine through VpsBridge, and
 * acquires a context ID when the caller has none. Each filtering path that runs to the end returns
 * at least one element, using a placeholder result when nothing is left.
 */
package com.avast.android.sdk.engine.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.obvivik.tablet.billing.PayloadKeys;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class ResultFilter {

	/**
	 * Filters found problems. For a scan of the application's own package only
	 * add-on detections are kept. For other files PUP detections may be
	 * dropped and only the highest, non-duplicate results are kept.
	 */
	@SuppressLint("DefaultLocale")
	public static List<FileScanResult> filterResults(Context context, Integer contextId, List<FileScanResult> scanResults, File file, PackageInfo pi) {

		// Only the application's own package, filtering relevant
		if (pi != null && context != null && context.getApplicationContext().getPackageName().equals(pi.packageName)) {
			// A null list is returned as is, so callers get null here rather than a placeholder.
			if (scanResults == null) {
				return scanResults;
			}

			// Add-ons prefixes list
			List<DiffUpdateInfo> addonsList = getDetectionPrefixes(context, contextId, DiffUpdateInfo.UpdateType.ADDONS);

			// Exclude results which are not add-on. Iterate through add-on
			// prefixes and the results
			// A result is removed when its name starts with none of the prefixes, ignoring case;
			// results with a null virus name are never removed in this branch.
			Iterator<FileScanResult> iterator = scanResults.iterator();
			while (iterator.hasNext() && !addonsList.isEmpty()) {
				FileScanResult scanResult = iterator.next();
				if (scanResult.getVirusName() == null) {
					continue;
				}
				boolean matches = false;
				for (DiffUpdateInfo removal : addonsList) {
					if (scanResult.getVirusName().toLowerCase().startsWith(removal.prefix.toLowerCase())) {
						matches = true;
						break;
					}
				}
				if (!matches) {
					iterator.remove();
				}
			}

			// List of results is empty, then the package is clean, added empty result
			// object
			if (scanResults.isEmpty()) {
				scanResults.add(new FileScanResult());
			}

			// The list returned is the same instance that was passed in, changed in place.
			return scanResults;
		}

		if (scanResults == null) {
			return scanResults;
		}

		// Results for all other files
		// Remove PUP detections unless they are enabled in the configuration.
		if (!EngineFacade.getConfig().isPupDetectionEnabled()) {
			ListIterator<FileScanResult> scanResultIt = scanResults.listIterator();
			while (scanResultIt.hasNext()) {
				FileScanResult result = scanResultIt.next();
				// Matching ignores case but needs the leading space, so a name like "X [pup]" is
				// removed while "X[PUP]" is kept.
				if (result.getVirusName() != null && (result.getVirusName().toUpperCase().contains(" [PUP]"))) {
					scanResultIt.remove();
				}
			}
		}

		// Zero or one remaining result needs no level or duplicate filtering; an empty list gets
		// one placeholder so callers always see an element.
		if (scanResults.size() < 2) {
			if (scanResults.size() == 0) {
				scanResults.add(new FileScanResult());
			}
			return scanResults;
		}

		// Remove NULL results before processing
		ListIterator<FileScanResult> iterator = scanResults.listIterator();
		while (iterator.hasNext()) {
			FileScanResult next = iterator.next();
			// Entries without a scanResult are dropped because the steps below call
			// scanResult.getResult() on every element.
			if (next == null || next.result == null) {
				iterator.remove();
			}
		}

		// Remove low level filtering - iteratate through all results and get "highest" one
		FileScanResult highestResult = new FileScanResult();
		iterator = scanResults.listIterator();
		while (iterator.hasNext()) {
			FileScanResult tempResult = iterator.next();
			if (tempResult.result.getResult() > highestResult.result.getResult()) {
				highestResult = tempResult;
			}
		}

		// Then remove all lower results
		iterator = scanResults.listIterator();
		while (iterator.hasNext()) {
			// Example: levels 1, 3, 3 leave the two results of level 3; results equal to the
			// highest level are never removed here.
			if (iterator.next().result.getResult() < highestResult.result.getResult()) {
				iterator.remove();
			}
		}

		// Remove all duplicite virus names
		if (highestResult.getVirusName() != null) {
			// Names are compared lower-cased, so "Abc" and "ABC" count as one and only the first
			// is kept; results without a name are dropped in this branch.
			Set<String> names = new HashSet<String>();
			ListIterator<FileScanResult> nameIterator = scanResults.listIterator();
			while (nameIterator.hasNext()) {
				FileScanResult tempResult = nameIterator.next();
				if (tempResult.getVirusName() != null) {
					if (names.contains(tempResult.getVirusName().toLowerCase())) {
						nameIterator.remove();
					} else {
						names.add(tempResult.getVirusName().toLowerCase());
					}
				} else {
					nameIterator.remove();
				}
			}
		} else {
			// When the highest result has no name, duplicates are judged by their scanResult value
			// alone, keeping the first of each.
			Set<FileScanResult.ScanResult> results = new HashSet<FileScanResult.ScanResult>();
			ListIterator<FileScanResult> resultsIterator = scanResults.listIterator();
			while (resultsIterator.hasNext()) {
				FileScanResult tempResult = resultsIterator.next();
				if (results.contains(tempResult.result)) {
					resultsIterator.remove();
				} else {
					results.add(tempResult.result);
				}
			}
		}

		// The null removal above can empty the list, so the placeholder is added again here.
		if (scanResults.size() < 1) {
			scanResults.add(new FileScanResult());
		}

		return scanResults;
	}

	/**
	 * Get detection prefixes of the given type, from the cache or from the engine.
	 * 
	 * @param context
	 *            Context for faking, can't be null.
	 * @param contextId
	 *            ContextID identifier for faking, can be null (SDK initiated
	 *            calls)
	 * @param updateType
	 *            Type of detection prefixes
	 * @return List of detection prefixes
	 */
	public static List<DiffUpdateInfo> getDetectionPrefixes(Context context, Integer contextId, DiffUpdateInfo.UpdateType updateType) {

		// A cached non-empty list is returned as a new LinkedList, so the caller's list is a
		// separate object from the one ListCache handed back; an empty cached list counts as a
		// miss.
		List<DiffUpdateInfo> prefixesList = ListCache.getDiffList(updateType);

		if (prefixesList != null && !prefixesList.isEmpty()) {
			return new LinkedList<DiffUpdateInfo>(prefixesList);
		}

		boolean doUnload = false;

		// No valid context ID, initialize the engine (will be released
		// in the finally block)
		if (contextId == null || contextId < 0) {
            // A context ID acquired here belongs to this call and is released in the finally
            // block, even when the engine call throws.
            contextId = EngineContextHelper.acquireContextId(context);
            doUnload = true;
		}

		// If no usable ID could be acquired, the engine is not called and an empty list is
		// returned.
		if (contextId != null && contextId >= 0) {

            try {
				HashMap<Short, Object> bundle = new HashMap<Short, Object>();

				// ContextID for faking EVS input
				bundle.put(PayloadKeys.Common.CONTEXT_CONTEXT_ID.getId(), context);
				bundle.put(PayloadKeys.Common.CONTEXT_ID_INTEGER_ID.getId(), contextId);

				// Network connection enabling or disabling parameter
				bundle.put(PayloadKeys.Common.NETWORK_CONNECTIONS_ENABLED_BOOLEAN_ID.getId(), EngineFacade.getConfig().isNetworkConnectionsEnabled());

				// SDK API key
				bundle.put(PayloadKeys.Common.SDK_API_KEY_STRING_ID.getId(), EngineFacade.getConfig().getApiKey());

				// Structure version
				bundle.put(PayloadKeys.Common.STRUCTURE_VERSION_INT_ID.getId(), DiffUpdateInfo.getStructureVersion());

				// Type of detection prefixes list to return
				bundle.put(PayloadKeys.DetectionPrefix.DETECTION_PREFIX_GROUP_ENUM_STRING_ID.getId(), updateType.name());

				// Call the engine and parse the returned prefixes
				prefixesList = DiffUpdateInfo.fromBytes((byte[]) VpsBridge.call(context, VpsBridge.Method.GET_DETECTION_PREFIXES, bundle));
			} finally {
				// Release the context acquired above
				if (doUnload) {
					EngineContextHelper.releaseContextId(context, contextId);
				}
			}

			if (prefixesList != null && !prefixesList.isEmpty()) {
				// Only non-empty answers are cached, and as a copy, so an empty answer makes the
				// next call ask the engine again.
				ListCache.putDiffList(updateType, new LinkedList<DiffUpdateInfo>(prefixesList));
			}

			// prefixesList can be null, returning new List to avoid NPE
			return prefixesList != null ? prefixesList : new LinkedList<DiffUpdateInfo>();
		}

		return new LinkedList<DiffUpdateInfo>();
	}

	/**
	 * Looks up cached results by package name and runs them through filterResults, which takes the
	 * own-package path when the name matches this app; returns null for a null package or a cache
	 * miss.
	 */
	public static List<FileScanResult> getResultsForPackage(Context context, Integer contextId, PackageInfo fullPackage) {
		if (fullPackage == null) {
			return null;
		}
		List<FileScanResult> resultList = ListCache.getList(fullPackage.packageName);

		if (resultList != null) {
			return filterResults(context, contextId, resultList, null, fullPackage);
		}
		return null;
	}

	/**
	 * Looks up results in the LRU cache by the file's absolute path; passing no PackageInfo sends
	 * them through the generic path, so PUP removal, level filtering and duplicate removal apply.
	 */
	public static List<FileScanResult> getResultsForFile(Context context, Integer contextId, File file) {
		if (file == null) {
			return null;
		}
		List<FileScanResult> resultList = ListCache.getLruList(file.getAbsolutePath());

		if (resultList != null) {
			return filterResults(context, contextId, resultList, null, null);
		}
		return null;
	}

	/**
	 * Filters results to return only those considered as malware (viruses, trojans, ...).
	 *
	 * @param contextId
	 * 			  ContextID identifier for faking, can be null (SDK initiated
	 *            calls)
	 * @param results
	 *            Scan results that should be filtered
	 * @return List<FileScanResult> that consists of results that have been identified as malware
	 */
	public static List<FileScanResult> filterMalwareResults(Context context, Integer contextId, List<FileScanResult> results) {
		// getDetectionPrefixes never returns null, so filterByPrefixes can iterate the prefixes
		// directly.
		return filterByPrefixes(results, getDetectionPrefixes(context, contextId, DiffUpdateInfo.UpdateType.MALWARE));
	}

	/**
	 * Filters results to return only those considered as add-ons.
	 *
	 * @param contextId
	 *            ContextID identifier for faking, can be null (SDK initiated
	 *            calls)
	 * @param results
	 *            Scan results that should be filtered
	 * @return List<FileScanResult> that consists of results that have been identified as add-ons
	 */
	public static List<FileScanResult> filterAddonResults(Context context, Integer contextId, List<FileScanResult> results) {
		return filterByPrefixes(results, getDetectionPrefixes(context, contextId, DiffUpdateInfo.UpdateType.ADDONS));
	}

	/**
	 * Filters results according to provided prefixes list.
	 *
	 * @param scanResults
	 *            Scan results that should be filtered
	 * @param prefixesList
	 * 			  List of allowed prefixes
	 * @return List<FileScanResult> with filtered scan results
	 */
	private static List<FileScanResult> filterByPrefixes(List<FileScanResult> scanResults, List<DiffUpdateInfo> prefixesList) {
		List<FileScanResult> filtered = new LinkedList<FileScanResult>();
		if (scanResults != null && !scanResults.isEmpty()) {
			for (FileScanResult result : scanResults) {
				// The break stops at the first matching prefix, so a result matching several
				// prefixes is added only once; results with a null name never match.
				for (DiffUpdateInfo item : prefixesList) {
					if (result.getVirusName() != null && result.getVirusName().toLowerCase().startsWith(item.prefix.toLowerCase())) {
						filtered.add(result);
						break;
					}
				}
			}
		}

		if (filtered.isEmpty()) {
			// The returned list is never empty: when nothing matches, one RESULT_OK result with no
			// name is returned instead.
			filtered.add(new FileScanResult(FileScanResult.ScanResult.RESULT_OK, null));
		}
		return filtered;
	}
}
