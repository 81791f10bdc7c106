/*
 * Stand-in for the nanotasks library (not served by any registry reached here): only what the
 * app calls.
 */
package com.nanotasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a BackgroundWork on a thread of its own and hands its result, or the exception it threw,
 * to the Completion on the main thread.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <T> void executeInBackground(final Context context, final BackgroundWork<T> work,
                                               final Completion<T> completion) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = work.doInBackground();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onSuccess(context, result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.onError(context, e);
                        }
                    });
                }
            }
        }, "nanotasks").start();
    }
}
