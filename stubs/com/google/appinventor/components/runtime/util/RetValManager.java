// Stand-in for App Inventor's RetValManager, written from the screen's calls.
package com.google.appinventor.components.runtime.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * What the screen hands back to the companion, which reads it from this queue.
 */
public class RetValManager {
    private static final Queue<String> errors = new ConcurrentLinkedQueue<>();

    public static void sendError(String error) {
        errors.add(error);
    }

    /**
     * The oldest error the companion has not read yet, or null.
     */
    public static String fetch() {
        return errors.poll();
    }
}
