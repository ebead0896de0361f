/*
 * Deletes a folder tree depth-first with an explicit stack, keeping protected subfolders and every
 * folder above them.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.queue.InvalidFileTypeException;

import eu.inmite.android.fw.DebugLog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class FileDeleter {

    /**
     * Deletes a file or folder tree. Tries to remove all folders and subfolders.
     * @param deleteFile file or folder to remove
     * @param dontDelete set of files and folders particular files and their folders should not be deleted
     */
    public static boolean deleteWithExclude(File deleteFile, Set<File> dontDelete) {
        Stack<File> stack = new Stack<>();

        if (deleteFile.isDirectory()) {
            stack.add(deleteFile);
        } else {
            // deleteFile is a plain file, delete it directly
            return deleteFile.delete();
        }

        // excluded collects folders that must survive because a protected or undeletable entry lies
        // somewhere beneath them. result turns false once any delete fails.
        Set<File> excluded = new HashSet<>();
        boolean result = true;
        while (stack.size() > 0) {
            // Peeked, not popped: a folder stays on the stack until a later pass finds it empty
            // and deletes it after its children.
            File currentFolder = stack.peek();
            File[] subFiles = currentFolder.listFiles();
            if (subFiles != null) {
                if (subFiles.length == 0) {
                    boolean folderDeleted = currentFolder.delete();
                    result &= folderDeleted;
                    if (!folderDeleted) {
                        excluded.add(currentFolder);
                    }
                    stack.pop();
                } else {
                    for (File subFile : subFiles) {
                        if (subFile.isFile() && !dontDelete.contains(subFile)) {
                            boolean fileDeleted = subFile.delete();
                            result &= fileDeleted;
                            if (!fileDeleted) {
                                stack.remove(currentFolder);
                                excluded.add(currentFolder);
                            }
                        } else {
                            if (!dontDelete.contains(subFile) && !excluded.contains(subFile)) {
                                stack.push(subFile);
                            } else {
                                // A protected child keeps its parent alive. The parent leaves the
                                // stack and joins excluded, so when the grandparent is listed
                                // again the parent is skipped and the grandparent is kept too.
                                // This repeats up to deleteFile.
                                stack.remove(currentFolder);
                                excluded.add(currentFolder);
                            }
                        }
                    }
                }
            } else {
                // listFiles returns null for a non-folder or on an I/O error. The entry is popped
                // in either case, and only the file case is logged.
                if (currentFolder.isFile()) {
                    DebugLog.error("deleteWithExclude() - listFiles returns null for " + currentFolder.getAbsolutePath(), new InvalidFileTypeException());
                }
                stack.pop();
            }
        }
        return result;
    }
}
