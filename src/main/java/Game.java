/*
 * Bridges the MIDlet lifecycle to an Engine built in the constructor with this MIDlet's Display.
 * Start resumes the engine only once it is initialized and inactive, pause pauses it before
 * notifying, and quit tears down before notifying destruction.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Game extends MIDlet {

	Display	display;
    Engine engine = null;

	public Game() {
        display = Display.getDisplay(this);
        engine = new Engine(this, display);
    }

    public void startApp() throws MIDletStateChangeException {
        // The first startApp call happens before the engine can be initialized, so resuming
        // applies only to returns from a pause.
        if (engine.initialized&& (!engine.active))
        {
            engine.resume();
        }
    }

    public void pauseApp() {

        engine.pause();
        notifyPaused();
    }

    public void quit() {
        destroyApp(true);
        this.notifyDestroyed();
    }

    public void destroyApp(boolean unconditional) {
        display.setCurrent(null);
        engine = null;
    }
}
