// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

/** A packet that the ball sends without being asked each time. */
public abstract class DeviceAsyncData {
}
