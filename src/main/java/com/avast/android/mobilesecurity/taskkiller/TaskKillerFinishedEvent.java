/*
 * Bus event sent when a run ends or is stopped, holding the killed-task count, which only toString
 * exposes.
 */
package com.avast.android.mobilesecurity.taskkiller;

public class TaskKillerFinishedEvent {
    private final int tasksKilled;

    public TaskKillerFinishedEvent(int tasksKilled) {
        this.tasksKilled = tasksKilled;
    }

    @Override
    public String toString() {
        return "TaskKillerFinishedEvent{" +
                "mTasksKilled=" + tasksKilled +
                '}';
    }
}
