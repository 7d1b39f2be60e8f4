// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

import java.util.Arrays;

/** One step of a macro, written as its name and values, e.g. "Roll[0.5, 90, 0]". */
public abstract class MacroCommand {
    private final String text;

    MacroCommand(Object... values) {
        text = getClass().getSimpleName() + Arrays.toString(values);
    }

    @Override
    public String toString() {
        return text;
    }
}
