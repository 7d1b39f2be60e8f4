// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class LoopStart extends MacroCommand {
    public LoopStart(int count) {
        super(count);
    }
}
