// Stand-in for the Sphero SDK and ball, which no registry serves: only what the app calls.
package orbotix.macro;

import java.util.ArrayList;

import orbotix.robot.base.Robot;

/** A list of macro commands that playMacro sends to its robot in one go. */
public class MacroObject {
    public enum MacroObjectMode { Normal }

    private final ArrayList<MacroCommand> commands = new ArrayList<MacroCommand>();
    private MacroObjectMode mode;
    private Robot robot;

    public void addCommand(MacroCommand command) {
        commands.add(command);
    }

    public void setMode(MacroObjectMode mode) {
        this.mode = mode;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    public void playMacro() {
        Robot.send(robot, "Macro", mode, commands);
    }
}
