package net.privovik.sushitycoonlite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part: launches the game in Robolectric, taps its render surface, lets time pass, reads the screen. */
class Host {
	final SushiTycoonLite game;

	Host() {
		// setup() takes the activity through create, start and resume, so the engine and its
		// render surface exist before the first tap.
		game = Robolectric.buildActivity(SushiTycoonLite.class).setup().get();
	}

	/** A record saved through the game's own RecordData, as a player's earlier days leave it. */
	static void saveRecord(int day, int money, int[] grade, int[] maxGrade) {
		RecordData record = new RecordData(RuntimeEnvironment.getApplication());
		record.scoreDay = 200;
		record.nowDay = day;
		record.totalMoney = money;
		record.grade = grade;
		record.maxGrade = maxGrade;
		// The game loads this file at launch, so a Host built after this call continues from this
		// record.
		record.save("sushitycRecord.dat");
	}

	/**
	 * One entry per upgrade, indexed 0 to 7 as the game's grade arrays are.
	 */
	static final int[] FIRST_GRADES = {1, 1, 1, 1, 1, 1, 1, 1};
	static final int[] FIRST_MAX = {2, 2, 3, 3, 3, 3, 5, 1};

	/** Title, then Lite. */
	void toMainMenu() {
		tap(240, 160);
		tap(400, 290);
	}

	/** Title, Lite, start menu. */
	void toStartMenu() {
		toMainMenu();
		tap(300, 110);
	}

	/** From the title through Continue and the day mission into the saved day's play. */
	void continueIntoDay() {
		toStartMenu();
		tap(300, 183);
		tap(240, 160);
	}

	/** Takes one piece from raw slot i (0-based). */
	void pick(int slot) {
		// Slots sit 52 apart on one row: slot 0 at x 32, slot 3 at x 188, all at y 258.
		tap(slot * 52 + 32, 258);
	}

	void cook() {
		tap(433, 173);
	}

	/** A touch down and a touch up at scene point x,y. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y) {
		View view = game.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// Recycled only after dispatch; the event must not be used again.
		event.recycle();
		// Lets the main looper run the game's handling of this touch before the next one arrives.
		waitSeconds(0.05);
	}

	void waitSeconds(double seconds) {
		// Fractions of a millisecond are dropped: 0.05 s idles 50 ms, 0.0004 s idles nothing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The game's background music, read as the player hears it. */
	Music bgm() throws ReflectiveOperationException {
		// mBGM is private and read by name; renaming the field makes this throw
		// NoSuchFieldException.
		java.lang.reflect.Field field = SushiTycoonLite.class.getDeclaredField("mBGM");
		field.setAccessible(true);
		return (Music) field.get(game);
	}

	Scene scene() {
		return game.getEngine().getScene();
	}

	/** The entities of one layer, shown or hidden. */
	List<Entity> all(int layer) {
		List<Entity> out = new ArrayList<Entity>();
		Layer l = scene().getLayer(layer);
		for (int i = 0; i < l.getEntityCount(); i++) {
			out.add(l.getEntity(i));
		}
		return out;
	}

	/** The visible entities of one layer. */
	List<Entity> shown(int layer) {
		List<Entity> out = all(layer);
		out.removeIf(e -> !e.isVisible());
		return out;
	}

	/** The visible texts of one layer. */
	List<String> texts(int layer) {
		List<String> out = new ArrayList<String>();
		for (Entity e : shown(layer)) {
			if (e instanceof Text) {
				out.add(((Text) e).getText());
			}
		}
		return out;
	}

	/** The visible images of one layer, by asset name. */
	List<String> images(int layer) {
		List<String> out = new ArrayList<String>();
		for (Entity e : shown(layer)) {
			if (e instanceof Sprite) {
				out.add(name(e));
			}
		}
		return out;
	}

	static String name(Entity e) {
		if (e instanceof Sprite) {
			String path = ((Sprite) e).getTextureRegion().getAssetPath();
			// Keeps the part after the last '/': "a/b/title.png" gives "title.png", and a path
			// with no '/' is returned whole.
			return path.substring(path.lastIndexOf('/') + 1);
		}
		// Texts are quoted so they never equal an asset name; any entity that is not a Sprite is
		// cast to Text.
		return "\"" + ((Text) e).getText() + "\"";
	}

	/** How many visible images with this asset name, or texts with this text, on all layers. */
	int count(String image) {
		int n = 0;
		for (int layer = 0; layer < scene().getLayerCount(); layer++) {
			for (Entity e : shown(layer)) {
				if (name(e).equals(image)) {
					n++;
				}
			}
		}
		return n;
	}

	boolean shows(String image) {
		return count(image) > 0;
	}

	/** One line a layer: its visible images and texts, with how many of each. */
	String screen() {
		StringBuilder sb = new StringBuilder();
		for (int layer = 0; layer < scene().getLayerCount(); layer++) {
			// First-seen order keeps each report line in the layer's own order.
			Map<String, Integer> seen = new LinkedHashMap<String, Integer>();
			for (Entity e : shown(layer)) {
				seen.merge(name(e), 1, Integer::sum);
			}
			if (!seen.isEmpty()) {
				sb.append("  layer ").append(layer).append(':');
				for (Map.Entry<String, Integer> s : seen.entrySet()) {
					// A count is added only above one, as in "dish1.png x3".
					sb.append(' ').append(s.getKey()).append(s.getValue() > 1 ? " x" + s.getValue() : "");
				}
				sb.append('\n');
			}
		}
		return sb.toString();
	}
}
