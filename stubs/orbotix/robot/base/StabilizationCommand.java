// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class StabilizationCommand {
    public static void sendCommand(Robot robot, boolean on) {
        Robot.send(robot, "Stabilization", on);
    }
}
