// Stand-in for Kawa's gnu.mapping.CallContext, written from the screen's calls.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * The calling state of one thread: where results are written, and the arguments and method a
 * match has accepted for the call that follows it.
 */
public class CallContext {
    private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);
    public Consumer consumer;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Procedure proc;
    public int pc;

    public static CallContext getInstance() {
        return current.get();
    }
}
