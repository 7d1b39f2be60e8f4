// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

public class RawMotor extends MacroCommand {
    public enum DriveMode { FORWARD, REVERSE }

    public RawMotor(DriveMode leftMode, int leftSpeed, DriveMode rightMode, int rightSpeed, int delay) {
        super(leftMode, leftSpeed, rightMode, rightSpeed, delay);
    }
}
