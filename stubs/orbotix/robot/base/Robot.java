// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.Arrays;

/** A paired ball. While connected it writes each command it receives to the log under TAG. */
public class Robot {
    public static final String TAG = "SpheroBall";

    final BluetoothDevice device;
    boolean connected;
    boolean streaming;
    boolean detectingCollisions;

    Robot(BluetoothDevice device) {
        this.device = device;
    }

    /** The ball receiving a command; false when there is no connected ball to take it. */
    public static boolean send(Robot robot, String command, Object... values) {
        String text = command + Arrays.toString(values);
        if (robot == null || !robot.connected) {
            Log.w(TAG, "dropped, no ball connected: " + text);
            return false;
        }
        // Here a command is only written to the log; the Sphero SDK sends commands to the ball
        // over Bluetooth.
        Log.i(TAG, text);
        return true;
    }
}
