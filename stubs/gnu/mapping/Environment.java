// Stand-in for Kawa's gnu.mapping.Environment, written from the screen's calls.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A named table of bindings. Symbols are interned, so they are keyed by identity.
 */
public class Environment {
    private final String name;
    private final Map<Symbol, Object> bindings = new HashMap<>();

    private Environment(String name) {
        this.name = name;
    }

    public static Environment make(String name) {
        return new Environment(name);
    }

    public void put(Symbol symbol, Object value) {
        this.bindings.put(symbol, value);
    }

    public boolean isBound(Symbol symbol) {
        return this.bindings.containsKey(symbol);
    }

    /**
     * Unbound gives null here; Kawa throws UnboundLocationException.
     */
    public Object get(Symbol symbol) {
        return this.bindings.get(symbol);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
