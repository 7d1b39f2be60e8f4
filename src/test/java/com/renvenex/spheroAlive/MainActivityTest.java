/*
 * Boots MainActivity under Robolectric, reaches Cordova's web view and JavaScript queue by
 * reflection, and calls each plugin's execute directly with a callback that captures its result.
 * Commands sent to the ball are read back from the log lines the Sphero classes write under
 * Robot.TAG, and calls to the page are read from the popped queue. start gives the shadow adapter
 * one bonded, named ball and turns it on; connect and idle let posted and delayed main-looper work
 * run. The tests share spheroMotions.appRunning, a static flag, so start resets it and close
 * destroys any activity a test left alive.
 */
package com.renvenex.spheroAlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import orbotix.robot.base.CollisionDetectedAsyncData;
import orbotix.robot.base.DeviceMessenger;
import orbotix.robot.base.DeviceSensorsAsyncData;
import orbotix.robot.base.Robot;
import orbotix.robot.sensor.Acceleration;
import orbotix.robot.sensor.DeviceSensorsData;
import orbotix.robot.sensor.LocatorData;
import orbotix.robot.sensor.QuaternionData;

/** Each job through the plugin that MainActivity's own plugin manager loads from config.xml. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Drives the activity's lifecycle; close destroys the activity through it unless a test
     * already did.
     */
    private ActivityController<MainActivity> controller;
    /**
     * CordovaActivity's appView field, read by reflection; it supplies the plugin manager and the
     * WebView.
     */
    private CordovaWebView appView;
    /**
     * The JavaScript the native side sends to the page; popAndEncodeAsJs drains it and gives null
     * when nothing is queued, which connectNeedsAPairedBallAndBluetoothOn relies on.
     */
    private NativeToJsMessageQueue page;
    private BluetoothAdapter adapter;

    @Before
    public void start() {
        // appRunning is static and closingTheAppLetsTheBallGo leaves it false, so each test resets
        // it first.
        spheroMotions.appRunning = true;
        // setup runs create through resume, so onCreate has loaded the page and the plugins before
        // any test body starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        appView = ReflectionHelpers.getField(controller.get(), "appView");
        page = ReflectionHelpers.getField(appView, "nativeToJsMessageQueue");
        // The page's choice of bridge: NoOp keeps the JavaScript queued until the page pops it.
        page.setBridgeMode(0);
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice ball = ShadowBluetoothDevice.newInstance("68:86:E7:00:00:01");
        // The name matters: RobotProvider.findRobots keeps only bonded devices whose name starts
        // with "Sphero".
        shadowOf(ball).setName("Sphero-RGB");
        shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singleton(ball)));
        // The posted connect task returns at once while the adapter is off, so it must be on for
        // the ball to connect.
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void close() {
        // Skips an activity the test already destroyed, as closingTheAppLetsTheBallGo does.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Passes args to the plugin as a JSON array, so ("sendColor", 255, 0, 128) becomes
     * [255,0,128]. It returns the last result the plugin sent during the call, or null if it sent
     * none, as getTrialTime does without a name.
     */
    private PluginResult execute(String feature, String action, Object... args) throws Exception {
        // A one-slot array lets the anonymous callback store the result, because a captured local
        // must be effectively final.
        final PluginResult[] result = new PluginResult[1];
        CallbackContext callback = new CallbackContext("test", appView) {
            // Overriding sendPluginResult keeps results off the page queue, so page holds only the
            // JavaScript that the plugins send themselves.
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result[0] = pluginResult;
            }
        };
        // Even an unknown action makes execute return true; the plugin reports INVALID_ACTION
        // through the callback instead.
        assertTrue(appView.getPluginManager().getPlugin(feature).execute(action, new JSONArray(Arrays.asList(args)), callback));
        return result[0];
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then, such as
     * the posted and delayed connection steps.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the ball was told, one command a line. */
    private static String ball() {
        StringBuilder told = new StringBuilder();
        // Warnings under the same tag are included, so dropped commands appear as "dropped, no
        // ball connected: ..." lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Robot.TAG)) {
            told.append(item.msg).append('\n');
        }
        return told.toString();
    }

    /**
     * The posted connect runs within 10 ms, but the collision and streaming setup comes only
     * later, so a full second is idled.
     */
    private void connect() throws Exception {
        execute("spheroConnect", "connect");
        idle(1000);
    }

    /**
     * getStatus returns an int, so the enum is compared by its ordinal.
     */
    private void assertOk(PluginResult result) {
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
    }

    @Test
    public void startsCordovaWithThePageAndThePlugins() {
        // The launch URL taken from config.xml resolves to this asset path.
        assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) appView.getView()).getLastLoadedUrl());
        for (String feature : new String[] {"spheroConnect", "applicationsPlugin", "dataPlugin", "timePlugin"}) {
            assertTrue(feature, appView.getPluginManager().getPlugin(feature) != null);
        }
    }

    @Test
    public void getAppsListsTheLaunchableApps() throws Exception {
        // This is the same intent that ApplicationFuncs queries, so the shadow package manager
        // answers it with these entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String name : new String[] {"Maps", "Notes"}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "com.example." + name.toLowerCase();
            // ResolveInfo.loadLabel returns nonLocalizedLabel when it is set, so this becomes the
            // "label" value.
            app.nonLocalizedLabel = name;
            shadowOf(controller.get().getPackageManager()).addResolveInfoForIntent(launcher, app);
        }

        String apps = execute("applicationsPlugin", "getApps").getMessage();

        // contains rather than equals, so other launcher entries or a different order still pass.
        assertTrue(apps, apps.contains("{\"label\":\"Maps\",\"package\":\"com.example.maps\"}"));
        assertTrue(apps, apps.contains("{\"label\":\"Notes\",\"package\":\"com.example.notes\"}"));
    }

    @Test
    public void savePrefsStoresTheValueOnlyWithKeyAndValue() throws Exception {
        assertOk(execute("dataPlugin", "savePrefs", "colour", "blue"));
        // A key without a value gives ERROR and, as checked below, stores nothing.
        assertEquals(PluginResult.Status.ERROR.ordinal(), execute("dataPlugin", "savePrefs", "speed").getStatus());

        // The plugin keeps its values in the private "AppPref" file.
        SharedPreferences prefs = controller.get().getSharedPreferences("AppPref", Activity.MODE_PRIVATE);
        assertEquals("blue", prefs.getString("colour", null));
        assertFalse(prefs.contains("speed"));
    }

    @Test
    @Config(instrumentedPackages = "com.renvenex.util") // so that its clock is the one the test moves
    public void getTrialTimeCountsFromTheFirstCall() throws Exception {
        // Elapsed milliseconds come back as a double string, so 0 reads "0.0" and, five seconds
        // later, "5000.0".
        assertEquals("0.0", execute("timePlugin", "getTrialTime", "full").getMessage());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals("5000.0", execute("timePlugin", "getTrialTime", "full").getMessage());
        // Without a name, the plugin sends no result at all.
        assertNull(execute("timePlugin", "getTrialTime"));
    }

    @Test
    public void connectFindsThePairedBallAndAsksForItsData() throws Exception {
        // connect answers at once with NO_RESULT; the ball connects later, on the main looper.
        assertEquals(PluginResult.Status.NO_RESULT.ordinal(), execute("spheroConnect", "connect").getStatus());
        // 10 ms is enough to run the posted connect, which calls spheroConnected on the page, but
        // the setup commands are not due yet.
        idle(10);
        assertTrue(page.popAndEncodeAsJs().contains("global.spheroConnected()"));
        assertFalse(ball().contains("ConfigureCollisionDetection"));

        // After a further second, both setup commands have gone out: collision detection first,
        // then streaming.
        idle(1000);
        assertTrue(ball().contains("ConfigureCollisionDetection[1, 45, 45, 100, 100, 100]\nSetDataStreaming[50, 1, 516096, 0]"));
    }

    @Test
    public void connectNeedsAPairedBallAndBluetoothOn() throws Exception {
        // With no bonded ball, and then also with the adapter off, neither connect may reach the
        // page or log a single command, not even a dropped one.
        shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>());
        connect();
        shadowOf(adapter).setEnabled(false);
        connect();

        assertNull(page.popAndEncodeAsJs());
        assertEquals("", ball());
    }

    @Test
    public void sendColorSetsTheLed() throws Exception {
        connect();
        assertOk(execute("spheroConnect", "sendColor", 255, 0, 128));
        // The newest command must be the LED colour: red 255, green 0, blue 128.
        assertTrue(ball().endsWith("RGBLEDOutput[255, 0, 128]\n"));
    }

    @Test
    public void sendDirectionRollsWithAFractionalSpeedThatGetHeadingInfoReturns() throws Exception {
        connect();
        assertOk(execute("spheroConnect", "sendDirection", 90, 0.75));
        // The heading goes first, and the fractional speed 0.75 is kept as a float.
        assertTrue(ball().endsWith("Roll[90, 0.75]\n"));

        // getHeadingInfo reports the heading and speed from the last sendDirection.
        JSONObject heading = new JSONObject(execute("spheroConnect", "getHeadingInfo").getMessage());
        assertEquals(90, heading.getInt("heading"));
        assertEquals(0.75, heading.getDouble("speed"), 0);
    }

    @Test
    public void circlesTurnEveryStepUntilEndCircles() throws Exception {
        connect();
        execute("spheroConnect", "sendDirection", 0, 0.5);
        execute("spheroConnect", "circles");
        idle(1000);
        execute("spheroConnect", "endCircles");
        idle(1000);

        // The first Roll[0, 0.5] comes from sendDirection. Circling then adds three rolls in the
        // first second, each 36 degrees past the last (0, 36, 72). Because nothing follows during
        // the second idle, endCircles stopped the loop.
        assertTrue(ball().endsWith("Roll[0, 0.5]\nRoll[0, 0.5]\nRoll[36, 0.5]\nRoll[72, 0.5]\n"));
    }

    @Test
    public void flipSpheroPlaysTheFlipMacro() throws Exception {
        connect();
        assertOk(execute("spheroConnect", "flipSphero"));
        // flipSphero first resets the ball (aborts any macro, turns stabilization on, sets a white
        // LED, turns the back light off, stops), then plays a macro that starts as shown.
        assertTrue(ball().contains("AbortMacro[]\nStabilization[true]\nRGBLEDOutput[255, 255, 255]\nBackLEDOutput[0.0]\nStop[]\n"
                + "Macro[Normal, [RGB[0, 0, 255, 0], Stabilization[false, 0], RawMotor[FORWARD, 255, FORWARD, 255, 0], Delay[2000]"));
    }

    @Test
    public void runMacroPlaysTheNamedMacroOnly() throws Exception {
        connect();
        String[][] macros = {
            {"flip", "[RGB[0, 0, 255, 0], Stabilization[false, 0]"},
            {"square", "[RGB[0, 255, 0, 255], Roll[0.5, 0, 0], Delay[2000]"},
            {"figure8", "[Roll[0.5, 0, 1000], LoopStart[5], RotateOverTime[360, 2000]"},
            {"spin", "[BackLED[255, 0], LoopStart[5], RotateOverTime[360, 400], Delay[400], LoopEnd[]"},
            {"vibrate", "[RGB[255, 0, 0, 0], Stabilization[false, 0], LoopStart[40], RawMotor[FORWARD, 90"},
        };
        // For each name, the newest "Macro[Normal, " entry must begin with that macro's first
        // commands; lastIndexOf skips the macros sent earlier in the loop.
        for (String[] macro : macros) {
            assertOk(execute("spheroConnect", "runMacro", macro[0]));
            String told = ball();
            assertTrue(macro[0], told.substring(told.lastIndexOf("Macro[Normal, ")).startsWith("Macro[Normal, " + macro[1]));
        }
        String before = ball();
        // An unknown macro name still answers OK but sends nothing to the ball.
        assertOk(execute("spheroConnect", "runMacro", "dance"));
        assertEquals(before, ball());
    }

    @Test
    public void rawMotorDrivesEachMotor() throws Exception {
        connect();
        // The four values reach the ball unchanged: left mode 1, left speed 200, right mode 2,
        // right speed 100.
        assertOk(execute("spheroConnect", "rawMotor", 1, 200, 2, 100));
        assertTrue(ball().endsWith("RawMotor[1, 200, 2, 100]\n"));
    }

    @Test
    public void anUnknownActionIsInvalid() throws Exception {
        PluginResult result = execute("spheroConnect", "dance");
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), result.getStatus());
        assertEquals("Unknown action: dance", result.getStrMessage());
    }

    @Test
    public void sensorDataAndCollisionsReachThePage() throws Exception {
        connect();
        // Drains the spheroConnected call, so only the data and collision calls remain.
        page.popAndEncodeAsJs();
        // Only the locator and quaternion sections are set and the rest stay null; the page JSON
        // carries just position, velocity and quaternion.
        DeviceSensorsData datum = new DeviceSensorsData(new LocatorData(12, 34, 5, 6), null, null, null, null,
                new QuaternionData(1, 0, 0, 0));
        // The packet goes to the listener registered for the connected robot. The messenger drops
        // such packets unless connect's setup turned streaming and collision detection on.
        DeviceMessenger.getInstance().receiveAsyncData(spheroMotions.mRobot,
                new DeviceSensorsAsyncData(Collections.singletonList(datum)));
        DeviceMessenger.getInstance().receiveAsyncData(spheroMotions.mRobot, new CollisionDetectedAsyncData(
                new Acceleration(1, 2, 3), true, false, new CollisionDetectedAsyncData.CollisionPower(40, 50), 0.5f, 1234L));

        String js = page.popAndEncodeAsJs();
        assertTrue(js, js.contains("global.dataListener({\"positionX\":12,\"positionY\":34,\"velocityX\":5,\"velocityY\":6,"
                + "\"q0\":1,\"q1\":0,\"q2\":0,\"q3\":0})"));
        // The collision arguments come in this order: acceleration x, y, z; the x- and y-axis
        // flags; power x and y; speed; timestamp.
        assertTrue(js, js.contains("global.collision(1.0, 2.0, 3.0, true, false, 40, 50, 0.5, 1234)"));
    }

    @Test
    public void closingTheAppLetsTheBallGo() throws Exception {
        connect();
        page.popAndEncodeAsJs();
        // Destroying runs MainActivity.onDestroy, which disconnects while the page queue can still
        // take the spheroDisConnected call.
        controller.pause().stop().destroy();

        assertTrue(page.popAndEncodeAsJs().contains("global.spheroDisConnected()"));
        assertFalse(spheroMotions.appRunning);
        // Once the ball is disconnected, a later colour change is only logged as dropped.
        spheroMotions.updateColor(1, 2, 3);
        assertTrue(ball().endsWith("dropped, no ball connected: RGBLEDOutput[1, 2, 3]\n"));
    }
}
