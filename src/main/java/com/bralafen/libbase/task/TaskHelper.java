package com.bralafen.libbase.task;

import java.util.LinkedList;

/**
 * 任务队列：先进先出，一次执行一个任务
 */
public class TaskHelper {
    private static final TaskHelper INSTANCE = new TaskHelper();
    private final LinkedList<ConsumptionTask> tasks = new LinkedList<>();
    private OnTaskListener onTaskListener;

    public static TaskHelper getInstance() {
        return INSTANCE;
    }

    public void setOnTaskListener(OnTaskListener onTaskListener) {
        this.onTaskListener = onTaskListener;
    }

    /**
     * Queues the task; an idle queue starts it at once.
     */
    public void addTask(ConsumptionTask task) {
        tasks.add(task);
        if (tasks.size() == 1 && onTaskListener != null) {
            onTaskListener.exNextTask(task);
        }
    }

    /**
     * Marks the head task done and hands out the next, or reports that none is left.
     */
    public void exOk(ConsumptionTask task) {
        tasks.remove(task);
        if (onTaskListener == null) {
            return;
        }
        if (tasks.isEmpty()) {
            onTaskListener.noTask();
        } else {
            onTaskListener.exNextTask(tasks.getFirst());
        }
    }

    public interface OnTaskListener {
        void exNextTask(ConsumptionTask task);

        void noTask();
    }
}
