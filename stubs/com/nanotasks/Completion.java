/*
 * Stand-in for the nanotasks library (not served by any registry reached here): only what the
 * app calls.
 */
package com.nanotasks;

import android.content.Context;

/**
 * Told on the main thread how a BackgroundWork ended.
 */
public interface Completion<T> {

    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
