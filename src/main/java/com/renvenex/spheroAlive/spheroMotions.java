/*
 * Drives a Sphero robot from a Cordova web view through static calls. connectToSphero controls the
 * first known robot and stores it in mRobot; a second after connecting, it registers listeners
 * that push collision and sensor readings back into the page as JavaScript calls. updateDirection
 * records heading and speed in shared static fields, and the self-reposting runInCircle step reads
 * them to turn the ball 36 degrees every 200 ms. Named macros are built from SDK macro commands
 * and played after returnSpheroToStableState resets the robot, while a per-instance colorCycle
 * fades the LED between target colours. Every command targets mRobot, so a robot must be connected
 * first.
 */
package com.renvenex.spheroAlive;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import orbotix.macro.BackLED;
import orbotix.macro.Delay;
import orbotix.macro.LoopEnd;
import orbotix.macro.LoopStart;
import orbotix.macro.MacroObject;
import orbotix.macro.RGB;
import orbotix.macro.RawMotor;
import orbotix.macro.Roll;
import orbotix.macro.RotateOverTime;
import orbotix.macro.Stabilization;
import orbotix.robot.base.AbortMacroCommand;
import orbotix.robot.base.BackLEDOutputCommand;
import orbotix.robot.base.CollisionDetectedAsyncData;
import orbotix.robot.base.ConfigureCollisionDetectionCommand;
import orbotix.robot.base.DeviceAsyncData;
import orbotix.robot.base.DeviceMessenger;
import orbotix.robot.base.DeviceSensorsAsyncData;
import orbotix.robot.base.RGBLEDOutputCommand;
import orbotix.robot.base.RawMotorCommand;
import orbotix.robot.base.Robot;
import orbotix.robot.base.RobotProvider;
import orbotix.robot.base.RollCommand;
import orbotix.robot.base.SetDataStreamingCommand;
import orbotix.robot.base.StabilizationCommand;
import orbotix.robot.sensor.Acceleration;
import orbotix.robot.sensor.AccelerometerData;
import orbotix.robot.sensor.AttitudeData;
import orbotix.robot.sensor.DeviceSensorsData;
import orbotix.robot.sensor.GyroData;
import orbotix.robot.sensor.LocatorData;
import orbotix.robot.sensor.MagnetometerData;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

public class spheroMotions {
	/**
	 * Passed to SetDataStreamingCommand in requestDataStreaming, together with packet_frames below
	 * and the rate value 50.
	 */
	final static int response_count = 0;
	final static int packet_frames = 1;
	final static int divisor = 4;
	final static long mask = 972777519512027136L;

	/**
	 * Set only by the connection callback; every command in this class is sent to it, so it stays
	 * null until a robot connects.
	 */
	public static Robot mRobot;
	static Boolean robotConnected = false;
	/**
	 * Set first thing in connectToSphero and used by every listener to call into the page, so it
	 * must be set before any robot callback fires.
	 */
	static CordovaWebView webView;
	/**
	 * Shared by runInCircle and colorCycle; both re-post themselves on it.
	 */
	private static Handler circleHandler = new Handler();

	/**
	 * Heading in degrees, shared by updateDirection and runInCircle; runInCircle keeps it below
	 * 360 by wrapping to 0.
	 */
	public static Integer currentHeading = 0;
	private static Integer radius = 10;
	/**
	 * Computed once when the class loads: 360 / 10 = 36 degrees per circle step, so ten steps make
	 * a full turn; a later change to radius would not update it.
	 */
	private static Integer incrementValue = 360 / radius;
	public static Float currentSpeed = 0.5f;
	/**
	 * Milliseconds between runInCircle steps; ten 36-degree steps make a full circle in about 2
	 * seconds.
	 */
	private static Integer updateSpeed = 200;
	/**
	 * Checked by both re-posting runnables; once it is false they stop re-posting, though a step
	 * already queued still runs once.
	 */
	public static Boolean appRunning = true;
	
