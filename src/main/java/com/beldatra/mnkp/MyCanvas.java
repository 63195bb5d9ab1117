package com.beldatra.mnkp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.beldatra.mnkp.yyh.R;

public class MyCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, GestureDetector.OnGestureListener {
	
	
	public Thread thread;
	private SurfaceHolder mSurfaceHolder;

	/**
	 * Static, so every MyCanvas instance shares this one loop flag.
	 */
	public static boolean runningFlag=false;// 主绘图循环标志
	 public static Resources res;  
	
	private GestureDetector gestureScanner; // 主触屏处理对象
	static final int SCREEN_W = 1280;// 屏幕宽度
	static final int  SCREEN_H = 720;// 屏幕高度
	static boolean turn;// 双重循环器
	
	 static int keyCode;// 用户按键值
	static int[] Key = new int[4];

	static final byte KEY_NONE = 0;
	static final byte KEY_UP = 1;
	static final byte KEY_DOWN = 2;
	static final byte KEY_LEFT = 3;
	static final byte KEY_RIGHT = 4;
	static final byte KEY_LEFT_BUTTON = 5;
	static final byte KEY_RIGHT_BUTTON = 6;
	static final byte KEY_0 = 7;
	static final byte KEY_1 = 8;
	static final byte KEY_3 = 9;
	static final byte KEY_9 = 10;
	static final byte KEY_CODE_POUND = 11;
	static final byte KEY_CODE_STAR = 12;
	static final byte KEY_OTHERS = 13;
	static final byte KEY_7 = 14;
    /**
     * Arrow and soft keys use negative codes. This keeps them apart from the logical key values 0
     * to 14 above and from the character codes below.
     */
    public static final byte KEY_UP_ARROW 		= -1;//上
    public static final byte KEY_DOWN_ARROW 	= -2;//下
    public static final byte KEY_LEFT_ARROW 	= -3;//左
    public static final byte KEY_RIGHT_ARROW 	= -4;//右
    public static final byte KEY_SOFTKEY3 		= -5;//开始键
    public static final byte KEY_SOFTKEY1 		= -6;//选择键
    public static final byte KEY_SOFTKEY2 		= -7;//OK
    
	/**
	 * Number keys, star and pound use their character codes: KEY_NUM0 is 48, KEY_NUM9 is 57,
	 * KEY_STAR is 42 and KEY_POUND is 35.
	 */
	public static final int KEY_NUM0 			= '0';
	public static final int KEY_NUM1			= '1';
	public static final int KEY_NUM2 			= '2';
	public static final int KEY_NUM3 			= '3';
	public static final int KEY_NUM4 			= '4';
	public static final int KEY_NUM5 			= '5';
	public static final int KEY_NUM6 			= '6';
	public static final int KEY_NUM7 			= '7';
	public static final int KEY_NUM8 			= '8';
	public static final int KEY_NUM9 			= '9';
	public static final int KEY_STAR 			= '*';
	public static final int KEY_POUND 			= '#';
	
	/**
	 * With maxHp at 238, four hits of 50 leave 38 and a fifth takes hp below zero.
	 */
	static final int reduceHp = 50;//碰撞障碍物和蛇头伤害值
	static final int maxHp = 238;//血条最大值
	static final double disSpeed = 0.6;
	static int hp;
	static int milk;

	static int alpha;// 渐变值
	static int metres;// 存储当前玩家分数(米数)
	static int gold; // 社交币数量
	static int tempMetres;// 暂存分数
	static byte tempState;// 暂存主状态
	static boolean isUnlockActor;//是否解锁角色
	static boolean is50banben;//是否是电信移动版，true为电信移动   false为联通
	

	static boolean winDelayFlag = false;// 过关成功标志
	static int winCount;// 时间计数
	static boolean mapOverFlag = false;// 地图异常结束标志
	static int killEnemyNum = 0;//消灭敌人数量

