// Stand-in for Kawa's gnu.lists.Pair, written from the screen's calls.
package gnu.lists;

/**
 * A list cell: its first item (car) and the rest (cdr).
 */
public class Pair extends LList {
    Object car;
    Object cdr;

    public Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return this.car;
    }

    public Object getCdr() {
        return this.cdr;
    }
}
