/*
 * Tests a run in endless mode. startRun goes from the mode screen through the main menu and its
 * start button into state 8 with bird 0, and chooses whether the tutorial shows. The tests use
 * press where the game must read a held touch within a frame, and tap for buttons. Other tests set
 * statics such as Map.screenX or the Prop flags and call updateGame or Prop.updateProp directly to
 * check one rule at a time.
 */
package com.beldatra.mnkp;

import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 12: the first run's tutorial, running, props in a run and the game menu. */
public class RunTest extends GameTest {

	/** From the mode screen through the main menu into an endless run with bird 0. */
	private void startRun(boolean firstGame) {
		toModeScreen();
		tap(480, 360);
		// isFirstGame must be set before the start button is tapped, because it decides whether
		// the tutorial pages appear in the run.
		MyCanvas.isFirstGame = firstGame;
		Actor.type = 0;
		tap(660, 629);
		assertEquals(8, MyCanvas.mainState);
		frame();
	}

	@Test
	public void tutorialPagesTurnByTapsAndAreNotShownAgain() {
		startRun(true);
		assertEquals(0, MyCanvas.caozuoIndex);
		for (int page = 1; page <= 2; page++) {
			// The touch is held for a frame so the run reads it, and the page needs several frames
			// to change before caozuoIndex is read.
			press(640, 360);
			for (int i = 0; i < 20; i++) {
				frame(); // slides out, then the next page slides in
			}
			assertEquals(page, MyCanvas.caozuoIndex);
		}
		// A press on the last page ends the tutorial and saves birdisFirst as false, and loadGame3
		// reads it back as false.
		press(640, 360);
		assertFalse(MyCanvas.isFirstGame);
		assertFalse(Others.sp.getBoolean("birdisFirst", true));
		Others.loadGame3("bird");
		assertFalse(MyCanvas.isFirstGame);
	}

	@Test
	public void runningAdvancesJumpsAndDashesForFiftyHp() {
		startRun(false);
		for (int i = 0; i < 20; i++) {
			frame();
		}
		assertTrue(MyCanvas.metres > 0);
		untilRunningOnTheGround();
		// The bottom-left press jumps. After landing, with hp 100, the bottom-right button starts
		// a dash (status 1) that costs 50 hp, and a second tap while dashing costs nothing.
		press(125, 620);
		assertEquals(Actor.ACTION_JUMP, MyCanvas.actor.status);
		for (int i = 0; i < 40 && MyCanvas.actor.status != Actor.ACTION_RUN; i++) {
			frame();
		}
		MyCanvas.hp = 100;
		tap(1155, 620);
		assertEquals(50, MyCanvas.hp);
		assertEquals(1, MyCanvas.actor.status);
		tap(1155, 620); // dashing already
		assertEquals(50, MyCanvas.hp);
	}

	@Test
	public void aJumpVibratesOneHundredMsOnlyWithTheVibrateSwitchOn() {
		startRun(false);
		// The vibrator is read through its Robolectric shadow. With vibrateFlag off a jump records
		// 0 ms; with it on, the next jump vibrates for 100 ms.
		ShadowVibrator vibrator = shadowOf(phone.controller.get().getSystemService(Vibrator.class));
		MyCanvas.vibrateFlag = false;
		untilRunningOnTheGround();
		press(125, 620);
		assertEquals(Actor.ACTION_JUMP, MyCanvas.actor.status);
		assertEquals(0, vibrator.getMilliseconds());
		MyCanvas.vibrateFlag = true;
		untilRunningOnTheGround();
		press(125, 620);
		assertTrue(vibrator.isVibrating());
		assertEquals(100, vibrator.getMilliseconds());
	}

	@Test
	public void optionsBarInARunSwitchesMusicSoundAndVibrate() {
		startRun(false);
		MyCanvas.optionFlag = false;
		tap(61, 61); // "Set" on the hp panel
		assertTrue(MyCanvas.optionFlag);
		boolean music = Sound.musicStartFlag, sound = Sound.soundFlag, vibrate = MyCanvas.vibrateFlag;
		// The three switches sit in a column at y 64, 152 and 223. Toggling them leaves the bar
		// open until a tap somewhere else.
		tap(73, 64);
		tap(73, 152);
		tap(73, 223);
		assertEquals(!music, Sound.musicStartFlag);
		assertEquals(!sound, Sound.soundFlag);
		assertEquals(!vibrate, MyCanvas.vibrateFlag);
		assertTrue(MyCanvas.optionFlag);
		tap(640, 300); // anywhere else closes it
		assertFalse(MyCanvas.optionFlag);
	}

