/*
 * Listens to a feature service (BaseFeatureService) through its binder: the task's start, progress,
 * result and stop, and changes in the number of listeners. featureId is the service's type.
 */
package com.avast.android.mobilesecurity.service.feature;

public interface FeatureListener<ProgressType extends FeatureBase, ResultType extends FeatureResult> {

    void onListenerCountChanged(int featureId, int priorityListenerCount, int listenerCount);

    void onStarted(int featureId);

    void onProgress(int featureId, ProgressType progress);

    void onResult(int featureId, ResultType result);

    void onStopped(int featureId);
}
