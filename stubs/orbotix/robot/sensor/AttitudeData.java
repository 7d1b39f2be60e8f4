// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

/** The ball's attitude in degrees; it is its own sensor reading. */
public class AttitudeData {
    public final int pitch;
    public final int roll;
    public final int yaw;

    public AttitudeData(int pitch, int roll, int yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public AttitudeData getAttitudeSensor() {
        return this;
    }
}
