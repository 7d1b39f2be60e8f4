// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class AbortMacroCommand {
    public static void sendCommand(Robot robot) {
        Robot.send(robot, "AbortMacro");
    }
}
