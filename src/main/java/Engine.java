/*
 * A full-screen canvas that repaints itself from its own thread while the active flag is set,
 * painting only a white background. pause clears the flag, which ends that loop, and stops every
 * sound. resume sets the flag and starts a fresh loop thread. The constructor shows the canvas and
 * starts the loop; choosing Exit pauses and then quits the game.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class Engine extends Canvas implements Runnable, Host, CommandListener {
	Game game;
	Display display;
	SoundPlayer soundPlayer;
	boolean initialized = false;
	boolean active = false;

	public Engine(Game game, Display display) {
		this.game = game;
		this.display = display;
		soundPlayer = new SoundPlayer(this);
		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
		display.setCurrent(this);
		resume();
		// Set only after resume, so the repaint loop is already running when this becomes true.
		initialized = true;
	}

	public void pause() {
		active = false;
		soundPlayer.stopAll();
	}

	public void resume() {
		active = true;
		new Thread(this).start();
	}

	public void run() {
		while (active) {
			repaint();
			try {
				// A 50 ms sleep gives roughly twenty repaints per second.
				Thread.sleep(50);
			} catch (InterruptedException ex) {
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	public void commandAction(Command c, Displayable d) {
		pause();
		game.quit();
	}
}
