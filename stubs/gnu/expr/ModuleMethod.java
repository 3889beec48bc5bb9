// Stand-in for Kawa's gnu.expr.ModuleMethod, written from the screen's calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A procedure of a module, routed by its selector. Applying it asks the module's match for the
 * arguments first, then runs the module's apply on what the match put in the call context.
 */
public class ModuleMethod extends Procedure {
    /**
     * A match answers this plus n when argument n has the wrong type.
     */
    static final int WRONG_TYPE = -786432;
    public final int selector;
    private final ModuleBody module;
    private final Object name;
    /**
     * The most arguments in the high bits (-1: any number), the fewest in the low 12 bits.
     */
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (this.numArgs < 0) {
            // Takes any number of arguments: nothing to match.
            return this.module.applyN(this, args);
        }
        CallContext context = CallContext.getInstance();
        int code;
        switch (args.length) {
            case 0:
                code = this.module.match0(this, context);
                break;
            case 1:
                code = this.module.match1(this, args[0], context);
                break;
            case 2:
                code = this.module.match2(this, args[0], args[1], context);
                break;
            case 4:
                code = this.module.match4(this, args[0], args[1], args[2], args[3], context);
                break;
            default:
                code = ModuleBody.WRONG_COUNT;
        }
        int argument = code - WRONG_TYPE;
        if (argument > 0 && argument <= args.length) {
            throw new WrongType(null, String.valueOf(this.name), argument, args[argument - 1]);
        }
        if (code != 0) {
            throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this.name);
        }
        switch (context.pc) {
            case 0:
                return this.module.apply0(this);
            case 1:
                return this.module.apply1(this, context.value1);
            case 2:
                return this.module.apply2(this, context.value1, context.value2);
            default:
                return this.module.apply4(this, context.value1, context.value2, context.value3, context.value4);
        }
    }

    @Override
    public String toString() {
        return String.valueOf(this.name);
    }
}
