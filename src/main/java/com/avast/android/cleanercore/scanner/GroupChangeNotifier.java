/*
 * Told each time a cleaner group takes in an item; passes it on to the registered listeners.
 */
package com.avast.android.cleanercore.scanner;

import com.obvivik.tablet.billing.BaseGroup;
import com.obvivik.tablet.billing.ScanEntry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupChangeNotifier {

    public interface Listener {
        void onItemAdded(ScanEntry item, BaseGroup group);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyItemAdded(ScanEntry item, BaseGroup group) {
        for (Listener listener : listeners) {
            listener.onItemAdded(item, group);
        }
    }
}
