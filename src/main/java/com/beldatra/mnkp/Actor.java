/*
 * Moves and animates the player character: position, speed, a five-state action machine (run,
 * dash, jump, fly, bang) and per-tick physics. updateActor is the per-tick entry point. It applies
 * gravity and prop overrides, then calls collideMap to land on tiles, then autoMove, then
 * frameUpdate, which may call changeStatus. input turns key codes into jumps and into flight that
 * costs hp. Drawing chains three tables: actorCatoonData gives image numbers per type and status,
 * and those index actorFrameData offsets and actorBaseData records. Most state, including type, is
 * static and so shared by every instance, and changeStatus writes speed through MyCanvas.actor.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;

import com.beldatra.mnkp.yyh.R;

public class Actor extends MyObject {
	/**
	 * The action codes also serve as status values and, through actionList, as row indices into
	 * each type's actorCatoonData, so their values 0 to 4 must stay in step with those rows.
	 */
	public static final byte ACTION_RUN = 0, ACTION_CHONGCI = 1,
			ACTION_JUMP = 2, ACTION_FLY = 3, ACTION_BANG = 4;
	static final byte DIRECT_LEFT = 0;
	static final byte DIRECT_RIGHT = 1;
	static final short DEFAULT_LEVEL = 1;

	/**
	 * Horizontal speeds per tick; Cloud.update compares the actor's speedX with 20 and 100
	 * directly, so changing usualSpeed or fastSpeed also changes cloud drift.
	 */
	final static int usualSpeed = 20;
	final static int fastSpeed = 100;
	final static int flyPropSpeed = 40;
	final static int wudiPropSpeed = 40;
	/**
	 * Status held before the latest changeStatus; input uses it to send a jump that began from a
	 * dash straight into flight.
	 */
	static byte lastStatus;
	/**
	 * Added to speedY on each update except while dashing: 6 is normal gravity, -8 lifts while
	 * flight is held, and 0 holds a capped climb or a landed actor.
	 */
	static int fall;
	static Bitmap actorImage;

	// 初始状态
	static int step;

	/**
	 * Cleared at the start of every accepted input call, so it stays true only while flight keeps
	 * being requested and hp lasts.
	 */
	static boolean flyPress;
	/**
	 * While above zero, all input is ignored; updateActor counts it down once per tick.
	 */
	static int wudiCount;

	/**
	 * Places the actor at x 320 with its bottom 87 above the 720 screen bottom, running right with
	 * no vertical speed; changeStatus runs first so frame and nextStatus are reset before the
	 * fields are set.
	 */
	void init() {
		changeStatus(ACTION_RUN);
		x = 320;
		y = 720 - 87;
		speedX = usualSpeed;
		speedY = 0;
		fall = 6;
		step = 0;
		nextDirect = 1;
		direction = 1;
		width = 100;
		height = 120;
	}

	/**
	 * Every branch leaves nextStatus equal to the new status (RUN is 0, which the reset already
	 * gives), so frameUpdate does not switch again until something changes nextStatus. Speed is
	 * written through MyCanvas.actor, but the BANG branch then zeroes this object's own speedX.
	 */
	void changeStatus(byte next_action) {
		lastStatus = status;
		status = next_action;
		direction = nextDirect;
		nextStatus = 0;
		frame = 0;

		MyCanvas.actor.speedX = usualSpeed;
		switch (status) {
		case ACTION_RUN:
			MyCanvas.actor.speedX = usualSpeed;
			break;
		case ACTION_CHONGCI:
			MyCanvas.actor.speedX = fastSpeed;
			MyCanvas.actor.speedY = 0;
			nextStatus = ACTION_CHONGCI;
			break;
		case ACTION_JUMP:
			nextStatus = ACTION_JUMP;
			break;
		case ACTION_FLY:
			nextStatus = ACTION_FLY;
			break;
		case ACTION_BANG:
			speedX = 0;
			nextStatus = ACTION_BANG;
			flyPress = false;

			break;

		}

	}

	@Override
	void frameUpdate() {
		// JUMP and BANG freeze on their last frame, a dash plays once and then queues JUMP, and
		// other statuses loop. Example: the type 0 dash row has 8 entries, so after frame 7 the
		// next tick resets frame to 0 and changeStatus(ACTION_JUMP) runs.
		if (frame < getFinishFrame()) {
			frame++;
		} else {
			if (status == ACTION_JUMP || status == ACTION_BANG) {
				frame = getFinishFrame();
			} else {
				if (status == ACTION_CHONGCI) {
					frame = 0;
					nextStatus = ACTION_JUMP;
				} else
					frame = 0;

			}

		}

		if (status != nextStatus) {
			changeStatus(nextStatus);
		}

	}

	/**
	 * Per character type, a flat run of four-short records; getImageData reads record n at offsets
	 * 4(n-1) to 4n-1. buffer0 holds 23 records and the others 17 each, matching the entry count of
	 * actorFrameData for the same type. Elements not assigned below stay 0.
	 */
	static short[][] actorBaseData;
	static {
		actorBaseData = new short[4][];
		short[] buffer0;
		short[] buffer1;
		short[] buffer2;
		short[] buffer3;
		buffer0 = new short[92];
		buffer0[2] = 212;
		buffer0[3] = 175;
		buffer0[4] = 212;
		buffer0[6] = 212;
		buffer0[7] = 175;
		buffer0[8] = 212 * 2;
		buffer0[10] = 212;
		buffer0[11] = 175;
		buffer0[12] = 212 * 3;
		buffer0[14] = 212;
		buffer0[15] = 175;
		buffer0[16] = 212 * 4;
		buffer0[18] = 212;
		buffer0[19] = 175;
		buffer0[20] = 212 * 5;
		buffer0[22] = 212;
		buffer0[23] = 175;
		buffer0[24] = 212 * 6;
		buffer0[26] = 212;
		buffer0[27] = 175;
		buffer0[28] = 212 * 7;
		buffer0[30] = 212;
		buffer0[31] = 175;
		buffer0[32] = 212 * 8;
		buffer0[34] = 212;
		buffer0[35] = 175;
		buffer0[36] = 212 * 9;
		buffer0[38] = 212;
		buffer0[39] = 175;
		buffer0[40] = 212 * 10;
		buffer0[42] = 212;
		buffer0[43] = 175;
		buffer0[44] = 212 * 11;
		buffer0[46] = 212;
		buffer0[47] = 175;
		buffer0[48] = 212 * 12;
		buffer0[50] = 212;
		buffer0[51] = 175;
		buffer0[52] = 212 * 13;
		buffer0[54] = 212;
		buffer0[55] = 175;
		buffer0[56] = 212 * 14;
		buffer0[58] = 212;
		buffer0[59] = 175;
		buffer0[60] = 212 * 15;
		buffer0[62] = 212;
		buffer0[63] = 175;
		buffer0[64] = 212 * 16;
		buffer0[66] = 212;
		buffer0[67] = 175;
		buffer0[68] = 212 * 17;
		buffer0[70] = 212;
		buffer0[71] = 175;
		buffer0[72] = 212 * 18;
		buffer0[74] = 212;
		buffer0[75] = 175;
		buffer0[76] = 212 * 19;
		buffer0[78] = 212;
		buffer0[79] = 175;
		buffer0[80] = 212 * 20;
		buffer0[82] = 212;
		buffer0[83] = 175;
		buffer0[84] = 212 * 21;
		buffer0[86] = 212;
		buffer0[87] = 175;
		buffer0[88] = 212 * 22;
		buffer0[90] = 212;
		buffer0[91] = 175;
		actorBaseData[0] = buffer0;

		// 小帅
		buffer1 = new short[68];
		buffer1[2] = 188;
		buffer1[3] = 160;
		buffer1[4] = 188;
		buffer1[6] = 187;
		buffer1[7] = 160;
		buffer1[8] = 375;
		buffer1[10] = 186;
		buffer1[11] = 160;
		buffer1[12] = 561;
		buffer1[14] = 186;
		buffer1[15] = 160;
		buffer1[16] = 747;
		buffer1[18] = 189;
		buffer1[19] = 160;
		buffer1[20] = 936;
		buffer1[22] = 188;
		buffer1[23] = 160;
		buffer1[24] = 1124;
		buffer1[26] = 187;
		buffer1[27] = 160;
		buffer1[28] = 1311;
		buffer1[30] = 189;
		buffer1[31] = 160;
		buffer1[32] = 1500;
		buffer1[34] = 138;
		buffer1[35] = 160;
		buffer1[36] = 1637;
		buffer1[38] = 187;
		buffer1[39] = 160;
		buffer1[40] = 1823;
		buffer1[42] = 208;
		buffer1[43] = 160;
		buffer1[44] = 2030;
		buffer1[46] = 141;
		buffer1[47] = 160;
		buffer1[48] = 2171;
		buffer1[50] = 173;
		buffer1[51] = 160;
		buffer1[52] = 2344;
		buffer1[54] = 193;
		buffer1[55] = 160;
		buffer1[56] = 2537;
		buffer1[58] = 193;
		buffer1[59] = 160;
		buffer1[60] = 2730;
		buffer1[62] = 193;
		buffer1[63] = 160;
		buffer1[64] = 2923;
		buffer1[66] = 193;
		buffer1[67] = 160;
		actorBaseData[1] = buffer1;

		// 小甜
		buffer2 = new short[68];
		buffer2[2] = 195;
		buffer2[3] = 157;
		buffer2[4] = 195;
		buffer2[6] = 195;
		buffer2[7] = 157;
		buffer2[8] = 390;
		buffer2[10] = 195;
		buffer2[11] = 157;
		buffer2[12] = 585;
		buffer2[14] = 195;
		buffer2[15] = 157;
		buffer2[16] = 779;
		buffer2[18] = 194;
		buffer2[19] = 157;
		buffer2[20] = 973;
		buffer2[22] = 193;
		buffer2[23] = 157;
		buffer2[24] = 1165;
		buffer2[26] = 194;
		buffer2[27] = 157;
		buffer2[28] = 1359;
		buffer2[30] = 194;
		buffer2[31] = 157;
		buffer2[32] = 1552;
		buffer2[34] = 166;
		buffer2[35] = 157;
		buffer2[36] = 1717;
		buffer2[38] = 165;
		buffer2[39] = 157;
		buffer2[40] = 1881;
		buffer2[42] = 177;
		buffer2[43] = 157;
		buffer2[44] = 2058;
		buffer2[46] = 154;
		buffer2[47] = 157;
		buffer2[48] = 2212;
		buffer2[50] = 193;
		buffer2[51] = 157;
		buffer2[52] = 2405;
		buffer2[54] = 208;
		buffer2[55] = 157;
		buffer2[56] = 2613;
		buffer2[58] = 208;
		buffer2[59] = 157;
		buffer2[60] = 2821;
		buffer2[62] = 208;
		buffer2[63] = 157;
		buffer2[64] = 3029;
		buffer2[66] = 208;
		buffer2[67] = 157;
		actorBaseData[2] = buffer2;

		// 布可儿
		buffer3 = new short[68];
		buffer3[2] = 183;
		buffer3[3] = 160;
		buffer3[4] = 183;
		buffer3[6] = 181;
		buffer3[7] = 160;
		buffer3[8] = 364;
		buffer3[10] = 182;
		buffer3[11] = 160;
		buffer3[12] = 546;
		buffer3[14] = 182;
		buffer3[15] = 160;
		buffer3[16] = 728;
		buffer3[18] = 171;
		buffer3[19] = 160;
		buffer3[20] = 899;
		buffer3[22] = 171;
		buffer3[23] = 160;
		buffer3[24] = 1070;
		buffer3[26] = 171;
		buffer3[27] = 160;
		buffer3[28] = 1241;
		buffer3[30] = 171;
		buffer3[31] = 160;
		buffer3[32] = 1412;
		buffer3[34] = 128;
		buffer3[35] = 160;
		buffer3[36] = 1540;
		buffer3[38] = 163;
		buffer3[39] = 160;
		buffer3[40] = 1702;
		buffer3[42] = 170;
		buffer3[43] = 160;
		buffer3[44] = 1871;
		buffer3[46] = 131;
		buffer3[47] = 160;
		buffer3[48] = 2001;
		buffer3[50] = 165;
		buffer3[51] = 160;
		buffer3[52] = 2165;
		buffer3[54] = 207;
		buffer3[55] = 160;
		buffer3[56] = 2372;
		buffer3[58] = 206;
		buffer3[59] = 160;
		buffer3[60] = 2578;
		buffer3[62] = 207;
		buffer3[63] = 160;
		buffer3[64] = 2784;
		buffer3[66] = 206;
		buffer3[67] = 160;
		actorBaseData[3] = buffer3;
	}

	// 按照数组读取图片位置信息
	// 第一个为图片的帧号 (1为第00001.png)
	// 第二个为循环定义的图片号(代表某一帧的图片)
	// 第三个像素位置X(对象中心点为轴(0))
	// 第四个像素位置y
	static short[][][] actorFrameData = {
			{ { 1, 1, -85, -175 }, { 1, 2, -85, -175 }, { 1, 3, -85, -175 },
					{ 1, 4, -85, -175 }, { 1, 5, -85, -175 },
					{ 1, 6, -85, -175 }, { 1, 7, -85, -175 },
					{ 1, 8, -85, -175 }, { 1, 9, -85, -175 },
					{ 1, 10, -85, -175 }, { 1, 11, -85, -175 },
					{ 1, 12, -85, -175 }, { 1, 13, -85, -175 },
					{ 1, 14, -85, -175 }, { 1, 15, -85, -175 },
					{ 1, 16, -85, -175 }, { 1, 17, -17, -175 },
					{ 1, 18, -17, -175 }, { 1, 19, -17, -175 },
					{ 1, 20, -17, -175 }, { 1, 21, -85, -175 },
					{ 1, 22, -85, -175 }, { 1, 23, -85, -175 }, },

			{ { 1, 1, -95, -160 }, { 1, 2, -95, -160 }, { 1, 3, -95, -160 },
					{ 1, 4, -95, -160 }, { 1, 5, -100, -150 },
					{ 1, 6, -100, -150 }, { 1, 7, -100, -150 },
					{ 1, 8, -100, -150 }, { 1, 9, -75, -160 },
					{ 1, 10, -95, -160 }, { 1, 11, -105, -160 },
					{ 1, 12, -70, -160 }, { 1, 13, -90, -160 },
					{ 1, 14, -32, -160 }, { 1, 15, -32, -160 },
					{ 1, 16, -32, -160 }, { 1, 17, -32, -160 } },

			{ { 1, 1, -95, -157 }, { 1, 2, -95, -157 }, { 1, 3, -95, -157 },
					{ 1, 4, -95, -157 }, { 1, 5, -95, -147 },
					{ 1, 6, -95, -147 }, { 1, 7, -95, -147 },
					{ 1, 8, -95, -147 }, { 1, 9, -80, -157 },
					{ 1, 10, -85, -157 }, { 1, 11, -85, -157 },
					{ 1, 12, -75, -157 }, { 1, 13, -90, -157 },
					{ 1, 14, -32, -157 }, { 1, 15, -32, -157 },
					{ 1, 16, -32, -157 }, { 1, 17, -32, -157 } },

			{ { 1, 1, -90, -160 }, { 1, 2, -90, -160 }, { 1, 3, -90, -160 },
					{ 1, 4, -90, -160 }, { 1, 5, -90, -150 },
					{ 1, 6, -90, -150 }, { 1, 7, -90, -150 },
					{ 1, 8, -90, -150 }, { 1, 9, -70, -160 },
					{ 1, 10, -80, -160 }, { 1, 11, -80, -160 },
					{ 1, 12, -65, -160 }, { 1, 13, -85, -160 },
					{ 1, 14, -32, -160 }, { 1, 15, -32, -160 },
					{ 1, 16, -32, -160 }, { 1, 17, -32, -160 } },

	};

	/**
	 * Animation sequences per type, one row per status in actionList order. Each value is a
	 * 1-based index into actorFrameData and getImageData, and the row length sets getFinishFrame.
	 * Type 0 uses numbers up to 23, and types 1 to 3 use numbers up to 17.
	 */
	static byte[][][] actorCatoonData = {
			{ { 1, 2, 3, 4, 5, 6, 7, 8 }, { 17, 18, 19, 20, 17, 18, 19, 20 },
					{ 9, 10, 11, 12, 13 }, { 14, 15, 16, 15 },
					{ 21, 21, 22, 22, 23, 23 }, },
			{ { 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8 },
					{ 14, 14, 15, 15, 16, 16, 17, 17 }, { 12, 12, 13, 13 },
					{ 1, 2, 3, 4 }, { 9, 9, 10, 10, 11, 11 } },
			{ { 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8 },
					{ 14, 14, 15, 15, 16, 16, 17, 17 }, { 12, 12, 13, 13 },
					{ 1, 2, 3, 4 }, { 9, 9, 10, 10, 11, 11 } },
			{ { 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8 },
					{ 14, 14, 15, 15, 16, 16, 17, 17 }, { 12, 12, 13, 13 },
					{ 1, 2, 3, 4 }, { 9, 9, 10, 10, 11, 11 } },

	};


	@Override
	public int getFinishFrame() {
		// Example: type 1 in RUN has 12 entries, so its frames run from 0 to 11.
		return actorCatoonData[type][actionList(status)].length - 1;
	}


	@Override
	int actionList(int status) {
		switch (status) {
		case 0:
			return 0;

		case 1:
			return 1;

		case 2:
			return 2;

		case 3:
			return 3;

		case 4:
			return 4;

		}
		return -1;
	}


	@Override
	short getCartoonData(int statusIndex) {
		// Reads the image number for the current frame from the given row.
		return actorCatoonData[type][statusIndex][frame];
	}


	@Override
	short[] getFrameData(int cartoonIndex) {

		// Converts the 1-based image number to a 0-based index into this type's actorFrameData.
		return actorFrameData[type][cartoonIndex - 1];
	}


	@Override
	short[] getImageData(int frameIndex, int imgType) {

		int temp_index;

		// The sign of frameIndex is dropped, so 3 and -3 both read elements 8 to 11. A fresh array
		// is built on each call.
		temp_index = Math.abs(frameIndex) - 1;
		short[] data = new short[4];
		for (int i = 0; i < data.length; i++) {
			data[i] = actorBaseData[type][(temp_index << 2) + i];
		}

		return data;

	}

	/**
	 * Selects the character row in all three tables and the image picked by loadActor; it is
	 * shared by all instances, so it must be set before loadActor and the first draw.
	 */
	static int type;


	@Override
	Bitmap getImage(int imageIndex) {

		// One sheet per type serves every image number; the index is not used.
		return actorImage;

	}

	/**
	 * Only a falling actor whose previous bottom (y minus speedY) was at or above a live tile's
	 * top can land on it, so tiles are passed through from below and a bang never lands. getRect
	 * already adds speedY, so the overlap test uses the position after this tick's move.
	 */
	void collideMap() {
		int i;
		for (i = 0; i < Map.map.length; i++) {
			if (Map.map[i].isAlive) {
				int area1[];
				int area2[];
				if (status != Actor.ACTION_BANG) {
					if (speedY > 0 && y - speedY <= Map.map[i].y - Map.map[i].height) {
						// 获得第一个素材的碰撞区域
						area1 = getRect();
						// 获得第二个素材的碰撞区域
						area2 = Map.map[i].getRect();
						// 进行碰撞检测
						if (area1[0] <= area2[0] + area2[2] // 第一个区域的左边小于第二个区域的右边
								&& area1[0] + area1[2] >= area2[0] // 第一个区域的右边大于第二个区域的左边
								&& area1[1] <= area2[1] + area2[3] // 第一个区域的上边小于第二个区域的下边
								&& area1[1] + area1[3] >= area2[1]) { // 第一个区域的下边大于第二个区域的上边
							// Snaps the bottom onto the tile top; dash and run keep going, and any
							// other status becomes run.
							y = (Map.map[i].y - Map.map[i].height);
							if (status != Actor.ACTION_CHONGCI
									&& status != Actor.ACTION_RUN) {
								changeStatus(ACTION_RUN);
							}
							step = 0;
							fall = 0;
							speedY = 0;

							// Returning here skips the fall recomputation below, so fall stays 0
							// while standing.
							return;
						}
					}
				}
			}
		}
		// Flight lift: fall -8 raises upward speed until speedY reaches -12, then fall 0 holds it.
		// Example: speedY -4 becomes -12 on the next update and then stays there while flight is
		// held.
		if (flyPress == false) {
			fall = 6;
		} else {
			fall = -8;
			if (speedY <= -12) {
				fall = 0;
			}
		}

	}

	/**
	 * key equal to KEY_LEFT_BUTTON starts a jump from the ground or turns an airborne jump into
	 * flight. keyr 5 counts presses and pays for flight with hp. Nothing happens while wudiCount
	 * is above zero or during a bang.
	 */
	void input(int key, int keyr) {
		if (wudiCount == 0 && status != Actor.ACTION_BANG) {
			flyPress = false;

			if (key == MyCanvas.KEY_LEFT_BUTTON) {
				if (speedY == 0 && status == Actor.ACTION_RUN)
				{

					// Jump impulse is -48, or -64 while Prop.wudiFlag is set; step 1 marks the
					// actor as airborne.
					speedY = -48;
					if (Prop.wudiFlag)
						speedY = -64;

					changeStatus(ACTION_JUMP);
					Sound.playSoundEffect(8);
					step = 1;
					return;
				} else {
					if (step == 1 && status != Actor.ACTION_CHONGCI) {
						MyCanvas.pressFlag1 = true;

						if (status != Actor.ACTION_FLY) {
							changeStatus(ACTION_FLY);
							Sound.playSoundEffect(4);
						}
						// Caps falling speed at 12, so switching to flight slows a fast drop.
						if (speedY >= 12) {
							speedY = 12;
						}
					}
				}
			}
			if (keyr == 5) {
				MyCanvas.pressCount++;

				// A jump becomes flight once pressCount passes 10, or at once when the jump came
				// from a dash.
				if (status == Actor.ACTION_JUMP && MyCanvas.pressCount > 10
						&& status != Actor.ACTION_FLY) {
					changeStatus(ACTION_FLY);
					Sound.playSoundEffect(4);
				}
				if (status == Actor.ACTION_JUMP && lastStatus == Actor.ACTION_CHONGCI&& status != Actor.ACTION_FLY) {
					changeStatus(ACTION_FLY);
					Sound.playSoundEffect(4);
				}

				if (status == Actor.ACTION_FLY) { // 扣血
					// Each call in flight costs one hp. flyPress, and so the lift in collideMap,
					// is granted only while hp stays above zero; at hp 1 the call drops it to 0
					// and gives no lift.
					MyCanvas.hp--;

					if (MyCanvas.hp <= 0) {
						MyCanvas.hp = 0;
					} else {
						flyPress = true;
						MyCanvas.pressFlag1 = true;
					}
				}
			}
		}
	}

	/**
	 * The order of steps matters: the input-lock countdown and hp regain come first, then
	 * horizontal recentring, then gravity and prop speed overrides. collideMap then runs on the
	 * updated speedY, followed by autoMove and frameUpdate, then the prop timers, the fall-out
	 * check and the vertical scroll.
	 */
	void updateActor() {
		if (wudiCount > 0) {
			wudiCount--;
		}
		// Regains 1 hp on each tick where flash_count is a multiple of 7.
		if (MyCanvas.flash_count % 7 == 0) {
			MyCanvas.addHp(1);
		}

		// In mainState MAINMENU with kengFlag set, falling faster than 12 bounces the actor up once.
		if (MyCanvas.mainState == MyCanvas.MAINMENU
				&& MyCanvas.kengFlag) {
			if (speedY > 12) {
				speedY = -48;
				changeStatus(ACTION_JUMP);
				MyCanvas.kengFlag = false;
			}
		} else {
			// Outside that menu case, x is nudged one pixel per tick toward the point where
			// Map.getActualX(x) equals 320.
			if (Map.getActualX(x) < 320) {
				x++;
			}
			if (Map.getActualX(x) > 320) {
				x--;
			}

		}
		// 重力
		if (step == 0 && speedY != 0 && status == Actor.ACTION_RUN)
		{
			// Running with step 0 but a nonzero vertical speed means the ground was left without a
			// jump, so the actor switches to jump and is marked airborne.
			changeStatus(ACTION_JUMP);
			step = 1;
		}
		// Dash is skipped, so the speedY of 0 set by changeStatus keeps it level.
		if (status != Actor.ACTION_CHONGCI) {
			speedY = speedY + fall;
		}
		// Falling speed is capped at 48 per tick.
		if (speedY >= 48) {
			speedY = 48;
		}

		// The fly prop forces flight, sets speedY to -12 whenever y is above 240, and sets speed
		// 40. The wudi prop also sets 40. Both override the speed set by changeStatus.
		if (Prop.flyFlag) {
			if (status != Actor.ACTION_FLY) {
				changeStatus(ACTION_FLY);
			}
			if (y > 240) {
				speedY = -12;
			}
			speedX = flyPropSpeed;
		}
		if (Prop.wudiFlag) {
			speedX = wudiPropSpeed;
		}

		collideMap();
		autoMove();
		frameUpdate();
		// Prop timers count down only while their flag is set, and the flag clears once the count
		// goes below zero, so a count of N lasts N+1 ticks.
		if (Prop.ciTieFlag) {
			Prop.ciTieCount--;
			if (Prop.ciTieCount < 0) {
				Prop.ciTieFlag = false;

			}
		}
		if (Prop.changeFlag) {
			Prop.changeCount--;
			if (Prop.changeCount < 0) {
				Prop.changeFlag = false;

			}
		}
		if (Prop.chongwuxijinFlag) {
			Prop.chongwuxijinCount--;
			if (Prop.chongwuxijinCount < 0) {
				Prop.chongwuxijinFlag = false;

			}
		}
		// Ending the fly or wudi prop restores run speed and calls Prop.killAllEnemy.
		if (Prop.flyFlag) {
			Prop.flyCount--;
			if (Prop.flyCount < 0) {
				Prop.flyFlag = false;
				speedX = usualSpeed;
				Prop.killAllEnemy();
			}
		}
		if (Prop.wudiFlag) {
			Prop.wudiCount--;
			if (Prop.wudiCount < 0) {
				Prop.wudiFlag = false;
				speedX = usualSpeed;
				Prop.killAllEnemy();
			}
		}

		// Fell past the screen bottom by more than height plus this tick's speed, checked only in
		// mainState GAME.
		if (y > 720 + height + speedY && MyCanvas.mainState == MyCanvas.GAME) {
			// A one-time revive, only for type 2 while fuhuoFlag is set: it puts y just below the
			// screen, sets hp to 238 and calls Prop.initFly(360).
			if (type==2&&MyCanvas.fuhuoFlag){
		    	MyCanvas.initPropMessage(6);
				MyCanvas.fuhuoFlag=false;
				y=720+height;
				MyCanvas.hp=238;
				Prop.initFly(360);
				Sound.playSoundEffect(5);
				Effect.createEffect(MyCanvas.actor.x, MyCanvas.actor.y-MyCanvas.actor.height/2+90, 3);
			}else{
			   if (MyCanvas.mode_type == 1) {
					// The count is tested before it is decremented, so the state changes only once
					// the count was already negative. Example: from 0 it becomes -1 on this tick,
					// and the state changes on the next tick.
					if (MyCanvas.fuhuoProtectCount-- < 0) {
				      MyCanvas.changeMainState(MyCanvas.FUHUO);
					}
				}
				else{
					MyCanvas.changeMainState(MyCanvas.GAMEFAIL);
				}
				Sound.playSoundEffect(2);
			}
		}

		screenYChange();

		switch (status) {
		default:
			return;
		}

	}

	void screenYChange() {
		// Above y 218 the view shifts by the overshoot. Example: y 100 gives screenY -118, and
		// Cloud offsets itself by a quarter of that.
		if (y < 218) {
			Map.screenY = y - 218;
		} else {
			Map.screenY = 0;
		}
	}


	@Override
	int getDrawType() {
		// Returns 1 only when direction is 0, and 0 otherwise.
		return (direction == 0 ? 1 : 0);
	}


	/**
	 * Nothing is drawn until loadActor has set the image. While running, a type-6 effect is
	 * created only when none is live, so one stays alive; in any other status, every live type-6
	 * effect is killed.
	 */
	void drawActor(Graphics g) {
		if (actorImage == null)
			return;

		paint(g);
		if (status == Actor.ACTION_RUN) {
			for (int i = 0; i < Effect.effect.length; i++) {
				if (Effect.effect[i].isAlive
						&& ((Effect) Effect.effect[i]).type == 6)
					return;
			}
			// With height 120, the effect's y is y - 60 + 78, which is 18 below y.
			Effect.createEffect(MyCanvas.actor.x, MyCanvas.actor.y
					- MyCanvas.actor.height / 2 + 90 - 12, 6);

		} else {
			for (int i = 0; i < Effect.effect.length; i++) {
				if (Effect.effect[i].isAlive
						&& ((Effect) Effect.effect[i]).type == 6) {
					Effect.effect[i].isAlive = false;
				}
			}
		}

	}

	/**
	 * Types outside 0 to 3 leave actorImage as it was.
	 */
	static void loadActor() {
		switch (type) {
		case 0:
			actorImage = MyCanvas.createImage(R.drawable.a0);
			break;
		case 1:
			actorImage = MyCanvas.createImage(R.drawable.a1);
			break;
		case 2:
			actorImage = MyCanvas.createImage(R.drawable.a2);
			break;
		case 3:
			actorImage = MyCanvas.createImage(R.drawable.a3);
			break;
		}
	}


	/**
	 * Returns left, top, width and height, with x as the horizontal centre and y as the bottom,
	 * shifted by speedY. Example: x 320, y 633, speedY 0 and a 100 by 120 size give {270, 513,
	 * 100, 120}.
	 */
	int[] getRect() {

		int tx, ty;

		tx = x;
		ty = y + speedY;

		int[] rect = { tx - (width >> 1), ty - height, width, height };
		return rect;
	}
}
