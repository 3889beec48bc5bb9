// Stand-in for Kawa's kawa.standard.Scheme, written from the screen's calls.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.Arrays;

/**
 * The Scheme language and its apply procedures.
 */
public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /**
     * (apply procedure list): calls the procedure with the list's items.
     */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Uses only one list; Kawa's apply also takes arguments before it.
            return procedure(args[0], "apply").applyN(((LList) args[1]).toArray());
        }
    };

    /**
     * (procedure arg ...): calls the first argument with the others.
     */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return procedure(args[0], "apply-to-args").applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };

    public static Scheme getInstance() {
        return instance;
    }

    private static Procedure procedure(Object value, String caller) {
        try {
            return (Procedure) value;
        } catch (ClassCastException e) {
            throw new WrongType(e, caller, 1, value);
        }
    }
}
