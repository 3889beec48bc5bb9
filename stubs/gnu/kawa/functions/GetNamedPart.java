// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart, written from the screen's calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * (object:name): the object's public method of that name, as a procedure.
 */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String name = args[1].toString();
            return new Procedure() {
                /**
                 * Calls the method with as many parameters as there are arguments; a number is
                 * converted for an int parameter.
                 */
                @Override
                public Object applyN(Object[] methodArgs) throws Throwable {
                    for (Method method : target.getClass().getMethods()) {
                        // The first public method of that name and count wins, whatever its types;
                        // Kawa picks overloads by type.
                        if (method.getName().equals(name) && method.getParameterCount() == methodArgs.length) {
                            Class<?>[] types = method.getParameterTypes();
                            for (int i = 0; i < types.length; i++) {
                                if (types[i] == int.class && methodArgs[i] instanceof Number) {
                                    methodArgs[i] = ((Number) methodArgs[i]).intValue();
                                }
                            }
                            try {
                                return method.invoke(target, methodArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    throw new NoSuchMethodException("No method " + name + " with " + methodArgs.length
                            + " arguments in " + target.getClass().getName());
                }
            };
        }
    };
}
