/*
 * Boots the Game MIDlet in a headless emulator and drives its lifecycle, checking the engine's
 * flags after each step.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameTest {
	@Test
	public void startPauseResumeAndExit() throws Exception {
		// The system class loader is used so the test can cast the running MIDlet to Game and read
		// its fields.
		Headless.main(new String[] { "--usesystemclassloader", "Game" });
		Game game = (Game) MIDletBridge.getCurrentMIDlet();
		Engine engine = game.engine;
		assertTrue(engine.initialized && engine.active);
		MIDletAccess access = MIDletBridge.getMIDletAccess(game);
		access.pauseApp();
		assertFalse(engine.active);
		access.startApp();
		assertTrue(engine.active);
		access.getDisplayAccess().commandAction(new Command("Exit", Command.EXIT, 1), engine);
		assertFalse(engine.active);
		// After Exit, the game is expected to have dropped its engine.
		assertNull(game.engine);
	}
}