	/**
	 * States run from 0 to 35 with no gaps or repeats, so each byte value names exactly one
	 * screen.
	 */
	static final byte LOGO = 0;
	static final byte SOUND = 1;
	static final byte ANYKEY = 2;// 进主菜界面
	static final byte MAINMENU = 3;// 主菜单
	static final byte MODE = 4;// 模式选择界面
	static final byte HELP = 5;// 帮助界面
	static final byte ABOUT = 6;// 关于界面
	static final byte QUIT = 7;// 退出游戏
	static final byte GAME = 8;// 游戏中(跑动界面)
	static final byte PAUSE = 9;// 游戏中 菜单界面
	static final byte LOADING = 10;// 读取数据界面
	static final byte GAMEMENU = 11;// 暂停后 菜单界面
	static final byte COVERCONFIRM = 12;// 删除记录时界面
	static final byte NORECORD = 13;// 无记录界面
	static final byte RANKING = 14;// 排行界面
	static final byte GAMEFAIL = 15;// 游戏结束界面
	static final byte GAMEWIN = 16;// 游戏成功界面
	static final byte PRELUDE = 17;// 序幕界面
	static final byte PET = 18;// 宠物 充值界面
	static final byte DJLB = 19;// 道具礼包 界面
	static final byte TCLB = 20;// 退出礼包 界面
    static final byte SHOP = 21;// 商城 界面
    static final byte HONGBAO = 22;//红包 界面
    static final byte FUHUO = 23;//复活 界面
    static final byte JLLB = 24;//奖励礼包 界面
    static final byte SHUJIA = 25;//树叶 界面
    static final byte BAOXIANG = 26;//宝箱 界面
    static final byte QBJB = 27;//去不尽币 界面
	static final byte DUIHUAN = 28;//兑换界面
	static final byte MNJZ = 29;//美女救助 界面
	static final byte GUANKASELECT = 30;//关卡 界面
	static final byte TILILIBAO = 31;//体力礼包 界面
	static final byte WIN = 32;//关卡模式 过关 界面
	static final byte ZHUANPAN = 33;//转盘 界面
	static final byte BAOXIANG_2 = 34;//自动增加宝箱个数 界面(游戏中)
	static final byte XINSHOU = 35;//新手指引 界面(开始游戏)
    
	/**
	 * The initial -1 lies outside every coordinate of the 1280 by 720 screen (0 to 1279, 0 to
	 * 719).
	 */
	static int onTouchX = -1;// 证实屏幕被触摸
	static int onTouchY = -1;

	static Rect[] proRect = new Rect[7];//道具矩形
	static Rect[] revivieRect = new Rect[2];
	static int propMessageType = 0;// 道具信息
	static boolean showPropMessage = false;// 是否显示道具信息
	static int propMessageCount = 0;// 道具信息显示时间
	static final byte[] COS_TABLE;// cos 查找表
	static byte mainState;// 主状态
	static byte lastState;// 上次状态

	static boolean optionFlag = false;// 设置界面标志

	static int score;
	static int[] topScore;
	static int achievement;
	static boolean fail_tllb_Flag = false;// 失败界面是否打开体力礼包标志
	static boolean win_tllb_Flag = false;// 过关界面是否打开体力礼包标志
	static boolean failFlag;
	static boolean win_gameFlag;

	static int cobom;
		
	
	static boolean showzhuangpan = true;// 地图结束后是否弹出转盘
	static Rect zhuanpanRect;// 转盘 关闭矩形
	static boolean zhuanpanFlag;
	static boolean zhuanpanStart;
	static boolean zhuangpanJL;
	static int zhuanpanFinal;
	static int zhuanpanJLindex;
	static int zhuanpanTimes;
	static double zhuanpanSpeed;
	static double zhuanpanValue;
	static boolean fromZhuanPan_Flag;

	static byte gameMenuState;// 游戏菜单状态
	static boolean isXinshou = true;//表示打开游戏是新手还是老手
	static int pointMainMenu;// 主菜单 ANYKEY 焦点
	static int pointGameMenu;// 游戏菜单 GAMEMENU 焦点
	static final byte MenuOpen = 0;
	static final byte MenuSet = 1;
	static final byte MenuHelp = 2;
	static final byte MenuQuit = 3;

