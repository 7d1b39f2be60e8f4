// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

public class MagnetometerData {
    private final ThreeAxisSensor filtered;
    private final ThreeAxisSensor raw;

    public MagnetometerData(ThreeAxisSensor filtered, ThreeAxisSensor raw) {
        this.filtered = filtered;
        this.raw = raw;
    }

    public ThreeAxisSensor getMagnetometerDataFiltered() {
        return filtered;
    }

    public ThreeAxisSensor getMagnetometerDataRaw() {
        return raw;
    }
}
