/*
 * Runs a pool of five enemies that the actor can run into. loadEnemy must run first to create the
 * slots and images. createEnemy then revives the first dead slot, and each tick updateEnemy and
 * drawEnemy walk every slot. An update first removes enemies whose type does not fit the current
 * distance band or scene. It then moves the rest, plays the death fall-off, checks the actor and
 * removes enemies left of the screen. Contact either kills the enemy, giving props, score and
 * counters, or puts the actor into ACTION_BANG, depending on the actor's status and the Prop
 * flags.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;

import com.beldatra.mnkp.yyh.R;

public class Enemy extends MyObject {

	public static final byte ACTION_STAND = 0;
	public static final byte ACTION_DEAD = 1;

	static final int defaultEnemyType = 1;
	static final int alphaStep = -25;

	/**
	 * Static, so all enemies share one fade value, and it is reset to 255 whenever any enemy is
	 * initialised.
	 */
	static int alpha;

	/**
	 * Distance at creation; in mode 0 this value, not the current distance, decides which type may
	 * survive.
	 */
	int createmi;

	static Enemy[] enemy = new Enemy[5];

	static final byte enemyImgNum = 4;
	static Bitmap[] enemyImage = new Bitmap[enemyImgNum];
	/** 存放敌人的所有图片 */

	static short[][] enemyBaseData = { { 0, 0, 220, 209, 220, 0, 220, 209,
			440, 0, 220, 209, 660, 0, 220, 209 },

			{ 0, 0, 111, 136, 111, 0, 111, 136, 222, 0, 111, 136, 333, 0,
					111, 136, 444, 0, 111, 136, 555, 0, 111, 136 },

			{ 0, 0, 200, 74, 200, 0, 200, 74, 400, 0, 200, 74 },

			{ 0, 0, 200, 118, 200, 0, 200, 118, 400, 0, 200, 118, 600, 0,
					200, 118, 800, 0, 200, 118, 1000, 0, 200, 118 },

	};

	/**
	 * Type 0 and type 2 move the vertical offset from step to step; type 0 goes from -199 to -219
	 * in steps of 5 and back. Types 1 and 3 keep it fixed.
	 */
	static short[][][] enemyFrameData = {
			{ { 1, 1, -120, -199 }, { 1, 2, -120, -204 }, { 1, 3, -120, -209 },
					{ 1, 4, -120, -214 }, { 1, 1, -120, -219 },
					{ 1, 2, -120, -214 }, { 1, 3, -120, -209 },
					{ 1, 4, -120, -204 } },

			{ { 1, 1, -60, -136 }, { 1, 2, -60, -136 }, { 1, 3, -60, -136 },
					{ 1, 4, -60, -136 }, { 1, 5, -60, -136 }, { 1, 6, -60, -136 } },

			{ { 1, 1, -100, -65 }, { 1, 2, -100, -68 }, { 1, 3, -100, -71 },
					{ 1, 1, -100, -74 }, { 1, 2, -100, -77 }, { 1, 3, -100, -80 },
					{ 1, 1, -100, -83 }, { 1, 2, -100, -80 }, { 1, 3, -100, -77 },
					{ 1, 1, -100, -74 }, { 1, 2, -100, -71 }, { 1, 3, -100, -68 } },

			{ { 1, 1, -100, -118 }, { 1, 2, -100, -118 }, { 1, 3, -100, -118 },
					{ 1, 4, -100, -118 }, { 1, 5, -100, -118 }, { 1, 6, -100, -118 } },

	};// 图片中像素坐标与中心点的偏移

	/**
	 * Every image index appears twice, so each picture stays for two frames. Each type holds a
	 * single sequence row.
	 */
	static byte[][][] enemyCatoonData = {
			{ { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 },

			},
			{ { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, },

			},
			{ { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12 },

			},
			{ { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, },

			},

	};// 动画帧序列 不同的数字表示每张图不同的位置下标

	/**
	 * Added to speedX and speedY on each update, and set to non-zero only on death.
	 */
	int ax, ay;

	void init(int dx, int dy, int tp) {
		createmi = MyCanvas.metres;
		isAlive = true;
		frame = 0;
		speedY = 0;
		speedX = 0;
		alpha = 255;

		status = ACTION_STAND;
		type = (byte) tp;

		ax = 0;
		ay = 0;

		switch (type) {
		case 0:
			width = 100;
			height = 120;
			x = dx;
			y = dy;
			break;

		case 1:
			width = 54;
			height = 74;
			x = dx;
			y = dy;
			break;

		case 2:
			width = 108;
			height = 60;
			x = dx;
			y = dy;
			break;
		case 3:
			width = 180;
			height = 86;
			x = dx;
			y = dy;
			break;
		}

	}

	void changeStatus(byte status) {
		this.status = status;

		frame = 0;
		speedX = 0;
		speedY = 0;

		// Death launch: speedY falls from 60 by 4 per update and turns negative on the sixteenth
		// update, which removes the enemy. speedX drops by 15 but is held at 8 from the eighth
		// update on (120 - 15 × 8 = 0).
		if (status == ACTION_DEAD) {
			speedX = 120;
			speedY = 60;
			ax = -15;
			ay = -4;
		}
	}

	static void drawEnemy(Graphics g) {
		g.save();

		for (int i = 0; i < enemy.length; i++) {
			if (enemy[i].isAlive == true) {

				// Dead enemies are painted only while MyCanvas.flash_count(4) returns below 2;
				// enemies in any other status are not painted.
				if (enemy[i].status == ACTION_DEAD
						&& MyCanvas.flash_count(4) < 2) {
					enemy[i].paint(g);
				} else if (enemy[i].status == ACTION_STAND) {
					enemy[i].paint(g);
				}
			}
		}
		g.restore();
	}

	static void updateEnemy() {
		for (int i = 0; i < enemy.length; i++) {

			enemy[i].update();
		}
	}

	void update() {

		// In mode 0 the bands use the creation distance. Below 200 only type 0 lives, then type 3
		// up to 399, type 2 up to 599 and type 1 up to 799. From 800 on no type is removed here.
		if (MyCanvas.mode_type == 0) {
			if (createmi < 200) {
				if (type != 0)
					isAlive = false;
			}
			if (createmi >= 200 && createmi < 400) {
				if (type != 3)
					isAlive = false;
			}
			if (createmi >= 400 && createmi < 600) {
				if (type != 2)
					isAlive = false;
			}
			if (createmi >= 600 && createmi < 800) {
				if (type != 1)
					isAlive = false;
			}

		} else {
			// Otherwise the scene decides. Scenes 0 and 3 remove every enemy, scenes with no rule
			// keep any type, and the others keep one or two listed types.
			switch (MyCanvas.sceneID) {
			case 0:
				isAlive = false;
				break;
			case 1:
				if (type != 0)
					isAlive = false;
				break;
			case 2:
				if (type != 2)
					isAlive = false;
				break;
			case 3:
				isAlive = false;
				break;
			case 4:
				if (type != 1)
					isAlive = false;
				break;
			case 5:
				if (type != 3)
					isAlive = false;
				break;
			case 6:
				break;
			case 7:
				if (type != 1)
					isAlive = false;
				break;
			case 8:
				if (type != 1)
					isAlive = false;
				break;
			case 9:
				if (type != 2)
					isAlive = false;
				break;
			case 10:
				if (type != 0)
					isAlive = false;
				break;
			case 11:

				break;
			case 12:
				if (type != 0 && type != 3)
					isAlive = false;
				break;
			case 13:

				break;
			case 14:
				if (type != 0 && type != 3)
					isAlive = false;
				break;
			case 15:
				if (type != 1 && type != 2)
					isAlive = false;
				break;
			case 16:
				if (type != 1 && type != 2)
					isAlive = false;
				break;
			case 17:
				if (type != 0 && type != 3)
					isAlive = false;
				break;

			case 18:

				break;
			case 19:
				if (type != 0 && type != 2)
					isAlive = false;
				break;
			case 20:

				break;
			case 21:
				if (type != 0 && type != 3)
					isAlive = false;
				break;
			case 22:
				if (type != 2)
					isAlive = false;
				break;
			case 23:
				if (type != 3)
					isAlive = false;
				break;
			case 24:
				if (type != 1 && type != 2)
					isAlive = false;
				break;
			case 25:

				break;

			case 26:
				if (type != 0 && type != 3)
					isAlive = false;
				break;
			case 27:

				break;
			case 28:

				break;
			case 29:

				break;

			}
		}

		if (isAlive == true) {
			autoMove();
			if (status == ACTION_DEAD) {
				// The fade drops from 255 by 25 per update and is held at 0 from the eleventh
				// update on.
				alpha += alphaStep;
				if (alpha < 0)
					alpha = 0;
				speedX += ax;
				speedY += ay;
				if (speedX < 8)
					speedX = 8;

				if (speedY < 0)
					isAlive = false;
			}
			collideActor();
			// Removes the enemy once its x is more than 32 left of Map.screenX.
			if (x < Map.screenX - 32) {
				isAlive = false;
			}
			frameUpdate();
		}

	}

	void collideActor() {
		// ACTION_BANG is what a hit puts the actor in, so no further hits land while it lasts. Dead
		// enemies no longer collide.
		if (isAlive == false || MyCanvas.actor.status == Actor.ACTION_BANG
				|| status == ACTION_DEAD)
			return;
		int[] area1 = this.getRect();
		int[] area2 = MyCanvas.actor.getRect();

		// Rectangles that only touch at an edge still count as a hit, because only strictly
		// separated edges skip it.
		if (area1[0] > (area2[0] + area2[2])
				|| (area1[0] + area1[2]) < area2[0]
				|| area1[1] > (area2[1] + area2[3])
				|| (area1[1] + area1[3]) < area2[1]) {

		}

		else {
			if (MyCanvas.actor.status == Actor.ACTION_CHONGCI) {
				// The flag is consumed by one kill, giving one combo and 50 HP.
				if (MyCanvas.pressChongciFlag) {
					MyCanvas.combo++;
					MyCanvas.pressChongciFlag = false;
					MyCanvas.addHp(50);
				}
				
				Sound.playSoundEffect(7);
				enemyDead();
				MyCanvas.lianxuzhuangguaiCount = 100;
				MyCanvas.lianxuzhuangguaiFlag = true;
			} else {
				// With wudiFlag or flyFlag the enemy dies and the protection stays. hudunFlag
				// absorbs one hit and is then cleared. With none of them set, the actor is hit.
				if (Prop.wudiFlag || Prop.flyFlag) {
					enemyDead();
				} else if (Prop.hudunFlag) {
					Prop.hudunFlag = false;
					enemyDead();
				} else {
					speedY = 0;
					MyCanvas.actor.changeStatus(Actor.ACTION_BANG);
					Sound.playSoundEffect(3);
				}
				// Vibrates on every contact outside ACTION_CHONGCI, including protected kills.
				if(MyCanvas.vibrateFlag)MyActivity.myActivity.vibrateAction(100);
			}
		}
	}

	void enemyDead() {
		changeStatus(ACTION_DEAD);
		// Spawns three props from the enemy's vertical middle, which differ in the fourth argument
		// (-70, 0, 70) and the fifth (0, 1, 2). It then adds 100 to the score and counts the kill
		// both overall and per type.
		Prop.getAliveProp_init_speed(x, y - height / 2,
				175, -70, 0, type);
		Prop.getAliveProp_init_speed(x, y - height / 2,
				175, 0, 1, type);
		Prop.getAliveProp_init_speed(x, y - height / 2,
				175, 70, 2, type);
		MyCanvas.score += 100;

		MyCanvas.killEnemyNum++;

		switch (type) {
		case 0:
			MyCanvas.guanka_guaiwu_num[0]++;
			Sound.playSoundEffect(12);
			break;
		case 1:
			MyCanvas.guanka_guaiwu_num[1]++;
			Sound.playSoundEffect(14);
			break;
		case 2:
			MyCanvas.guanka_guaiwu_num[2]++;
			Sound.playSoundEffect(13);
			break;
		case 3:
			MyCanvas.guanka_guaiwu_num[3]++;
			Sound.playSoundEffect(15);
			break;
		}

	}

	int[] getRect() {
		int tx, ty;
		tx = x;
		ty = y;
		// x is the horizontal centre and y the bottom edge, so type 1 at (300, 400) gives {273,
		// 326, 54, 74}.
		int[] rect = { tx - (width >> 1), ty - height, width, height };
		return rect;

	}

	static void createEnemy(int dx, int dy, int type) {
		for (int i = 0; i < enemy.length; i++) {
			if (enemy[i].isAlive == false) {
				enemy[i].init(dx, dy, type);
				if (MyCanvas.mode_type == 1) {
					switch (MyCanvas.sceneID) {
					case 11:
					case 13:
					case 18:
					case 20:
					case 25:
					case 27:
					case 28:
					case 29:
						// In these mode 1 scenes the new enemy is dropped again whenever
						// Others.createRandom(0, 10) returns below 10, which leaves the slot free.
						if (Others.createRandom(0, 10) < 10)
							enemy[i].isAlive = false;
						break;

					default:
						break;
					}
				}
				break;
			}
		}

	}

	static void loadEnemy() {
		for (int i = 0; i < enemy.length; i++) {
			if (enemy[i] == null)
				enemy[i] = new Enemy();
		}
		int tempId[] = { R.drawable.e0, R.drawable.e1, R.drawable.e2,
				R.drawable.e3, };
		// Only null images are loaded, so a call after clearEnemyRes reloads all four.
		for (int i = 0; i < tempId.length; i++) {
			if (enemyImage[i] == null)
				enemyImage[i] = MyCanvas.createImage(tempId[i]);
		}
	}

	static void releaseEnemy(int index) {
		enemyImage[index] = null;
	}

	static void clearEnemyRes() {
		for (int i = 0; i < enemyImgNum; i++) {
			releaseEnemy(i);
		}
	}

	@Override
	void frameUpdate() {
		if (frame < getFinishFrame()) {
			frame++;
		} else {
			frame = 0;
		}
	}

	@Override
	short getCartoonData(int status) {

		// The status argument selects the row within the type, and each type has only row 0.
		return enemyCatoonData[type][status][frame];
	}

	@Override
	short[] getFrameData(int cartoonIndex) {

		return enemyFrameData[type][cartoonIndex - 1];
	}

	@Override
	short[] getImageData(int frameIndex, int imgType) {// 取4个数据

		int temp_index = Math.abs(frameIndex) - 1;

		short[] data = new short[4];
		for (int i = 0; i < data.length; i++) {
			data[i] = enemyBaseData[type][(temp_index << 2) + i];
		}
		return data;
	}

	@Override
	Bitmap getImage(int imageIndex) {

		return enemyImage[type];
	}

	@Override
	int actionList(int status) {
		int index;
		switch (status) {

		case ACTION_STAND:

			index = 0;
			break;
		case ACTION_DEAD:

			index = 0;
			break;
		default:
			index = -1;
		}
		return index;
	}

	@Override
	public int getFinishFrame() {

		// actionList gives 0 for both statuses, so the row index equals direction.
		return enemyCatoonData[type][(actionList(status)) + direction].length - 1;

	}

}
