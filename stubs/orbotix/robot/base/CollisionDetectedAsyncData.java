// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.robot.base;

import orbotix.robot.sensor.Acceleration;

public class CollisionDetectedAsyncData extends DeviceAsyncData {

    public static class CollisionPower {
        public final int x;
        public final int y;

        public CollisionPower(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private final Acceleration impactAcceleration;
    private final boolean impactXAxis;
    private final boolean impactYAxis;
    private final CollisionPower impactPower;
    private final float impactSpeed;
    private final long impactTimeStamp;

    public CollisionDetectedAsyncData(Acceleration impactAcceleration, boolean impactXAxis, boolean impactYAxis,
            CollisionPower impactPower, float impactSpeed, long impactTimeStamp) {
        this.impactAcceleration = impactAcceleration;
        this.impactXAxis = impactXAxis;
        this.impactYAxis = impactYAxis;
        this.impactPower = impactPower;
        this.impactSpeed = impactSpeed;
        this.impactTimeStamp = impactTimeStamp;
    }

    public Acceleration getImpactAcceleration() {
        return impactAcceleration;
    }

    public boolean hasImpactXAxis() {
        return impactXAxis;
    }

    public boolean hasImpactYAxis() {
        return impactYAxis;
    }

    public CollisionPower getImpactPower() {
        return impactPower;
    }

    public float getImpactSpeed() {
        return impactSpeed;
    }

    public long getImpactTimeStamp() {
        return impactTimeStamp;
    }
}
