/** What SoundPlayer is handed as its host; the game's Engine is one. */
public interface Host {
}
