package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The draw routines share static bitmaps and counters. The arrays must be filled before drawing,
 * since indices up to shoufei[10], guanka[13], duihuan[21] and lizi[0] are read here.
 */
public class MyCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, GestureDetector.OnGestureListener {

	/**
	 * This marks the current level index. drawGuanKaSelect draws lower levels as cleared and
	 * higher ones as locked.
	 */
	static int achievement;

	/**
	 * This is the selection page, three levels per page. Only 0..9 have detail layouts.
	 */
	static int guankaPage;
	static Bitmap finger;

	static Bitmap[] mainmenu = new Bitmap[26];

	static boolean tiliEffectFlag;

	static int tili;
	static int gold;

	static Bitmap[] guanka = new Bitmap[20];

	static int flash_count;

	static boolean fromZhuanPan_Flag;

	static boolean fromShop_game;
	static boolean fromShop_menu;

	static Bitmap[] shoufei = new Bitmap[43];

	static Bitmap[] duihuan = new Bitmap[28];

	static boolean isNOTE2FLag;

	static Bitmap[] lizi = new Bitmap[3];

	/**
	 * This draws the gold-offer popup. Its background is the menu image when fromZhuanPan_Flag is
	 * set, and the running game frame otherwise.
	 */
	static void drawBaoxiang(Graphics g) {
		if (fromZhuanPan_Flag) {
			g.drawImage(mainmenu[9], 640, 0, 17);
		} else {
			drawGame(g);
		}
		// The clip is reset to the full 1280x720 screen so the dim layer and popup are not cut to
		// the clip left by the background drawing.
		g.setClip(0, 0, 1280, 720);
		// Clearing the shared paint's shader makes the fill below use the flat colour, not a
		// leftover gradient or bitmap shader.
		Graphics.paint.setShader(null);
		// An alpha of 0x88 (136 of 255, about 53%) darkens the background while leaving it
		// visible.
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		// x = 640 is the horizontal middle of the 1280-wide screen.
		g.drawImage(shoufei[10], 640, 20, 17);
		g.drawImage(shoufei[7], 640, 250, 17);

		g.setTextSize(26);
		g.drawString("立即拥有5500金币仅需10元", 640, 680, 17);

	}

	/**
	 * This matches drawBaoxiang, but the background is chosen by the shop flags. When neither flag
	 * is set, no background is drawn and the overlay goes over whatever the canvas already holds.
	 */
	static void drawBaoxiang2(Graphics g) {
		if (fromShop_menu) {
			g.drawImage(mainmenu[9], 640, 0, 17);
		} else if (fromShop_game) {
			drawGame(g);
		}
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(shoufei[10], 640, 20, 17);
		g.drawImage(shoufei[7], 640, 250, 17);

		g.setTextSize(26);
		g.drawString("立即拥有5500金币仅需10元", 640, 680, 17);

	}

	/**
	 * The background here is drawn at 0,0 with anchor 20, while the popups above draw the same
	 * image at 640,0 with anchor 17.
	 */
	static void drawMengNiaoJiaZu(Graphics g) {
		g.setClip(0, 0, 1280, 720);
		g.drawImage(mainmenu[9], 0, 0, 20);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xff5a3118);
		g.drawImage(shoufei[4], 640, 10, 17);

