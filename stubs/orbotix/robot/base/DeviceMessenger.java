// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/** Keeps each robot's async data listeners and hands them the packets the ball sends. */
public class DeviceMessenger {

    public interface AsyncDataListener {
        void onDataReceived(DeviceAsyncData data);
    }

    private static final DeviceMessenger instance = new DeviceMessenger();

    private final HashMap<Robot, ArrayList<AsyncDataListener>> listeners = new HashMap<Robot, ArrayList<AsyncDataListener>>();

    public static DeviceMessenger getInstance() {
        return instance;
    }

    public void addAsyncDataListener(Robot robot, AsyncDataListener listener) {
        if (!listeners.containsKey(robot)) {
            listeners.put(robot, new ArrayList<AsyncDataListener>());
        }
        listeners.get(robot).add(listener);
    }

    public void removeAsyncDataListener(Robot robot, AsyncDataListener listener) {
        if (listeners.containsKey(robot)) {
            listeners.get(robot).remove(listener);
        }
    }

    /**
     * The ball sending an asynchronous packet. It sends sensor data only once streaming was
     * requested, and collisions only once collision detection was configured.
     */
    public void receiveAsyncData(Robot robot, DeviceAsyncData data) {
        boolean asked = data instanceof DeviceSensorsAsyncData ? robot.streaming
                : data instanceof CollisionDetectedAsyncData && robot.detectingCollisions;
        if (!asked) {
            Log.w(Robot.TAG, "not sent, not asked for: " + data.getClass().getSimpleName());
            return;
        }
        if (listeners.containsKey(robot)) {
            for (AsyncDataListener listener : new ArrayList<AsyncDataListener>(listeners.get(robot))) {
                listener.onDataReceived(data);
            }
        }
    }
}
