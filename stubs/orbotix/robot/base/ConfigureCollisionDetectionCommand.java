// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class ConfigureCollisionDetectionCommand {
    public static void sendCommand(Robot robot, int method, int xThreshold, int yThreshold, int xSpeedThreshold, int ySpeedThreshold, int deadTime) {
        if (Robot.send(robot, "ConfigureCollisionDetection", method, xThreshold, yThreshold, xSpeedThreshold, ySpeedThreshold, deadTime)) {
            robot.detectingCollisions = true;
        }
    }
}
