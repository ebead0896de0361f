/*
 * Keeps a list of registered job creators and asks them, in registration order, to build a job for
 * a tag, returning the first non-null job. Registration and lookup share one lock, but creators
 * are called only after the lock is released, on the single creator or on a snapshot of the list
 * taken under the lock.
 */
package com.evernote.android.job;

import com.evernote.android.job.b.d_2;

import d.a.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/* package */ class JobCreatorHolder {

    private static final c_2 logger = new d_2("JobCreatorHolder");

    private final List<JobCreator> creators;
    private final Object lock;

    public JobCreatorHolder() {
        creators = new ArrayList<JobCreator>();
        lock = new Object();
    }

    public void registerCreator(JobCreator creator) {
        synchronized (lock) {
            creators.add(creator);
        }
    }

    public Job createJob(String tag) {
        JobCreator creator = null;
        // At most one of creator and creatorsCopy is set below: a single creator skips copying the
        // list, while two or more are copied so that registrations made during the loop cannot
        // change it.
        List<JobCreator> creatorsCopy = null;
        synchronized (lock) {
            final int creatorSize = creators.size();
            if (creatorSize == 0) {
                logger.b("no JobCreator added");
                return null;
            } else if (creatorSize == 1) {
                creator = creators.get(0);
            } else {
                creatorsCopy = new ArrayList<JobCreator>(creators);
            }
        }
        Job job = null;
        if (creator != null) {
            job = creator.createJob(tag);
        } else if (creatorsCopy != null) {
            for (JobCreator jobCreator : creatorsCopy) {
                job = jobCreator.createJob(tag);
                if (job != null) {
                    break;
                }
            }
        }
        return job;
    }

    public boolean hasNoCreators() {
        synchronized (lock) {
            return creators.isEmpty();
        }
    }
}
