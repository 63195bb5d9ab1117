package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.beldatra.mnkp.yyh.R;
import java.util.Date;

public class MyCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, GestureDetector.OnGestureListener {
	static double zhuanpanSpeed;
	static final int reduceHp = 50;
	static int tili;// 体力值
	static boolean zhuanpanFlag;// 进转盘场景
	static boolean zhuanpanStart;// 开始转盘
	static int zhuanpanTimes;
	static boolean isFirstGame = true;// 第一次进入游戏
	static boolean qiandaoFlag;
	static int huadongCount;// 滑动次数
	static boolean isXinshou = true;
	static boolean fromZhuanPan_Flag;
	static boolean zhuangpanJL;// 转盘成功停下来获得道具
	static int zhuanpanJLindex;// 从转盘获得的道具的序号
	static boolean pressFlag0;
	static int cobom;
	static boolean askRevive;// 请求复活
	static int fuhuoProtectCount;// 复活后保护时间计数
	static boolean win_tllb_Flag;// 胜利后体力不足
	static boolean fail_tllb_Flag;// 失败后体力不足
	static int guankaPage;// 关卡页数
	static boolean shop_guankaFlag;// 由关卡页面进入商城
	static boolean fromShop_game;
	static boolean fromShop_menu;
	static boolean baoxiangFlag;
	static int guankaTouchID;
	static boolean isUnlockActor;// 是否解锁人物
	static int pointMainMenu;
	static int pointGameMenu;
	static boolean buyFlag;
	static int caomeiNum;
	static int juziNum;
	static int lanmeiNum;
	static int liNum;
	static int pingguoNum;
	static int xiangjiaoNum;
	static int caozuoIndex;
	static boolean caozuoLeftSlip;
	static int duihuanIndex;
	static boolean fromFailFlag;
	static byte gameMenuState;
	static byte mainState;
	static byte tempState;
	static boolean hongbaoFlag;
	static int hongbaoIndex;
	static int hongbaoNum;
	static int hongbaoStep;
	static boolean hongbao_lingquFlag;
	static int hp;
	static boolean letongFlag;
	static boolean mainmenuFlag;
	static boolean mobeiFlag;
	static boolean modeFlag;
	static boolean optionFlag;
	static boolean pet_fuhuoFlag;
	static boolean pet_zhiyinFlag;
	static boolean pressChongciFlag;
	static int pressCount;
	static int shop_dj_index;
	static Rect guanka_mode, guanka_fanhui, musicRect, soundRect, shopRect,
			wujin_mode, gameRect0, gameRect1, guanka_tili, guanka_jinbi,
			tiaozhan0, tiaozhan1, tiaozhan2;
	static Rect gmButton;
	static Rect gmRect0, gmRect1, gmRect2, gmQuit0, gmQuit1;
	static Rect screenLeftBottun, screenRightBottun;
	static Rect screenFull;
	static Rect chongwu_game_rect;
	static Rect win_confirm, win_cancel;
	static Rect tili_goumai, tili_cancel;
	static Rect jiangli_confirm, jiangli_cancel;
	static Rect mianmenuLeft, mianmenuRight;
	static Rect mainmenueUnlock, menu_start;
	static Rect quit_confirm, quit_cancel;
	static Rect hongbao_click, hongbao_confirm, hongbao_cancel;
	static Rect shopUd, shopCancel, shop_jia;
	static Rect baoxiang_confirm, baoxiang_cancel;
	static Rect shujia_lingqu;
	static Rect tclb_confirm, tclb_cancel;
	static Rect fuhuo_confirm, fuhuo_cancel, fuhuo_chongwu;
	static Rect djlbRect, djlb_confirm, djlb_cancel;
	static Rect zhuanpanRect, duihuanRect;
	static Rect xinshouRect;
	static Rect qiandao, qiandao_cancel;
	static Rect mnjz_confirm, mnjz_cancel;
	static Rect qbjb_confirm, qbjb_cancel;
	static Rect zpStart, zpCancel, zpConfirm;
	static Rect duihuan_up, duihuan_cancel, duihuan_confirm0, duihuan_confirm1,
			duihuan_confirm2;
	static Rect petRect, pet_cancel, pet0, pet1, pet2, pet3;
	static Rect gf0, gf1;
	static Rect shibai_cancel, shibai_cxks, shibai_msxz;
	static Rect setRect, vibrateRect;
	static Rect xinshou_confirm, xinshou_cancel;
	static int sceneID;
	static Bitmap shujia;
	static int gold;
	static int metres;
	static int score;// 分数
	static int mode_type;// 模式(0:无尽模式 1:关卡模式)
	static int guanka_time;// 关卡竞速时间
	static int[] Key = new int[4];
	static Actor actor = new Actor();
	static Bitmap[] caozuo = new Bitmap[6];