	/**
	 * Runs the delayed setup that follows a robot connection in connectToSphero.
	 */
	static Handler mHandler = new Handler();
	/**
	 * Registered only in the delayed connection setup and removed in disconnect; each sensor datum
	 * in a packet becomes one JSON object passed to global.dataListener.
	 */
	static DeviceMessenger.AsyncDataListener mDataListener = new DeviceMessenger.AsyncDataListener() {

        // Forwards streamed sensor data to the web view.
        public void onDataReceived(DeviceAsyncData data) {
            // Any other async data type is ignored here.
            if (data instanceof DeviceSensorsAsyncData) {

                // Grab a list of the data
                List<DeviceSensorsData> data_list = ((DeviceSensorsAsyncData) data).getAsyncData();

                if (data_list != null){
                    for (DeviceSensorsData datum : data_list)
                    {
                    	// A new object for each datum, so no reading carries over to the next.
                    	JSONObject vals = new JSONObject();
                    	try{
	                        LocatorData locatorData = datum.getLocatorData();
	                        // Each sensor group is written only when present, so missing groups
	                        // add no keys and the page must treat every key as optional.
	                        if (locatorData != null)
	                        {
	                        	vals.put("positionX", locatorData.getPositionX());
	                        	vals.put("positionY", locatorData.getPositionY());
	                        	vals.put("velocityX", locatorData.getVelocityX());
	                        	vals.put("velocityY", locatorData.getVelocityY());
	                        }
	                        
	                        GyroData gyro = datum.getGyroData();
	                        if(gyro != null){
	                        	vals.put("gyroFilteredX", gyro.getRotationRateFiltered().x);
	                        	vals.put("gyroFilteredY", gyro.getRotationRateFiltered().y);
	                        	vals.put("gyroFilteredZ", gyro.getRotationRateFiltered().z);
	                        	
	                        	vals.put("gyroRawX", gyro.getRotationRateRaw().x);
	                        	vals.put("gyroRawY", gyro.getRotationRateRaw().y);
	                        	vals.put("gyroRawZ", gyro.getRotationRateRaw().z);
	                        }
	                        
	                        AccelerometerData accelData = datum.getAccelerometerData();
	                        if(accelData != null){
	                        	vals.put("rawAccelerationX", accelData.getRawAcceleration().x);
	                        	vals.put("rawAccelerationy", accelData.getRawAcceleration().y);
	                        	vals.put("rawAccelerationz", accelData.getRawAcceleration().z);
	                        	
	                        	vals.put("filteredAccelerationX", accelData.getFilteredAcceleration().x);
	                        	vals.put("filteredAccelerationy", accelData.getFilteredAcceleration().y);
	                        	vals.put("filteredAccelerationz", accelData.getFilteredAcceleration().z);
	                        }
	                        
	                        AttitudeData attitude = datum.getAttitudeData();
	                        if(attitude != null){
	                        	vals.put("pitch", attitude.getAttitudeSensor().pitch);
	                        	vals.put("roll", attitude.getAttitudeSensor().roll);
	                        	vals.put("yaw", attitude.getAttitudeSensor().yaw);
	                        }
	                        
	                        MagnetometerData magnometer = datum.getMagnetometerData();
	                        if(magnometer != null){
	                        	vals.put("magnometerFilteredX", magnometer.getMagnetometerDataFiltered().x);
	                        	vals.put("magnometerFilteredY", magnometer.getMagnetometerDataFiltered().y);
	                        	vals.put("magnometerFilteredZ", magnometer.getMagnetometerDataFiltered().z);
	                        	
	                        	vals.put("magnometerRawX", magnometer.getMagnetometerDataRaw().x);
	                        	vals.put("magnometerRawY", magnometer.getMagnetometerDataRaw().y);
	                        	vals.put("magnometerRawZ", magnometer.getMagnetometerDataRaw().z);
	                        }
	                        
	                        if(datum.getQuaternionData() != null){
	                        	vals.put("q0", datum.getQuaternionData().getQ0());
	                        	vals.put("q1", datum.getQuaternionData().getQ1());
	                        	vals.put("q2", datum.getQuaternionData().getQ2());
	                        	vals.put("q3", datum.getQuaternionData().getQ3());
	                        }

	                        // Inside the try, so a datum whose getters throw part way is not sent.
	                        String js = String.format("javascript:global.dataListener(%s)", vals);
	            			webView.sendJavascript(js);
                    	}catch(Exception e){
                    		
                    	}
                    }
                }

            }
        }
    };


	private static String mStreamingCallbackId = "";
	private static Boolean runningInCircles = false;
	/**
	 * Milliseconds for each leg, turn and pause in the macros; vibrateMacro also derives its loop
	 * count from it (2000 / 50 = 40).
	 */
	private static int delayValue = 2000;
	/**
	 * Divided by 10 to give the roll speed (5 gives 0.5), and divides 2000 in spinMacro (giving
	 * 400 ms).
	 */
	private static int speedValue = 5;
	/**
	 * Repeat count for the figure-8 and spin loops.
	 */
	private static int loopValue = 5;
	