	static Rect gmButton;// 游戏中 按钮矩形
	static Rect gmRect0;
	static Rect gmRect1;
	static Rect gmRect2;
	static Rect gmQuit0;
	static Rect gmQuit1;
	static Rect gf0;
	static Rect gf1;

	static Rect screenFull;// 全屏 点击后to GAME
	static Rect screenLeftBottun;// 左按钮 点击后to PAUSE
	static Rect screenRightBottun;// 右按钮 点击后to PAUSE

	static Rect gameRect0;// 菜单框矩形
	static Rect gameRect1;// 游戏菜单 状态一 to GAME
	static Rect mianmenuRect;// 8 主菜单开始游戏
	static Rect mianmenuLeft;// ANYKEY 左按钮
	static Rect mianmenuRight;// ANYKEY 右按钮

	static boolean lianxuzhuangguaiFlag = false;//开启 连续撞怪物 记录消灭怪物数量的标志
	static int lianxuzhuangguaiCount = 0;//连续撞怪物数量
	
	static Rect soundRect;// 声音开关 矩形
	static Rect vibrateRect;// 震动开关 矩形
	static boolean vibrateFlag = true;
	static Rect setRect;// 设置
	static Rect menu_start;// 开始
	static Rect menu_about;// 关于
	static Rect menu_rank;// 排行
	static Rect menu_help;// 帮助
	static Rect quitRect;// 退出
	static Rect quit_confirm;
	static Rect quit_cancel;
	static boolean quitAlreadyBuy;
	static Rect mnjz_cancel;// 美女救助 取消 矩形
	static Rect mnjz_confirm;// 美女救助 领取 矩形
	static boolean mengniaojiazuFlag;
	static Rect mainmenueUnlock;// 主菜单界面解锁主角

	static Rect duihuanRect;
	static Rect duihuan_cancel;// 兑换 取消 矩形
	static Rect duihuan_confirm0;// 兑换 确定 矩形
	static Rect duihuan_confirm1;// 兑换 确定 矩形
	static Rect duihuan_confirm2;// 兑换 确定 矩形
	static Rect duihuan_up;// 兑换 增加按钮
	static int duihuanIndex = 0;// 树叶 兑换加一时增加的最大值

	static Rect shop_jia;// 商城 宝箱兑换 增加 按钮
	static Rect shop_jinbi;// 商城 社交币购买 增加 按钮
	static Rect shop_daoju;
	static Rect shop_2yuan;
	static Rect shop_4yuan;
	static Rect shop_6yuan;
	static Rect shop_8yuan;
	static Rect shop_10yuan;
	static Rect shopCancel;
	static Rect[] shop_duihuan;
	static int shop_dj_index;
	static boolean shop_guankaFlag;
	static boolean fromShop_game;
	static boolean fromShop_menu;
	static int[] shopValue;
	static final int[] shop_cost;

	static Rect dialog_confirm;// 社交币 购买菜单 确定
	static Rect dialog_cancel;// 社交币 购买菜单 取消
	static Rect musicRect;// 游戏内 音量开关
	
	static Rect shopRect;// 商城按钮
	static Rect shopUd; // 社交币 购买菜单 上下按钮
	static Rect buyRect;
	static Rect buyRect2;
	static boolean buyFlag;
	
	static Rect qiandao;// 签到按钮
	static Rect qiandao_cancel;
	static boolean qiandaoFlag = false;// 签到界面是否签到标志

	
	static Rect zpStart;// 转盘 开始
	static Rect zpCancel;// 转盘 取消
	static Rect zpConfirm;

	static Rect[] sm;// 商城 页面按钮矩形
	

	static Rect tclb_confirm;// 退出礼包 领取
	static Rect tclb_cancel;// 退出礼包 取消

	static Rect qbjb_confirm;// 去不金币 领取
	static Rect qbjb_cancel;// 去不金币 取消
	static int qubujinbi_num;

