/*
 * An option identified by a string key, from which CandidateSelector chooses.
 */
package com.obvivik.tablet.billing;

public interface Candidate {
	String getKey();
}
