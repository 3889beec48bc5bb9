// Stand-in for Kawa's gnu.expr.ModuleInfo, written from the screen's calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each module's instance under its class.
 */
public class ModuleInfo {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        instances.put(instance.getClass(), instance);
    }

    /**
     * The instance registered for that module class, or null.
     */
    public static Object find(Class<?> moduleClass) {
        return instances.get(moduleClass);
    }
}
