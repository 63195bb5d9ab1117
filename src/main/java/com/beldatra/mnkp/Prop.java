/*
 * Runs a fixed pool of 230 pickups: it spawns them in preset layouts or flung from enemies, moves
 * and draws them each tick, and applies a pickup's reward when the actor or pet touches it.
 * loadPropRes must run before updateProp, drawProp or any spawner, because it creates the pool
 * objects and images that they index without null checks. Spawners reuse the first instance whose
 * isAlive is false and set its type, size and motion. updateProp then calls update on each live
 * one, which steers it, moves it, removes it once off screen and tests the pet before the actor.
 * Static flag and counter pairs set by the init* helpers are shared by every prop and change how
 * update steers.
 */
package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.util.Log;

import com.beldatra.mnkp.yyh.R;

public class Prop {

	/**
	 * Counts are only written here by initCiTie, initFly and initWudi; each is set together with
	 * its matching flag.
	 */
	static int ciTieCount, flyCount, wudiCount;// 磁铁、飞天、无敌计数
	/**
	 * Shared by every prop; ciTieFlag makes update pull all non-thrown props toward the actor, and
	 * initFly also sets it.
	 */
	static boolean ciTieFlag, wudiFlag, flyFlag, hudunFlag;// 磁铁,无敌、飞天、护盾;
	/**
	 * Anchor point in world coordinates: horizontal centre and bottom edge, matching both paint's
	 * anchor and getRect.
	 */
	int x, y;// 要展示的坐标
	boolean isAlive; // 是否活动状态
	int type; // 道具类型
	/**
	 * ax and ay are added to speedX and speedY at the start of every update, and the speeds are
	 * added to x and y in autoMove.
	 */
	int speedX, speedY, ax, ay;// 速度和加速度
	/**
	 * Set only by initPropSpeed for props flung from an enemy; init clears it for placed props.
	 */
	boolean runFlag; // 道具跑动的flag
	
	/**
	 * Forty entries indexed by an angle step from getAngle; update reads the x component at Angle
	 * and the y component at (Angle + 10) % 40, a quarter of the table later.
	 */
	static final byte[] COS_TABLE = new byte[] { 0x40, 0x3F, 0x3D, 0x39, 0x34,
			0x2D, 0x25, 0x1D, 0x14, 0xA, 0x0, -0xA, -0x14, -0x1D, -0x25, -0x2D,
			-0x34, -0x39, -0x3D, -0x3F, -0x40, -0x3F, -0x3D, -0x39, -0x34,
			-0x2D, -0x25, -0x1D, -0x14, -0xA, 0x0, 0xA, 0x14, 0x1D, 0x25, 0x2D,
			0x34, 0x39, 0x3D, 0x3F };

	/**
	 * Set once a flung prop's horizontal speed turns negative; from then on update steers it
	 * toward the actor every tick.
	 */
	boolean stopFlag;
	int width, height; // 宽和高
	/**
	 * Indexed directly by type in paint, so a live prop's type must be one of the 16 loaded slots,
	 * 0 to 15.
	 */
	static Bitmap[] propImage = new Bitmap[20];
	/**
	 * Pool of reusable instances; a prop is free for reuse whenever isAlive is false.
	 */
	static Prop[] prop = new Prop[230];
	static int chongwuxijinCount;
	static boolean chongwuxijinFlag;
	static int changeCount;
	static boolean changeFlag;
	/**
	 * Direction step 0 to 39 from getAngle, kept between ticks but recomputed before every use.
	 */
	int Angle;
	/**
	 * Spacing in pixels between neighbouring pickups in createXingZhuang_Jichu.
	 */
	final static int propDis = 54;

