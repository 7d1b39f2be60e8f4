// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class BackLEDOutputCommand {
    public static void sendCommand(Robot robot, float brightness) {
        Robot.send(robot, "BackLEDOutput", brightness);
    }
}
