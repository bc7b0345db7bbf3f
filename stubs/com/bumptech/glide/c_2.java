package com.bumptech.glide;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stand-in for the concurrency library's helper (placed in Glide's package by the shrinker): k gets a finished future's value. */
public final class c_2 {

    public static Object k(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
