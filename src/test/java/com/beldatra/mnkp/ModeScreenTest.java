/*
 * Tests the mode screen (state 4): the daily sign-in shown after loading, the music and sound
 * switches, the newbie pack (state 35) and the holiday gift (state 25). Each test reads gold, a
 * switch flag or shopValue before a tap, compares it afterwards, and checks what Others.sp holds.
 */
package com.beldatra.mnkp;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 2, 3, 4 and 21: the mode screen's popups and switches. */
public class ModeScreenTest extends GameTest {

	@Test
	public void dailySignInCollectAddsGoldSilentlyAndCloseOnlyHides() {
		framesUntil(4, 60);
		// The collect button adds 25000 gold and saves it, even though its qd bill fails without a
		// toast; the close button only hides the sign-in.
		assertTrue(MyCanvas.qiandaoFlag);
		int gold = MyCanvas.gold;
		tap(1006, 528);
		assertEquals(gold + 25000, MyCanvas.gold);
		assertFalse(MyCanvas.qiandaoFlag);
		assertNull("the qd bill fails silently", lastToast());
		assertEquals(gold + 25000, Others.sp.getInt("birdgold", 0));

		MyCanvas.qiandaoFlag = true;
		tap(1080, 61);
		assertFalse(MyCanvas.qiandaoFlag);
		assertEquals(gold + 25000, MyCanvas.gold);
		assertEquals(4, MyCanvas.mainState);
	}

	@Test
	public void musicAndSoundSwitchesToggle() {
		toModeScreen();
		boolean music = Sound.musicStartFlag, sound = Sound.soundFlag;
		tap(70, 60);
		assertEquals(!music, Sound.musicStartFlag);
		tap(70, 150);
		assertEquals(!sound, Sound.soundFlag);
		// Tapping music a second time restores it, and a tap beside the switches leaves sound
		// unchanged.
		tap(70, 60);
		assertEquals(music, Sound.musicStartFlag);
		tap(200, 150); // beside both
		assertEquals(!sound, Sound.soundFlag);
	}

	@Test
	public void newbiePackBillsNpAndFailsUnpaidThenCloses() {
		toModeScreen();
		int gold = MyCanvas.gold;
		tap(1195, 486);
		assertEquals(35, MyCanvas.mainState);
		frame();
		// The pack's left button bills np and fails, leaving gold and isXinshou unchanged; the
		// right button closes to state 4.
		tap(490, 615);
		assertEquals("计费失败", lastToast());
		assertEquals(gold, MyCanvas.gold);
		assertTrue(MyCanvas.isXinshou);
		assertEquals(35, MyCanvas.mainState);
		tap(790, 615);
		assertEquals(4, MyCanvas.mainState);
	}

	@Test
	public void holidayGiftAddsTwoFlightPropsOnceThatDay() {
		toModeScreen();
		MyCanvas.changeMainState((byte) 25);
		frame();
		int flights = MyCanvas.shopValue[2];
		tap(640, 605);
		assertEquals(4, MyCanvas.mainState);
		assertEquals(flights + 2, MyCanvas.shopValue[2]);
		assertEquals(flights + 2, Others.sp.getInt("bird2shop", 0));
		// The key joins the values from the deprecated Date getters with dashes, with the year
		// counted from 1900 and the month from 0. loadGame9 must return true for today's key, and
		// isShuJia must then be false.
		Date today = new Date();
		assertTrue(Others.loadGame9(today.getYear() + "-" + today.getMonth() + "-" + today.getDate()));
		assertFalse("collected today, so no holiday screen", MyCanvas.isShuJia());
	}
}
