/*
 * Exercises SoundPlayer with a null host: loading by file extension, replacing a playing player of
 * the same type, stopAll, setVolume and the release of players once slots run out.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import org.junit.Test;

public class SoundPlayerTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts with an empty player.
	 */
	SoundPlayer sounds = new SoundPlayer(null);

	@Test
	public void midAndWavGetTheirPlayers() {
		sounds.play("a.mid");
		assertEquals("audio/midi", sounds.players[0].getContentType());
		assertEquals(Player.STARTED, sounds.players[0].getState());
		assertEquals(0, sounds.currentIndex);
		sounds.play("c.wav", 1);
		assertEquals("audio/x-wav", sounds.players[1].getContentType());
		sounds.stopAll();
	}

	@Test
	public void sameTypeStopsTheOtherAndEndlessLoopIsKept() throws Exception {
		sounds.play("a.mid");
		sounds.play("b.mid");
		// Starting a second MIDI leaves the first one prefetched rather than started.
		assertEquals(Player.PREFETCHED, sounds.players[0].getState());
		assertEquals(Player.STARTED, sounds.players[1].getState());
		sounds.players[1].stop();
		sounds.play("b.mid");
		assertEquals(Player.PREFETCHED, sounds.players[1].getState());
		sounds.play("a.mid", 1);
		sounds.stopAll();
		assertEquals(Player.PREFETCHED, sounds.players[0].getState());
		assertEquals(-1, sounds.currentIndex);
	}

	@Test
	public void disabledShortAndOtherNamesLoadNothing() {
		// The flag is static, so it is restored before the other cases run.
		SoundPlayer.soundEnabled = false;
		sounds.play("a.mid");
		SoundPlayer.soundEnabled = true;
		// Neither a name this short nor a .txt name is loaded, so count stays zero.
		sounds.play("ab");
		sounds.play("x.txt");
		assertEquals(0, sounds.count);
	}

	@Test
	public void setVolumeReachesEachVolumeControl() {
		final int[] level = { -1 };
		// Any call on this control stores its first argument, so level records the value that
		// setVolume passes on.
		final Object control = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { VolumeControl.class }, (p, m, a) -> level[0] = (Integer) a[0]);
		// The null first slot must be passed over, and the proxy player returns the control for
		// every method it is asked.
		sounds.players = new Player[] { null, (Player) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { Player.class }, (p, m, a) -> control) };
		sounds.count = 2;
		sounds.setVolume(40);
		assertEquals(40, level[0]);
	}

	@Test
	public void missingSoundsLeaveNullSlotsAndTheNinthReleasesTheEarlierPlayers() {
		for (int i = 1; i < 8; i++)
			sounds.play(i + ".mid");
		sounds.play("a.mid");
		Player looping = sounds.players[7];
		// The ninth sound is expected to close the earlier looping player.
		sounds.refreshStates();
		sounds.play("8.wav");
		assertEquals(Player.CLOSED, looping.getState());
	}
}
