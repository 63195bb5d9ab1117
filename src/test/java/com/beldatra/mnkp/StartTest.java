/*
 * Drives the game from launch through the loading screen to the mode screen, using the phone,
 * canvas and frame, pixel and tap helpers inherited from GameTest. Tests read and set MyCanvas and
 * Others statics directly, so each test asserts only on state it reached itself.
 */
package com.beldatra.mnkp;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.beldatra.mnkp.yyh.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Job 1: the start, the loading screen and the resources it loads. */
public class StartTest extends GameTest {

	@Test
	public void startShowsMyCanvasFullScreenInLandscapeThenTheModeScreenWithOnePropOfEach() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		MyActivity activity = phone.controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(canvas, content.getChildAt(0));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// The preferences are stored under the name "et", and the very same object must come back,
		// not just an equal one.
		assertSame(Others.sp, activity.getSharedPreferences("et", 0));
		assertEquals(2, MyCanvas.mainState);

		// Once framesUntil(4, 60) returns, each of the six shop slots holds 1 in memory and under
		// key bird<i>shop in the preferences, so the default is both set and saved.
		framesUntil(4, 60);
		for (int i = 0; i < 6; i++) {
			assertEquals(1, MyCanvas.shopValue[i]);
			assertEquals(1, Others.sp.getInt("bird" + i + "shop", 0));
		}
	}

	@Test
	public void loadingFrameIsDrawnScaledToTheSurface() {
		frame();
		// anykey0 fills the screen, anykey1 is the bar's frame and anykey2 its filled part,
		// clipped to loadingCount pixels from x 258.
		assertEquals(0xff1a5276, pixel(100, 100));
		assertEquals(0xff566573, pixel(1000, 495));
		assertEquals(0xfff39c12, pixel(270, 508));
		assertEquals(0xff566573, pixel(258 + MyCanvas.loadingCount + 10, 495));
		boolean white = false;
		Bitmap shot = phone.shot();
		// The text box is given in 1280x720 coordinates and scaled to the surface; on a 1920-wide
		// surface x runs from 852 to 1067. One white pixel anywhere in it is enough.
		for (int x = 568 * W / 1280; x < 712 * W / 1280; x++) {
			for (int y = 510 * H / 720; y < 546 * H / 720; y++) {
				white |= shot.getPixel(x, y) == 0xffffffff;
			}
		}
		assertTrue("the text 加载游戏 is drawn below y 510", white);
	}

	@Test
	public void everyImageAndSoundTheGameNamesLoads() throws Exception {
		Pattern used = Pattern.compile("(a|c|e|g|gm|m|ms|p|pet|effect|cloud|map|scene|anykey|duihuan"
				+ "|guanka|shoufei|win|fail|lizi|xinshou)\\d+|finger|xijinmap|xinnian");
		int images = 0;
		for (Field f : R.drawable.class.getFields()) {
			if (used.matcher(f.getName()).matches()) {
				assertNotNull(f.getName(), MyCanvas.createImage(f.getInt(null)));
				images++;
			}
		}
		// The count pins the matching set, so adding or renaming a matched image changes it.
		assertEquals(236, images);
		for (Field f : R.raw.class.getFields()) {
			// Every raw resource except opening_sound must open as a file descriptor; closing it
			// releases the descriptor.
			if (!f.getName().equals("opening_sound")) {
				MyCanvas.res.openRawResourceFd(f.getInt(null)).close();
			}
		}
		// Each frame of each sprite sheet lies inside its image.
		for (int t = 0; t < 4; t++) {
			assertInside(Enemy.enemyBaseData[t], Enemy.enemyImage[t]);
			assertInside(Pet.petBaseData[t], Pet.petImage[t]);
			assertInside(Actor.actorBaseData[t], MyCanvas.createImage(R.drawable.a0 + t));
		}
		for (int t = 0; t < Effect.baseData.length; t++) {
			assertInside(Effect.baseData[t], Effect.effectImg[t]);
		}
	}

	private static void assertInside(short[] frames, Bitmap image) {
		// Frames are groups of four shorts (x, y, width, height), and a trailing partial group is
		// skipped. A frame at x 100 with width 50 needs an image at least 150 wide.
		for (int i = 0; i + 3 < frames.length; i += 4) {
			assertTrue(frames[i] + frames[i + 2] <= image.getWidth());
			assertTrue(frames[i + 1] + frames[i + 3] <= image.getHeight());
		}
	}

	@Test
	public void modeScreenIsPainted() {
		toModeScreen();
		frame();
		assertEquals(0xff2980b9, pixel(360, 270)); // the endless mode button on mainmenu[9]
		assertEquals(0xff5dade2, pixel(640, 600)); // mainmenu[9] itself
	}
}