	/**
	 * Resets every motion field so a reused pool slot carries no speed or flight state from its
	 * last life.
	 */
	void init(int type, int x, int y) { // 初始化道具
		this.runFlag = false;
		this.stopFlag = false;
		this.isAlive = true;
		this.type = type;
		this.x = x;
		this.y = y;
		this.speedY = 0;
		this.speedX = 0;
		this.ay = 0;
		this.ax = 0;
		// Sets the collision and drawing size from the type; types 10 to 15 are all 50 by 50.
		switch (type) {
		case 0: // 香蕉
			this.width = 48;
			this.height = 48;
			break;
		case 1: // 星星
			this.width = 40;
			this.height = 40;
			break;

		case 2: // 双香蕉
			this.width = 48;
			this.height = 48;
			break;
		case 3: // 大西瓜
			this.width = 73;
			this.height = 73;

			break;
		case 4:
			this.width = 40;
			this.height = 43;

			break;
		case 5:
			this.width = 36;
			this.height = 42;

			break;
		case 6:
			this.width = 43;
			this.height = 40;

			break;
		case 7:
			this.width = 45;
			this.height = 44;

			break;
		case 8:
			this.width = 47;
			this.height = 43;
			break;
		case 9:
			this.width = 47;
			this.height = 43;
			break;
		case 10:
			this.width = 50;
			this.height = 50;
			break;
		case 11:
			this.width = 50;
			this.height = 50;
			break;
		case 12:
			this.width = 50;
			this.height = 50;
			break;
		case 13:
			this.width = 50;
			this.height = 50;
			break;
		case 14:
			this.width = 50;
			this.height = 50;
			break;
		case 15:
			this.width = 50;
			this.height = 50;
			break;
		// An unknown type keeps the width and height from the slot's previous use.
		default:

			break;
		}
	}

	
	/**
	 * Unlike init, this leaves ax and ay unchanged for a dir outside 0 to 2, so such a prop keeps
	 * the acceleration of the slot's previous use.
	 */
	void initPropSpeed(int x, int y, int speedX, int speedY, int dir,int enemyType) { // 初始化道具
		
		this.runFlag = true; // 道具跑起来
		this.isAlive = true;
		this.stopFlag = false;
		this.x = x;
		this.y = y;
		
			
	// dir picks both the type and the acceleration. Up-left and down-left map enemyType 0 to 3 to
	// fruit 10, 12, 11 and 13; for any other enemyType the type stays at the slot's old value.
	switch (dir) {
	case 0://左上
		switch(enemyType){
		case 0:
			this.type = 10;
			break;
		case 1:
			this.type = 12;
			break;
		case 2:
			this.type = 11;
			break;
		case 3:
			this.type = 13;
			break;
		
		}
		
		// A constant -25 on speedX slows a rightward throw until it reverses, which is what
		// triggers stopFlag in update.
		this.ax = -25;
		this.ay = 10;
		break;
	case 1://左
		// 连续撞怪时随机出道具或水果
		this.type = 0;
		// Without the flag a left throw is a plain type 0. With it, a createRandom result of 0
		// gives a random power-up type 5 to 9; otherwise it gives fruit 14 for enemyType 0 or 2
		// and fruit 15 for 1 or 3.
		if (MyCanvas.lianxuzhuangguaiFlag) {
			if (enemyType == 0 || enemyType == 2) {
				if (Others.createRandom(0, 4) == 0) {
					this.type = Others.createRandom(5, 9);
				} else {
					this.type = 14;
				}
			}
			if (enemyType == 1 || enemyType == 3) {
				if (Others.createRandom(0, 4) == 0) {
					this.type = Others.createRandom(5, 9);
				} else {
					this.type = 15;
				}
			}
		}

		this.ax = -25;
		this.ay = 0;
		break;
	case 2://左下
		switch(enemyType){
		case 0:
			this.type = 10;
			break;
		case 1:
			this.type = 12;
			break;
		case 2:
			this.type = 11;
			break;
		case 3:
			this.type = 13;
			break;
		
		}
		this.ax = -25;
		this.ay = -10;
		break;

	// Any other dir leaves type, ax and ay from the slot's previous use.
	default:
		break;
	}
		this.speedX = speedX;
		this.speedY = speedY;
		
		// Switches on the field just chosen above, not on a parameter, so the size matches the
		// final type.
		switch (type) {
		case 0: // 香蕉
			this.width = 48;
			this.height = 48;
			break;
		case 1: // 星星
			this.width = 40;
			this.height = 40;
			break;

		case 2: // 双香蕉
			this.width = 48;
			this.height = 48;
			break;
		case 3: // 大西瓜
			this.width = 73;
			this.height = 73;

			break;
		case 4:
			this.width = 40;
			this.height = 43;

			break;
		case 5:
			this.width = 36;
			this.height = 42;

			break;
		case 6:
			this.width = 43;
			this.height = 40;

			break;
		case 7:
			this.width = 45;
			this.height = 44;

			break;
		case 8:
			this.width = 47;
			this.height = 43;
			break;
		case 9:
			this.width = 47;
			this.height = 43;
			break;
		case 10:
			this.width = 50;
			this.height = 50;
			break;
		case 11:
			this.width = 50;
			this.height = 50;
			break;
		case 12:
			this.width = 50;
			this.height = 50;
			break;
		case 13:
			this.width = 50;
			this.height = 50;
			break;
		case 14:
			this.width = 50;
			this.height = 50;
			break;
		case 15:
			this.width = 50;
			this.height = 50;
			break;
		default:

			break;
		}
	}
	
