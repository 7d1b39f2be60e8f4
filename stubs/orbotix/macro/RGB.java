// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class RGB extends MacroCommand {
    public RGB(int red, int green, int blue, int delay) {
        super(red, green, blue, delay);
    }
}
