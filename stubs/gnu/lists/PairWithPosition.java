// Stand-in for Kawa's gnu.lists.PairWithPosition, written from the screen's calls.
package gnu.lists;

/**
 * A pair read from a source file. The file and position only serve Kawa's error messages, so this
 * stand-in does not keep them.
 */
public class PairWithPosition extends Pair {
    private PairWithPosition(Object car, Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
        return new PairWithPosition(car, cdr);
    }
}
