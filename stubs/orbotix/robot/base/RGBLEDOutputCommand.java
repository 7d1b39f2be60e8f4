// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class RGBLEDOutputCommand {
    public static void sendCommand(Robot robot, int red, int green, int blue) {
        Robot.send(robot, "RGBLEDOutput", red, green, blue);
    }
}
