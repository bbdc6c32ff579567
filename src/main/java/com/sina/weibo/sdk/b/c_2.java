/*
 * Runs a subclass's o() on whatever executor runs the public future S, then passes the result to
 * onPostExecute on the main thread and marks the task finished in Q. R is the worker: before
 * calling o() it sets the running thread's priority from T. ResultFuture joins the two by reading
 * the worker's result in done() and posting it to the main-thread Handler x.
 */
package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c_2<Params, Progress, Result> {

   // Task states: Q starts at Z and becomes ab once onPostExecute has run.
   public static final class b {
      public static final int ab = 3;
      public static final int Z = 1;
      public static final int aa = 2;
      private static final int[] ac = new int[]{Z, aa, ab};

      protected b() {
      }

      /**
       * Returns a copy, so callers cannot change the shared array of states.
       */
      public static int[] p() {
         return ac.clone();
      }
   }

   private static final class a<Data> {
      final Data[] Y;
      final c_2 X;

      a(c_2 owner, Data... data) {
         this.X = owner;
         this.Y = data;
      }
   }

   private abstract class c_3 extends FutureTask<Result> implements Comparable<Object> {
      int priority;

      public c_3(d worker) {
         super(worker);
         // The future takes its priority from the worker, which defaults to 10.
         this.priority = worker.priority;
      }
   }

   private static abstract class d<Params, Result> implements Callable<Result> {
      Params[] ad;
      int priority = 10;

      d(byte b) {
         this();
      }

      private d() {
      }
   }

   /**
    * The future that runs a task's worker and, once it is done, hands the result to the task's
    * onPostExecute on the main thread, marking the task finished after.
    */
   private static final class ResultFuture<Result> extends FutureTask<Result> {
      private final c_2<?, ?, Result> owner;

      ResultFuture(c_2<?, ?, Result> owner, Callable<Result> worker) {
         super(worker);
         this.owner = owner;
      }

      @Override
      protected void done() {
         final Result result;
         try {
            result = get();
         } catch (InterruptedException | ExecutionException e) {
            // If the worker was interrupted or failed, nothing is posted, so onPostExecute does
            // not run and Q is not set to finished.
            return;
         }
         owner.x.post(() -> {
            owner.onPostExecute(result);
            owner.Q = c_2.b.ab;
         });
      }
   }

   volatile int Q = 1;

   // Delivers the result on the main thread.
   Handler x = new Handler(Looper.getMainLooper()) {
      @Override
      public final void handleMessage(Message message) {
         a taskMessage = (a) message.obj;
         if (message.what == 1) {
            taskMessage.X.onPostExecute(taskMessage.Y[0]);
            taskMessage.X.Q = b.ab;
            message.obj = null;
         }
      }
   };
   Params[] U;
   /**
    * Field initializers run in order, so S must stay declared after R; otherwise S would be given
    * null.
    */
   final d<Params, Result> R = new d<Params, Result>((byte) 0) {
      @Override
      public final Result call() {
         // T is read when the worker runs, not when R is built, so a change to T made before then
         // still applies.
         android.os.Process.setThreadPriority(c_2.this.T);
         return c_2.this.o();
      }
   };
   int T = 5;
   public final FutureTask<Result> S = new ResultFuture<>(this, R);

   protected abstract Result o();

   protected void onPostExecute(Result result) {
   }
}
