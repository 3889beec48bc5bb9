// Stand-in for App Inventor's EventDispatcher, written from the screen's calls.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Delegates events to the screen for each component name registered for them.
 */
public final class EventDispatcher {
    /**
     * For each delegate, the component names registered for each event name.
     */
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new WeakHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        names(delegate, eventName).add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
        names(delegate, eventName).remove(componentName);
    }

    /**
     * Fires the component's event: hands it to the delegate once for each name registered for it,
     * and answers whether one of them handled it.
     */
    public static boolean dispatchEvent(HandlesEventDispatching delegate, Component component, String eventName, Object... args) {
        boolean handled = false;
        for (String componentName : new ArrayList<>(names(delegate, eventName))) {
            handled |= delegate.dispatchEvent(component, componentName, eventName, args);
        }
        return handled;
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    private static Set<String> names(HandlesEventDispatching delegate, String eventName) {
        return registry.computeIfAbsent(delegate, events -> new HashMap<>())
                .computeIfAbsent(eventName, names -> new LinkedHashSet<>());
    }
}
