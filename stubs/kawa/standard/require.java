// Stand-in for Kawa's kawa.standard.require, written from the screen's calls.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * Loads modules by class name.
 */
public class require {
    /**
     * The module's instance: the one registered, else a new one, registered for the next call.
     */
    public static Object find(String className) throws ReflectiveOperationException {
        Class<?> moduleClass = Class.forName(className);
        Object instance = ModuleInfo.find(moduleClass);
        if (instance == null) {
            instance = moduleClass.getDeclaredConstructor().newInstance();
            ModuleInfo.register(instance);
        }
        return instance;
    }
}
