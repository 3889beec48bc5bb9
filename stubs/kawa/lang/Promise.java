// Stand-in for Kawa's kawa.lang.Promise, written from the screen's calls.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * A delayed value: forcing it runs the thunk the first time only and keeps its value.
 */
public class Promise {
    private Procedure thunk;
    private Object value;

    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    public Object force() throws Throwable {
        if (this.thunk != null) {
            this.value = this.thunk.apply0();
            this.thunk = null;
        }
        return this.value;
    }
}
