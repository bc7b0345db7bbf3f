package ui;

import java.util.concurrent.ConcurrentLinkedQueue;

import bus.QueuedPost;

/** Stand-in for the event bus's queue of pending posts; poll() takes the next one. */
public final class Toaster extends ConcurrentLinkedQueue<QueuedPost> {
}
