// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class RotateOverTime extends MacroCommand {
    public RotateOverTime(int degrees, int time) {
        super(degrees, time);
    }
}