	/**
	 * One circle step: roll at currentHeading, advance 36 degrees, and re-post after updateSpeed
	 * ms while both appRunning and runningInCircles hold.
	 */
	private static Runnable runInCircle = new Runnable(){
		
		@Override
		public void run() {
			// updateDirection also stores the values it sends, so the increment below starts from
			// the heading just sent.
			updateDirection(currentHeading,currentSpeed);
			currentHeading += incrementValue;
			// With 36-degree steps from 0 the value lands exactly on 360 (324 + 36), so resetting
			// to 0 loses nothing.
			if(currentHeading >= 360){
				currentHeading = 0;
			}
			
			if(appRunning && runningInCircles){
				circleHandler.postDelayed(runInCircle, updateSpeed);
			}
			
		}
	};

	private Context ctxt;
	private Boolean robotMoving = false;
	private ArrayList<Integer> circleDirections = new ArrayList<Integer>();
	/**
	 * redList, greenList and blueList are all read at currentColorCycle, so index 0 is red
	 * (255,0,0) and index 1 is green (0,255,0); the three lists must stay the same length.
	 */
	private ArrayList<Integer> redList = new ArrayList<Integer>(Arrays.asList(new Integer[]{255, 0}));
	private ArrayList<Integer> greenList = new ArrayList<Integer>(Arrays.asList(new Integer[]{0, 255}));
	private ArrayList<Integer> blueList = new ArrayList<Integer>(Arrays.asList(new Integer[]{0, 0}));
	/**
	 * Colour currently shown; starts black, and colorCycle moves each channel one unit per tick.
	 */
	private Integer currentRed = 0;
	private Integer currentGreen = 0;
	private Integer currentBlue = 0;
	private Integer currentColorCycle = 0;

	// Steps the LED colour one unit at a time towards the current target colour,
	// moving on to the next target once all three channels have reached it.
	private Runnable colorCycle = new Runnable(){

		@Override
		public void run() {
			Integer currentCycleRed = redList.get(currentColorCycle);
			Integer currentCycleGreen = greenList.get(currentColorCycle);
			Integer currentCycleBlue = blueList.get(currentColorCycle);
			// Counts the channels that already equalled their target when this tick began.
			Integer colorCount = 0;

			if(currentRed > currentCycleRed){
				currentRed = currentRed - 1;
			}else if(currentRed < currentCycleRed){
				currentRed = currentRed + 1;
			}else{
				colorCount = colorCount + 1;
			}

			if(currentBlue > currentCycleBlue){
				currentBlue = currentBlue - 1;
			}else if(currentBlue < currentCycleBlue){
				currentBlue = currentBlue + 1;
			}else{
				colorCount = colorCount + 1;
			}

			if(currentGreen > currentCycleGreen){
				currentGreen = currentGreen - 1;
			}else if(currentGreen < currentCycleGreen){
				currentGreen = currentGreen + 1;
			}else{
				colorCount = colorCount + 1;
			}

			// Advances only when all three channels were already equal, so one tick re-sends the
			// reached colour. For example, black to red takes 255 stepping ticks plus one holding
			// tick, about 2.56 s at 10 ms each.
			if(colorCount == 3){
				currentColorCycle = currentColorCycle + 1;
				// Wrapping makes the fade cycle red, green, red and so on without end.
				if(currentColorCycle >= redList.size()){
					currentColorCycle = 0;
				}
			}

			// Logs on every tick, about 100 lines per second while the loop runs.
			output("red=" + String.valueOf(currentRed) + ",green=" + String.valueOf(currentGreen) + ",blue=" + String.valueOf(currentBlue));
			updateColor(currentRed, currentGreen, currentBlue);

			if(appRunning){
				// Only appRunning ends this loop; it re-posts on the shared circleHandler every 10
				// ms.
				circleHandler.postDelayed(colorCycle, 10);
			}
		}
	};
	
	/**
	 * Removes both listeners added after connection, then disconnects every controlled robot.
	 */
	protected static void disconnect(){
		DeviceMessenger.getInstance().removeAsyncDataListener(mRobot, mDataListener);
		DeviceMessenger.getInstance().removeAsyncDataListener(mRobot, mCollisionListener);
		RobotProvider.getDefaultProvider().disconnectControlledRobots();
	}

