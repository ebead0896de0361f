/*
 * Keeps feed listeners only through weak references, so registering a listener does not keep it
 * alive, and passes load, update and removal events for a feed id to each live listener whose
 * accepts check passes. Every access to the list locks on the list itself. The notify methods work
 * on a copy taken under that lock and call listeners after it is released, so a callback may add
 * or remove listeners without deadlock or concurrent modification.
 */
package com.avast.android.feed

import java.lang.ref.WeakReference

internal class WeakFeedListenerRegistry : FeedListenerRegistry {

    /**
     * Built on first use; it is also the lock object for every method here.
     */
    val weakRefs: ArrayList<WeakReference<FeedListener>> by lazy {
        arrayListOf<WeakReference<FeedListener>>()
    }

    override fun addListener(listener: FeedListener) {
        synchronized(weakRefs) {
            weakRefs.add(WeakReference(listener))
        }
    }

    override fun removeListener(listener: FeedListener) {
        synchronized(weakRefs) {
            weakRefs.iterator().run {
                while (hasNext()) {
                    // Compares the referents by equality, so every entry holding an equal listener
                    // is dropped; cleared entries hold null and never match.
                    if (next().get() == listener) {
                        remove()
                    }
                }
            }
        }
    }

    override fun notifyFeedLoaded(feedId: String) {
        snapshotRefs().forEach loop@ {
            it.get()?.let {
                if (!it.accepts(feedId)) {
                    // Skips only this listener; the loop goes on with the next reference.
                    return@loop
                }
                it.onFeedLoaded(feedId)
            }
        }
    }

    override fun notifyFeedUpdated(feedId: String) {
        snapshotRefs().forEach loop@ {
            it.get()?.let {
                if (!it.accepts(feedId)) {
                    return@loop
                }
                it.onFeedUpdated(feedId)
            }
        }
    }

    override fun notifyFeedRemoved(feedId: String) {
        snapshotRefs().forEach loop@ {
            it.get()?.let {
                if (!it.accepts(feedId)) {
                    return@loop
                }
                it.onFeedRemoved(feedId)
            }
        }
    }

    // Drops cleared references and returns a copy, so listeners are notified outside the lock
    private fun snapshotRefs(): List<WeakReference<FeedListener>> = synchronized(weakRefs) {
        // The cleared entries are collected into a separate list first, so removeAll does not
        // change the list while it is being walked.
        weakRefs.removeAll(weakRefs.filter { it.get() == null })
        ArrayList(weakRefs)
    }

}
