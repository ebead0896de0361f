/*
 * Counts the issues the user chose to ignore: the scanner's ignored apps and files, the network
 * security issues ignored for one network, or both together. Each count is a stream that emits at
 * once and again whenever the ignore lists change.
 */
package com.avast.android.mobilesecurity.scanner.engine.results;

import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityKey;
import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

@Singleton
public class IgnoredIssuesCounter {

    private final IgnoredResultDao scannerIgnoredDao;
    private final com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao networkIgnoredDao;

    @Inject
    public IgnoredIssuesCounter(IgnoredResultDao scannerIgnoredDao,
                                com.avast.android.mobilesecurity.networksecurity.db.dao.IgnoredResultDao networkIgnoredDao) {
        this.scannerIgnoredDao = scannerIgnoredDao;
        this.networkIgnoredDao = networkIgnoredDao;
    }

    /**
     * @return number of ignored scanner issues (apps and files)
     */
    public Observable<Integer> countScannerIgnored() {
        return observe(() -> (int) scannerIgnoredDao.countOf(), scannerIgnoredDao);
    }

    /**
     * @return number of network security issues ignored on the network with the given key
     */
    public Observable<Integer> countNetworkIgnoredFor(NetworkSecurityKey key) {
        return observe(() -> networkIgnoredDao.getIgnoredResults(key.getSsid(), key.getGatewayMac()).size(),
                networkIgnoredDao);
    }

    /**
     * @return number of all ignored issues, scanner and network security together
     */
    public Observable<Integer> countAllIgnored() {
        return observe(() -> (int) scannerIgnoredDao.countOf() + networkIgnoredDao.getIgnoredResults().size(),
                scannerIgnoredDao, networkIgnoredDao);
    }

    private static Observable<Integer> observe(Callable<Integer> count, NotifyingDao<?, ?>... daos) {
        return Observable.<Integer>create(emitter -> {
            NotifyingDao.Listener listener = new NotifyingDao.Listener() {
                @Override
                public void onRowsCreated(int rows) {
                    emit();
                }

                @Override
                public void onRowsUpdated(int rows) {
                    emit();
                }

                @Override
                public void onRowsDeleted(int rows) {
                    emit();
                }

                private void emit() {
                    try {
                        emitter.onNext(count.call());
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }
            };
            for (NotifyingDao<?, ?> dao : daos) {
                dao.addListener(listener);
            }
            emitter.setCancellable(() -> {
                for (NotifyingDao<?, ?> dao : daos) {
                    dao.removeListener(listener);
                }
            });
            emitter.onNext(count.call());
        }).subscribeOn(Schedulers.io());
    }
}