	static Rect djlbRect;
	static Rect djlb_confirm;
	static Rect djlb_cancel;

	static Rect jiangli_confirm;
	static Rect jiangli_cancel;

	static Rect baoxiang_confirm;
	static Rect baoxiang_cancel;
	static boolean baoxiangFlag;

	static Rect fuhuo_confirm;
	static Rect fuhuo_cancel;
	static Rect fuhuo_chongwu;
	static boolean fuhuoFlag;
	static int fuhuoProtectCount;
	static boolean askRevive;
	static boolean fromFailFlag;

	static Rect hongbao_confirm;
	static Rect hongbao_cancel;
	static Rect hongbao_click;
	static boolean hongbaoFlag;
	static int hongbaoCount;
	static int hongbaoIndex;
	static int hongbaoNum;
	static int hongbaoStep;
	static int hongbaoTime;

	static Rect shengli_cancel;
	static Rect shengli_xiayiguan;
	static Rect shengli_xzgk;
	static Rect shibai_cancel;
	static Rect shibai_cxks;
	static Rect shibai_msxz;
	static Rect win_confirm;
	static Rect win_cancel;

	static Rect petRect;
	static Rect pet0;
	static Rect pet1;
	static Rect pet2;
	static Rect pet3;
	static Rect pet_cancel;
	static int pet_count;
	static boolean pet_fuhuoFlag;
	static boolean pet_zhiyinFlag;
	static boolean[] petBuy;
	static Rect chongwu_game_rect;

	static Rect xinshouRect;
	static Rect xinshou_confirm;
	static Rect xinshou_cancel;

	static Rect tili_goumai;
	static Rect tili_cancel;
	static int tili;
	static boolean tiliEffectFlag;
	static int tiliTarget_x;
	static int tiliTarget_y;
	static final int[] tiliCost;

	static Rect tiaozhan0;
	static Rect tiaozhan1;
	static Rect tiaozhan2;
	static boolean[] tiaozhanFlag;

	static Rect shujia_lingqu;
	static Bitmap shujia;

	static Bitmap finger;// 触屏图片

	static Bitmap[] anykey = new Bitmap[3];
	static Bitmap[] mainmenu = new Bitmap[26];
	static Bitmap[] loading = new Bitmap[2];
	static Bitmap[] game = new Bitmap[30];
	static Bitmap[] gamemenu = new Bitmap[4];
	static Bitmap[] caozuo = new Bitmap[6];
	static Bitmap[] shoufei = new Bitmap[43];
	static Bitmap[] duihuan = new Bitmap[28];
	static Bitmap[] guanka = new Bitmap[20];
	static Bitmap[] ms = new Bitmap[10];
	static Bitmap[] win = new Bitmap[10];
	static Bitmap[] lizi = new Bitmap[3];
	static Bitmap[] fail = new Bitmap[3];
	static Bitmap[] xinshou = new Bitmap[3];

	/**
	 * Empty until reassigned, so reading any index before then throws.
	 */
	static String[] aboutStr = new String[0];
	static final String[] shuoming;
	static final String[] shuomingLetu;

	static Others others = new Others();
	static Actor actor = new Actor();
	static boolean[] lockActor;

	 static boolean weiMiFlag = false;// 是否购买大放送标志
    static boolean hongbao_lingquFlag = false;// 领取红包金币标志
	static boolean jianglilibaoLingquFlag = false;// 领取奖励礼包金币标志
	static boolean daojulibaoLingquFlag = false;// 领取道具礼包金币标志
	static boolean lingquFlag;
	static int lingquGoldNum;
	static boolean pressFlag0 = false;// 点击进入游戏标志
	static boolean pressFlag1 = false;// 按两下退出游戏标志
	static int pressCount;
	static boolean waitFlag;
	static boolean mainmenuFlag;

	static boolean recordFlag = false;// 游戏中体现记录标志

	static boolean isFirstGame = true;// 是否是第一次玩游戏
	static boolean firstScene = true;

	static boolean stop;// 方向键控制箭头移动
	static boolean pressChongciFlag = false;

