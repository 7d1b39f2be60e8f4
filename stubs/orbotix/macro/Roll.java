// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class Roll extends MacroCommand {
    public Roll(float speed, int heading, int delay) {
        super(speed, heading, delay);
    }
}
