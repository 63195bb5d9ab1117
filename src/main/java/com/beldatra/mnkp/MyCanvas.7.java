package com.beldatra.mnkp;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, GestureDetector.OnGestureListener {

	static boolean win_gameFlag;// 胜利标记
	static byte mainState;// 游戏标记
	static int sceneID;// 关卡标记

	/**
	 * Overlay opacity for drawFlash. It is clamped to 0..255 there.
	 */
	static int alpha;

	static boolean flashFlag;// 闪烁标记
	static boolean turn;// 闪烁方向

	/**
	 * Set once the level goal is met. While it is set, updateMission counts winCount down to the
	 * win.
	 */
	static boolean winDelayFlag;// 胜利延时标记
	static int winCount;// 胜利延时计数器

	static int flash_count;

	static Bitmap[] ms = new Bitmap[10];
	static Bitmap[] guanka = new Bitmap[20];
	static Bitmap[] shoufei = new Bitmap[43];

	/**
	 * Needs at least four entries, because levels read indices 0 to 3.
	 */
	static int[] guanka_guaiwu_num;
	static int guanka_time;

	static int mode_type;

	static int xiguaNum;

	// Draws the goal of the current level: collected amount or kills against the target, or the remaining time
	static void drawMissionTip(Graphics g) {
		// Each goal icon pairs with one counter: ms[1] with guanka_guaiwu_num[0], ms[2] with [1],
		// ms[3] with [2], ms[4] with [3]. The target numbers drawn here are literals, so they must
		// be changed together with the matching thresholds in updateMission.
		switch (sceneID) {
		case 0:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 541, 38, 20);
			drawNumsLeft(g, 100, 563, 37, shoufei[5]);
			break;
		case 1:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 1, 559, 47, shoufei[5]);
			break;
		case 2:
			g.drawImage(ms[3], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 1, 559, 47, shoufei[5]);
			break;
		case 3:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 541, 38, 20);
			drawNumsLeft(g, 200, 563, 37, shoufei[5]);
			break;
		case 4:
			g.drawImage(ms[2], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[1], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 1, 559, 47, shoufei[5]);
			break;
		case 5:
			g.drawImage(ms[4], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 1, 559, 47, shoufei[5]);
			break;
		case 6:
			// Timed levels show only the remaining guanka_time, with no target, because reaching
			// zero is itself the goal.
			drawNumsLeft(g, guanka_time, 445, 51, guanka[13]);
			g.drawImage(guanka[8], 510, 48, 20);
			break;

		case 7:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 541, 38, 20);
			drawNumsLeft(g, 500, 563, 37, shoufei[5]);
			break;
		case 8:
			g.drawImage(ms[2], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[1], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 2, 559, 47, shoufei[5]);
			break;
		case 9:
			g.drawImage(ms[3], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 3, 559, 47, shoufei[5]);
			break;
		case 10:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 3, 559, 47, shoufei[5]);
			break;
		case 11:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			// Four-digit targets put the separator and target 27 px further right than the
			// three-digit layout at 541/563.
			g.drawImage(ms[0], 568, 38, 20);
			drawNumsLeft(g, 1000, 590, 37, shoufei[5]);
			break;
		case 12:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 1, 559, 47, shoufei[5]);

			// Levels with two goals draw the second one 200 px right of the first, with the same
			// offsets.
			g.drawImage(ms[4], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 1, 759, 47, shoufei[5]);
			break;
		case 13:
			drawNumsLeft(g, guanka_time, 445, 51, guanka[13]);
			g.drawImage(guanka[8], 510, 48, 20);
			break;

		case 14:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 2, 559, 47, shoufei[5]);

			g.drawImage(ms[4], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 1, 759, 47, shoufei[5]);
			break;
		case 15:
			g.drawImage(ms[2], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[1], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 2, 559, 47, shoufei[5]);

			g.drawImage(ms[3], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 1, 759, 47, shoufei[5]);
			break;
		case 16:
			g.drawImage(ms[2], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[1], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 3, 559, 47, shoufei[5]);

			g.drawImage(ms[3], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 2, 759, 47, shoufei[5]);
			break;
		case 17:
			g.drawImage(ms[4], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 2, 559, 47, shoufei[5]);

			g.drawImage(ms[1], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 3, 759, 47, shoufei[5]);
			break;

		case 18:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 568, 38, 20);
			drawNumsLeft(g, 1500, 590, 37, shoufei[5]);
			break;
		case 19:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 2, 559, 47, shoufei[5]);

			g.drawImage(ms[3], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 3, 759, 47, shoufei[5]);
			break;
		case 20:
			drawNumsLeft(g, guanka_time, 445, 51, guanka[13]);
			g.drawImage(guanka[8], 510, 48, 20);
			break;

		case 21:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 2, 559, 47, shoufei[5]);

			g.drawImage(ms[4], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 3, 759, 47, shoufei[5]);
			break;
		case 22:
			g.drawImage(ms[3], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 5, 559, 47, shoufei[5]);
			break;
		case 23:
			g.drawImage(ms[4], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 6, 559, 47, shoufei[5]);
			break;
		case 24:
			g.drawImage(ms[2], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[1], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 4, 559, 47, shoufei[5]);

			g.drawImage(ms[3], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[2], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 3, 759, 47, shoufei[5]);
			break;

		case 25:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 568, 38, 20);
			drawNumsLeft(g, 2000, 590, 37, shoufei[5]);
			break;
		case 26:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 4, 559, 47, shoufei[5]);

			g.drawImage(ms[4], 600, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[3], 710, 47, shoufei[5]);
			g.drawImage(ms[0], 737, 48, 20);
			drawNumsLeft(g, 4, 759, 47, shoufei[5]);
			break;
		case 27:
			drawNumsLeft(g, guanka_time, 445, 51, guanka[13]);
			g.drawImage(guanka[8], 510, 48, 20);
			break;

		case 28:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 568, 38, 20);
			drawNumsLeft(g, 5000, 590, 37, shoufei[5]);
			break;
		case 29:
			g.drawImage(Prop.propImage[0], 400, 30, 20);
			drawNumsLeft(g, xiguaNum, 460, 37, shoufei[5]);
			g.drawImage(ms[0], 568, 38, 20);
			drawNumsLeft(g, 8000, 590, 37, shoufei[5]);
			break;

		default:
			break;
		}
	}

	// Counts down the level timer and, once the level goal is met, switches to the win state after a delay
	static void updateMission() {
		// Mission logic, including the timer, runs only in mainState 8 with mode_type 1; in any
		// other state the level neither counts down nor can be won.
		if ((mainState == 8) && (mode_type == 1)) {
			if ((flash_count(1000 / 50) == 0)) {
				guanka_time--;
			}
			switch (sceneID) {
			case 0:
				if (xiguaNum >= 100) {
					winDelayFlag = true;
				}
				// winDelayFlag is only ever set to true here, so once a goal is met the countdown
				// keeps going even if the counter later drops. The flag and winCount must be reset
				// before each level starts.
				if (winDelayFlag) {
					// The check runs before the decrement, so the win fires on the (winCount +
					// 2)-th call counting the one that set the flag. For example, winCount 0 wins
					// on the second call.
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 1:
				if (guanka_guaiwu_num[0] >= 1) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 2:
				if (guanka_guaiwu_num[2] >= 1) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 3:
				if (xiguaNum >= 200) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 4:
				if (guanka_guaiwu_num[1] >= 1) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 5:
				if (guanka_guaiwu_num[3] >= 1) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 6:
				// Survival level: running out of time counts as a win, not a loss.
				if (guanka_time <= 0) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 7:
				if (xiguaNum >= 500) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 8:
				if (guanka_guaiwu_num[1] >= 2) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 9:
				if (guanka_guaiwu_num[2] >= 3) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 10:
				if (guanka_guaiwu_num[0] >= 3) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 11:
				if (xiguaNum >= 1000) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 12:
				// Both counters must reach their targets. Meeting one alone does not start the
				// delay.
				if ((guanka_guaiwu_num[0] >= 1) && (guanka_guaiwu_num[3] >= 1)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 13:
				if (guanka_time <= 0) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 14:
				if ((guanka_guaiwu_num[0] >= 2) && (guanka_guaiwu_num[3] >= 1)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 15:
				if ((guanka_guaiwu_num[1] >= 2) && (guanka_guaiwu_num[2] >= 1)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 16:
				if ((guanka_guaiwu_num[1] >= 3) && (guanka_guaiwu_num[2] >= 2)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 17:
				if ((guanka_guaiwu_num[3] >= 2) && (guanka_guaiwu_num[0] >= 3)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 18:
				if (xiguaNum >= 1500) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 19:
				if ((guanka_guaiwu_num[0] >= 2) && (guanka_guaiwu_num[2] >= 3)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 20:
				if (guanka_time <= 0) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 21:
				if ((guanka_guaiwu_num[0] >= 2) && (guanka_guaiwu_num[3] >= 3)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 22:
				if ((guanka_guaiwu_num[2] >= 5)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 23:
				if ((guanka_guaiwu_num[3] >= 6)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 24:
				if ((guanka_guaiwu_num[1] >= 4) && (guanka_guaiwu_num[2] >= 3)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 25:
				if (xiguaNum >= 2000) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 26:
				if ((guanka_guaiwu_num[0] >= 4) && (guanka_guaiwu_num[3] >= 4)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 27:
				if (guanka_time <= 0) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;

			case 28:
				if (xiguaNum >= 5000) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			case 29:
				if (xiguaNum >= 8000) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState((byte) 32);
					}
					winCount--;
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Starts the flash fully opaque and fading out. drawFlash then fades it back in and clears
	 * flashFlag when it ends.
	 */
	static void initFlash() {
		flashFlag = true;
		turn = false;
		alpha = 255;
	}

	static void drawFlash(Graphics g) {
		g.save(); // 保存画布
		g.setClip(0, 0, 1280, 720); // 在画布的指定区域画图
		g.restore(); // 画布回滚 使得画笔的操作范围缩小到上一个画布
		// Clears any shader left on the shared paint so that fillRect uses the plain colour set
		// next.
		Graphics.paint.setShader(null); // null 默认
		g.setColor(0xFFFFFFFF);
		g.setAlpha(alpha);
		// Covers a 1280x720 area, so the overlay fills the screen only at that canvas size.
		g.fillRect(0, 0, 1280, 720);
		// The rectangle is drawn with the current alpha before alpha is stepped. Starting from
		// 255, the frames go 255, 204, 153, 102, 51, 0, then 0 again on the clamp frame, then 51
		// up to 255. That makes 12 calls in total.
		if (!turn) {
			alpha -= 51;
			// The test is < 0, not <= 0, so alpha sits at 0 for one more call before the direction
			// turns.
			if (alpha < 0) {
				alpha = 0;
				turn = true;
			}
		} else {
			alpha += 51;
			// Reaching 255 exactly does not end the flash. Only the following step, which
			// overshoots to 306, clamps the value and clears flashFlag.
			if (alpha > 255) {
				alpha = 255;
				flashFlag = false;
				g.setColor(0xFFFFFFFF);
			}
		}

	}
}
