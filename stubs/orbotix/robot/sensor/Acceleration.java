// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

public class Acceleration extends ThreeAxisSensor {
    public Acceleration(float x, float y, float z) {
        super(x, y, z);
    }
}