	static int caozuoCount;
	static int caozuoIndex;
	static boolean caozuoSlip;
	static boolean caozuoLeftSlip;
	static boolean caozuoRightSlip;
	static int huadongCount;

	static int loadingCount;
	static int logoCount;

	static float rate_x;
	static float rate_y;
	static int realWidth;
	static int realHeight;

	static int lipaoCount;
	static boolean lipaoFlag;
	static int lipaoFrame;
	static int[][] lipao;

	static boolean kengFlag;
	static boolean xijinFlag;
	static int xijinMetres;

	static final int guankaMaxPage = 9;//关卡页面数量
	static int guankaPage = 0;//当前关卡页面序号
	static int guankaTouchID;
	static int guankaTiliSpeed_x;
	static int guankaTiliSpeed_y;
	static int guankaTiliChushi_x = 868;
	static int guankaTiliChushi_y = 83;
	static int guanka_angle;
	static int guanka_guai_count;
	static int guanka_time;
	static int[] guanka_shuoguo_num;
	static int[] guanka_guaiwu_num;
	static Rect guanka_up;
	static Rect guanka_down;
	static Rect guanka_fanhui;
	static Rect guanka_jinbi;
	static Rect guanka_mode;
	static Rect guanka_tili;
	static Rect wujin_mode;
	static boolean modeFlag;
	static int mode_type;//1--》关卡模式    0--》无尽模式
	static boolean letongFlag = false;//进入模式选择界面 模式选择矩形失效标志
	static boolean letuFlag = false;//进入无尽模式标志
	static int reduce_XinNianDaoJu = 2;
	static boolean isNOTE2FLag = false;
	static int sceneID;
	static int xiguaNum=0,xiangjiaoNum=0,juziNum=0;
	static int caomeiNum;
	static int lanmeiNum;
	static int pingguoNum;
	static int liNum;
	static int mapIndex;
	static boolean mobeiFlag=false;
    static boolean isMoRenNiao=true;//获得角色标志
    static boolean yifutongFlag=false;

