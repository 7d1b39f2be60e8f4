// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

import java.util.List;

import orbotix.robot.sensor.DeviceSensorsData;

public class DeviceSensorsAsyncData extends DeviceAsyncData {
    private final List<DeviceSensorsData> data;

    public DeviceSensorsAsyncData(List<DeviceSensorsData> data) {
        this.data = data;
    }

    public List<DeviceSensorsData> getAsyncData() {
        return data;
    }
}
