// Stand-in for App Inventor's YailRuntimeError, written from the screen's calls.
package com.google.appinventor.components.runtime.errors;

/**
 * An error of the blocks at run time, with the type the alert shows as its title.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return this.errorType;
    }
}