	@Test
	public void bonusStretchAtTwoHundredSixHundredAndEveryFiveHundredFromAThousand() {
		startRun(false);
		// Each pair is a distance in metres and whether a bonus starts there. Map.screenX is set
		// to metres times 100, and tempMetres is reset each time, so each case is checked on its
		// own. 200, 600, 1000 and 1500 start the bonus with flyFlag and wudiFlag; 300, 700 and
		// 1700 do not.
		int[][] metresBonus = { { 200, 1 }, { 300, 0 }, { 600, 1 }, { 700, 0 }, { 1000, 1 }, { 1500, 1 }, { 1700, 0 } };
		for (int[] c : metresBonus) {
			MyCanvas.xijinFlag = false;
			Prop.flyFlag = false;
			Prop.wudiFlag = false;
			MyCanvas.tempMetres = 0;
			Map.screenX = c[0] * 100;
			MyCanvas.updateGame();
			assertEquals("at " + c[0], c[1] == 1, MyCanvas.xijinFlag);
			assertEquals(c[1] == 1, Prop.flyFlag && Prop.wudiFlag);
		}
		Map.screenX = 150050; // the next frame, still at 1500 m
		Prop.flyFlag = false;
		MyCanvas.updateGame();
		assertFalse("once for each distance", Prop.flyFlag);
	}

	@Test
	public void fruitThePetPicksUpIsCountedAndSaved() {
		startRun(false);
		MyCanvas.petBuy[Pet.type] = true;
		int apples = MyCanvas.pingguoNum;
		// The last Prop slot is started with 10 at the pet's own x and y while the pet is owned.
		// One updateProp then removes it, raises pingguoNum by one and saves the new count.
		Prop apple = Prop.prop[Prop.prop.length - 1];
		apple.init(10, Pet.pet.x, Pet.pet.y);
		Prop.updateProp();
		assertFalse(apple.isAlive);
		assertEquals(apples + 1, MyCanvas.pingguoNum);
		assertEquals(apples + 1, Others.sp.getInt("birdpingguoNum", 0));
	}

	@Test
	public void propBoxesUseTheStockAndAnEmptyOneOpensTheShop() {
		startRun(false);
		// One item in slot 0 at hp 100 gives 147 hp and saves 0. The boxes are 93 units apart
		// starting from x 408, so slot 3 sets hudunFlag and slot 5 sets wudiFlag.
		MyCanvas.shopValue[0] = 1;
		MyCanvas.hp = 100;
		tap(408, 678);
		assertEquals(147, MyCanvas.hp);
		assertEquals(0, MyCanvas.shopValue[0]);
		assertEquals(0, Others.sp.getInt("bird0shop", -1));
		MyCanvas.shopValue[3] = 1;
		tap(3 * 93 + 408, 678);
		assertTrue(Prop.hudunFlag);
		MyCanvas.shopValue[5] = 1;
		tap(5 * 93 + 408, 678);
		assertTrue(Prop.wudiFlag);

		// Slot 0 is empty now, so the tap shows the toast and opens the shop (state 21); the
		// shop's close returns to the run (state 8).
		tap(408, 678);
		assertEquals("道具数量不足 请兑换", lastToast());
		assertEquals(21, MyCanvas.mainState);
		frame();
		tap(1145, 45); // the shop's close returns to the run
		assertEquals(8, MyCanvas.mainState);
	}

	@Test
	public void gameMenuResumesShowsHelpAndGoesBackToTheModeScreen() {
		startRun(false);
		// The top-right button opens the game menu (state 11) at gameMenuState 0, and (640,243)
		// resumes the run.
		tap(1202, 48);
		assertEquals(11, MyCanvas.mainState);
		assertEquals(0, MyCanvas.gameMenuState);
		frame();
		tap(640, 243);
		assertEquals(8, MyCanvas.mainState);

		tap(1202, 48);
		// (640,499) opens help at gameMenuState 2, where each tap plus 8 frames turns one page. On
		// the last page a press returns to gameMenuState 0, where (640,371) goes to the mode
		// screen.
		tap(640, 499);
		assertEquals(2, MyCanvas.gameMenuState);
		for (int page = 1; page <= 2; page++) {
			tap(640, 360);
			for (int i = 0; i < 8; i++) {
				frame();
			}
			assertEquals(page, MyCanvas.caozuoIndex);
		}
		press(640, 360); // a tap on the last page goes back to the menu
		assertEquals(0, MyCanvas.gameMenuState);
		tap(640, 371);
		assertEquals(4, MyCanvas.mainState);
	}
}
