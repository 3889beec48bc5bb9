// Stand-in for Kawa's gnu.kawa.functions.Format, written from the screen's calls.
package gnu.kawa.functions;

/**
 * Scheme's format, for the ~A directive the screen uses.
 */
public class Format {
    /**
     * The first argument is the format; each ~A in it is replaced by the printed form of the next
     * argument. The screen passes 0 as the column to start at, which this stand-in does not need.
     */
    public static String formatToString(int column, Object... args) {
        String[] parts = args[0].toString().split("~A", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            out.append(args[i]).append(parts[i]);
        }
        return out.toString();
    }
}
