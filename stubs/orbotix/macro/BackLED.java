// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class BackLED extends MacroCommand {
    public BackLED(int brightness, int delay) {
        super(brightness, delay);
    }
}
