/*
 * Checks the activity lifecycle and the saves. Pause sets MyCanvas.stop and stops Sound.mp; resume
 * clears stop, brings back the state held at pause, and plays through a new MediaPlayer after
 * releasing the old one. Recreating the activity keeps the same MyCanvas view and the same state.
 * One test runs the real game thread and checks that frames keep coming and taps still work after
 * pause and resume. The last test writes each save group with saveGame through saveGame6, destroys
 * the activity, launches it again, and expects every value back from the preferences.
 */
package com.beldatra.mnkp;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.beldatra.mnkp.phone.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 and 19: pause and resume, and progress saved and loaded at the next start. */
public class LifecycleSaveTest extends GameTest {

	@Test
	public void pauseStopsMusicAndHoldsTheGameThenResumeBringsBothBack() {
		toModeScreen();
		tap(480, 360);
		MyCanvas.changeMainState((byte) 8);
		Sound.musicStartFlag = true;
		Sound.startMusic((byte) 8);
		assertTrue(Sound.mp.isPlaying());
		MediaPlayer before = Sound.mp;

		phone.pause();
		assertTrue(MyCanvas.stop);
		assertFalse(Sound.mp.isPlaying());
		// Changing mainState while paused shows that resume restores state 8 instead of keeping
		// the current value.
		MyCanvas.mainState = 9; // whatever the screen does meanwhile
		phone.resume();
		assertFalse(MyCanvas.stop);
		assertEquals(8, MyCanvas.mainState);
		assertTrue(Sound.mp.isPlaying());
		assertEquals("the player it replaced", ShadowMediaPlayer.State.END, shadowOf(before).getState());
	}

	@Test
	public void aRecreatedActivityShowsTheSameGameInItsOwnWindow() {
		toModeScreen();
		// recreate builds a new MyActivity. MyActivity.myActivity must point to it, and its
		// content view must hold the same MyCanvas, so the static game carries over.
		phone.controller.recreate();
		MyActivity again = phone.controller.get();
		assertSame(again, MyActivity.myActivity);
		assertSame(canvas, ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(4, MyCanvas.mainState);
		frame();
	}

	@Test
	public void theGameThreadDrawsAndTakesTapsAgainAfterPauseAndResume() throws InterruptedException {
		// Only this test runs the game's own thread instead of frame(). The finally block clears
		// runningFlag and waits up to a second for the thread to end, so it cannot carry into
		// later tests.
		MyActivity.startFlag = false; // as in a new process: the surface starts the game's thread
		phone.showSurface(W, H);
		try {
			phone.waitMs(3000);
			tap(1080, 60); // closes the daily sign-in
			phone.pause();
			phone.waitMs(1500);
			phone.resume();
			// The frame count must keep rising for 500 ms after resume, which shows the thread is
			// drawing again.
			int frames = phone.screen.frames();
			phone.waitMs(500);
			assertTrue(phone.screen.frames() > frames);
			// This pixel is sampled on the mode screen; after the endless tap it must be
			// different, which shows the main menu was actually drawn and not only its state set.
			int modeScreen = pixel(660, 629);
			tap(480, 360); // endless
			phone.waitMs(500);
			assertEquals(3, MyCanvas.mainState);
			assertNotEquals(modeScreen, pixel(660, 629)); // the main menu's start button
		} finally {
			MyCanvas.runningFlag = false;
			canvas.thread.join(1000);
		}
	}

	@Test
	public void progressIsSavedAndLoadedAtTheNextStart() {
		framesUntil(4, 60);
		MyCanvas.gold = 1234;
		MyCanvas.tili = 77;
		MyCanvas.topScore = new int[] { 50, 40, 30, 20, 10 };
		Others.saveGame("bird");
		MyCanvas.shopValue = new int[] { 1, 2, 3, 4, 5, 6 };
		MyCanvas.petBuy = new boolean[] { false, true, false, true };
		MyCanvas.actorBuy = new boolean[] { true, false, true };
		Pet.type = 3;
		Others.saveGame1("bird");
		MyCanvas.pingguoNum = 11;
		MyCanvas.juziNum = 16;
		Others.saveGame2("bird");
		Others.saveGame3("bird"); // tutorial seen
		MyCanvas.achievement = 5;
		Others.saveGame4("bird");
		Others.saveGame5("bird"); // newbie pack taken
		MyCanvas.zhuanpanTimes = 3;
		Others.saveGame6("bird");

		phone.controller.pause().stop().destroy();
		// These four are zeroed after destroy, so the values checked below can only come from the
		// load at the next launch.
		MyCanvas.gold = MyCanvas.tili = MyCanvas.achievement = MyCanvas.zhuanpanTimes = 0;
		MyActivity.canvas = null;
		phone = Phone.launch(MyActivity.class); // the next start, same preferences
		assertEquals(1234, MyCanvas.gold);
		assertEquals(77, MyCanvas.tili);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10 }, MyCanvas.topScore);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, MyCanvas.shopValue);
		assertArrayEquals(new boolean[] { false, true, false, true }, MyCanvas.petBuy);
		assertArrayEquals(new boolean[] { true, false, true }, MyCanvas.actorBuy);
		assertEquals(3, Pet.type);
		assertEquals(11, MyCanvas.pingguoNum);
		assertEquals(16, MyCanvas.juziNum);
		// isFirstGame is false because of the saveGame3 call and isXinshou because of the
		// saveGame5 call, since neither field was set directly here.
		assertFalse(MyCanvas.isFirstGame);
		assertEquals(5, MyCanvas.achievement);
		assertFalse(MyCanvas.isXinshou);
		assertEquals(3, MyCanvas.zhuanpanTimes);
	}
}
