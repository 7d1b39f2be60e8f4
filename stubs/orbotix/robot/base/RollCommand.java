// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class RollCommand {
    public static void sendCommand(Robot robot, int heading, float speed) {
        Robot.send(robot, "Roll", heading, speed);
    }

    public static void sendStop(Robot robot) {
        Robot.send(robot, "Stop");
    }
}