	/**
	 * Null checks make repeated calls reuse the existing pool and images; only slots 0 to 15 of
	 * propImage are filled.
	 */
	static void loadPropRes() { // 读取道具图片资源
		int[] tempId = { R.drawable.p0, R.drawable.p1,
				R.drawable.p2, R.drawable.p3, R.drawable.p4,R.drawable.p5,
				R.drawable.p6,R.drawable.p7,R.drawable.p8,R.drawable.p9,
				R.drawable.p10,R.drawable.p11,R.drawable.p12,R.drawable.p13,
				R.drawable.p14,R.drawable.p15};
		for (int i = 0; i < prop.length; i++) {
			if (prop[i] == null) {
				prop[i] = new Prop();
			}
		}
		for (int i = 0; i < tempId.length; i++) {
			if (propImage[i] == null) {
				propImage[i] = MyCanvas.createImage(tempId[i]);
			}
		}
	}

	
	
	/**
	 * Moves by one tick of the current speed; callers set speed first.
	 */
	public void autoMove() {
		x += speedX;
		y += speedY;
	}
	

	
	
	
	/**
	 * Acceleration is applied first. The steering branches may then overwrite the speed, the prop
	 * moves, a prop left of the screen edge dies, and the contact tests run last.
	 */
	void update() {
		try {
			speedX += this.ax;
			speedY += this.ay;
			if (this.runFlag == true) { // 是否跑向人的状态，跑向人的状态的时候暂时不考虑地图轴线移动
				// stopFlag was set on an earlier tick, so from the tick after the stop onward the
				// prop heads for the actor's mid-height.
				if (this.stopFlag) {
					Angle = getAngle(MyCanvas.actor.x - x, MyCanvas.actor.y
							- MyCanvas.actor.height / 2 - y);
					// Multiplying by 48 and shifting right by 6 scales a table entry by 48/64; an
					// entry of 32 gives a speed of 24.
					speedX = COS_TABLE[Angle] * 48 >> 6;
					speedY = COS_TABLE[(Angle + 10) % 40] * 48 >> 6;
				}
				// Example: speedX 60 with ax -25 becomes 35, then 10, then -15, so the prop halts
				// on its third update and homes from the fourth.
				if (speedX < 0 && this.stopFlag == false) {
					ax = 0;
					ay = 0;

					speedX = 0;
					speedY = 0;
					stopFlag = true;
				}
				// Types 0 and 2 share a 48 by 48 size, so switching type needs no size change.
				if (changeFlag) {
					if (type == 0) {
						type = 2;
					}
				}

			} else {
				// Homing here works only within 600 pixels of the actor; farther props keep the
				// speed left from the last tick plus acceleration.
				if (ciTieFlag || Actor.type==3) {
					if (calcDistance(x, y, MyCanvas.actor.x, MyCanvas.actor.y) < 600) {
						Angle = getAngle(MyCanvas.actor.x - x, MyCanvas.actor.y
								- MyCanvas.actor.height / 2 - y);
						speedX = COS_TABLE[Angle] * 48 >> 6;
						speedY = COS_TABLE[(Angle + 10) % 40] * 48 >> 6;
					}
				} else {
					if (chongwuxijinFlag) {
						// A prop the pet does not pull stops, even if the magnet moved it.
						speedX = 0;
						speedY = 0;
						if (MyCanvas.petBuy[Pet.type]||MyCanvas.pet_zhiyinFlag) {
							if (calcDistance(x, y, Pet.pet.x, Pet.pet.y) < 600) {
								Angle = getAngle(Pet.pet.x - x, Pet.pet.y
										- Pet.pet.height / 2 - y);
								speedX = COS_TABLE[Angle] * 48 >> 6;
								speedY = COS_TABLE[(Angle + 10) % 40] * 48 >> 6;
							}

						}
					} else {
						speedX = 0;
						speedY = 0;
					}
				}
				// Placed props only change within 480 pixels of the actor, while flung props
				// change at any distance.
				if (changeFlag) {
					if (type == 0) {
						if (calcDistance(x, y, MyCanvas.actor.x,
								MyCanvas.actor.y) < 480) {
							type = 2;
						}

					}
				}
			}
			autoMove();
			// Kills the prop once it is more than 50 pixels left of Map.screenX, freeing its slot.
			if (x < Map.screenX - 50) {
				this.isAlive = false;
			}
			// The pet is tested first; a pet hit clears isAlive, so collideActor then skips the
			// prop and the reward is not paid twice.
			collidePet();
			collideActor();
		} catch (Exception e) {
			Log.e("------------", "  " + e);
			e.printStackTrace();
		}

	}

