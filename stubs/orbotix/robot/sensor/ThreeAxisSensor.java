// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

/** One reading along x, y and z. */
public class ThreeAxisSensor {
    public final float x;
    public final float y;
    public final float z;

    public ThreeAxisSensor(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