	private static void requestDataStreaming()
    {
        // Skipped before any robot has connected, so nothing is streamed then.
        if (mRobot != null)
        {
        	SetDataStreamingCommand.sendCommand(mRobot, 50, packet_frames, 516096L, response_count);
        }
    }



    /**
     * Registered in the delayed connection setup. Each collision becomes one global.collision call
     * whose nine arguments are, in order: impact acceleration x, y and z, the X and Y axis flags,
     * power x and y, impact speed, and time stamp.
     */
    static final DeviceMessenger.AsyncDataListener mCollisionListener = new DeviceMessenger.AsyncDataListener() {

        @Override
        public void onDataReceived(DeviceAsyncData asyncData) {
            if (asyncData instanceof CollisionDetectedAsyncData) {
                
                CollisionDetectedAsyncData collisionData = ((CollisionDetectedAsyncData)asyncData);
                
                // Pass the impact details on to the web view.
                Acceleration acceleration = collisionData.getImpactAcceleration();
                CollisionDetectedAsyncData.CollisionPower power = collisionData.getImpactPower();
                
                String js = String.format("global.collision(%s, %s, %s, %s, %s, %s, %s, %s, %s)", acceleration.x, acceleration.y, acceleration.z, collisionData.hasImpactXAxis(), collisionData.hasImpactYAxis(), power.x, power.y, collisionData.getImpactSpeed(), collisionData.getImpactTimeStamp());
    			webView.sendJavascript(js);
                
            }
        }
    };

	public static void connectToSphero(CordovaWebView view){
		
		webView = view;
		
		output("trying to connect");

        // Only logs; discovery and control below still run when a robot is already controlled.
        if (RobotProvider.getDefaultProvider().getControlledRobots().size() > 0) {
        	output("robot already connected");
        }

        // With the adapter disabled, discovery is not started, but robots already known are still
        // tried below.
        if (RobotProvider.getDefaultProvider().isAdapterEnabled()) {

            // Starts robot discovery.
        	RobotProvider.getDefaultProvider().findRobots();
        }

        ArrayList<Robot> robots = RobotProvider.getDefaultProvider().getRobots();
        // When no robot is known yet, nothing is controlled and only the listeners below are
        // installed.
        if (robots.size() > 0) {
            // Take the first found robot and call 'control' on it.
            RobotProvider.getDefaultProvider().control(robots.get(0));

            // Tells the Robot Provider to connect to all previously controlled robots.
            RobotProvider.getDefaultProvider().connectControlledRobots();
        }

        // The callback stores the robot and tells the page at once, but defers listener and sensor
        // setup by 1000 ms.
        RobotProvider.getDefaultProvider().setOnRobotConnectedListener(new RobotProvider.OnRobotConnectedListener() {

			@Override
            public void onRobotConnected(Robot robot) {
                // Once a robot is connected, you can start sending commands!
            	mRobot = robot;
            	output("ROBOT connected!");


            	webView.sendJavascript("global.spheroConnected()");
            	
            	mHandler.postDelayed(new Runnable(){

					@Override
					public void run() {
						output("beginning the run");

						// The collision listener is added before collision detection is
						// configured, and the data listener before streaming is requested, so the
						// first reports have a receiver.
						DeviceMessenger.getInstance().addAsyncDataListener(mRobot,
                                mCollisionListener);

						ConfigureCollisionDetectionCommand.sendCommand(spheroMotions.mRobot, 1, 45, 45, 100, 100, 100);



						DeviceMessenger.getInstance().addAsyncDataListener(mRobot, mDataListener);
						requestDataStreaming();
					}
            		
            	}, 1000); 
            	
            		// Set right away, before the delayed setup runs, so it can be true while no
            		// sensor data flows yet.
            		robotConnected = true;

            }
        });

      //Set up an OnRobotDisconnectedListener on the RobotProvider, which fires whenever a robot is disconnected.
        RobotProvider.getDefaultProvider().setOnRobotDisconnectedListener(new RobotProvider.OnRobotDisconnectedListener() {

            @Override
            public void onRobotDisconnected(Robot robot) {
            	// Clears the flag and notifies the page; mRobot keeps its last value.
            	robotConnected = false;
            	webView.sendJavascript("global.spheroDisConnected()");
            	
            }
        });
	}
	
	
	public static void beginCircleRun(){
		// Set before posting, because runInCircle re-posts itself only while this flag is true.
		runningInCircles = true;
		// Drops a step still queued from an earlier start, so only one chain runs.
		circleHandler.removeCallbacks(runInCircle);
		circleHandler.postDelayed(runInCircle,500);
	}
	
