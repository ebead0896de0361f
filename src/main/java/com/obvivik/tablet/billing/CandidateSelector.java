/*
 * Picks one Candidate out of a collection of options.
 */
package com.obvivik.tablet.billing;

import java.util.Collection;

public interface CandidateSelector {
	Candidate select(Collection<Candidate> options);
}
