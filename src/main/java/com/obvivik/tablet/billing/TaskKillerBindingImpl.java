/*
 * The task killer screen's binding over layout fragment_task_killer (views tagged binding_1..10):
 * the view model's progress, title, subtitle and freed-memory text are written on each rebind.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TaskKillerBindingImpl extends TaskKillerBinding {

    private static final int BR_VIEW_MODEL = 93;

    private long mDirtyFlags = 1L;

    public TaskKillerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private TaskKillerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , new FeedContainer((View) bindings[6], (RecyclerView) bindings[7])
                , (View) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[10]
        );
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR_VIEW_MODEL) {
            setViewModel((TaskKillerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TaskKillerViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags = 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        TaskKillerViewModel model = this.viewModel;
        if (model == null) {
            return;
        }
        progress.setProgress((int) (model.getProgress() * 100));
        title.setText(model.getTitle());
        subtitle.setText(model.getSubtitle());
        memory.setText(model.getMemoryText());
    }
}
