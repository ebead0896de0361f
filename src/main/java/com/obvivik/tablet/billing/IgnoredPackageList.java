/*
 * Supplies a set of ignored package names that CandidateAppProvider leaves out of its candidates.
 */
package com.obvivik.tablet.billing;

import java.util.Set;

public interface IgnoredPackageList {
	Set<String> getIgnoredPackages();
}
