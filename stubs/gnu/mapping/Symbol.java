// Stand-in for Kawa's gnu.mapping.Symbol, written from the screen's calls.
package gnu.mapping;

/**
 * A named symbol; its printed form is its name.
 */
public class Symbol {
    private final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
