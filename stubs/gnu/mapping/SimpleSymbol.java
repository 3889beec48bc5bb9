// Stand-in for Kawa's gnu.mapping.SimpleSymbol, written from the screen's calls.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A symbol that is interned by name through readResolve, so equal names compare by identity.
 */
public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /**
     * Answers the one interned symbol of this name, which is this one if it is the first.
     */
    public Object readResolve() {
        SimpleSymbol first = interned.putIfAbsent(toString(), this);
        return first == null ? this : first;
    }
}
