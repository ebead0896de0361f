/*
 * Watches one directory and turns its file-system events into handler messages that carry full
 * paths built from the watched path and the event's name. onEvent reduces the event bits to a
 * single kind, checks the disk for a file or a directory, and posts a message whose what code
 * gives the kind. A directory move is handled in two steps that share static state: MOVED_FROM
 * stores the source path, and MOVED_TO pairs it with the destination and then blocks until
 * releaseSemaphore is called.
 */
package com.obvivik.tablet.billing;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class FileEventObserver extends FileObserver {

    /**
     * OR-ed into the caller's mask in the constructor, so moves, creations and deletion of the
     * watched directory are always reported, even when the caller asks only for ACCESS or
     * CLOSE_WRITE.
     */
    private static final int MASK = MOVED_FROM | MOVED_TO | CREATE | DELETE_SELF;

    /**
     * Starts with no permits and is shared by every observer, so each directory MOVED_TO waits for
     * one releaseSemaphore call.
     */
    private static final Semaphore resumeSignal = new Semaphore(0);

    public static void releaseSemaphore() {
        resumeSignal.release();
    }

    /**
     * Static, so a MOVED_FROM seen by one observer can pair with a MOVED_TO seen by another.
     */
    private static String pendingPath = null;

    private static void setPendingPath(String path) {
        pendingPath = path;
    }

    private static String getPendingPath() {
        return pendingPath;
    }

    private String watchedPath;
    private final Handler handler;

    public FileEventObserver(Handler handler, String path, int mask) {
        super(path, MASK | mask);
        watchedPath = path;
        this.handler = handler;
    }

    @Override
    public void onEvent(int event, String path) {

        // Later checks overwrite earlier ones, so the last matching bit wins: an event with both
        // the CREATE and MOVED_TO bits is handled as MOVED_TO. A value of -1 falls to the default
        // branch and is ignored.
        int eventValue = -1;

        if ((event & FileObserver.ACCESS) != 0) {
            eventValue = FileObserver.ACCESS;
        }

        if ((event & FileObserver.CLOSE_WRITE) != 0) {
            eventValue = FileObserver.CLOSE_WRITE;
        }

        if ((event & FileObserver.CREATE) != 0) {
            eventValue = FileObserver.CREATE;
        }

        if ((event & FileObserver.DELETE_SELF) != 0) {
            eventValue = FileObserver.DELETE_SELF;
        }

        if ((event & FileObserver.MOVED_FROM) != 0) {
            eventValue = FileObserver.MOVED_FROM;
        }

        if ((event & FileObserver.MOVED_TO) != 0) {
            eventValue = FileObserver.MOVED_TO;
        }

        File f = new File(watchedPath + "/" + path);

        switch (eventValue) {
            case FileObserver.ACCESS:
                // File exists and was accessed
                if (f.isFile()) {
                    Message.obtain(handler, 1, watchedPath + "/" + path).sendToTarget();
                }
                break;

            case FileObserver.CLOSE_WRITE:
                // File exists and was modified
                if (f.isFile()) {
                    Message.obtain(handler, 0, watchedPath + "/" + path).sendToTarget();
                }
                break;

            case FileObserver.MOVED_FROM:
                // Remember the source path until the matching MOVED_TO arrives
                setPendingPath(watchedPath + "/" + path);
                break;

            case FileObserver.MOVED_TO:
                if (f.isDirectory()) {
                    // Folder was moved
                    List<String> paths = new LinkedList<String>();
                    // Null when no MOVED_FROM came before this event.
                    paths.add(getPendingPath());
                    paths.add(watchedPath + "/" + path);
                    Message.obtain(handler, 4, paths).sendToTarget();

                    // Wait until the move has been handled
                    try {
                        // Blocks the thread delivering onEvent until the handler side calls
                        // releaseSemaphore, once per message with what 4.
                        resumeSignal.acquire();
                    } catch (InterruptedException e) {
                        // Continue without waiting
                    }

                    setPendingPath(null);
                } else {
                    setPendingPath(null);
                    Message.obtain(handler, 0, watchedPath + "/" + path).sendToTarget();
                }
                break;
            case FileObserver.CREATE:
                if (f.isDirectory()) {
                    Message.obtain(handler, 2, watchedPath + "/" + path).sendToTarget();
                }
                break;

            case FileObserver.DELETE_SELF:
                Message.obtain(handler, 3, watchedPath).sendToTarget();
                break;

            default:
                break;
        }
    }

    /**
     * Changes only the prefix used in reported paths; the directory given to the constructor is
     * still the one being watched.
     */
    public void setWatchedPath(String path) {
        watchedPath = path;
    }
}
