// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

public class SetDataStreamingCommand {
    public static void sendCommand(Robot robot, int divisor, int packetFrames, long mask, int packetCount) {
        if (Robot.send(robot, "SetDataStreaming", divisor, packetFrames, mask, packetCount)) {
            robot.streaming = true;
        }
    }
}
