// Stand-in for Kawa's gnu.expr.Language, written from the screen's calls.
package gnu.expr;

/**
 * A language the runtime runs; the screen makes Scheme the current one.
 */
public abstract class Language {
    private static Language current;

    public static void setDefaults(Language language) {
        current = language;
    }
}