	/**
	 * Returns a 0 to 39 step for the vector (deltx, delty), compared against squared table entries
	 * rather than by trigonometry. Examples: (0,-5) gives 10, (0,5) gives 30, (-3,0) gives 20, and
	 * (3,0) keeps 0.
	 */
	static int getAngle(int deltx, int delty) { // 通过两点求角度值 0~40
		int retVal = 0;

		// A zero vector returns 0, so a prop standing on its target gets step 0.
		if (deltx == 0 && delty == 0) {
			retVal = 0;
		} else if (deltx == 0) {
			retVal = delty < 0 ? 10
					: 30;
		} else if (delty == 0) {
			if (deltx < 0) {
				retVal = 20;
			}
		} else {
			// 先定出所在的八分之一区间，再查余弦表逐项逼近
			int tmpRetVal1 = Math.abs(deltx);
			int tmpRetVal2 = Math.abs(delty);

			// Exact diagonals skip the search: (4,4) gives 35, (4,-4) gives 5, (-4,4) gives 25 and
			// (-4,-4) gives 15.
			if (tmpRetVal1 == tmpRetVal2) {
				if (deltx > 0) {
					if (delty > 0) {
						retVal = 35;
					} else {
						retVal = 5;
					}
				} else {
					if (delty > 0) {
						retVal = 25;
					} else {
						retVal = 15;
					}

				}
			} else {
				// Picks the eighth of the circle from the signs and from which magnitude is
				// larger. retVal becomes its first step and tmpRetVal2 is reused as its last step,
				// five steps further on.
				if (deltx > 0) {
					if (delty > 0) {
						if (tmpRetVal1 > tmpRetVal2) {
							retVal = 35; // 0x23
							// The last eighth ends at 40, which the loop wraps back to 0.
							tmpRetVal2 = 40; // 0x28
						} else {
							retVal = 30; // 0x1e
							tmpRetVal2 = 35; // 0x23
						}
					} else {
						if (tmpRetVal1 > tmpRetVal2) {
							retVal = 0;
							tmpRetVal2 = 5;
						} else {
							retVal = 5;
							tmpRetVal2 = 10;
						}
					}
				} else {
					if (delty > 0) {
						if (tmpRetVal1 > tmpRetVal2) {
							retVal = 20;
							tmpRetVal2 = 25;
						} else {
							retVal = 25;
							tmpRetVal2 = 30;
						}

					} else if (tmpRetVal1 > tmpRetVal2) {
						retVal = 15;
						tmpRetVal2 = 20;
					} else {
						retVal = 10;
						tmpRetVal2 = 15;
					}
				}
				boolean bInRange = true;
				// deltx squared over the squared length, scaled by 4096 through the shift; squared
				// entries share no sign, so the result alone can't tell directions apart, which is
				// why the eighth is chosen first.
				long nSquareTan = (deltx * deltx << 12) / (deltx * deltx + delty
						* delty);
				long nLastNearestVal = COS_TABLE[retVal] * COS_TABLE[retVal];
				long curVal;

				// Walks forward one step at a time from just after the eighth's first step.
				int nStep = retVal + 1;
				do {
					// Reaching 40 wraps the index to 0 and ends the loop after this pass.
					if (nStep >= 40) {
						nStep -= 40;
						bInRange = false;
					}

					curVal = COS_TABLE[nStep] * COS_TABLE[nStep];
					// It also stops once the entries move away from nSquareTan, which happens when it
					// equals the first entry or lies beyond it.
					if ((nSquareTan == curVal)
							|| ((curVal - nSquareTan) * (nSquareTan - nLastNearestVal) > 0)
							|| Math.abs(curVal - nSquareTan) > Math.abs(nLastNearestVal - nSquareTan)) {
						break;
					}

					nStep++;
					nLastNearestVal = curVal;
				} while (nStep <= tmpRetVal2 && bInRange);
				// nStep is where the walk stopped or the first step past the eighth's end.
				retVal = nStep;

				// Steps back one when the previous entry was nearer to nSquareTan than the current
				// one.
				if (Math.abs(curVal - nSquareTan) > Math.abs(nLastNearestVal
						- nSquareTan)) {
					retVal--;
				}

				// Stepping back from a wrapped 0 gives -1, which becomes 39.
				if (retVal < 0) {
					retVal += 40;
				}
			}
		}

		return retVal;
	}

