/*
 * Caches Mobile Media API players by resource name, plays MIDI or WAV files from the jar and
 * tracks which entry was last started. A sound is looked up or loaded on play, started from the
 * beginning with a loop count, and its index kept as currentIndex so a repeated looping request
 * can be ignored.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer {
	Host host = null;
	static boolean soundEnabled = true;
	int count = 0;
	/**
	 * Once count reaches this, the next lookup closes every player and starts the cache over from
	 * an empty list.
	 */
	int capacity = 8;
	Player[] players;
	String[] names;
	byte[] states;
	int retryLimit = 30;
	int currentIndex = -1;
	int loops = 1;

	public SoundPlayer(Host host) {
		resetStates();
		this.host = host;
	}

	/**
	 * Returns the cache slot for name, loading a player that is null. A new name gets a slot one
	 * past the end; the grown arrays replace the old ones only then, with every state reset to
	 * zero.
	 */
	private int findSoundIndex(String name) {
		if (count >= capacity) {
			for (int j = 0; j < count; j++)
				if (players[j] != null)
					players[j].close();
			count = 0;
		}
		Player[] playersTemp = new Player[count + 1];
		String[] namesTmp = new String[count + 1];
		byte[] statesTmp = new byte[count + 1];
		int i;
		for (i = 0; i < count; i++) {
			playersTemp[i] = players[i];
			namesTmp[i] = names[i];
			if (names[i].equals(name)) {
				if (players[i] == null) {
					loadPlayer(i);
					playersTemp[i] = players[i];
				}
				return i;
			}
		}
		namesTmp[i] = name;
		names = namesTmp;
		players = playersTemp;
		states = statesTmp;
		loadPlayer(i);
		count++;
		return i;
	}

	private void loadPlayer(int i) {
		try {
			InputStream is = this.getClass().getResourceAsStream("/"
						+ names[i]);
			// The last three letters pick the content type, e.g. "hit.wav" gives "audio/x-wav" and
			// "tune.mid" gives "audio/midi".
			String type = names[i]
						.substring(names[i].length() - 3).toLowerCase();
			if (type.equals("mid"))
				type = "midi";
			else if (type.equals("wav"))
				type = "x-wav";
			players[i] = Manager.createPlayer(is, "audio/" + type);
			players[i].realize();
			players[i].prefetch();
			// polls the player state a fixed number of times
			for (int cnt = 0; cnt < 10 && players[i].getState() != Player.PREFETCHED; cnt++) {
				if (cnt == 9)
					return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void setVolume(int value) {
		for (int i = 0; i < count; i++) {
			if (players[i] != null) {
				VolumeControl control = (VolumeControl) players[i].getControl("VolumeControl");
				if (control != null)
					control.setLevel(value);
			}
		}
	}

	/**
	 * At construction count is zero, so nothing is touched while states is still null.
	 */
	private void resetStates() {
		for (int i = 0; i < this.count; i++)
			states[i] = 0;
	}

	public void refreshStates() {
		resetStates();
		for (int i = 0; i < count; i++) {
			if (players[i] == null)
				continue;
			if (players[i].getState() == Player.PREFETCHED)
				states[i] = 0;
			else if (players[i].getState() == Player.STARTED)
				states[i] = 1;
		}
	}

	public void play(String sound) {
		play(sound, -1);
	}

	public void play(String sound, int times) {
		// At least four characters are needed for the extension taken below.
		if (sound == null || sound.length() < 4 || sound.equals("null"))
			return;
		String ext = sound.substring(sound.length() - 4).toLowerCase();
		if ((ext.equals(".mid") || ext.equals(".wav")) && soundEnabled) {
			try {
				// While a sound loops without end (-1), asking for that same sound again leaves it
				// playing.
				if (this.loops == -1 && currentIndex >= 0
						&& names != null
						&& currentIndex < names.length) {
					if (sound.equals(names[currentIndex]))
						return;
				}
				// A new sound with the same extension as the current one stops all players first,
				// so "b.mid" replaces "a.mid" while a WAV can play over a MIDI.
				if (currentIndex >= 0
						&& names != null
						&& currentIndex < names.length
						&& sound.substring(
								sound.length() - 3, sound.length()).equals(
								names[currentIndex].substring(
										names[currentIndex].length() - 3,
										names[currentIndex].length()))) {
					stopAll();
				}

				int soundsIndex = findSoundIndex(sound);
				// only a prefetched player is started
				for (int cnt = 0; cnt < 10 && players[soundsIndex].getState() != Player.PREFETCHED; cnt++) {
					if (cnt == 9)
						return;
				}
				loops = times;
				states[soundsIndex] = 1;
				players[soundsIndex].setLoopCount(times);
				players[soundsIndex].setMediaTime(0L);
				players[soundsIndex].start();
				currentIndex = soundsIndex;
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	public void stopAll() {
		for (int i = 0; i < count; i++) {
			if (players[i] != null)
				try {
					currentIndex = -1;
					players[i].stop();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
		}
	}
}
