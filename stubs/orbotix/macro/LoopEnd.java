// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class LoopEnd extends MacroCommand {
    public LoopEnd() {
        super();
    }
}
