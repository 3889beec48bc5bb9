// Stand-in for App Inventor's HandlesEventDispatching interface, written from the screen's calls.
package com.google.appinventor.components.runtime;

/**
 * What events are delegated to: the screen, which runs the handler bound for the event.
 */
public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
