// Stand-in for Kawa's gnu.mapping.Values, written from the screen's calls.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple results; {@link #empty} is no result at all.
 */
public class Values {
    public static final Values empty = new Values();

    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
