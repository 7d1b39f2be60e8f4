// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.sensor;

/** One datum of streamed sensor data; a section the ball did not send is null. */
public class DeviceSensorsData {
    private final LocatorData locatorData;
    private final GyroData gyroData;
    private final AccelerometerData accelerometerData;
    private final AttitudeData attitudeData;
    private final MagnetometerData magnetometerData;
    private final QuaternionData quaternionData;

    public DeviceSensorsData(LocatorData locatorData, GyroData gyroData, AccelerometerData accelerometerData,
            AttitudeData attitudeData, MagnetometerData magnetometerData, QuaternionData quaternionData) {
        this.locatorData = locatorData;
        this.gyroData = gyroData;
        this.accelerometerData = accelerometerData;
        this.attitudeData = attitudeData;
        this.magnetometerData = magnetometerData;
        this.quaternionData = quaternionData;
    }

    public LocatorData getLocatorData() {
        return locatorData;
    }

    public GyroData getGyroData() {
        return gyroData;
    }

    public AccelerometerData getAccelerometerData() {
        return accelerometerData;
    }

    public AttitudeData getAttitudeData() {
        return attitudeData;
    }

    public MagnetometerData getMagnetometerData() {
        return magnetometerData;
    }

    public QuaternionData getQuaternionData() {
        return quaternionData;
    }
}
