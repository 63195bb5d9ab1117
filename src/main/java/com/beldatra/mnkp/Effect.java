/*
 * Pools short sprite animations shown around the player's actor. loadEffect creates ten reusable
 * Effect slots and the effect images. createEffect revives the first dead slot with a position and
 * a type, and each tick updateEffect advances frames while drawEffect paints the live slots. The
 * type selects one row in baseData, frameData and catoonData, and the overridden lookups return
 * those rows to the inherited paint.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;

import com.beldatra.mnkp.yyh.R;

public class Effect extends MyObject {//特效

	static final int defaultEffectType = 1;

	/**
	 * Eight slots, but loadEffect fills only the first seven, one per drawable id and one per type
	 * row.
	 */
	static Bitmap[] effectImg = new Bitmap[8];
	/** 存放每种特效的图片 */

	static Effect[] effect = new Effect[10];
	/** 存放主角的所有效果 */

	static short[][] baseData = { { 0, 0, 190, 160, 190, 0, 190, 160, 380, 0,
			190, 160, 570, 0, 190, 160, 760, 0, 190, 160 },

			{ 0, 0, 190, 160, 190, 0, 190, 160, 380, 0, 190, 160, 570, 0,
					190, 160, 760, 0, 190, 160 },

			{ 0, 0, 118, 118, 118, 0, 118, 118, 236, 0, 118, 118, 354, 0,
					118, 118, 472, 0, 118, 118, 590, 0, 118, 118 },

			{ 0, 0, 247, 180, 247, 0, 247, 180, 494, 0, 247, 180, 741, 0,
					247, 180 },

			{ 0, 0, 261, 157, 261, 0, 261, 157, 522, 0, 261, 157, 783, 0,
					261, 157 },

			{ 0, 0, 180, 168, 180, 0, 180, 168, 360, 0, 180, 168, 540, 0,
					180, 168 },

			{ 0, 0, 224, 112, 224, 0, 224, 112, 448, 0, 224, 112, 672, 0,
					224, 112 },

	};

	/**
	 * The last two values are the same in every entry of a type, so each type keeps one fixed
	 * anchor, for example -95, -160 for type 0.
	 */
	static short[][][] frameData = {
			{ { 1, 1, -95, -160 }, { 1, 2, -95, -160 }, { 1, 3, -95, -160 },
					{ 1, 4, -95, -160 }, { 1, 5, -95, -160 } },

			{ { 1, 1, -95, -160 }, { 1, 2, -95, -160 }, { 1, 3, -95, -160 },
					{ 1, 4, -95, -160 }, { 1, 5, -95, -160 } },

			{ { 1, 1, -54, -118 }, { 1, 2, -54, -118 }, { 1, 3, -54, -118 },
					{ 1, 4, -54, -118 }, { 1, 5, -54, -118 }, { 1, 6, -54, -118 } },

			{ { 1, 1, -130, -180 }, { 1, 2, -130, -180 }, { 1, 3, -130, -180 },
					{ 1, 4, -130, -180 } },

			{ { 1, 1, -190, -157 }, { 1, 2, -190, -157 }, { 1, 3, -190, -157 },
					{ 1, 4, -190, -157 } },

			{ { 1, 1, -90, -168 }, { 1, 2, -90, -168 }, { 1, 3, -90, -168 },
					{ 1, 4, -90, -168 } },

			{ { 1, 1, -112, -112 }, { 1, 2, -112, -112 }, { 1, 3, -112, -112 },
					{ 1, 4, -112, -112 } },

	};// 特效图片中像素坐标与中心点的偏移

	/**
	 * Row lengths set the frame counts through getFinishFrame: 5, 5, 6, 4, 4, 4 and 4 for types 0
	 * to 6.
	 */
	static byte[][] catoonData = { { 1, 2, 3, 4, 5 }, {1, 2, 3, 4, 5,}, {1, 2, 3, 4, 5, 6  },
			{1,  2, 3, 4 },
			{1,  2, 3, 4 },
			{1,  2, 3, 4 },
			{1,  2, 3, 4 },

	};// 动画帧序列 不同的数字表示每张图不同的位置下标

	/**
	 * Slots and images are created only while still null, so repeated calls reuse what exists. The
	 * image loop sits inside the slot loop but loads each image just once.
	 */
	static void loadEffect() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] == null)
				effect[i] = new Effect();
			int tempid[] = { R.drawable.effect0, R.drawable.effect1,
					R.drawable.effect2, R.drawable.effect3, R.drawable.effect4,
					R.drawable.effect5, R.drawable.effect6 };
			for (int j = 0; j < tempid.length; j++) {
				if (effectImg[j] == null)
					effectImg[j] = MyCanvas.createImage(tempid[j]);
			}
		}
	}

	void init(int dx, int dy, int tp) {

		isAlive = true;
		type = (byte) tp;
		frame = 0;

		x = dx;
		y = dy;

	}

	/**
	 * Revives only the first slot whose isAlive is false, and when all ten are alive the request
	 * is dropped. The slots must already exist from loadEffect.
	 */
	static void createEffect(int dx, int dy, int tp) {

		for (int i = 0; i < effect.length; i++) {
			if (effect[i].isAlive == false) {
				effect[i].init(dx, dy, tp);
				break;
			}
		}

	}

	void update() {
		frameUpdate();
	}

	static void updateEffect() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i].isAlive == true) {
				effect[i].update();
			}
		}
	}

	static void drawEffect(Graphics g) {
		g.save();
		for (int i = 0; i < effect.length; i++) {
			if (effect[i].isAlive == true) {

				// Types 2 to 6 ignore the init position and are re-anchored to the actor on every
				// draw. All except type 6 shift 68 right while the actor's status is ACTION_CHONGCI.
				if (effect[i].type == 2) {// 根据主角的坐标改变特效位置
					effect[i].x = MyCanvas.actor.x;
					effect[i].y = MyCanvas.actor.y - MyCanvas.actor.height / 2
							+ 50;
					if (MyCanvas.actor.status == Actor.ACTION_CHONGCI) {
						effect[i].x += 68;
					}
				}
				if (effect[i].type == 3) {
					effect[i].x = MyCanvas.actor.x;
					effect[i].y = MyCanvas.actor.y - MyCanvas.actor.height / 2
							+ 90;
					if (MyCanvas.actor.status == Actor.ACTION_CHONGCI) {
						effect[i].x += 68;
					}
				}
				if (effect[i].type == 5) {
					effect[i].x = MyCanvas.actor.x;
					effect[i].y = MyCanvas.actor.y - MyCanvas.actor.height / 2
							+ 84 - 10;
					if (MyCanvas.actor.status == Actor.ACTION_CHONGCI) {
						effect[i].x += 68;
					}
				}
				if (effect[i].type == 4) {
					effect[i].x = MyCanvas.actor.x + 60;
					effect[i].y = MyCanvas.actor.y - MyCanvas.actor.height / 2
							+ 78 - 10;

					if (MyCanvas.actor.status == Actor.ACTION_CHONGCI) {
						effect[i].x += 68;
					}
				}
				if (effect[i].type == 6) {
					effect[i].x = MyCanvas.actor.x - 104;
					effect[i].y = MyCanvas.actor.y - MyCanvas.actor.height / 2
							+ 73 - 10;
				}
				effect[i].paint(g);
			}

		}

		g.restore();
	}

	@Override
	int actionList(int status) {

		return 0;
	}

	@Override
	short getCartoonData(int status) {

		// The status argument is ignored; the entry comes from the type's row at the current
		// frame.
		return catoonData[type][frame];
	}

	@Override
	short[] getFrameData(int cartoonIndex) {
		return frameData[type][cartoonIndex - 1];
	}

	@Override
	Bitmap getImage(int imageIndex) {
		return effectImg[type];
	}

	@Override
	short[] getImageData(int frameIndex, int imgType) {// 取4个数据

		// baseData stores four values per image, so a one-based index n reads positions 4(n-1) to
		// 4(n-1)+3. For type 2, index 3 gives 236, 0, 118, 118. The sign of frameIndex is dropped.
		int temp_index = Math.abs(frameIndex) - 1;

		short[] data = new short[4];
		for (int i = 0; i < data.length; i++) {
			data[i] = baseData[type][(temp_index << 2) + i];
		}
		return data;
	}

	@Override
	void frameUpdate() {
		if (frame < getFinishFrame()) {
			frame++;
		} else {
			// At the last frame, types 2 to 5 restart from frame 0 and die only once their Prop
			// flag is false. Type 6 restarts every time, and any other type dies after a single
			// pass.
			if (type == 2) {
				frame = 0;
				if (!Prop.ciTieFlag)
					isAlive = false;
			} else if (type == 3) {
				frame = 0;
				if (!Prop.flyFlag)
					isAlive = false;
			} else if (type == 5) {
				frame = 0;
				if (!Prop.hudunFlag)
					isAlive = false;
			}

			else if (type == 4) {
				frame = 0;
				if (!Prop.wudiFlag)
					isAlive = false;
			} else if (type == 6) {
				frame = 0;
			}

			else
				isAlive = false;
		}
	}

	@Override
	public int getFinishFrame() {

		// Last valid frame index, for example 5 for type 2 with its six entries.
		return catoonData[type].length - 1;

	}

}
