// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

public class GyroData {
    private final ThreeAxisSensor filtered;
    private final ThreeAxisSensor raw;

    public GyroData(ThreeAxisSensor filtered, ThreeAxisSensor raw) {
        this.filtered = filtered;
        this.raw = raw;
    }

    public ThreeAxisSensor getRotationRateFiltered() {
        return filtered;
    }

    public ThreeAxisSensor getRotationRateRaw() {
        return raw;
    }
}