	/**
	 * Does nothing while the actor's status is ACTION_BANG.
	 */
	void collideActor() {
		if (this.isAlive == true && MyCanvas.actor.status!=Actor.ACTION_BANG) {
			int[] rect1 = getRect();
			int[] rect2 = MyCanvas.actor.getRect();
			boolean touchFlag = false;

			// Axis-aligned overlap of {left, top, width, height} boxes; the <= and >= tests count
			// boxes that only share an edge as touching.
			if (rect1[0] <= rect2[0] + rect2[2] && rect1[0] + rect1[2] >= rect2[0]
					&& rect1[1] <= rect2[1] + rect2[3] && rect1[1] + rect1[3] >= rect2[1]) {
				touchFlag = true;
			}
			if (touchFlag) {

				this.isAlive = false;
				
					// While status is ACTION_CHONGCI and pressChongciFlag is set, the pickup adds one to combo
					// and 50 HP. It then clears the flag, so only the first item collected that
					// way pays out.
					if (MyCanvas.actor.status == Actor.ACTION_CHONGCI && MyCanvas.pressChongciFlag) {
						MyCanvas.combo++;
						MyCanvas.pressChongciFlag=false;
						MyCanvas.addHp(50);
					} 
				
				// Shared by types 5, 6, 7 and 9: each scans the whole effect pool and only adds
				// its aura when no live effect of that kind exists.
				boolean hasEffect = false; // 同类特效已存在时不再创建
				switch (type) {
				case 0: // 普通香蕉
					Effect.createEffect(x, y - height / 2 + 80, 1);
					MyCanvas.xiguaNum++;
					MyCanvas.qubujinbi_num++;
					Sound.playSoundEffect(10);
					initChongwuxijin(10);
					break;
				case 1: // 星星
					Effect.createEffect(x, y - height / 2 + 80, 0);
					MyCanvas.score += 10;
					Sound.playSoundEffect(0);
					break;
				case 2: // 双香蕉
					Effect.createEffect(x, y - height / 2 + 57, 1);
					MyCanvas.xiguaNum += 2;
					MyCanvas.qubujinbi_num += 2;
					Sound.playSoundEffect(10);
					initChongwuxijin(10);
					break;
				case 3: // 大西瓜
					Effect.createEffect(x, y - height / 2 + 57, 1);
					MyCanvas.xiguaNum += 10;
					MyCanvas.qubujinbi_num += 10;
					Sound.playSoundEffect(11);
					initChongwuxijin(10);
					break;
				case 4:
					// Types 4 to 9 map to message indices 0 to 5.
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					// HP is capped at 238; for example 200 + 47 = 247 is cut to 238.
					MyCanvas.hp += 47;
					if (MyCanvas.hp >= 238) {
						MyCanvas.hp = 238;
					}
					break;
				case 5:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					initCiTie(5 * 60);

					// Effect kind 2 goes with the magnet pickup, 3 with flight, 5 with the shield
					// and 4 with type 9.
					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 2) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2, 2);
					}
					break;
				case 6:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(5);
					initFly(3 * 60);

					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 3) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 90, 3);
					}

					break;
				case 7:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					hudunFlag = true;
					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 5) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 88, 5);
					}
					break;
				case 8:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					initChange(500);
					break;
				case 9:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(6);
					initWudi(5 * 60);

					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 4) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 78, 4);
					}

					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					// Each fruit adds one to its own total and to guanka_shuoguo_num[type - 10],
					// and every fruit pickup saves the game.
					if (type==10) {
						MyCanvas.pingguoNum++;
						MyCanvas.guanka_shuoguo_num[0]++;
					}
					if (type==11) {
						MyCanvas.liNum++;
						MyCanvas.guanka_shuoguo_num[1]++;
					}
					if (type==12) {
						MyCanvas.caomeiNum++;
						MyCanvas.guanka_shuoguo_num[2]++;
					}
					if (type==13) {
						MyCanvas.lanmeiNum++;
						MyCanvas.guanka_shuoguo_num[3]++;
					}
					if (type==14) {
							MyCanvas.xiangjiaoNum++;
						MyCanvas.guanka_shuoguo_num[4]++;
					}
					if (type==15) {
						MyCanvas.juziNum++;
						MyCanvas.guanka_shuoguo_num[5]++;
					}
					Others.saveGame2("bird");
					Effect.createEffect(x, y - height / 2 + 80, 1);
					Sound.playSoundEffect(10);
					initChongwuxijin(10);
					break;
				default:
					break;
				}

			}
		}
	}
	
	
	
	/**
	 * Only active when the pet is bought or pet_zhiyinFlag is set. It pays the same rewards as the
	 * actor's pickup, without the chongci bonus, and places the magnet aura 100 pixels lower.
	 */
	void collidePet() {
		if (this.isAlive == true && MyCanvas.actor.status!=Actor.ACTION_BANG &&(MyCanvas.petBuy[Pet.type]||MyCanvas.pet_zhiyinFlag)) { // 判断道具是否和宠物碰撞
			int[] rect1 = getRect();
			int[] rect2 = Pet.pet.getRect();
			boolean touchFlag = false;

			if (rect1[0] <= rect2[0] + rect2[2] && rect1[0] + rect1[2] >= rect2[0]
					&& rect1[1] <= rect2[1] + rect2[3] && rect1[1] + rect1[3] >= rect2[1]) {
				touchFlag = true;
			}
			if (touchFlag) {
				this.isAlive = false;
				boolean hasEffect = false; // 同类特效已存在时不再创建
				// Types 10 to 15 are counted and saved as in the actor's pickup.
				switch (type) {
				case 0: // 普通香蕉
					Effect.createEffect(x, y - height / 2 + 80, 1);
					MyCanvas.xiguaNum++;
					MyCanvas.qubujinbi_num++;
					Sound.playSoundEffect(10);
					initChongwuxijin(10);
					break;
				case 1: // 星星
					Effect.createEffect(x, y - height / 2 + 80, 0);
					MyCanvas.score += 10;
					Sound.playSoundEffect(0);
					break;
				case 2: // 双香蕉
					Effect.createEffect(x, y - height / 2 + 57, 1);
					MyCanvas.xiguaNum += 2;
					MyCanvas.qubujinbi_num += 2;
					Sound.playSoundEffect(10);
					initChongwuxijin(10);
					break;
				case 3: // 大西瓜
					Effect.createEffect(x, y - height / 2 + 57, 1);
					MyCanvas.xiguaNum += 10;
					MyCanvas.qubujinbi_num += 10;
					Sound.playSoundEffect(11);
					initChongwuxijin(10);
					break;
				case 4:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					MyCanvas.hp += 47;
					if (MyCanvas.hp >= 238) {
						MyCanvas.hp = 238;
					}
					break;
				case 5:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					initCiTie(5 * 60);

					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 2) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 100, 2);
					}
					break;
				case 6:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(5);
					initFly(3 * 60);

					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 3) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 90, 3);
					}

					break;
				case 7:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					hudunFlag = true;
					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 5) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 88, 5);
					}
					break;
				case 8:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(9);
					initChange(500);
					break;
				case 9:
					MyCanvas.initPropMessage(type - 4);
					Sound.playSoundEffect(6);
					initWudi(5 * 60);

					for (int i = 0; i < Effect.effect.length; i++) {
						if (Effect.effect[i].isAlive
								&& ((Effect) Effect.effect[i]).type == 4) {
							hasEffect = true;
							break;
						}
					}
					if (!hasEffect) {
						Effect.createEffect(MyCanvas.actor.x,
								MyCanvas.actor.y - MyCanvas.actor.height
										/ 2 + 78, 4);
					}

					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					if (type==10) {
						MyCanvas.pingguoNum++;
						MyCanvas.guanka_shuoguo_num[0]++;
					}
					if (type==11) {
						MyCanvas.liNum++;
						MyCanvas.guanka_shuoguo_num[1]++;
					}
					if (type==12) {
						MyCanvas.caomeiNum++;
						MyCanvas.guanka_shuoguo_num[2]++;
					}
					if (type==13) {
						MyCanvas.lanmeiNum++;
						MyCanvas.guanka_shuoguo_num[3]++;
					}
					if (type==14) {
						MyCanvas.xiangjiaoNum++;
						MyCanvas.guanka_shuoguo_num[4]++;
					}
					if (type==15) {
						MyCanvas.juziNum++;
						MyCanvas.guanka_shuoguo_num[5]++;
					}
					Others.saveGame2("bird");
					Effect.createEffect(x, y - height / 2 + 80, 1);
					Sound.playSoundEffect(10);
					initChongwuxijin(10);
					break;
				default:
					break;
				}

			}
		}
	}

	/**
	 * Euclidean distance truncated to an int; (0,0) to (3,4) gives 5.
	 */
	static int calcDistance(int x1, int y1, int x2, int y2) { // 计算A点到B点的距离
		int resultVal = 0;
		resultVal = (int) Math.sqrt(Math.abs((x1 - x2) * (x1 - x2)) + Math.abs((y1 - y2) * (y1 - y2)));
		return resultVal;
	}

	// 以下是各类道具效果的初始化函数
	static void initCiTie(int count) {
		ciTieFlag = true;
		ciTieCount = count;
	}

	/**
	 * Flight also starts the magnet with the same count, so items home in while flying.
	 */
	static void initFly(int count) {
		flyFlag = true;
		flyCount = count;
		initCiTie(count);
	}

	static void initChange(int count) {
		changeFlag = true;
		changeCount = count;
	}

	static void initChongwuxijin(int count) {
		chongwuxijinFlag = true;
		chongwuxijinCount = count;
	}

	static void initWudi(int count) {
		wudiFlag = true;
		wudiCount = count;
	}

	
	/**
	 * Calls enemyDead on every live enemy within 800 pixels of the actor.
	 */
	static void killAllEnemy() {
		for (int i = 0; i < Enemy.enemy.length; i++) {
			if (Enemy.enemy[i].isAlive) {
				if (calcDistance(Enemy.enemy[i].x, Enemy.enemy[i].y, MyCanvas.actor.x, MyCanvas.actor.y) < 800) {
					Enemy.enemy[i].enemyDead();
				}
			}
		}
	}

	/**
	 * Requires loadPropRes to have filled every slot, since it reads isAlive on each one.
	 */
	static void updateProp() { // 道具的update循环
		for (int i = 0; i < prop.length; i++) {
			if (prop[i].isAlive) {
				prop[i].update();
			}
		}
	}

	/**
	 * Layout codes 0 to 5 each build a preset pattern around (x, y); any other code spawns
	 * nothing.
	 */
	static void createProp(int x, int y, int type) {
		switch (type) {
		case 0:
			createXingZhuang_Jichu(x, y);
			break;
		case 1:
			createXingZhuang_Meihua(x, y);
			break;
		case 2:
			createXingZhuang_Meihua_sanjiao(x, y);
			break;

		case 3:
			createXingZhuang_Dxg_sanjiaoMeihua(x, y);

			break;
		case 4:
			getAliveProp_init(3, x, y);
			break;
		case 5:
			createXingZhuang_JiangLi(x, y);
			break;
		}
	}

	/**
	 * Six columns 54 pixels apart, a type 0 prop with a type 1 prop 54 above, making 12 props.
	 */
	static void createXingZhuang_Jichu(int x, int y) {

		for (int j = 0; j < 6; j++) {
			getAliveProp_init(0, j * propDis + x, y);
			getAliveProp_init(1, j * propDis + x, y - propDis);
		}
	}

	/**
	 * One type 0 prop in the centre with four type 1 props around it, making 5 props.
	 */
	static void createXingZhuang_Meihua(int x, int y) {
		getAliveProp_init(0, x, y);
		getAliveProp_init(1, x - 30, y - 38);
		getAliveProp_init(1, x + 30, y - 38);

		getAliveProp_init(1, x - 30, y + 30);
		getAliveProp_init(1, x + 30, y + 30);
	}
	/**
	 * Three flowers in a triangle, two of them 93 pixels left or right and 93 below, making 15
	 * props.
	 */
	static void createXingZhuang_Meihua_sanjiao(int x, int y) {
		createXingZhuang_Meihua(x, y);
		createXingZhuang_Meihua(x-93, y+93);
		createXingZhuang_Meihua(x+93, y+93);
		
	}

	static void createXingZhuang_DaXiGua(int x, int y) {

		getAliveProp_init(3, x, y);

	}

	/**
	 * A type 3 prop with a triangle 300 pixels to each side and 150 above, making 31 props.
	 */
	static void createXingZhuang_Dxg_sanjiaoMeihua(int x, int y) {
		getAliveProp_init(3, x, y);
		createXingZhuang_Meihua_sanjiao(x + 300, y - 150);
		createXingZhuang_Meihua_sanjiao(x - 300, y - 150);
	}

	/**
	 * Places 62 shape props, 75 stars for the letters and 3 type 4 props, 140 in all; when the
	 * pool runs out, the rest are silently skipped.
	 */
	static void createXingZhuang_JiangLi(int x, int y) {
		// 左边星形
		createXingZhuang_Meihua_sanjiao(x + 100, y - 425);
		createXingZhuang_Meihua(x + 40, y - 210);
		createXingZhuang_Meihua(x + 155, y - 110);
		createXingZhuang_Jichu(x + 548, y - 385);
		// 右边星形
		createXingZhuang_Meihua_sanjiao(x + 100 + 1180, y - 425);
		createXingZhuang_Meihua(x + 155 + 1180, y - 210);
		createXingZhuang_Meihua(x + 40 + 1180, y - 110);
		// 获奖文字
		createXingZhuang_ZiMu(x + 310, y - 315, "G");
		createXingZhuang_ZiMu(x + 310 + 220, y - 315, "O");
		createXingZhuang_ZiMu(x + 310 + 440, y - 315, "O");
		createXingZhuang_ZiMu(x + 310 + 660, y - 315, "D");
		//奖励香蕉水果
		getAliveProp_init(4, x+360, y-90);
		getAliveProp_init(4, x+360+330, y-90);
		getAliveProp_init(4, x+360+660, y-90);
	
	}

	/**
	 * Each letter is a frame of type 1 props 30 pixels apart: a four-prop top row, a bottom row
	 * 178 lower, and five-prop columns at x - 30 and x + 123. Only "G", "O" and "D" place
	 * anything.
	 */
	static void createXingZhuang_ZiMu(int x, int y, String str) {
		if (str.equals("G")) {
			for (int i = 0; i < 4; i++) {
				getAliveProp_init(1, x + i * 30, y);
			}
			for (int i = 0; i < 4; i++) {
				getAliveProp_init(1, x + i * 30, y + 178);
			}
			for (int i = 0; i < 5; i++) {
				getAliveProp_init(1, x - 30, y + 30 + i * 30);
			}
			for (int i = 0; i < 5; i++) {
				// Leaving out the middle right prop and adding the two at y + 120 forms the
				// opening and inner bar of the G.
				if (i!=2) {
					getAliveProp_init(1, x - 30 + 153, y + 30 + i * 30);
				}
			}
			getAliveProp_init(1, x+60, y + 30+90);
			getAliveProp_init(1, x+90, y + 30+90);
		}
		if (str.equals("O")) {
			for (int i = 0; i < 4; i++) {
				getAliveProp_init(1, x + i * 30, y);
			}
			for (int i = 0; i < 4; i++) {
				getAliveProp_init(1, x + i * 30, y + 178);
			}
			for (int i = 0; i < 5; i++) {
				getAliveProp_init(1, x - 30, y + 30 + i * 30);
			}
			for (int i = 0; i < 5; i++) {
				getAliveProp_init(1, x - 30 + 153, y + 30 + i * 30);
			}
		
		}
		if (str.equals("D")) {
			for (int i = 0; i < 4; i++) {
				getAliveProp_init(1, x + i * 30, y);
			}
			for (int i = 0; i < 4; i++) {
				getAliveProp_init(1, x + i * 30, y + 178);
			}
			for (int i = 0; i < 5; i++) {
				getAliveProp_init(1, x - 30, y + 30 + i * 30);
			}
			for (int i = 0; i < 5; i++) {
				getAliveProp_init(1, x - 30 + 153, y + 30 + i * 30);
			}
			// Corner props at x - 30 square off the left side of the D.
			getAliveProp_init(1, x - 30, y );
			getAliveProp_init(1, x - 30, y +178);
		
		}
		
		
		
	}

	
	
	 /**
	  * Claims the first free slot; when all 230 are alive the request is dropped without error.
	  */
	 static void getAliveProp_init(int type, int x, int y) {//获得一个空闲道具并初始化
		for (int i = 0; i < prop.length; i++) { 
			if (prop[i].isAlive == false) {
				prop[i].init(type, x, y);
				break;
			}
		}
	}

	/**
	 * Same first-free search as getAliveProp_init, but it starts the slot as a flung prop through
	 * initPropSpeed.
	 */
	static void getAliveProp_init_speed(int x, int y, int speedX, int speedY,int dir,int enemyType) {//获得一个空闲道具并初始化
		for (int i = 0; i < prop.length; i++) {
			if (prop[i].isAlive == false) {
				prop[i].initPropSpeed(x, y, speedX, speedY,dir,enemyType);
				break;
			}
		}
	}
	
	/**
	 * Draws live props in pool order, so later slots paint over earlier ones.
	 */
	static void drawProp(Graphics g) { // 画道具循环
		for (int i = 0; i < prop.length; i++) {
			if (prop[i].isAlive) {
				prop[i].paint(g);
			}
		}

	}

	/**
	 * Wrapped in save and restore so drawImage cannot leave state behind for later draws.
	 */
	void paint(Graphics g) {
		g.save();
		// 锚点：水平居中、底部对齐
		g.drawImage(propImage[type], Map.getActualX(x), Map.getActualY(y),
				33);
		g.restore();
	}

	/**
	 * Box matches the bottom-centre anchor: a 48 by 48 prop at (100, 200) gives {76, 152, 48, 48}.
	 */
	int[] getRect() { // 获得碰撞区域
		int tx = x;
		int ty = y;
		int[] rect = { tx - (width >> 1), ty - height, width, height };
		return rect;
	}

}