	public static void endRunInCircle(){
		runningInCircles = false;
		// Removing the queued step stops the circle at once; clearing the flag alone would let one
		// more roll be sent.
		circleHandler.removeCallbacks(runInCircle);
	}
	
	/**
	 * Called by colorCycle on every tick, besides any direct callers.
	 */
	public static void updateColor(Integer red, Integer green, Integer blue){
		RGBLEDOutputCommand.sendCommand(mRobot, red, green, blue);
	}


	/**
	 * Also records heading and speed in the shared fields, so a call during a circle run moves the
	 * circle. For example, heading 100 makes the next step roll at 100 and the one after at 136.
	 */
	public static void updateDirection(Integer heading, Float speed){

		RollCommand.sendCommand(mRobot, heading, speed);
		
		currentSpeed = speed;
		currentHeading = heading;

	}
	
	public static void rawMotorCommand(Integer leftDirection, Integer leftSpeed, Integer rightDirection, Integer rightSpeed){
		RawMotorCommand.sendCommand(mRobot, leftDirection, leftSpeed, rightDirection, rightSpeed);
	}
	
	static void output(String string){
		Log.d("renvenex",string);
	}
	
	
	
    /**
     * Dispatches on an exact, case-sensitive name; an unknown name does nothing, and a null name
     * throws NullPointerException.
     */
    public static void runMacro(String macro){
    	
    	if(macro.equals("flip")){
    		flipMacro();
    	}else if(macro.equals("square")){
    		squareMacro();
    	}else if(macro.equals("figure8")){
    		figure8Macro();
    	}else if(macro.equals("spin")){
    		spinMacro();
    	}else if(macro.equals("vibrate")){
    		vibrateMacro();
    	}
    }
    
    /**
     * Turns the LED blue, switches stabilization off and drives both motors forward at 255 for
     * delayValue (2000) ms, then restores stabilization and shows green.
     */
    public static void flipMacro(){
    	returnSpheroToStableState();
    	MacroObject flipMacro = new MacroObject();
		flipMacro.addCommand(new RGB(0,0,255,0));
		flipMacro.addCommand(new Stabilization(false,0));
		flipMacro.addCommand(new RawMotor(RawMotor.DriveMode.FORWARD, 255, RawMotor.DriveMode.FORWARD, 255, 0));
		
		flipMacro.addCommand(new Delay(delayValue));
		flipMacro.addCommand(new Stabilization(true,0));
		flipMacro.addCommand(new RGB(0,255,0,0));
		flipMacro.setMode(MacroObject.MacroObjectMode.Normal);
		flipMacro.setRobot(mRobot);

		flipMacro.playMacro();
		
		output("DONE FLIPPING");
    }
    
    /**
     * Drives four legs at headings 0, 90, 180 and 270 at speed 0.5 (5 / 10). Each leg has its own
     * LED colour, lasts delayValue ms and ends with a zero-speed roll on the same heading; the
     * macro finishes white at heading 0.
     */
    public static void squareMacro(){
    	returnSpheroToStableState();
    	float speed = speedValue/10.0f;
    	MacroObject squareMacro = new MacroObject();
		squareMacro.addCommand(new RGB(0,255,0,255));
		squareMacro.addCommand(new Roll(speed, 0,0));
		squareMacro.addCommand(new Delay(delayValue));
		squareMacro.addCommand(new Roll(0.0f, 0,255));
		squareMacro.addCommand(new RGB(0,0,255,255));
		squareMacro.addCommand(new Roll(speed, 90,0));
		squareMacro.addCommand(new Delay(delayValue));
		squareMacro.addCommand(new Roll(0.0f, 90,255));
		squareMacro.addCommand(new RGB(255,255,0,255));
		squareMacro.addCommand(new Roll(speed, 180,0));
		squareMacro.addCommand(new Delay(delayValue));
		squareMacro.addCommand(new Roll(0.0f, 180,255));
		squareMacro.addCommand(new RGB(255,0,0,255));
		squareMacro.addCommand(new Roll(speed, 270,0));
		squareMacro.addCommand(new Delay(delayValue));
		squareMacro.addCommand(new Roll(0.0f, 270,255));
		squareMacro.addCommand(new RGB(255,255,255,255));
		squareMacro.addCommand(new Roll(0.0f, 0,255));
		squareMacro.setMode(MacroObject.MacroObjectMode.Normal);
		
		squareMacro.setRobot(mRobot);

		squareMacro.playMacro();
		
    }
    
