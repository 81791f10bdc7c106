/*
 * Stand-in for the nanotasks library (not served by any registry reached here): only what the
 * app calls.
 */
package com.nanotasks;

/**
 * The work that Tasks runs off the main thread.
 */
public interface BackgroundWork<T> {

    T doInBackground() throws Exception;
}
