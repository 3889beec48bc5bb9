/*
 * Routes calls on the screen's ModuleMethod objects to the matching methods of one GOOGLE
 * instance, held in form. Each applyN method switches on the method's selector, casts the
 * arguments to the parameter types and raises WrongType if a cast fails. The matching matchN
 * method checks the same types, stores the arguments, the procedure and the argument count in the
 * CallContext and returns 0, or a negative code on a mismatch. A selector not handled for a given
 * argument count falls through to ModuleBody, and the numbers here must equal those given to each
 * ModuleMethod in the GOOGLE constructor.
 */
package com.calsanix.ghaisan_nurzaman.codalengkap;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class GoogleFrame extends ModuleBody {
    /**
     * Set by the GOOGLE constructor right after it creates this frame. Every instance-method case
     * goes through it, while selectors 15, 17 and 20 to 25 call static methods and do not.
     */
    GOOGLE form;

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        boolean bound;
        switch (moduleMethod.selector) {
            case 1:
                this.form.androidLogForm(arg1);
                return Values.empty;
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.form.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // Only case 5 leaves the switch normally; its boolean is boxed as TRUE or FALSE
                // after the switch.
                bound = this.form.isBoundInFormEnvironment(symbol);
                break;
            }
            case 10:
                this.form.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 11:
                this.form.sendError(arg1);
                return Values.empty;
            case 12:
                this.form.processException(arg1);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, arg1);
        }
        return bound ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        // Starts as the mismatch code, so cases 3 and 5 reject a non-Symbol simply by leaving it
        // unchanged; cases 1, 10, 11 and 12 accept any value.
        int result = -786431;
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                // pc records the argument count: 1 here, 2 in match2 and 4 in match4.
                callContext.pc = 1;
                result = 0;
                break;
            case 3:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    result = 0;
                }
                break;
            case 5:
                if (value1 instanceof Symbol) {
                    callContext.value1 = value1;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    result = 0;
                }
                break;
            case 10:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                result = 0;
                break;
            case 11:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                result = 0;
                break;
            case 12:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                result = 0;
                break;
            default:
                result = super.match1(moduleMethod, value1, callContext);
                break;
        }
        return result;
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.form.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.form.lookupInFormEnvironment(symbol, arg2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.form.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            // Selectors 7 and 9 store their arguments as given, with no type checks.
            case 7:
                this.form.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.form.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 14:
                return this.form.lookupHandler(arg1, arg2);
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        // Starts at 0, meaning a match; only the Symbol checks for selectors 2, 3 and 6 change it.
        int result = 0;
        switch (moduleMethod.selector) {
            case 2:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 3:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 6:
                if (!(value1 instanceof Symbol)) {
                    result = -786431;
                    break;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 7:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 14:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            default:
                result = super.match2(moduleMethod, value1, value2, callContext);
                break;
        }
        return result;
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        boolean dispatched;
        switch (moduleMethod.selector) {
            case 8:
                this.form.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 13: {
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                dispatched = this.form.dispatchEvent(component, componentName, eventName, args);
                break;
            }
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
        return dispatched ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4,
            CallContext callContext) {
        // Selector 8 accepts any four values. Selector 13 stops at the first argument of the wrong
        // type, keeping the earlier ones stored, with a code that rises by one for each later
        // argument position.
        int result = 0;
        switch (moduleMethod.selector) {
            case 8:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                break;
            case 13:
                // The type checks follow the argument types apply4 casts to.
                if (!(value1 instanceof Component)) {
                    result = -786431;
                    break;
                } else {
                    callContext.value1 = value1;
                    if (!(value2 instanceof String)) {
                        result = -786430;
                        break;
                    }
                    callContext.value2 = value2;
                    if (!(value3 instanceof String)) {
                        result = -786429;
                        break;
                    }
                    callContext.value3 = value3;
                    if (!(value4 instanceof Object[])) {
                        result = -786428;
                        break;
                    }
                    callContext.value4 = value4;
                    callContext.proc = moduleMethod;
                    callContext.pc = 4;
                    break;
                }
            default:
                result = super.match4(moduleMethod, value1, value2, value3, value4, callContext);
                break;
        }
        return result;
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return GOOGLE.nullValue();
            case 16:
                this.form.$define();
                return Values.empty;
            case 17:
                return GOOGLE.setFormProperties();
            case 18:
                return this.form.GOOGLE$Initialize();
            case 19:
                return this.form.GOOGLE$BackPressed();
            case 20:
                return GOOGLE.configureWebViewer1();
            case 21:
                return GOOGLE.configureWebViewer2();
            case 22:
                return GOOGLE.setAdMobUnitId1();
            case 23:
                return GOOGLE.setAdMobUnitId2();
            case 24:
                return GOOGLE.setAdMobInterstitialUnitId1();
            case 25:
                return GOOGLE.setAdMobInterstitialUnitId2();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
