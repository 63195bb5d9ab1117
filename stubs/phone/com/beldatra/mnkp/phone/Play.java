/*
 * The start: runs the game as a player does, on the phone stand-in, from a script given as
 * -Dplay.script=FILE (mvn -q test -Dtest=Play -Dplay.script=FILE). One command a line:
 *   tap X Y [MS]          touch at screen pixel X,Y, held MS or one frame
 *   swipe X1 Y1 X2 Y2     a fling from the first point to the second
 *   key back|center|up|down|left|right
 *   wait MS               let the game run
 *   shot FILE.png         save the last frame posted (a relative FILE goes under target/shots)
 *   pause | resume        the activity's lifecycle
 *   prefs                 print the saved preferences "et"
 * Each toast's text is printed as it shows. Named without "Test", so a plain mvn test skips it.
 */
package com.beldatra.mnkp.phone;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.beldatra.mnkp.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class Play {
	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script", "stubs/play-mode-screen.txt");
		Phone<MyActivity> phone = Phone.launch(MyActivity.class);
		phone.showSurface(1280, 720);
		for (String line : Files.readAllLines(new File(script).toPath())) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			System.out.println("> " + line.trim());
			switch (w[0]) {
			case "tap":
				phone.tap(num(w[1]), num(w[2]), w.length > 3 ? num(w[3]) : 0);
				break;
			case "swipe":
				phone.swipe(num(w[1]), num(w[2]), num(w[3]), num(w[4]));
				break;
			case "key":
				phone.key(keyCode(w[1]));
				break;
			case "wait":
				phone.waitMs(num(w[1]));
				break;
			case "shot":
				File file = new File(w[1]).isAbsolute() ? new File(w[1]) : new File("target/shots", w[1]);
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					phone.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("shot " + file.getPath());
				break;
			case "pause":
				phone.pause();
				break;
			case "resume":
				phone.resume();
				break;
			case "prefs":
				Map<String, ?> prefs = phone.controller.get().getSharedPreferences("et", Context.MODE_PRIVATE).getAll();
				System.out.println("prefs " + new TreeMap<>(prefs));
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
			}
			phone.idle();
			for (String toast : phone.toasts) System.out.println("toast " + toast);
			phone.toasts.clear();
		}
	}

	private static int num(String s) {
		return Integer.parseInt(s);
	}

	private static int keyCode(String name) {
		switch (name) {
		case "back": return KeyEvent.KEYCODE_BACK;
		case "center": return KeyEvent.KEYCODE_DPAD_CENTER;
		case "up": return KeyEvent.KEYCODE_DPAD_UP;
		case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
		case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
		case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
		default: throw new IllegalArgumentException("unknown key: " + name);
		}
	}
}
