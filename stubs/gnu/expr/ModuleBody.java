// Stand-in for Kawa's gnu.expr.ModuleBody, written from the screen's calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The body of a module, whose ModuleMethods it runs by selector. A module overrides the match and
 * apply of each arity it has methods for; these defaults refuse every call.
 */
public abstract class ModuleBody {
    /**
     * What a match answers for a call it has no case for.
     */
    static final int WRONG_COUNT = -1;

    public Object apply0(ModuleMethod method) throws Throwable {
        throw wrongCount(method);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw wrongCount(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw wrongCount(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw wrongCount(method);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw wrongCount(method);
    }

    public int match0(ModuleMethod method, CallContext context) {
        return WRONG_COUNT;
    }

    public int match1(ModuleMethod method, Object value1, CallContext context) {
        return WRONG_COUNT;
    }

    public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) {
        return WRONG_COUNT;
    }

    public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        return WRONG_COUNT;
    }

    /**
     * Puts the saved consumer back, then rethrows the error of the run, if there was one.
     */
    public static void runCleanup(CallContext context, Throwable error, Consumer saved) {
        context.consumer = saved;
        if (error != null) {
            ModuleBody.<RuntimeException>rethrow(error);
        }
    }

    private static IllegalArgumentException wrongCount(ModuleMethod method) {
        return new IllegalArgumentException("no case for " + method + " with these arguments");
    }

    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