	// 礼包领取结果处理：按 msg.what 发放奖励并切换界面
	private static Handler handler = new Handler() {
		// The handler is built while the class initializes and takes the Looper of that thread, so
		// the class has to be first loaded on a thread with a Looper or this constructor throws.
		// The toasts and state changes below run on that same thread.
		@Override
		public void handleMessage(Message msg) {
			// Each known code grants its reward, saves, and switches state before clearing
			// waitFlag. An unknown code falls to default and leaves waitFlag unchanged.
			switch (msg.what) {
				case 0:
					// Codes 0 and 1 add three to each of the first three shop items. Code 1 also
					// touches index 5, so shopValue needs at least six entries.
					shopValue[0] += 3;
					shopValue[1] += 3;
					shopValue[2] += 3;
					// The larger amount, 8000 instead of 3000, is given when either weiMiFlag or
					// yifutongFlag is set. The same pair of flags selects 15000 over 5500 in code
					// 3.
					if (!weiMiFlag && !yifutongFlag) {
						goldCalc(3000);
					} else {
						goldCalc(8000);
					}
					quitAlreadyBuy = true;
					Others.saveGame1("bird");
					// The duration argument 0 is Toast.LENGTH_SHORT, as in every toast in this
					// handler.
					Toast.makeText(MyActivity.myActivity,
							"\u8c6a\u534e\u5927\u653e\u9001\u9886\u53d6\u6210\u529f,\u795d\u60a8\u73a9\u7684\u6109\u5feb",
							0).show();
					changeMainState(MAINMENU);
					waitFlag = false;
					break;
				case 1:
					shopValue[0] += 3;
					shopValue[1] += 3;
					shopValue[2] += 3;
					shopValue[5] += 3;
					Others.saveGame1("bird");
					daojulibaoLingquFlag = false;
					Toast.makeText(MyActivity.myActivity,
							"\u9053\u5177\u793c\u5305\u9886\u53d6\u6210\u529f,\u795d\u60a8\u73a9\u7684\u6109\u5feb",
							0).show();
					// With mainmenuFlag set the player goes back to MAINMENU, otherwise to
					// GAMEFAIL.
					if (mainmenuFlag) {
						changeMainState(MAINMENU);
					} else {
						changeMainState(GAMEFAIL);
					}
					waitFlag = false;
					break;
				case 2:
					goldCalc(5000);
					shopValue[4] += 2;
					Others.saveGame1("bird");
					Toast.makeText(MyActivity.myActivity, "\u5956\u52b1\u793c\u5305\u9886\u53d6\u6210\u529f\uff01",
							0).show();
					// mode_type 0 is the endless mode. The run is reset to its starting values
					// before going back to MAINMENU, while level mode only returns to level
					// selection.
					if (mode_type == 0) {
						pointGameMenu = 0;
						changeGameMenuState((byte) 0);
						changeMainState(MAINMENU);
						initScene();
						Actor.flyPress = false;
						Actor.fall = 6;
						actor.speedY = 0;
						Actor.step = 0;
						actor.changeStatus((byte) 0);
						if (Sound.musicStartFlag) {
							Sound.startMusic((byte) 3);
						}
						// 按已解锁角色随机选择
						if (!lockActor[0]) {
							// A set lockActor[i] means locked. The checks go from the narrowest to
							// the widest unlocked prefix, so the last match wins: only index 0
							// unlocked gives type 1, and indices 0 and 1 unlocked give a random
							// pick from createRandom(1, 2). If lockActor[0] is locked, none
							// applies and Actor.type keeps its previous value.
							Actor.type = 1;
						}
						if (!lockActor[1] && !lockActor[0]) {
							Actor.type = Others.createRandom(1, 2);
						}
						if (!lockActor[2] && !lockActor[1] && !lockActor[0]) {
							Actor.type = Others.createRandom(1, 3);
						}
						// Cleared first, so a type outside 0 to 3 leaves actorImage null.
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
						// Types 1 to 3 map to lockActor[type - 1], so isUnlockActor is the
						// negation of that entry. Type 0 has no entry and always gives false.
						if (Actor.type != 0) {
							if (lockActor[Actor.type - 1]) {
								isUnlockActor = false;
							} else {
								isUnlockActor = true;
							}
						} else {
							isUnlockActor = false;
						}
					} else {
						changeMainState(GUANKASELECT);
					}
					waitFlag = false;
					break;
				case 3:
					// Both 5500 and 15000 are added before branching. The branches are tested in
					// order, so fromZhuanPan_Flag takes precedence over fromFailFlag, and
					// fromFailFlag over baoxiangFlag.
					if (!weiMiFlag && !yifutongFlag) {
						goldCalc(5500);
					} else {
						goldCalc(15000);
					}
					if (fromZhuanPan_Flag) {
						changeMainState(ZHUANPAN);
					} else if (fromFailFlag) {
						changeMainState(MODE);
					} else if (baoxiangFlag) {
						// 花费2000金币满血复活
						initPropMessage(6);
						// The 2000 revival cost is taken after the reward above has been added.
						// The net change is therefore +3500 gold, or +13000 with the larger
						// reward.
						goldCalc(-2000);
						changeMainState(GAME);
						// This sets actor.y to actor.height + 720, which is larger than the screen
						// height.
						actor.y = actor.height + SCREEN_H;
						// Full revival restores hp to maxHp, 238.
						hp = maxHp;
						Prop.initFly(240);
						Sound.playSoundEffect(5);
						Effect.createEffect(actor.x, actor.y - actor.height / 2 + 90, 3);
						Toast.makeText(MyActivity.myActivity, "2000\u91d1\u5e01\u6ee1\u8840\u590d\u6d3b", 0).show();
					} else {
						changeMainState(FUHUO);
					}
					waitFlag = false;
					break;
				default:
					break;
			}
		}
	};

	public Graphics g = new Graphics();

	static boolean flashFlag = false;// 控制游戏闪烁的标志
	static int flash_count = 0;
	
}
