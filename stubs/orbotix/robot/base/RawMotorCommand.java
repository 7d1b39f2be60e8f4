// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class RawMotorCommand {
    public static void sendCommand(Robot robot, int leftMode, int leftSpeed, int rightMode, int rightSpeed) {
        Robot.send(robot, "RawMotor", leftMode, leftSpeed, rightMode, rightSpeed);
    }
}