    /**
     * Rolls forward, then loops loopValue (5) times, turning 360 degrees one way and 360 back.
     * Each turn takes delayValue ms and is followed by a pause of the same length, and the macro
     * ends with a zero-speed roll.
     */
    public static void figure8Macro(){
    	returnSpheroToStableState();
    	float speed = speedValue/10.0f;
    	MacroObject figure8Macro = new MacroObject();
    	figure8Macro.addCommand(new Roll(speed, 0,1000));
    	figure8Macro.addCommand(new LoopStart(loopValue));
    	figure8Macro.addCommand(new RotateOverTime(360,delayValue));
    	figure8Macro.addCommand(new Delay(delayValue));
    	figure8Macro.addCommand(new RotateOverTime(-360,delayValue));
    	figure8Macro.addCommand(new Delay(delayValue));
    	figure8Macro.addCommand(new LoopEnd());
    	figure8Macro.addCommand(new Roll(0.0f, 0,255));
    	figure8Macro.setMode(MacroObject.MacroObjectMode.Normal);
    	figure8Macro.setRobot(mRobot);

    	figure8Macro.playMacro();
    }
    
    /**
     * Lights the back LED, then spins loopValue times with turns and pauses of 2000 / speedValue
     * ms (400 with speedValue 5), and turns the back LED off. The integer division means a
     * speedValue of 0 would throw ArithmeticException.
     */
    public static void spinMacro(){
    	returnSpheroToStableState();
    	MacroObject spinMacro = new MacroObject();
    	spinMacro.addCommand(new BackLED(255,0));
    	spinMacro.addCommand(new LoopStart(loopValue));
    	spinMacro.addCommand(new RotateOverTime(360,2000/speedValue));
    	spinMacro.addCommand(new Delay(2000/speedValue));
    	spinMacro.addCommand(new LoopEnd());
    	
    	spinMacro.addCommand(new BackLED(0,0));
    	
    	spinMacro.setMode(MacroObject.MacroObjectMode.Normal);
    	spinMacro.setRobot(mRobot);

    	spinMacro.playMacro();
    }
    
    /**
     * With stabilization off, alternates forward and reverse raw drive at power 90 with 1 ms
     * pauses for delayValue / 50 loops (2000 / 50 = 40); the LED is red during the loop and green
     * after.
     */
    public static void vibrateMacro(){
    	returnSpheroToStableState();
    	MacroObject vibrateMacro = new MacroObject();
    	vibrateMacro.addCommand(new RGB(255,0,0,0));
    	vibrateMacro.addCommand(new Stabilization(false,0));
    	vibrateMacro.addCommand(new LoopStart(delayValue/50));
    	vibrateMacro.addCommand(new RawMotor(RawMotor.DriveMode.FORWARD, 90, RawMotor.DriveMode.FORWARD, 90, 0));
    	vibrateMacro.addCommand(new Delay(1));
    	vibrateMacro.addCommand(new RawMotor(RawMotor.DriveMode.REVERSE, 90, RawMotor.DriveMode.REVERSE, 90, 0));
    	vibrateMacro.addCommand(new Delay(1));
    	vibrateMacro.addCommand(new LoopEnd());
    	vibrateMacro.addCommand(new Stabilization(true,0));
    	vibrateMacro.addCommand(new RGB(0,255,0,0));
    	
    	vibrateMacro.setMode(MacroObject.MacroObjectMode.Normal);
    	vibrateMacro.setRobot(mRobot);

    	vibrateMacro.playMacro();
    }
    
    
    
    /**
     * Called first by each macro method, so starting a macro ends whichever one is playing, and
     * each macro begins white, stabilized, stopped and with the back LED off.
     */
    private static void returnSpheroToStableState(){
    	//reset after previous macros
    	AbortMacroCommand.sendCommand(mRobot);
		StabilizationCommand.sendCommand(mRobot, true);
		RGBLEDOutputCommand.sendCommand(mRobot, 255, 255, 255);
		BackLEDOutputCommand.sendCommand(mRobot, 0.0f);
		RollCommand.sendStop(mRobot);
    }
    
	

}
