// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Finds the paired balls through the host's Bluetooth adapter and connects the controlled ones. */
public class RobotProvider {

    public interface OnRobotConnectedListener {
        void onRobotConnected(Robot robot);
    }

    public interface OnRobotDisconnectedListener {
        void onRobotDisconnected(Robot robot);
    }

    private static final RobotProvider defaultProvider = new RobotProvider();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<Robot> robots = new ArrayList<Robot>();
    private final ArrayList<Robot> controlledRobots = new ArrayList<Robot>();
    private OnRobotConnectedListener connectedListener;
    private OnRobotDisconnectedListener disconnectedListener;

    public static RobotProvider getDefaultProvider() {
        return defaultProvider;
    }

    public boolean isAdapterEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The paired devices named "Sphero..." become the robots; a controlled one stays the same robot. */
    public void findRobots() {
        ArrayList<Robot> found = new ArrayList<Robot>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            String name = device.getName();
            if (name != null && name.startsWith("Sphero")) {
                Robot robot = new Robot(device);
                for (Robot controlled : controlledRobots) {
                    if (controlled.device.equals(device)) {
                        robot = controlled;
                    }
                }
                found.add(robot);
            }
        }
        robots = found;
    }

    public ArrayList<Robot> getRobots() {
        return robots;
    }

    public ArrayList<Robot> getControlledRobots() {
        return controlledRobots;
    }

    public void control(Robot robot) {
        if (!controlledRobots.contains(robot)) {
            controlledRobots.add(robot);
        }
    }

    /** The link comes up later on the main looper, and only while the adapter is on. */
    public void connectControlledRobots() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdapterEnabled()) {
                    return;
                }
                for (Robot robot : controlledRobots) {
                    if (!robot.connected) {
                        // Here connecting only sets this flag; the Sphero SDK opens a Bluetooth
                        // link to the ball.
                        robot.connected = true;
                        if (connectedListener != null) {
                            connectedListener.onRobotConnected(robot);
                        }
                    }
                }
            }
        });
    }

    public void disconnectControlledRobots() {
        for (Robot robot : controlledRobots) {
            boolean wasConnected = robot.connected;
            robot.connected = false;
            robot.streaming = false;
            robot.detectingCollisions = false;
            if (wasConnected && disconnectedListener != null) {
                disconnectedListener.onRobotDisconnected(robot);
            }
        }
        controlledRobots.clear();
    }

    public void setOnRobotConnectedListener(OnRobotConnectedListener listener) {
        connectedListener = listener;
    }

    public void setOnRobotDisconnectedListener(OnRobotDisconnectedListener listener) {
        disconnectedListener = listener;
    }
}