	// Routes a touch to the button of the current screen; every path ends by
	// passing the event on to the gesture detector.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		onTouchX = (int) event.getX();
		onTouchY = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			huadongCount = 2;
			return gestureScanner.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mainState == 35) {
				if (xinshou_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("np");
					return gestureScanner.onTouchEvent(event);
				} else if (xinshou_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 33 && zhuanpanFlag) {
				if (zpStart.contains(onTouchX, onTouchY) && zhuanpanFlag
						&& !zhuangpanJL) {
					if (gold < 200 * zhuanpanTimes) {
						fromZhuanPan_Flag = true;
						changeMainState((byte) 26);
						Toast.makeText(MyActivity.myActivity, "金币不足",
								Toast.LENGTH_SHORT).show();
					} else {
						zhuanpanStart = true;
						goldCalc(-200 * zhuanpanTimes);
					}
					return gestureScanner.onTouchEvent(event);
				} else if (zpCancel.contains(onTouchX, onTouchY)) {
					if (zhuanpanFlag && !zhuangpanJL) {
						zhuanpanFlag = false;
						changeMainState((byte) 4);
					}
					return gestureScanner.onTouchEvent(event);
				} else if (zhuangpanJL && zpConfirm.contains(onTouchX, onTouchY)) {
					switch (zhuanpanJLindex) {
					case 0:
						xiangjiaoNum += 8;
						Others.saveGame2("bird");
						break;
					case 1:
						caomeiNum += 10;
						Others.saveGame2("bird");
						break;
					case 2:
						lanmeiNum += 10;
						Others.saveGame2("bird");
						break;
					case 3:
						liNum += 12;
						Others.saveGame2("bird");
						break;
					case 4:
						goldCalc(500);
						break;
					case 5:
						juziNum += 8;
						Others.saveGame2("bird");
						break;
					case 6:
						goldCalc(1000);
						break;
					case 7:
						pingguoNum += 12;
						Others.saveGame2("bird");
						break;
					default:
						break;
					}
					zhuanpanTimes++;
					if (zhuanpanTimes >= 4) {
						zhuanpanTimes = 4;
					}
					Others.saveGame6("bird");
					zhuangpanJL = false;
					zhuanpanSpeed = Others.createRandom(36, 48);
					zhuanpanStart = false;
					return gestureScanner.onTouchEvent(event);
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 32) {
				if (win_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 30);
				}
				if (win_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("gg");
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 31) {
				if (tili_goumai.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("tl");
				}
				if (tili_cancel.contains(onTouchX, onTouchY)) {
					if (win_tllb_Flag) {
						changeMainState((byte) 32);
					} else if (fail_tllb_Flag)
						changeMainState((byte) 15);
					else {
						changeMainState((byte) 30);
					}
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 30) {
				if (tiaozhan0.contains(onTouchX, onTouchY)
						&& guankaPage * 3 <= achievement) {
					if (tili >= tiliCost[guankaPage * 3]) {
						guankaTouchID = 0;
						tiliCalc(-10);
						initTiliEffect();
					} else if (gold >= 1000) {
						goldCalc(-1000);
						guankaTouchID = 0;
						initTiliEffect();
					} else {
						Toast.makeText(MyActivity.myActivity, "体力不足！",
								Toast.LENGTH_SHORT).show();
						changeMainState((byte) 31);
					}
				}
				if (tiaozhan1.contains(onTouchX, onTouchY)
						&& guankaPage * 3 + 1 <= achievement) {
					if (tili >= tiliCost[guankaPage * 3 + 1]) {
						guankaTouchID = 1;
						tiliCalc(-10);
						initTiliEffect();
					} else if (gold >= 1000) {
						goldCalc(-1000);
						guankaTouchID = 1;
						initTiliEffect();
					} else {
						Toast.makeText(MyActivity.myActivity, "体力不足！",
								Toast.LENGTH_SHORT).show();
						changeMainState((byte) 31);
					}
				}
				if (tiaozhan2.contains(onTouchX, onTouchY)) {
					if (guankaPage * 3 + 2 <= achievement) {
						if (tili >= tiliCost[guankaPage * 3 + 2]) {
							guankaTouchID = 2;
							tiliCalc(-10);
							initTiliEffect();
						} else if (gold >= 1000) {
							goldCalc(-1000);
							guankaTouchID = 2;
							initTiliEffect();
						} else {
							Toast.makeText(MyActivity.myActivity, "体力不足！",
									Toast.LENGTH_SHORT).show();
							changeMainState((byte) 31);
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (guanka_fanhui.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
					return gestureScanner.onTouchEvent(event);
				} else if (guanka_tili.contains(onTouchX, onTouchY)) {
					if (gold >= 1000) {
						tiliCalc(10);
						goldCalc(-1000);
					} else {
						changeMainState((byte) 31);
					}
				}
				if (guanka_jinbi.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 34);
					shop_guankaFlag = true;
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 29) {
				if (mnjz_confirm.contains(onTouchX, onTouchY)) {
				}
				if (mnjz_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 28) {
				if (duihuan_up.contains(onTouchX, onTouchY)) {
					if (duihuanIndex == 0) {
						duihuanIndex = 1;
					} else {
						duihuanIndex = 0;
					}
					return gestureScanner.onTouchEvent(event);
				} else if (duihuan_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
					return gestureScanner.onTouchEvent(event);
				} else if (duihuan_confirm0.contains(onTouchX, onTouchY)) {
					if (duihuanIndex == 0) {
						if (pingguoNum >= 50) {
							pingguoNum -= 50;
							shopValue[5]++;
							Others.saveGame1("bird");
							Others.saveGame2("bird");
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyActivity.myActivity, "水果数量不足",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						if (lanmeiNum >= 80) {
							lanmeiNum -= 80;
							shopValue[0]++;
							Others.saveGame1("bird");
							Others.saveGame2("bird");
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyActivity.myActivity, "水果数量不足",
									Toast.LENGTH_SHORT).show();
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (duihuan_confirm1.contains(onTouchX, onTouchY)) {
					if (duihuanIndex == 0) {
						if (liNum >= 50) {
							liNum -= 50;
							shopValue[3]++;
							Others.saveGame1("bird");
							Others.saveGame2("bird");
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyActivity.myActivity, "水果数量不足",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						if (xiangjiaoNum >= 80) {
							xiangjiaoNum -= 80;
							shopValue[1]++;
							Others.saveGame1("bird");
							Others.saveGame2("bird");
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyActivity.myActivity, "水果数量不足",
									Toast.LENGTH_SHORT).show();
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (duihuan_confirm2.contains(onTouchX, onTouchY)) {
					if (duihuanIndex == 0) {
						if (caomeiNum >= 50) {
							caomeiNum -= 50;
							shopValue[2]++;
							Others.saveGame1("bird");
							Others.saveGame2("bird");
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyActivity.myActivity, "水果数量不足",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						if (juziNum >= 80) {
							juziNum -= 80;
							shopValue[4]++;
							Others.saveGame1("bird");
							Others.saveGame2("bird");
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyActivity.myActivity, "水果数量不足",
									Toast.LENGTH_SHORT).show();
						}
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 4) {
				if (qiandaoFlag) {
					if (qiandao.contains(onTouchX, onTouchY)) {
						MyActivity.mok.doBilling("qd");// 提交签到
						goldCalc(25000);
						qiandaoFlag = false;
						Others.saveGame6("bird");
						return gestureScanner.onTouchEvent(event);
					} else if (qiandao_cancel.contains(onTouchX, onTouchY)) {
						qiandaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					}
					return gestureScanner.onTouchEvent(event);

				} else if (xinshouRect.contains(onTouchX, onTouchY)
						&& isXinshou) {
					if (!letongFlag && !mobeiFlag)
						changeMainState((byte) 35);
					return gestureScanner.onTouchEvent(event);
				} else if (zhuanpanRect.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 33);
					return gestureScanner.onTouchEvent(event);
				} else if (duihuanRect.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 28);
					return gestureScanner.onTouchEvent(event);
				} else if (shopRect.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 21);
					modeFlag = true;
					fromShop_menu = true;
					fromShop_game = false;
					return gestureScanner.onTouchEvent(event);
				}
				if (musicRect.contains(onTouchX, onTouchY)) {
					Sound.musicStartFlag = !Sound.musicStartFlag;
					if (Sound.musicStartFlag) {
						Sound.startMusic((byte) 3);
					} else {
						Sound.stopMusic();
					}
				}
				if (soundRect.contains(onTouchX, onTouchY)) {
					Sound.soundFlag = !Sound.soundFlag;
				}
				if (wujin_mode.contains(onTouchX, onTouchY)) {
					mode_type = 0;
					changeMainState((byte) 3);
					initScene();
					return gestureScanner.onTouchEvent(event);
				} else if (guanka_mode.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 30);
					initScene();
					mode_type = 1;
					return gestureScanner.onTouchEvent(event);
				}
				return gestureScanner.onTouchEvent(event);
			}

			if (mainState == 27) {
				if (qbjb_confirm.contains(onTouchX, onTouchY)) {
					return gestureScanner.onTouchEvent(event);
				} else if (qbjb_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 8);
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 26) {
				if (baoxiang_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("bx");
					return gestureScanner.onTouchEvent(event);
				}
				if (baoxiang_cancel.contains(onTouchX, onTouchY)) {
					if (fromZhuanPan_Flag) {
						changeMainState((byte) 33);
					} else if (fromFailFlag) {
						changeMainState((byte) 30);
					} else if (baoxiangFlag) {
						changeMainState((byte) 21);
					} else {
						changeMainState((byte) 15);
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 34) {
				if (baoxiang_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("bx");
					return gestureScanner.onTouchEvent(event);
				}
				if (baoxiang_cancel.contains(onTouchX, onTouchY)) {
					if (shop_guankaFlag) {
						changeMainState((byte) 30);
						shop_guankaFlag = false;
					} else {
						changeMainState((byte) 21);
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 25) {
				if (shujia_lingqu.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
					shopValue[2] += 2;
					Others.saveGame1("bird");
					Toast.makeText(MyActivity.myActivity, "恭喜您领取成功！",
							Toast.LENGTH_SHORT).show();
					Date date = new Date();
					Others.saveGame9(date.getMonth() + "" + date.getDate());
					shujia = null;
					reduce_XinNianDaoJu = 2;
					Others.saveGame10("bird");
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 11 && gameMenuState == 2) {
				if (screenFull.contains(onTouchX, onTouchY)) {
					if (caozuoIndex > 0)
						caozuoLeftSlip = true;
					if (caozuoIndex == 0) {
						caozuoLeftSlip = true;
					}

					if (caozuoIndex == 2)
						Key[2] = Key[3] = getKeyTransform(-7);
				}

				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 24) {
				if (jiangli_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("jl");// 领取奖励
					return gestureScanner.onTouchEvent(event);
				} else if (jiangli_cancel.contains(onTouchX, onTouchY)) {
					if (mode_type == 1)
						changeMainState((byte) 30);
					else {
						pointGameMenu = 0;
						changeGameMenuState((byte) 0);
						changeMainState((byte) 3);
						initScene();

						Actor.flyPress = false;
						Actor.fall = 6;
						actor.speedY = 0;
						Actor.step = 0;
						actor.changeStatus((byte) 0);
						if (Sound.musicStartFlag) {
							Sound.startMusic((byte) 3);
						}
						if (!lockActor[0])
							Actor.type = 1;
						if (!lockActor[1] && !lockActor[0])
							Actor.type = Others.createRandom(1, 2);

						if (!lockActor[2] && !lockActor[1] && !lockActor[0])
							Actor.type = Others.createRandom(1, 3);
						Actor.actorImage = null;
						switch (Actor.type) {
						case 0:
							Actor.actorImage = createImage(R.drawable.a0);
							break;
						case 1:
							Actor.actorImage = createImage(R.drawable.a1);
							break;
						case 2:
							Actor.actorImage = createImage(R.drawable.a2);
							break;
						case 3:
							Actor.actorImage = createImage(R.drawable.a3);
							break;
						default:
							break;
						}
						if (Actor.type == 0)
							isUnlockActor = false;
						else {
							if (lockActor[Actor.type - 1])
								isUnlockActor = false;
							else
								isUnlockActor = true;
						}
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 23) {
				if (fuhuo_confirm.contains(onTouchX, onTouchY)) {
					fuhuoProtectCount = 3;
					MyActivity.mok.doBilling("fh");// 复活
					return gestureScanner.onTouchEvent(event);
				} else if (fuhuo_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 15);
					return gestureScanner.onTouchEvent(event);
				} else if (fuhuo_chongwu.contains(onTouchX, onTouchY)) {
					pet_fuhuoFlag = true;
					changeMainState((byte) 18);
					return gestureScanner.onTouchEvent(event);
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == 22) {
				if (hongbaoStep == 0) {
					if (hongbao_click.contains(onTouchX, onTouchY)) {
						hongbaoStep = 1;
						hongbaoIndex = Others.createRandom(0, 5);
						hongbaoIndex = 5;
						hongbaoNum = Others.createRandom(300, 900);

						return gestureScanner.onTouchEvent(event);
					}
				} else {
					if (hongbao_confirm.contains(onTouchX, onTouchY)) {
						hongbao_lingquFlag = true;
						return gestureScanner.onTouchEvent(event);
					} else if (hongbao_cancel.contains(onTouchX, onTouchY)) {
						changeMainState((byte) 8);
						return gestureScanner.onTouchEvent(event);
					}
				}
			}
			if (mainState == 21) {
				if (shopCancel.contains(onTouchX, onTouchY)) {
					if (shop_guankaFlag) {
						changeMainState((byte) 30);
						shop_guankaFlag = false;
					} else if (modeFlag)
						changeMainState((byte) 4);
					else {
						changeMainState((byte) 8);
						if (baoxiangFlag)
							changeMainState((byte) 15);
					}
					return gestureScanner.onTouchEvent(event);
				}
				if (shop_jia.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 34);
					return gestureScanner.onTouchEvent(event);
				}
				if (shopUd.contains(onTouchX, onTouchY)) {
					if (shop_dj_index == 0) {
						shop_dj_index = 1;
					} else {
						shop_dj_index = 0;
					}
					return gestureScanner.onTouchEvent(event);
				}
				for (int i = 0; i < 3; i++) {
					if (shop_duihuan[i].contains(onTouchX, onTouchY)) {
						if (shop_cost[shop_dj_index * 3 + i] < gold) {
							switch (i) {
							case 0:
								if (shop_dj_index == 0) {
									shopValue[5] += 3;
								} else {
									shopValue[0] += 3;
								}
								break;
							case 1:
								if (shop_dj_index == 0) {
									shopValue[3] += 3;
								} else {
									shopValue[1] += 3;
								}
								break;
							case 2:
								if (shop_dj_index == 0) {
									shopValue[2] += 3;
								} else {
									shopValue[4] += 3;
								}
								break;
							default:
								break;
							}
							goldCalc(-shop_cost[shop_dj_index * 3 + i]);
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
							Others.saveGame1("bird");

						} else {
							changeMainState((byte) 34);
							Toast.makeText(MyActivity.myActivity, "金币数量不足",
									Toast.LENGTH_SHORT).show();
						}
						return gestureScanner.onTouchEvent(event);
					}
				}

			}
			if (mainState == 20) {
				if (tclb_confirm.contains(onTouchX, onTouchY)) {
					return gestureScanner.onTouchEvent(event);
				} else if (tclb_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 7);
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 19) {
				if (djlb_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("dj");
					return gestureScanner.onTouchEvent(event);
				}
				if (djlb_cancel.contains(onTouchX, onTouchY)) {
					if (mainmenuFlag) {
						changeMainState((byte) 3);
					} else {
						changeMainState((byte) 15);
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 18) {
				if (pet_cancel.contains(onTouchX, onTouchY)) {
					if (pet_fuhuoFlag) {
						changeMainState((byte) 23);
						pet_fuhuoFlag = false;
					} else if (mainmenuFlag) {
						changeMainState((byte) 3);
					} else
						changeMainState((byte) 8);
					return gestureScanner.onTouchEvent(event);
				} else if (pet0.contains(onTouchX, onTouchY)) {
					if (petBuy[0]) {
						if (mainmenuFlag)
							changeMainState((byte) 3);
						else
							changeMainState((byte) 8);
						Pet.type = 0;
						Others.saveGame1("bird");
					}
					if (!petBuy[0]) {
						MyActivity.mok.doBilling("ca");
					}
					return gestureScanner.onTouchEvent(event);
				} else if (pet1.contains(onTouchX, onTouchY)) {
					if (petBuy[1]) {
						if (mainmenuFlag)
							changeMainState((byte) 3);
						else
							changeMainState((byte) 8);
						Pet.type = 1;
						Others.saveGame1("bird");
					}
					if (!petBuy[1]) {
						MyActivity.mok.doBilling("cb");
					}
					return gestureScanner.onTouchEvent(event);
				} else if (pet2.contains(onTouchX, onTouchY)) {
					if (petBuy[2]) {
						if (mainmenuFlag)
							changeMainState((byte) 3);
						else
							changeMainState((byte) 8);
						Pet.type = 2;
						Others.saveGame1("bird");
					}
					if (!petBuy[2]) {
						MyActivity.mok.doBilling("cc");
					}
					return gestureScanner.onTouchEvent(event);
				} else if (pet3.contains(onTouchX, onTouchY)) {
					if (petBuy[3]) {
						if (mainmenuFlag)
							changeMainState((byte) 3);
						else
							changeMainState((byte) 8);
						Pet.type = 3;
						Others.saveGame1("bird");
					}
					if (!petBuy[3]) {
						MyActivity.mok.doBilling("cd");
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 7) {
				if (quit_confirm.contains(onTouchX, onTouchY)) {
					exitGame();
					return gestureScanner.onTouchEvent(event);
				}
				if (quit_cancel.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
					return gestureScanner.onTouchEvent(event);
				}

			}

			if (mainState == 3) {
				if (djlbRect.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 19);
					return gestureScanner.onTouchEvent(event);
				}
				if (mainmenueUnlock.contains(onTouchX, onTouchY)) {
					if (Actor.type != 0) {
						if (!lockActor[Actor.type - 1]) {
							switch (Actor.type) {
							case 1:
								MyActivity.mok.doBilling("ja");
								break;
							case 2:
								MyActivity.mok.doBilling("jb");
								break;
							case 3:
								MyActivity.mok.doBilling("jc");
								break;
							default:
								break;
							}

						} else {
							pointMainMenu = 0;
							metres = 0;
							score = 0;
							switch (sceneID) {
							case 6:
								guanka_time = 20;
								break;
							case 13:
								guanka_time = 40;
								break;
							case 20:
								guanka_time = 60;
								break;
							case 27:
								guanka_time = 90;
								break;
							default:
								break;
							}
							changeMainState((byte) 8);

							Sound.startMusic((byte) 8);
							hongbaoFlag = true;
						}
					} else {
						pointMainMenu = 0;
						metres = 0;
						score = 0;
						switch (sceneID) {
						case 6:
							guanka_time = 20;
							break;
						case 13:
							guanka_time = 40;
							break;
						case 20:
							guanka_time = 60;
							break;
						case 27:
							guanka_time = 90;
							break;
						default:
							break;
						}
						changeMainState((byte) 8);

						Sound.startMusic((byte) 8);
						hongbaoFlag = true;
					}
					return gestureScanner.onTouchEvent(event);
				} else if (petRect.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 18);
					return gestureScanner.onTouchEvent(event);
				} else if (mianmenuLeft.contains(onTouchX, onTouchY)) {
					Actor.type = Others.pointMoveDecreaseCyc(0, 3, Actor.type);
					Actor.actorImage = null;
					switch (Actor.type) {
					case 0:
						Actor.actorImage = createImage(R.drawable.a0);
						break;
					case 1:
						Actor.actorImage = createImage(R.drawable.a1);
						break;
					case 2:
						Actor.actorImage = createImage(R.drawable.a2);
						break;
					case 3:
						Actor.actorImage = createImage(R.drawable.a3);
						break;
					default:
						break;
					}
					if (Actor.type == 0) {
						isUnlockActor = false;
					} else {
						if (lockActor[Actor.type - 1]) {
							isUnlockActor = false;
						} else {
							isUnlockActor = true;
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (mianmenuRight.contains(onTouchX, onTouchY)) {
					Actor.type = Others.pointMoveAddCyc(0, 3, Actor.type);

					Actor.actorImage = null;
					switch (Actor.type) {
					case 0:
						Actor.actorImage = createImage(R.drawable.a0);
						break;
					case 1:
						Actor.actorImage = createImage(R.drawable.a1);
						break;
					case 2:
						Actor.actorImage = createImage(R.drawable.a2);
						break;
					case 3:
						Actor.actorImage = createImage(R.drawable.a3);
						break;
					default:
						break;
					}
					if (Actor.type == 0) {
						isUnlockActor = false;
					} else {
						if (lockActor[Actor.type - 1]) {
							isUnlockActor = false;
						} else {
							isUnlockActor = true;
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (menu_start.contains(onTouchX, onTouchY)) {
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == 15) {
				if (mode_type == 1) {
					if (shibai_cancel.contains(onTouchX, onTouchY)) {
						fromFailFlag = true;
						changeMainState((byte) 26);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					} else if (shibai_cxks.contains(onTouchX, onTouchY)) {
						changeMainState((byte) 30);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					} else if (shibai_msxz.contains(onTouchX, onTouchY)) {
						changeMainState((byte) 4);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					}
				} else {
					if (gf0.contains(onTouchX, onTouchY)) {
						changeMainState((byte) 24);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					} else if (gf1.contains(onTouchX, onTouchY)) {
						changeMainState((byte) 19);
						return gestureScanner.onTouchEvent(event);
					}
				}
			}

			if (mainState == 8) {
				if (!isFirstGame) {

					if (optionFlag) {

						if (musicRect.contains(onTouchX, onTouchY)) {
							Sound.musicStartFlag = !Sound.musicStartFlag;
							if (Sound.musicStartFlag) {
								Sound.startMusic((byte) 8);
							} else {
								Sound.stopMusic();
							}
						} else if (soundRect.contains(onTouchX, onTouchY)) {
							Sound.soundFlag = !Sound.soundFlag;
						} else if (vibrateRect.contains(onTouchX, onTouchY)) {
							if (vibrateFlag) {
								vibrateFlag = false;
							} else {
								vibrateFlag = true;

								MyActivity.myActivity.vibrateAction(100);
							}
						} else if (setRect.contains(onTouchX, onTouchY)) {
							optionFlag = false;
						} else {
							optionFlag = false;
						}
					} else {
						if (setRect.contains(onTouchX, onTouchY)) {
							optionFlag = true;
						}

					}

					for (int j = 0; j < sm.length; j++)
						if (sm[j].contains(onTouchX, onTouchY)) {
							if (shopValue[j] > 0) {
								initPropMessage(j);

								shopValue[j]--;
								Others.saveGame1("bird");
								switch (j) {
								case 0: {
									Sound.playSoundEffect(9);

									hp += 47;
									if (hp >= 238)
										hp = 238;

								}
									break;
								case 1: {
									Sound.playSoundEffect(9);
									Prop.initCiTie(300);
									// only one effect of this type at a time
									for (int i = 0; i < Effect.effect.length; i++)
										if (Effect.effect[i].isAlive) {
											if (((Effect) Effect.effect[i]).type == 2)
												return gestureScanner
														.onTouchEvent(event);
										}
									Effect.createEffect(actor.x, actor.y
											- actor.height / 2, 2);
								}
									break;
								case 2: {
									Sound.playSoundEffect(5);
									Prop.initFly(180);
									for (int i = 0; i < Effect.effect.length; i++)
										if (Effect.effect[i].isAlive) {
											if (((Effect) Effect.effect[i]).type == 3)
												return gestureScanner
														.onTouchEvent(event);
										}
									Effect.createEffect(actor.x, actor.y
											- actor.height / 2 + 90, 3);
									xinnianReduce();
								}
									break;
								case 3: {
									Sound.playSoundEffect(9);
									Prop.hudunFlag = true;
									for (int i = 0; i < Effect.effect.length; i++)
										if (Effect.effect[i].isAlive) {
											if (((Effect) Effect.effect[i]).type == 5)
												return gestureScanner
														.onTouchEvent(event);
										}
									Effect.createEffect(actor.x, actor.y
											- actor.height / 2 + 88, 5);
								}
									break;

								case 4: {
									Sound.playSoundEffect(9);
									Prop.initChange(500);
								}
									break;
								case 5: {
									Sound.playSoundEffect(6);
									Prop.initWudi(300);
									for (int i = 0; i < Effect.effect.length; i++) {
										if (Effect.effect[i].isAlive) {
											if (((Effect) Effect.effect[i]).type == 4) {
												return gestureScanner
														.onTouchEvent(event);
											}
										}
									}
									Effect.createEffect(actor.x, actor.y
											- actor.height / 2 + 78, 4);
								}
									break;
								default:
									break;
								}

							} else {
								changeMainState((byte) 21);
								modeFlag = false;
								fromShop_menu = false;
								fromShop_game = true;
								Toast.makeText(MyActivity.myActivity,
										"道具数量不足 请兑换", Toast.LENGTH_SHORT)
										.show();
							}
						}
					if (gmButton.contains(onTouchX, onTouchY)) {
						changeMainState((byte) 11);
						changeGameMenuState((byte) 0);
						return gestureScanner.onTouchEvent(event);
					} else if (chongwu_game_rect.contains(onTouchX, onTouchY)) {
						if (!pet_zhiyinFlag)
							changeMainState((byte) 18);
						return gestureScanner.onTouchEvent(event);
					} else if (!askRevive) {
						for (int i = 0; i < proRect.length; i++) {
							if (proRect[i].contains(onTouchX, onTouchY)) {
								System.out.println("ontouch propItem +" + i);
								switch (i) {
								case 0:
									buyFlag = true;
									break;
								case 1:
									buyFlag = true;
									break;
								case 2:
									buyFlag = true;
									break;
								case 3:
									buyFlag = true;
									break;
								case 4:
									buyFlag = true;
									break;
								case 5:
									buyFlag = true;
									break;
								default:
									break;
								}
							}
						}

					}
					if (gameRect0.contains(onTouchX, onTouchY)) {
						if (vibrateFlag) {
							MyActivity.myActivity.vibrateAction(100);
						}
						if (!Prop.flyFlag) {
							pressCount = 0;
							Key[2] = Key[3] = getKeyTransform(-6);
						}
						return gestureScanner.onTouchEvent(event);
					}
					if (gameRect1.contains(onTouchX, onTouchY)) {
						if (!Prop.flyFlag)
							if (!Prop.wudiFlag)
								if (actor.status != 4)
									if (actor.status != 1) {
										if (hp >= 50) {
											if (vibrateFlag) {
												MyActivity.myActivity
														.vibrateAction(100);
											}

											reduceHp(reduceHp);
											pressFlag0 = true;
											actor.changeStatus((byte) 1);
											Sound.playSoundEffect(1);
											actor.x -= actor.speedX - 20;
											if (pressChongciFlag)
												cobom = 0;
											pressChongciFlag = true;
										}
									}
					}
				} else {
					if (screenFull.contains(onTouchX, onTouchY)) {
						Key[2] = Key[3] = getKeyTransform(-5);
					}
				}
			}
			if (mainState == 11 && gameMenuState == 3) {
				if (gmQuit0.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(-6);
				}
				if (gmQuit1.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(-7);
				}
			}

			if (mainState == 11 && gameMenuState == 0
					&& gameMenuState != 3) {
				if (gmRect0.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 8);
				}
				if (gmRect1.contains(onTouchX, onTouchY)) {
					changeMainState((byte) 4);
					if (Sound.musicStartFlag)
						Sound.startMusic((byte) 3);
				}
				if (gmRect2.contains(onTouchX, onTouchY)) {
					changeGameMenuState((byte) 2);
					int[] tempId = { R.drawable.c0, R.drawable.c1, R.drawable.c2,
							R.drawable.c3, R.drawable.c4, R.drawable.c5 };
					for (int i = 0; i < tempId.length; i++) {
						if (caozuo[i] == null)
							caozuo[i] = createImage(tempId[i]);
					}
				}
			}

			if (mainState != 3 && mainState != 11 && mainState != 8
					|| mainState == 11 && gameMenuState != 0 && gameMenuState != 3) {
				if (screenLeftBottun.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(-6);
				}
				if (screenRightBottun.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(-7);
				}
			}
			if (mainState == 9) {
				if (screenFull.contains(onTouchX, onTouchY)) {
					mainState = tempState;
					if (Sound.musicStartFlag)
						Sound.startMusic(tempState);
				}
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			keyReleased(0);
		}
		return gestureScanner.onTouchEvent(event);
	}
}
