// Stand-in for Kawa's gnu.lists.Consumer, written from the screen's calls.
package gnu.lists;

/**
 * Where results are written.
 */
public interface Consumer {
    void writeObject(Object value);
}
