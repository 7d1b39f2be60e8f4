// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

public class AccelerometerData {
    private final Acceleration filtered;
    private final Acceleration raw;

    public AccelerometerData(Acceleration filtered, Acceleration raw) {
        this.filtered = filtered;
        this.raw = raw;
    }

    public Acceleration getFilteredAcceleration() {
        return filtered;
    }

    public Acceleration getRawAcceleration() {
        return raw;
    }
}
