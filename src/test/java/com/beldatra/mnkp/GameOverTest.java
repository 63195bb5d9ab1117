/*
 * Checks how a run ends. runAndFall starts a run in the given mode_type directly in state 8 and
 * sets y 2000 with fuhuoProtectCount 0, so the following frames end the run: mode 0 reaches state
 * 15 and mode 1 reaches state 23. The endless test checks where the score goes in the table, the
 * gold earned from fruit, and that the pack screens opened from state 15 change neither. paiMing
 * is checked on its own against a table of cases. The level test goes through the revive offer and
 * the buttons of the fail screen.
 */
package com.beldatra.mnkp;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 13 and 16: game over in endless mode, failure in level mode. */
public class GameOverTest extends GameTest {

	private void runAndFall(int mode) {
		toModeScreen();
		tap(480, 360); // the main menu sets the scene up
		MyCanvas.isFirstGame = false;
		Actor.type = 0;
		MyCanvas.mode_type = mode;
		MyCanvas.changeMainState((byte) 8);
		frame();
		MyCanvas.actor.y = 2000; // fell off the platforms
		MyCanvas.fuhuoProtectCount = 0;
	}

	@Test
	public void endlessGameOverSavesTheScoreTableAndGoldAndOffersPacks() {
		// The saved table starts 900, 500, so a score between the two goes second and moves 500 to
		// third; birdgold 100 plus 30 xiguaNum accounts for the 130 checked below.
		Others.sp.edit().putInt("bird0", 900).putInt("bird1", 500).putInt("birdgold", 100).commit();
		runAndFall(0);
		MyCanvas.score = 700;
		MyCanvas.xiguaNum = 30;
		Pet.type = 0;
		MyCanvas.petBuy[0] = false;
		framesUntil(15, 5);
		int score = MyCanvas.score; // 700 and the last frame's run
		assertTrue(score >= 700 && score < 900);
		assertArrayEquals(new int[] { 900, score, 500, 0, 0 }, MyCanvas.topScore);
		assertEquals(score, Others.sp.getInt("bird1", 0));
		assertEquals(130, MyCanvas.gold);
		assertEquals(130, Others.sp.getInt("birdgold", 0));
		frame();
		tap(830, 620); // the prop pack, then back: nothing is paid or listed twice
		assertEquals(19, MyCanvas.mainState);
		frame();
		tap(1040, 84);
		assertEquals(15, MyCanvas.mainState);
		assertEquals(130, MyCanvas.gold);
		assertArrayEquals(new int[] { 900, score, 500, 0, 0 }, MyCanvas.topScore);
		frame();

		// The other pack button opens state 24. Its bill fails, and its close goes to the main
		// menu (state 3) rather than back to state 15.
		tap(450, 620);
		assertEquals(24, MyCanvas.mainState);
		frame();
		tap(640, 565);
		assertEquals("计费失败", lastToast());
		assertEquals(130, MyCanvas.gold);
		tap(1040, 50);
		assertEquals(3, MyCanvas.mainState);
	}

	@Test
	public void highScoreInsertKeepsTheTableDescending() {
		// Each case gives the table before, the score inserted and the table after. A score goes
		// in above the first smaller entry and the last entry drops off, a tie keeps both equal
		// scores, and 0 is no better than the last entry, so it changes nothing.
		int[][][] cases = {
				{ { 0, 0, 0, 0, 0 }, { 5 }, { 5, 0, 0, 0, 0 } },
				{ { 9, 7, 5, 3, 1 }, { 8 }, { 9, 8, 7, 5, 3 } },
				{ { 9, 7, 5, 3, 1 }, { 10 }, { 10, 9, 7, 5, 3 } },
				{ { 9, 7, 5, 3, 1 }, { 2 }, { 9, 7, 5, 3, 2 } },
				{ { 9, 7, 5, 3, 1 }, { 7 }, { 9, 7, 7, 5, 3 } },
				{ { 9, 7, 5, 3, 1 }, { 0 }, { 9, 7, 5, 3, 1 } } };
		for (int[][] c : cases) {
			System.arraycopy(c[0], 0, MyCanvas.topScore, 0, 5);
			MyCanvas.paiMing(c[1][0]);
			assertArrayEquals("insert " + c[1][0], c[2], MyCanvas.topScore);
		}
	}

	@Test
	public void levelFailureOffersReviveThenTheFailScreensButtons() {
		runAndFall(1);
		framesUntil(23, 5);
		frame();
		// The left button of the revive offer bills and fails, and the game stays in state 23.
		tap(500, 525);
		assertEquals("计费失败", lastToast());
		assertEquals(23, MyCanvas.mainState);
		tap(780, 525); // revive with a pet: the pet screen
		assertEquals(18, MyCanvas.mainState);
		tap(1090, 60);
		assertEquals(23, MyCanvas.mainState);
		Pet.type = 1; // a bought pet adds 10% to the fruit, once
		MyCanvas.petBuy[1] = true;
		MyCanvas.xiguaNum = 100;
		MyCanvas.gold = 0;
		// Declining the offer goes to state 15; with 100 fruit and gold at 0 it pays 110.
		tap(1040, 60);
		assertEquals(15, MyCanvas.mainState);
		assertEquals(110, MyCanvas.gold);
		frame();

		// On the fail screen, (930,480) opens state 26 with fromFailFlag set, and that screen's
		// close returns to level select (state 30). (387,599) also goes to state 30, and (883,599)
		// goes to the mode screen.
		tap(930, 480);
		assertEquals(26, MyCanvas.mainState);
		assertTrue(MyCanvas.fromFailFlag);
		tap(1040, 70);
		assertEquals(30, MyCanvas.mainState);
		MyCanvas.changeMainState((byte) 15);
		tap(387, 599);
		assertEquals(30, MyCanvas.mainState);
		MyCanvas.changeMainState((byte) 15);
		tap(883, 599);
		assertEquals(4, MyCanvas.mainState);
	}
}