		g.setTextSize(26);
		g.drawString("解锁全部萌鸟和无尽模式仅需10元", 640, 513, 17);

	}

	static void drawGuanKaSelect(Graphics g) {
		g.setClip(0, 0, 1280, 720);

		// The main menu is drawn first so the half-transparent layer dims it behind the level
		// panel.
		drawMainMenu(g);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(guanka[0], 0, 0, 20);

		// gold and tili are drawn with anchor x values 446 and 956 in the digit set guanka[1].
		drawNumsRight(g, gold, 446, 83, guanka[1]);
		drawNumsRight(g, tili, 956, 83, guanka[1]);

		int dis = 163;
		for (int i = 0; i < 3; i++) {
			// Each page lists three levels, so the row's level index is guankaPage * 3 + i. The
			// number drawn is one higher, so levels display starting from 1.
			drawNums(g, guankaPage * 3 + i + 1, 177, i * dis + 230, shoufei[5]);

			// achievement is the 0-based index of the current level. Lower indices draw as cleared
			// and higher ones as locked. For example, with achievement 4 on page 1 (indices 3, 4,
			// 5), the first row is cleared, the second is current and the third is locked.
			if (guankaPage * 3 + i == achievement) {
				g.drawImage(guanka[9], 916, i * dis + 186, 20);

				// Effect.effectImg[2] is a strip of six equal frames. The source rectangle stays
				// inside the strip only while flash_count(6) is in 0..5.
				Others.drawClip(
						g,
						flash_count(6) * Effect.effectImg[2].getWidth() / 6,
						0,
						Effect.effectImg[2].getWidth() / 6,
						Effect.effectImg[2].getHeight(),
						903 + 100,
						i * dis + 208,
						Effect.effectImg[2]);
				
				// The particle animation is skipped while isNOTE2FLag is set.
				if (!isNOTE2FLag) {
					// The particle strip has 10 frames, and halving flash_count(20) holds each
					// frame for two counts. Multiplying by the width before dividing by 10 keeps
					// frame offsets from drifting. For example, a 305-wide strip at frame 3 starts
					// at 91, where 3 * (305 / 10) would give 90.
					Others.drawClip(g, flash_count(20) / 2
							* lizi[0].getWidth() / 10, 0,
							lizi[0].getWidth() / 10, lizi[0].getHeight(),
							21, i * dis + 202 - 34, lizi[0]);
				}

				// The finger image holds two poses side by side. The left half shows for counts
				// 0..4 of a 10-count cycle and the right half for the rest.
				if (flash_count(10) < 5) {
					Others.drawClip(g, 0, 0, finger.getWidth() / 2,
							finger.getHeight(), 930 + 100, i * dis + 256,
							finger);
				} else {
					Others.drawClip(g, finger.getWidth() / 2, 0,
							finger.getWidth() / 2, finger.getHeight(), 930 + 100,
							i * dis + 256, finger);
				}
			}
			// Levels already passed get the cleared marker, and levels past achievement get the
			// locked marker. Exactly one of the three markers is drawn per row.
			if (guankaPage * 3 + i < achievement) {
				g.drawImage(guanka[10], 916, i * dis + 186, 20);
			}

			if (guankaPage * 3 + i > achievement) {
				g.drawImage(guanka[11], 916, i * dis + 186, 20);
			}
		}

		// Page-specific details drawn beside the three level rows (y = 196, 359, 522)
		switch (guankaPage) {
		case 0:
			g.drawImage(guanka[7], 503, 196, 20);
			// Within a row, items chain rightward from x = 503: the next image starts 5 pixels
			// past the previous image's width, and the number starts 10 pixels past the icon.
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 206,
					20);
			drawNumsLeft(g, 100, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 200, guanka[13]);

			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 359,
					20);
			// The reward icons sit 55 pixels below their row's text and start at x = 583, each one
			// 77 pixels to the right of the previous.
			g.drawImage(duihuan[16], 503 + 80, 414, 20);

			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[5], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(duihuan[17], 503 + 80, 577, 20);

			break;
		case 1:
			g.drawImage(guanka[7], 503, 196, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 206,
					20);
			drawNumsLeft(g, 200, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 200, guanka[13]);

			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[4], guanka[2].getWidth() + 503 + 5, 359,
					20);
			g.drawImage(duihuan[18], 503 + 80, 414, 20);

			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[6], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(duihuan[19], 503 + 80, 577, 20);
			break;
		case 2:
			// On this row a number comes before the image, so the image is offset a fixed 70
			// pixels instead of by a measured width.
			drawNumsLeft(g, 20, 503 + 0, 200, guanka[13]);
			g.drawImage(guanka[8], 503 + 70, 196, 20);

			g.drawImage(guanka[7], 503, 359, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 359 + 10,
					20);
			drawNumsLeft(g, 500, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			g.drawImage(duihuan[19], 503 + 80, 414, 20);

			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[4], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[4].getWidth() + 5, 532, 20);
			drawNumsLeft(g, 2, guanka[2].getWidth() + 503 + guanka[4].getWidth()
					+ guanka[12].getWidth() + 10, 522 + 4, guanka[13]);
			g.drawImage(duihuan[19], 503 + 80, 577, 20);

			break;
		case 3:
			g.drawImage(guanka[2], 503, 196, 20);
			g.drawImage(guanka[5], guanka[2].getWidth() + 503 + 5, 196,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[5].getWidth() + 5, 196 + 10, 20);
			drawNumsLeft(g, 3, guanka[2].getWidth() + 503 + guanka[5].getWidth()
					+ guanka[12].getWidth() + 10, 200, guanka[13]);
			g.drawImage(duihuan[17], 503 + 80, 251, 20);

			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 359,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[3].getWidth() + 5, 359 + 10, 20);
			drawNumsLeft(g, 3, guanka[2].getWidth() + 503 + guanka[3].getWidth()
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 414, 20);

			g.drawImage(guanka[7], 503, 522, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 522 + 10,
					20);
			drawNumsLeft(g, 1000, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 526, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 577, 20);
			g.drawImage(duihuan[17], 503 + 80 + 77, 577, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77 * 2, 577, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77 * 3, 577, 20);

			break;
		case 4:
			g.drawImage(guanka[2], 503, 196, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 196,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[3].getWidth() + 5, 196 + 10, 20);
			drawNumsLeft(g, 1, guanka[2].getWidth() + 503 + guanka[3].getWidth()
					+ guanka[12].getWidth() + 10, 200, guanka[13]);

			// dis no longer holds the 163-pixel row spacing here, because the loop above has
			// finished. It now holds the x offset of a second item in the same row: the widths of
			// the first item's images plus a 50-pixel gap.
			dis = guanka[2].getWidth() + guanka[3].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[6], dis + 503, 196, 20);
			g.drawImage(guanka[12], guanka[6].getWidth() + 503 + 5 + dis,
					196 + 10, 20);
			drawNumsLeft(g, 1, guanka[6].getWidth() + 503 + guanka[12]
					.getWidth() + 10 + dis, 200, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 251, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77, 251, 20);

			drawNumsLeft(g, 40, 503, 363, guanka[13]);
			g.drawImage(guanka[8], 573, 359, 20);

			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[3].getWidth() + 5, 532, 20);
			drawNumsLeft(g, 2, guanka[2].getWidth() + 503 + guanka[3].getWidth()
					+ guanka[12].getWidth() + 10, 522 + 4, guanka[13]);
			g.drawImage(guanka[6], dis + 503, 522, 20);
			g.drawImage(guanka[12], guanka[6].getWidth() + 503 + 5 + dis,
					522 + 10, 20);
			drawNumsLeft(g, 1, guanka[6].getWidth() + 503 + guanka[12]
					.getWidth() + 10 + dis, 522 + 4, guanka[13]);

			g.drawImage(duihuan[16], 503 + 80, 577, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77, 577, 20);

			break;
		case 5:
			g.drawImage(guanka[2], 503, 196, 20);
			g.drawImage(guanka[4], guanka[2].getWidth() + 503 + 5, 196,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[4].getWidth() + 5, 206, 20);
			drawNumsLeft(g, 2, guanka[2].getWidth() + 503 + guanka[4].getWidth()
					+ guanka[12].getWidth() + 10, 200, guanka[13]);
			dis = guanka[2].getWidth() + guanka[4].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[5], dis + 503, 196, 20);
			g.drawImage(guanka[12], guanka[5].getWidth() + 503 + 5 + dis, 206,
					20);
			drawNumsLeft(g, 1, guanka[5].getWidth() + 503 + guanka[12].getWidth()
					+ 10 + dis, 200, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 251, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77, 251, 20);

			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[4], guanka[2].getWidth() + 503 + 5, 359,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[4].getWidth() + 5, 369, 20);
			drawNumsLeft(g, 3, guanka[2].getWidth() + 503 + guanka[4].getWidth()
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			g.drawImage(guanka[5], dis + 503, 359, 20);
			g.drawImage(guanka[12], guanka[5].getWidth() + 503 + 5 + dis, 369,
					20);
			drawNumsLeft(g, 2, guanka[5].getWidth() + 503 + guanka[12].getWidth()
					+ 10 + dis, 363, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 414, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77, 414, 20);

			// The offset is recomputed for this row from guanka[6] and guanka[3] widths.
			dis = guanka[6].getWidth() + guanka[3].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[6], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[6].getWidth() + 5, 532, 20);
			drawNumsLeft(g, 2, guanka[2].getWidth() + 503 + guanka[6].getWidth()
					+ guanka[12].getWidth() + 10, 522 + 4, guanka[13]);
			g.drawImage(guanka[3], dis + 503, 522, 20);
			g.drawImage(guanka[12], guanka[3].getWidth() + 503 + 5 + dis,
					522 + 10, 20);
			drawNumsLeft(g, 3, guanka[3].getWidth() + 503 + guanka[12].getWidth()
					+ 10 + dis, 522 + 4, guanka[13]);
			g.drawImage(duihuan[17], 503 + 80, 577, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77, 577, 20);
			break;

		case 6:
			g.drawImage(guanka[7], 503, 196, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 206,
					20);
			drawNumsLeft(g, 1500, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 200, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 251, 20);
			g.drawImage(duihuan[17], 503 + 80 + 77, 251, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77 * 2, 251, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77 * 3, 251, 20);
			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 359,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[3].getWidth() + 5, 369, 20);
			drawNumsLeft(g, 2, guanka[2].getWidth() + 503 + guanka[3].getWidth()
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			dis = guanka[2].getWidth() + guanka[3].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[5], dis + 503, 359, 20);
			g.drawImage(guanka[12], guanka[5].getWidth() + 503 + 5 + dis, 369,
					20);
			drawNumsLeft(g, 3, guanka[5].getWidth() + 503 + guanka[12].getWidth()
					+ 10 + dis, 363, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 414, 20);
			g.drawImage(duihuan[17], 503 + 80 + 77, 414, 20);
			drawNumsLeft(g, 60, 503, 526, guanka[13]);
			g.drawImage(guanka[8], 503 + 70, 522, 20);
			break;
		case 7:
			g.drawImage(guanka[2], 503, 196, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 196,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[3].getWidth() + 5, 196 + 10, 20);
			drawNumsLeft(g, 2, guanka[2].getWidth() + 503 + guanka[3].getWidth()
					+ guanka[12].getWidth() + 10, 200, guanka[13]);
			dis = guanka[2].getWidth() + guanka[3].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[6], dis + 503, 196, 20);
			g.drawImage(guanka[12], guanka[6].getWidth() + 503 + 5 + dis,
					196 + 10, 20);
			drawNumsLeft(g, 3, guanka[6].getWidth() + 503 + guanka[12]
					.getWidth() + 10 + dis, 200, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 251, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77, 251, 20);

			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[5], guanka[2].getWidth() + 503 + 5, 359,
					20);
			g.drawImage(guanka[12], guanka[5].getWidth() + 503
					+ guanka[2].getWidth() + 5, 369, 20);
			drawNumsLeft(g, 5, guanka[2].getWidth() + 503 + guanka[5].getWidth()
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			g.drawImage(duihuan[17], 503 + 80, 414, 20);
			g.drawImage(duihuan[20], 503 + 80 + 77, 414, 20);

			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[6], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(guanka[12], guanka[6].getWidth() + 503
					+ guanka[2].getWidth() + 5, 532, 20);
			drawNumsLeft(g, 6, guanka[2].getWidth() + 503 + guanka[6].getWidth()
					+ guanka[12].getWidth() + 10, 522 + 4, guanka[13]);
			g.drawImage(duihuan[19], 503 + 80, 577, 20);
			g.drawImage(duihuan[21], 503 + 80 + 77, 577, 20);
			break;
		case 8:
			g.drawImage(guanka[2], 503, 196, 20);
			g.drawImage(guanka[4], guanka[2].getWidth() + 503 + 5, 196,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[4].getWidth() + 5, 196 + 10, 20);
			drawNumsLeft(g, 4, guanka[2].getWidth() + 503 + guanka[4].getWidth()
					+ guanka[12].getWidth() + 10, 200, guanka[13]);
			dis = guanka[2].getWidth() + guanka[4].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[5], dis + 503, 196, 20);
			g.drawImage(guanka[12], guanka[5].getWidth() + 503 + 5 + dis, 206,
					20);
			drawNumsLeft(g, 3, guanka[5].getWidth() + 503 + guanka[12].getWidth()
					+ 10 + dis, 200, guanka[13]);
			g.drawImage(duihuan[17], 503 + 80, 251, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77, 251, 20);

			g.drawImage(guanka[7], 503, 359, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 359 + 10,
					20);
			drawNumsLeft(g, 2000, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 414, 20);
			g.drawImage(duihuan[17], 503 + 80 + 77, 414, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77 * 2, 414, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77 * 3, 414, 20);

			g.drawImage(guanka[2], 503, 522, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 522,
					20);
			g.drawImage(guanka[12], guanka[2].getWidth() + 503
					+ guanka[3].getWidth() + 5, 532, 20);
			drawNumsLeft(g, 4, guanka[2].getWidth() + 503 + guanka[3].getWidth()
					+ guanka[12].getWidth() + 10, 522 + 4, guanka[13]);
			// The offset is recomputed from this row's own first-item widths before placing the
			// second item.
			dis = guanka[2].getWidth() + guanka[3].getWidth()
					+ guanka[12].getWidth() + 50;
			g.drawImage(guanka[6], dis + 503, 522, 20);
			g.drawImage(guanka[12], guanka[6].getWidth() + 503 + 5 + dis,
					522 + 10, 20);
			drawNumsLeft(g, 4, guanka[6].getWidth() + 503 + guanka[12]
					.getWidth() + 10 + dis, 522 + 4, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 577, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77, 577, 20);
			break;
		case 9:
			drawNumsLeft(g, 90, 503, 200, guanka[13]);
			g.drawImage(guanka[8], 573, 196, 20);

			g.drawImage(guanka[7], 503, 359, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 359 + 10,
					20);
			drawNumsLeft(g, 5000, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 363, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 414, 20);
			g.drawImage(duihuan[17], 503 + 80 + 77, 414, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77 * 2, 414, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77 * 3, 414, 20);

			g.drawImage(guanka[7], 503, 522, 20);
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 532,
					20);
			drawNumsLeft(g, 8000, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 522 + 4, guanka[13]);
			g.drawImage(duihuan[16], 503 + 80, 577, 20);
			g.drawImage(duihuan[17], 503 + 80 + 77, 577, 20);
			g.drawImage(duihuan[18], 503 + 80 + 77 * 2, 577, 20);
			g.drawImage(duihuan[19], 503 + 80 + 77 * 3, 577, 20);
			break;
		}

		// This is drawn last so it overlays the whole selection page.
		if (tiliEffectFlag) {
			drawTiliEffect(g);
		}

	}

}
