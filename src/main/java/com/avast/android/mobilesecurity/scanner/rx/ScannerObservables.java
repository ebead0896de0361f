/*
 * The scanner's results as a stream: getResultsSummary emits the current summary at once and a
 * new one whenever the virus results, the vulnerabilities or the ignore list change.
 */
package com.avast.android.mobilesecurity.scanner.rx;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.IgnoredResult;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;

@Singleton
public class ScannerObservables {

    private final VirusScannerResultDao virusDao;
    private final VulnerabilityScannerResultDao vulnerabilityDao;
    private final IgnoredResultDao ignoredDao;

    @Inject
    public ScannerObservables(VirusScannerResultDao virusDao, VulnerabilityScannerResultDao vulnerabilityDao,
                              IgnoredResultDao ignoredDao) {
        this.virusDao = virusDao;
        this.vulnerabilityDao = vulnerabilityDao;
        this.ignoredDao = ignoredDao;
    }

    public Observable<ScannerResultsSummary> getResultsSummary() {
        return Observable.create(emitter -> {
            NotifyingDao.Listener listener = new NotifyingDao.Listener() {
                @Override
                public void onRowsCreated(int count) {
                    emit();
                }

                @Override
                public void onRowsUpdated(int count) {
                    emit();
                }

                @Override
                public void onRowsDeleted(int count) {
                    emit();
                }

                private void emit() {
                    try {
                        emitter.onNext(summarize());
                    } catch (SQLException e) {
                        emitter.tryOnError(e);
                    }
                }
            };
            virusDao.addListener(listener);
            vulnerabilityDao.addListener(listener);
            ignoredDao.addListener(listener);
            emitter.setCancellable(() -> {
                virusDao.removeListener(listener);
                vulnerabilityDao.removeListener(listener);
                ignoredDao.removeListener(listener);
            });
            emitter.onNext(summarize());
        });
    }

    /**
     * Counts a detection as a threat unless its app (or file) is on the ignore list.
     */
    public ScannerResultsSummary summarize() throws SQLException {
        Set<String> ignoredPackages = new HashSet<>();
        Set<String> ignoredPaths = new HashSet<>();
        for (IgnoredResult ignored : ignoredDao.queryForAll()) {
            if (ignored.getPackageName() != null) {
                ignoredPackages.add(ignored.getPackageName());
            } else if (ignored.getPath() != null) {
                ignoredPaths.add(ignored.getPath());
            }
        }
        Set<String> threats = new HashSet<>();
        Set<String> ignoredThreats = new HashSet<>();
        for (VirusScannerResult result : virusDao.queryForAll()) {
            String key = result.getPackageName() != null ? "p:" + result.getPackageName() : "f:" + result.getPath();
            boolean ignored = result.getPackageName() != null
                    ? ignoredPackages.contains(result.getPackageName())
                    : ignoredPaths.contains(result.getPath());
            (ignored ? ignoredThreats : threats).add(key);
        }
        int risks = 0;
        int ignoredRisks = 0;
        for (VulnerabilityScannerResult result : vulnerabilityDao.queryForAll()) {
            if (Boolean.TRUE.equals(result.isVulnerable())) {
                if (result.isIgnored()) {
                    ignoredRisks++;
                } else {
                    risks++;
                }
            }
        }
        return new ScannerResultsSummary(threats.size(), risks, ignoredThreats.size() + ignoredRisks);
    }
}
