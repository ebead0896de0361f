/*
 * Supplies three sets of package names that CandidateAppProvider leaves out of its candidates.
 */
package com.obvivik.tablet.billing;

import java.util.Set;

public interface PackageExclusions {
	Set<String> getTrustedPackages();

	Set<String> getUserExcludedPackages();

	Set<String> getSafePackages();
}
