// Stand-in for App Inventor's RuntimeErrorAlert, written from the screen's calls.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a run-time error on the screen.
 */
public class RuntimeErrorAlert {
    /**
     * An alert with the title and the message, whose one button ends the screen.
     */
    public static void alert(Object context, String message, String title, String buttonText) {
        Activity activity = (Activity) context;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setNeutralButton(buttonText, (dialog, which) -> activity.finish()).show();
    }
}
