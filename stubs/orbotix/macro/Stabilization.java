// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class Stabilization extends MacroCommand {
    public Stabilization(boolean on, int delay) {
        super(on, delay);
    }
}
