package com.evernote.android.job;

/**
 * Maps a job tag to a {@link Job}.
 */
public interface JobCreator {

    /**
     * @param tag The tag of the job.
     * @return A newly created job or null, if this creator does not handle the tag.
     */
    Job create(String tag);
}
