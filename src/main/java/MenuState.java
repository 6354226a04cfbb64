/**
 * Plain mutable holder of menu settings and texts with no behaviour of its own; selectedIndex and
 * score start at -1 and level at 1, enabled starts true, and the two string arrays start null.
 */
public class MenuState {
	short selectedIndex = -1;
	String nameText = "";
	byte mode = 0;
	byte phase = 0;
	String labelText = "";
	byte alignment = 0;
	byte style = 0;
	int tick = 0;
	int elapsed = 0;
	byte level = 1;
	String titleText = "";
	String pathText = "";
	String urlText = "";
	String valueText = "";
	String cachedText = "";
	String hintText = "";
	String extraText = "";
	String detailText = "";
	String summaryText = "";
	int score = -1;
	boolean paused = false;
	boolean visible = false;
	boolean dirty = false;
	boolean looping = false;
	boolean enabled = true;
	boolean selected = false;
	boolean focused = false;
	String options[] = null;
	String choices[] = null;
}
