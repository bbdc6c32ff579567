package com.sina.weibo.sdk.b;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future that runs a c_2 task's worker and, once it is done, hands the result to the task's
 * onPostExecute on the main thread, marking the task finished after.
 */
final class c_2$3<Result> extends FutureTask<Result> {
    private final c_2<?, ?, Result> owner;

    c_2$3(c_2<?, ?, Result> owner, Callable<Result> worker) {
        super(worker);
        this.owner = owner;
    }

    @Override
    protected void done() {
        final Result result;
        try {
            result = get();
        } catch (InterruptedException | ExecutionException e) {
            return;
        }
        owner.x.post(() -> {
            owner.onPostExecute(result);
            owner.Q = c_2.b.ab;
        });
    }
}
