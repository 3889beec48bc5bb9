// Stand-in for the YAIL runtime module com.google.youngandroid.runtime, the run-time library that
// the screen's blocks call, written from the screen's calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

/**
 * Sets properties and calls methods of the current form's components by name, coercing each value
 * to its YAIL type first.
 */
public class runtime implements Runnable {
    /**
     * False in an installed app; the companion, which runs the blocks live, sets it true.
     */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /**
     * The current form.
     */
    public static Object $Stthis$Mnform$St;
    /**
     * Closes the current screen.
     */
    public static final Procedure close$Mnscreen = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            currentForm().finish();
            return Values.empty;
        }
    };

    /**
     * The module's body. Its definitions are this class's fields, made once when it loads, so
     * running it again changes nothing.
     */
    @Override
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
    }

    /**
     * Calls the public method of that name of the component bound under that name in the current
     * form's environment.
     */
    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object argTypes)
            throws Throwable {
        Object component = currentForm().lookupInFormEnvironment((Symbol) componentName);
        if (component == Boolean.FALSE) {
            throw new YailRuntimeError("Cannot find the component " + componentName, "Invalid component");
        }
        Procedure method = (Procedure) GetNamedPart.getNamedPart.apply2(component, methodName);
        try {
            return method.applyN(coerce(args, argTypes));
        } catch (NoSuchMethodException e) {
            throw new YailRuntimeError(e.getMessage(), "Invalid method");
        }
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object argTypes, String blockName)
            throws Throwable {
        // blockName is ignored here; YAIL uses it to name the block in a coercion error.
        return Scheme.apply.apply2(procedure, LList.makeList(coerce(args, argTypes), 0));
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        currentForm().addToFormEnvironment(name, value);
    }

    /**
     * In the companion, creates the component in the current form at once, binds it there under its
     * name and runs its init thunk, unless that is #f.
     */
    public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName,
            Object initThunk) throws Throwable {
        Form form = currentForm();
        Object component = Invoke.make.apply2(className, form.lookupInFormEnvironment((Symbol) containerName));
        form.addToFormEnvironment((Symbol) componentName, component);
        return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    }

    private static Form currentForm() {
        return (Form) $Stthis$Mnform$St;
    }

    private static Object[] coerce(Object args, Object argTypes) {
        Object[] values = ((LList) args).toArray();
        Object[] types = ((LList) argTypes).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], types[i].toString());
        }
        return values;
    }

    /**
     * The value as its YAIL type: text is a String, a number a Number, a boolean a Boolean.
     */
    private static Object coerce(Object value, String type) {
        if (type.equals("text") && value != null) {
            return value.toString();
        }
        // Text such as "5" is refused as a number here; YAIL's coerce-to-number would convert it.
        if (type.equals("number") && value instanceof Number || type.equals("boolean") && value instanceof Boolean) {
            return value;
        }
        throw new YailRuntimeError("Cannot coerce " + value + " to " + type, "Invalid argument");
    }
}
