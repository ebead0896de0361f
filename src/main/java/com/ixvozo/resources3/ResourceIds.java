package com.ixvozo.resources3;

/**
 * Text ids of the toolkit's tune-up screens (task killer, storage) (com.ixvozo.R).
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int cancel = com.ixvozo.R.string.cancel;
    public static final int ok = com.ixvozo.R.string.ok;
    public static final int performance_storage = com.ixvozo.R.string.performance_storage;
    public static final int rate_us_key_tasks_optimized = com.ixvozo.R.string.rate_us_key_tasks_optimized;
    public static final int task_killer_are_you_sure_close_all = com.ixvozo.R.string.task_killer_are_you_sure_close_all;
    public static final int task_killer_close_all = com.ixvozo.R.string.task_killer_close_all;
    public static final int title_task_killer_Processes = com.ixvozo.R.string.title_task_killer_Processes;
    public static final int title_task_killer_Tasks = com.ixvozo.R.string.title_task_killer_Tasks;
    public static final int title_task_killer_preference = com.ixvozo.R.string.title_task_killer_preference;
    public static final int widget_close_nothing_to_close = com.ixvozo.R.string.widget_close_nothing_to_close;
    public static final int widget_processes_closed = com.ixvozo.R.string.widget_processes_closed;
}
