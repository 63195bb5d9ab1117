/*
 * Runs the game on a SurfaceView. A thread calls input(), update() and paint() in turn, and each
 * pass takes at least 50 ms. Touch, key and fling callbacks either write presses into Key or
 * switch screens at once. Nearly all state is static and shared, and mainState picks which
 * routines run. changeMainState is where screens swap: it drops most per-screen bitmaps and
 * decodes the ones the next screen draws. jiFeiChengGong takes a numeric code, credits gold,
 * props, pets or actors, saves through Others and moves on, sometimes through a Handler. Touch
 * rectangles exist only after surfaceChanged has scaled them from the 1280x720 layout.
 */
package com.beldatra.mnkp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.beldatra.mnkp.yyh.R;

import java.util.Date;

/**
 * Game surface view that runs the main loop and takes surface and gesture callbacks. Most state
 * lives in static fields, so every instance shares them.
 * <p>
 * The draw routines share static bitmaps and counters. The arrays must be filled before drawing,
 * since indices up to shoufei[10], guanka[13], duihuan[21] and lizi[0] are read here.
 */
public class MyCanvas extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, GestureDetector.OnGestureListener {
	
	
	/**
	 * Created once by startThread and then reused. Its body is run(), so the game loop lives on
	 * this thread, while touch and key callbacks arrive on the view's thread and share the same
	 * static state.
	 */
	public Thread thread;
	/**
	 * Source of the canvases that run() draws on. The constructor registers this view as its
	 * callback, so surfaceCreated and surfaceChanged are delivered here.
	 */
	private SurfaceHolder mSurfaceHolder;

	/**
	 * run() keeps looping while this is true. startThread sets it; inputQuit clears it, after
	 * which run() leaves its loop and calls exitGame.
	 */
	public static boolean runningFlag=false;// 主绘图循环标志
	 /**
	  * createImage decodes every bitmap through these resources, so no image can be loaded before
	  * the constructor has assigned them.
	  */
	 public static Resources res = null;  
	
	/**
	 * Receives every touch event at the end of onTouchEvent. Of its callbacks, only onFling
	 * changes any state.
	 */
	private GestureDetector gestureScanner; // 主触屏处理对象
	/**
	 * Design resolution. Every draw coordinate and every rateRect argument is in 1280x720 units,
	 * and rate_x and rate_y map them onto the real surface.
	 */
	static final int SCREEN_W = 1280;// 屏幕宽度
	static final int  SCREEN_H = 720;// 屏幕高度
	/**
	 * Direction flag for drawFlash: false while the white overlay fades out, true while it fades
	 * back in. initFlash resets it to false.
	 */
	static boolean turn;// 双重循环器
	
	 /**
	  * Raw code last given to keyPressed, or 0 after a release. inputSound accepts the left button
	  * only when this equals KEY_SOFTKEY1.
	  */
	 static int keyCode;// 用户按键值
	/**
	 * Writers set [2] and [3] together. Each frame input() copies [2] into [1] and [3] into [0],
	 * then clears [2]. So [1] carries a press for exactly one frame, while [0] stays set until a
	 * release clears [3].
	 */
	static int[] Key = new int[4]; // 0最终键值 1当前键值 2纯键值 3原始键值

	/**
	 * Internal key values produced by getKeyTransform and compared in the input routines; 0 means
	 * no key.
	 */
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
     * Negative device codes for the arrows and soft keys. onKeyDown and the touch handlers pass
     * them to getKeyTransform to fake a key press.
     */
    public static final byte KEY_UP_ARROW 		= -1;//上
    public static final byte KEY_DOWN_ARROW 	= -2;//下
    public static final byte KEY_LEFT_ARROW 	= -3;//左
    public static final byte KEY_RIGHT_ARROW 	= -4;//右
    public static final byte KEY_SOFTKEY3 		= -5;//开始键
    public static final byte KEY_SOFTKEY1 		= -6;//选择键
    public static final byte KEY_SOFTKEY2 		= -7;//OK
    
	/**
	 * Character codes, so KEY_NUM5 is 53. getKeyTransform maps 2, 4, 6 and 8 onto the direction
	 * keys and 5 onto the left button.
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
	 * This class also uses it as the cost of a dash: touching gameRect1 needs hp of at least 50
	 * and then subtracts this value through reduceHp.
	 */
	static final int reduceHp = 50;//碰撞障碍物和蛇头伤害值
	/**
	 * Upper bound of hp; several places use the literal 238 instead. drawStatus clips the bar to
	 * hp pixels, so 238 is full and 119 shows half.
	 */
	static final int maxHp = 238;//血条最大值
	static final double disSpeed = 0.6;
    //主角
	static int hp;
	static int milk;

	/**
	 * Current opacity of the drawFlash overlay, from 0 to 255, moved by 51 each frame.
	 */
	static int alpha;// 渐变值
	/**
	 * Recomputed every world frame by updateGame as Map.screenX / 100 minus tempMetres. The
	 * distance bonus checks for 200, 600 and each 500 read it.
	 */
	static int metres;// 存储当前玩家分数(米数)
	/**
	 * Changed through goldCalc, which adds without any bound and saves each time. The direct write
	 * in the GAMEFAIL payout also saves right after.
	 */
	static int gold; // 社交币数量
	/**
	 * Distance already covered when play begins. updateGame copies metres here on every MAINMENU
	 * frame, so the count in GAME starts from 0.
	 */
	static int tempMetres;// 暂存分数
	/**
	 * Screen to return to after PAUSE. hideNotify stores it and a touch in PAUSE restores it.
	 */
	static byte tempState;// 暂存主状态
	/**
	 * True when the shown actor is type 1 to 3 and its actorBuy entry is false. It is recomputed
	 * wherever Actor.type changes.
	 */
	static boolean isUnlockActor;//是否解锁角色
	/**
	 * Set in the constructor when the release string starts with 5. loadGameRes then loads music
	 * through Sound.loadMusic5_0 instead of Sound.loadMusic(0).
	 */
	static boolean is50banben = false;//是否是电信移动版，true为电信移动   false为联通
	

	/**
	 * Latched by updateMission once the level goal is met; the switch to WIN follows after
	 * winCount runs out.
	 */
	static boolean winDelayFlag = false;// 过关成功标志
	/**
	 * Delay before WIN, reset to 25 by initScene. updateMission lowers it each frame after the
	 * goal and switches once it is below 0.
	 */
	static int winCount;// 时间计数
	/**
	 * drawGame draws the map only while this is true. initScene clears it and sets it again after
	 * the scene bitmaps are loaded.
	 */
	static boolean mapOverFlag = false;// 地图异常结束标志
	/**
	 * Shown on the endless-mode fail screen; initScene zeroes it.
	 */
	static int killEnemyNum = 0;//消灭敌人数量

	/**
	 * Values of mainState. paint, input and update switch on them, and changeMainState loads
	 * bitmaps per value.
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
	 * Last touch position in device pixels. It is compared directly with the rateRect rectangles,
	 * which are in device pixels too.
	 */
	static int onTouchX = -1;// 证实屏幕被触摸
	static int onTouchY = -1;

	static Rect[] proRect = new Rect[7];//道具矩形
	static Rect[] reviveRect = new Rect[2];
	/**
	 * Index into game[] of the banner that drawPropMessage shows. initPropMessage stores the
	 * message number plus 17.
	 */
	static int propMessageType = 0;// 道具信息
    //展示道具的文字背景动画
	static boolean showPropMessage = false;// 是否显示道具信息
	/**
	 * Frames left for the banner. It counts down from 15 and the banner hides once the count is
	 * below -15, so it shows for 31 frames.
	 */
	static int propMessageCount = 0;// 道具信息显示时间
	
	/*转身读取的常量---begin--*/
	static final byte[] COS_TABLE;// cos 查找表
	/**
	 * Screen shown now. changeMainState writes it, and so do onKeyDown and the PAUSE touch,
	 * directly.
	 */
	static byte mainState;// 主状态
	/**
	 * Screen before the latest changeMainState call, except that a move to PAUSE leaves it
	 * unchanged. mainmenuFlag is derived from it.
	 */
	static byte lastState;// 上次状态

	/**
	 * In GAME, while true, the next touch either toggles music, sound or vibration, or closes the
	 * settings.
	 */
	static boolean optionFlag = false;// 设置界面标志

	static int score; // 分数
	/**
	 * Five best scores, highest first. paiMing inserts into it and drawRanking shows it.
	 */
	static int[] topScore = new int[5];
	/**
	 * Count of cleared levels. The level whose index equals this is the next one to play; lower
	 * ones are cleared and higher ones locked. WIN raises it by one on a first clear.
	 */
	static int achievement = 0;
	/**
	 * While one of these is set, closing or buying in TILILIBAO returns to WIN or GAMEFAIL instead
	 * of level select. initScene clears both.
	 */
	static boolean fail_tllb_Flag = false;// 失败界面是否打开体力礼包标志
	static boolean win_tllb_Flag = false;// 过关界面是否打开体力礼包标志
	/**
	 * Marks that this run's fail payout is done. The GAMEFAIL branch of changeMainState sets it
	 * and initScene clears it.
	 */
	static boolean failFlag;
	/**
	 * Set by updateMission when a level is won. changeMainState(WIN) pays only while it is set and
	 * then clears it, so re-entering WIN pays nothing more.
	 */
	static boolean win_gameFlag; // 胜利标记

	static int combo;
		
	
	static boolean showzhuanpan = true;// 地图结束后是否弹出转盘
	static Rect zhuanpanRect;// 转盘 关闭矩形
	/**
	 * True while the wheel screen accepts touches. changeMainState(ZHUANPAN) sets it and cancel
	 * clears it.
	 */
	static boolean zhuanpanFlag; // 进转盘场景
	/**
	 * Set when a paid spin begins. drawZhuanPan turns the wheel only while it is true.
	 */
	static boolean zhuanpanStart; // 开始转盘
	/**
	 * Set when the wheel stops. While true, start is ignored and only the confirm button pays the
	 * prize.
	 */
	static boolean zhuanpanJL; // 转盘成功停下来获得道具
	/**
	 * Resting angle modulo 360, from which the prize slot is picked.
	 */
	static int zhuanpanFinal;
	/**
	 * Prize slot 0 to 7 picked from the resting angle. onTouchEvent pays it and drawZhuanPan shows
	 * it.
	 */
	static int zhuanpanJLindex; // 从转盘获得的道具的序号
	/**
	 * Price multiplier: a spin costs 200 * zhuanpanTimes gold. It grows by one after each
	 * collected prize and stops at 4, so the price rises to at most 800. It is saved through
	 * saveGame6.
	 */
	static int zhuanpanTimes;
	/**
	 * Degrees turned per frame. It starts at createRandom(36, 48) and drops by 0.6 each frame
	 * until it reaches 0.
	 */
	static double zhuanpanSpeed;
	/**
	 * Total turn in degrees, accumulated across spins. The wheel is drawn at this value modulo
	 * 360, so each spin starts where the last one stopped.
	 */
	static double zhuanpanValue;
	/**
	 * Set when a spin is refused for lack of gold, so BAOXIANG returns to the wheel afterwards.
	 * initScene clears it.
	 */
	static boolean fromZhuanPan_Flag;

    //设置
	static byte gameMenuState;// 游戏菜单状态
	/*新手状态*/
	static boolean isXinshou = true;//表示打开游戏是新手还是老手
	/**
	 * Entry chosen on the key-driven main menu. inputMainMenu maps 0 to 3 onto LOADING, RANKING,
	 * HELP and ABOUT.
	 */
	static int pointMainMenu = 0;// 主菜单 ANYKEY 焦点
	/**
	 * Pointer on the in-game menu, 0 to 3, moved by the up and down keys.
	 */
	static int pointGameMenu;// 游戏菜单 GAMEMENU 焦点
	static final byte MenuOpen = 0;
	static final byte MenuSet = 1;
	static final byte MenuHelp = 2;
	static final byte MenuQuit = 3;

	/**
	 * surfaceChanged builds these touch rectangles in device pixels. Each one lies over the button
	 * image drawn at the same design coordinates.
	 */
	static Rect gmButton;// 游戏中 按钮矩形
	static Rect gmRect0;
	static Rect gmRect1;
	static Rect gmRect2;
	static Rect gmQuit0;
	static Rect gmQuit1;
	static Rect gf0;
	static Rect gf1;

	/**
	 * The whole surface. It is used where any touch should count, such as leaving PAUSE or
	 * advancing the tutorial.
	 */
	static Rect screenFull;// 全屏 点击后to GAME
	static Rect screenLeftButton;// 左按钮 点击后to PAUSE
	static Rect screenRightButton;// 右按钮 点击后to PAUSE

	static Rect gameRect0;// 菜单框矩形
	static Rect gameRect1;// 游戏菜单 状态一 to GAME
	static Rect mainmenuRect;// 8 主菜单开始游戏
	static Rect mainmenuLeft;// ANYKEY 左按钮
	static Rect mainmenuRight;// ANYKEY 右按钮

	/**
	 * Marks a run of enemy hits. updateGame clears it once lianxuzhuangguaiCount has dropped below
	 * 0.
	 */
	static boolean lianxuzhuangguaiFlag = false;//开启 连续撞怪物 记录消灭怪物数量的标志
	/**
	 * Frames left in that run; updateGame lowers it each world frame.
	 */
	static int lianxuzhuangguaiCount = 0;//连续撞怪物数量
	
	static Rect soundRect;// 声音开关 矩形
	static Rect vibrateRect;// 震动开关 矩形
	/**
	 * In-game vibration setting. GAME touches call vibrateAction only while it is true.
	 */
	static boolean vibrateFlag = true;
	static Rect setRect;// 设置
	static Rect menu_start;// 开始
	static Rect menu_about;// 关于
	static Rect menu_rank;// 排行
	static Rect menu_help;// 帮助
	static Rect quitRect;// 退出
	static Rect quit_confirm;
	static Rect quit_cancel;
	/**
	 * Set by loadGameRes and by code 6 of jiFeiChengGong.
	 */
	static boolean quitAlreadyBuy;
	static Rect mnjz_cancel;// 美女救助 取消 矩形
	static Rect mnjz_confirm;// 美女救助 领取 矩形
	// 为密鸟家族立的标志位
	static boolean mengniaojiazuFlag = false;
	static Rect mainmenuUnlock;// 主菜单界面解锁主角

	static Rect duihuanRect;
	static Rect duihuan_cancel;// 兑换 取消 矩形
	static Rect duihuan_confirm0;// 兑换 确定 矩形
	static Rect duihuan_confirm1;// 兑换 确定 矩形
	static Rect duihuan_confirm2;// 兑换 确定 矩形
	static Rect duihuan_up;// 兑换 增加按钮
	/**
	 * Page of the exchange screen. Page 0 trades pingguoNum, liNum and caomeiNum at 50 each; page
	 * 1 trades lanmeiNum, xiangjiaoNum and juziNum at 80 each. Entering DUIHUAN resets it to 0.
	 */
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
	/**
	 * The three buy buttons of a shop page, one per row, 166 pixels apart.
	 */
	static Rect[] shop_duihuan = new Rect[3];
	/**
	 * Shop page, 0 or 1. It picks which three props the rows sell and which three prices of
	 * shop_cost apply.
	 */
	static int shop_dj_index;
	/**
	 * Set when the gold screen BAOXIANG_2 was opened from level select, so closing it or buying
	 * returns there.
	 */
	static boolean shop_guankaFlag = false; // 由关卡页面进入商城
	/**
	 * Where the shop was opened from. drawBaoxiang2 uses these to pick its background.
	 */
	static boolean fromShop_game;
	static boolean fromShop_menu;
	/**
	 * Holds the owned count of each of the six props, not a price: drawPropBoxes shows these
	 * numbers and an in-game tap uses one. Index 0 heals, 1 starts Prop.initCiTie, 2 flight, 3 the
	 * shield, 4 Prop.initChange, and 5 invincibility.
	 */
	static int[] shopValue = new int[6]; //每个道具的售价
	/**
	 * Price of each shop row, indexed by shop_dj_index * 3 + row. Page 0 rows add 3 to
	 * shopValue[5], [3] and [2] for 2500, 3000 and 3000 gold. Page 1 rows add 3 to [0], [1] and
	 * [4] for 1500 each.
	 */
	static final int[] shop_cost = new int[]{2500, 3000, 3000, 1500, 1500, 1500};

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

	/**
	 * Six in-game prop buttons, 93 pixels apart from x 368, matching the slots drawPropBoxes
	 * draws. Button j uses shopValue[j].
	 */
	static Rect[] sm = new Rect[6];// 商城 页面按钮矩形
	

	static Rect tclb_confirm;// 退出礼包 领取
	static Rect tclb_cancel;// 退出礼包 取消

	static Rect qbjb_confirm;// 去不金币 领取
	static Rect qbjb_cancel;// 去不金币 取消
    //充值界面
	static int qubujinbi_num;

	static Rect djlbRect;
	static Rect djlb_confirm;
	static Rect djlb_cancel;

	static Rect jiangli_confirm;
	static Rect jiangli_cancel;

	static Rect baoxiang_confirm;
	static Rect baoxiang_cancel;
	/**
	 * While set, cancelling BAOXIANG opens the shop, closing the shop leads to GAMEFAIL, and a
	 * gold purchase through handler message 3 revives for 2000 gold. initScene clears it.
	 */
	static boolean baoxiangFlag;

	static Rect fuhuo_confirm;
	static Rect fuhuo_cancel;
	static Rect fuhuo_chongwu;
	static boolean fuhuoFlag;
	/**
	 * Set to 3 when the revive button is pressed, before doBilling is called.
	 */
	static int fuhuoProtectCount; // 复活后保护时间计数
	/**
	 * While true, updateGame freezes the world and inputGame ignores actor input. initScene clears
	 * it.
	 */
	static boolean askRevive; // 请求复活
	/**
	 * Set when BAOXIANG was opened from the level-mode fail screen. It routes cancel to
	 * GUANKASELECT and a purchase to MODE; initScene clears it.
	 */
	static boolean fromFailFlag = false;

	static Rect hongbao_confirm;
	static Rect hongbao_cancel;
	static Rect hongbao_click;
	/**
	 * Set when a run starts from the main menu, and cleared by the fail screen buttons.
	 */
	static boolean hongbaoFlag;
	static int hongbaoCount;
	static int hongbaoIndex;
	static int hongbaoNum;
	/**
	 * 0 shows the closed packet waiting for a tap, 1 the opened offer. initScene resets it to 0,
	 * and changeMainState(HONGBAO) sets it to 1.
	 */
	static int hongbaoStep = 0;
	/**
	 * Countdown digit on the opened packet, 3 on entry. drawHongbao lowers it every 20 frames and
	 * leaves the screen when it reaches 0.
	 */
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
	/**
	 * Set when PET was opened from the revive screen, so closing PET goes back to FUHUO.
	 */
	static boolean pet_fuhuoFlag;
	/**
	 * While true, the in-game pet button is hidden and its touch is ignored. initScene sets it
	 * when the current pet is not owned.
	 */
	static boolean pet_zhiyinFlag;
	/**
	 * Ownership of the four pets, indexed by Pet.type. The fail and win payouts add a pet bonus
	 * only when the current pet is owned.
	 */
	static boolean[] petBuy = new boolean[4];
	static Rect chongwu_game_rect;

	static Rect xinshouRect;
	static Rect xinshou_confirm;
	static Rect xinshou_cancel;

	static Rect tili_goumai;
	static Rect tili_cancel;
	/**
	 * Stamina spent to start a level: 10 from tili, or 1000 gold when tili is short.
	 */
	static int tili; // 体力值
	/**
	 * True while the stamina icon flies from the counter to the chosen level row. update() moves
	 * it only in GUANKASELECT.
	 */
	static boolean tiliEffectFlag;
	static int tiliTarget_x;
	static int tiliTarget_y;
	/**
	 * Stamina needed for each of the 30 levels, read at guankaPage * 3 + row. All are 10, matching
	 * the tiliCalc(-10) charge.
	 */
	static final int[] tiliCost = new int[]{10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
			10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};

	static Rect tiaozhan0;
	static Rect tiaozhan1;
	static Rect tiaozhan2;
	static boolean[] tiaozhanFlag = new boolean[30];

	static Rect shujia_lingqu;
	/**
	 * Banner of the SHUJIA screen, decoded on entry and released after collecting.
	 */
	static Bitmap shujia;

	/**
	 * Two-frame pointer strip: the left and right halves alternate every 5 frames. It is decoded
	 * on entering ANYKEY and changeMainState never releases it.
	 */
	static Bitmap finger;// 触屏图片

	/**
	 * changeMainState releases shoufei (except slot 5), duihuan, win, lizi, fail, caozuo, guanka,
	 * ms and xinshou on every switch. anykey is released on entering MAINMENU. mainmenu, game,
	 * gamemenu and loading are kept once loaded.
	 */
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
	static Bitmap[] win = new Bitmap[10]; //游戏胜利图标;
	static Bitmap[] lizi = new Bitmap[3];
	static Bitmap[] fail = new Bitmap[3];
	static Bitmap[] xinshou = new Bitmap[3];

	static String[] aboutStr = new String[0];
	static final String[] shuoming = new String[]{"解锁小黑超",
			"集机智、勇敢、帅气于一身",
			"金币加成20%  仅需8元", "解锁神武大嘴鸟",
			"拥有神武大嘴，酷毙无敌",
			"复活一次 仅需10元 ", "解锁粉玉鸟",
			"全程携带吸果石道具",
			"金币加成40%  仅需10元"};
	static final String[] shuomingLetu = new String[]{"解锁小黑超",
			"集机智 勇敢 帅气于一身,金币加成20%",
			"仅需8元，点击确定按钮付费",
			"请确定是否购买？", "解锁神武大嘴鸟",
			"拥有神武大嘴，酷毙无敌,复活一次",
			"仅需10元，点击确定按钮付费",
			"请确定是否购买？", "解锁粉玉鸟",
			"全程携带吸果石道具,金币加成40%",
			"仅需10元，点击确定按钮付费",
			"请确定是否购买？"};

	static Others others = new Others();
	static Actor actor = new Actor();
	/**
	 * Ownership of actor types 1 to 3, at indexes 0 to 2. Type 0 has no entry and is always
	 * usable.
	 */
	static boolean[] actorBuy = new boolean[3];

	 /**
	  * Together with yifutongFlag, selects the larger gold amounts in several rewards and the
	  * alternative panel images.
	  */
	 static boolean weiMiFlag = false;// 是否购买大放送标志
    static boolean hongbao_lingquFlag = false;// 领取红包金币标志
	static boolean jianglilibaoLingquFlag = false;// 领取奖励礼包金币标志
	static boolean daojulibaoLingquFlag = false;// 领取道具礼包金币标志
	/**
	 * lingquFlag marks a first clear on WIN and picks the badge. lingquGoldNum is the gold shown
	 * and paid there.
	 */
	static boolean lingquFlag;
	static int lingquGoldNum;
	/**
	 * Set by a dash touch and cleared at the start of each GAME input pass.
	 */
	static boolean pressFlag0 = false;// 点击进入游戏标志
	static boolean pressFlag1 = false;// 按两下退出游戏标志
	static int pressCount;
	/**
	 * True between a reward code that defers its work and the handler message that applies it. The
	 * reward panels skip drawing meanwhile.
	 */
	static boolean waitFlag = false;
	/**
	 * True when the screen before the latest change was MAINMENU. Panels opened from the main menu
	 * use it to draw the menu behind them and to return there.
	 */
	static boolean mainmenuFlag;

	/**
	 * Set on the fail screen when the run beat topScore[0]; drawGameFail then shows the record
	 * badge.
	 */
	static boolean recordFlag = false;// 游戏中体现记录标志

	/**
	 * True until the tutorial pages are finished. While true, GAME shows drawCaoZuo and the world
	 * does not move. drawAnyKey clears it when any prop count is non-zero.
	 */
	static boolean isFirstGame = true;// 是否是第一次玩游戏
	/**
	 * Makes the first initScene use map 0; later calls pick a random map.
	 */
	static boolean firstScene = true;

	/**
	 * While set, run() neither draws nor handles input, though it keeps looping.
	 */
	static volatile boolean stop;// 方向键控制箭头移动
	static boolean pressChongciFlag = false;

	/**
	 * Horizontal offset of the tutorial or help pages, moved 160 pixels a frame while sliding.
	 */
	static int caozuoCount;
	/**
	 * Tutorial or help page shown, 0 to 2.
	 */
	static int caozuoIndex;
	static boolean caozuoSlip;
	static boolean caozuoLeftSlip;
	static boolean caozuoRightSlip;
	/**
	 * Set to 2 by a move event and counted down by updateGame.
	 */
	static int huadongCount; // 滑动次数

	/**
	 * Progress counter shared by drawAnyKey, where it is the bar width in pixels, and drawLoading.
	 * It is reset on entering ANYKEY or LOADING.
	 */
	static int loadingCount;
	static int logoCount;

	/**
	 * Surface size divided by 1280 and by 720. paint scales the canvas by them, and rateRect
	 * multiplies touch areas by them.
	 */
	static float rate_x;
	static float rate_y;
	static int realWidth;
	static int realHeight;

	/**
	 * Fireworks on WIN: 24 bursts at the random positions in lipao, each drawn from the frames of
	 * lizi[1].
	 */
	static int lipaoCount;
	static boolean lipaoFlag;
	static int lipaoFrame;
	static int[][] lipao = new int[24][2];

	static boolean kengFlag;
	/**
	 * xijinFlag is cleared once 100 more metres have passed since the bonus fired.
	 */
	static boolean xijinFlag;
	/**
	 * Distance where the bonus last fired, so it fires only once at each qualifying distance.
	 */
	static int xijinMetres;

	/**
	 * Last page index of level select. onFling passes the literal 9 as the same bound.
	 */
	static final int guankaMaxPage = 9;//关卡页面数量
	static int guankaPage = 0;//当前关卡页面序号
	/**
	 * Row 0 to 2 of the level picked on the current page; updateTiliEffect turns it into sceneID.
	 */
	static int guankaTouchID;
	/**
	 * The flying stamina icon: speed per frame on each axis, updated together with its heading
	 * index into COS_TABLE.
	 */
	static int guankaTiliSpeed_x;
	static int guankaTiliSpeed_y;
	/**
	 * Current position of the icon. initTiliEffect puts it back at (868, 83) each time.
	 */
	static int guankaTiliChushi_x = 868;
	static int guankaTiliChushi_y = 83;
	static int guanka_angle;
	static int guanka_guai_count;
	/**
	 * Countdown for the timed levels 6, 13, 20 and 27. Starting them sets it to 20, 40, 60 or 90,
	 * and updateMission lowers it every 20 frames.
	 */
	static int guanka_time; // 关卡竞速时间
	/**
	 * Six per-item collection counts for the run. The WIN and level fail screens list them with
	 * the icons duihuan[16] to [21].
	 */
	static int[] guanka_shuoguo_num = new int[6];
	/**
	 * Kill counts for four enemy kinds, checked by updateMission against each level's goal.
	 */
	static int[] guanka_guaiwu_num = new int[4];
	static Rect guanka_up;
	static Rect guanka_down;
	static Rect guanka_fanhui;
	static Rect guanka_jinbi;
	static Rect guanka_mode;
	static Rect guanka_tili;
	static Rect wujin_mode;
	static boolean modeFlag;
	static int mode_type = 0;//1--》关卡模式    0--》无尽模式
	/**
	 * Set by loadGameRes from isLeTong. With mobeiFlag it hides the beginner pack button on MODE.
	 */
	static boolean letongFlag = false;//进入模式选择界面 模式选择矩形失效标志
	static boolean letuFlag = false;//进入无尽模式标志
	/**
	 * How many of the two prop-2 units granted on SHUJIA are still held. xinnianReduce lowers it.
	 * It is subtracted from shopValue[2] on 16 February or on the next SHUJIA visit.
	 */
	static int reduce_XinNianDaoJu = 2;
	static boolean isNote2Flag = false;
	/**
	 * Level being played, 0 to 29, equal to page * 3 + row. It picks the goal in updateMission and
	 * drawMissionTip.
	 */
	static int sceneID; // 关卡标记
    //游戏失败
    //捡到的各种道具
	static int xiguaNum=0,xiangjiaoNum=0,juziNum=0; //西瓜个数
	static int caomeiNum;
	static int lanmeiNum;
	static int pingguoNum;
	static int liNum;
	/**
	 * Scene set 0 to 3 whose bitmaps initScene loads.
	 */
	static int mapIndex;
	/**
	 * Set by loadGameRes from isMoBei.
	 */
	static boolean mobeiFlag=false;
    /**
     * True until GAME is first entered. After that, entering MAINMENU picks the actor again
     * through niao_xipai.
     */
    static boolean isMoRenNiao=true;//获得角色标志
    static boolean yifutongFlag=false;

	// 礼包领取结果处理：按 msg.what 发放奖励并切换界面
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is the slot that jiFeiChengGong posts: 0 for code 6, 1 for 7, 2 for 15 and
			// 3 for 16. Each of the four cases ends by clearing waitFlag, so the panels hidden
			// while waiting draw again.
			switch (msg.what) {
				case 0:
					// Adds 3 of props 0 to 2 and 3000 gold, or 8000 when weiMiFlag or yifutongFlag
					// is set, then returns to the main menu.
					shopValue[0] += 3;
					shopValue[1] += 3;
					shopValue[2] += 3;
					if (!weiMiFlag && !yifutongFlag) {
						goldCalc(3000);
					} else {
						goldCalc(8000);
					}
					quitAlreadyBuy = true;
					Others.saveGame1("bird");
					Toast.makeText(MyActivity.myActivity,
							"\u8c6a\u534e\u5927\u653e\u9001\u9886\u53d6\u6210\u529f,\u795d\u60a8\u73a9\u7684\u6109\u5feb",
							Toast.LENGTH_SHORT).show();
					changeMainState(MAINMENU);
					waitFlag = false;
					break;
				case 1:
					// Adds 3 of props 0, 1, 2 and 5. It returns to MAINMENU when the pack was
					// opened from there, otherwise to GAMEFAIL.
					shopValue[0] += 3;
					shopValue[1] += 3;
					shopValue[2] += 3;
					shopValue[5] += 3;
					Others.saveGame1("bird");
					daojulibaoLingquFlag = false;
					Toast.makeText(MyActivity.myActivity,
							"\u9053\u5177\u793c\u5305\u9886\u53d6\u6210\u529f,\u795d\u60a8\u73a9\u7684\u6109\u5feb",
							Toast.LENGTH_SHORT).show();
					if (mainmenuFlag) {
						changeMainState(MAINMENU);
					} else {
						changeMainState(GAMEFAIL);
					}
					waitFlag = false;
					break;
				case 2:
					// Adds 5000 gold and 2 of prop 4. In endless mode (0) the player goes back to
					// the main menu with a new scene and actor; in level mode, to level select.
					goldCalc(5000);
					shopValue[4] += 2;
					Others.saveGame1("bird");
					Toast.makeText(MyActivity.myActivity, "\u5956\u52b1\u793c\u5305\u9886\u53d6\u6210\u529f\uff01",
							Toast.LENGTH_SHORT).show();
					if (mode_type == 0) {
						pointGameMenu = 0;
						changeGameMenuState(MenuOpen);
						changeMainState(MAINMENU);
						// initScene runs after the switch to MAINMENU because it places the actor
						// at (640, 573) only when mainState is MAINMENU.
						initScene();
						Actor.flyPress = false;
						Actor.fall = 6;
						actor.speedY = 0;
						Actor.step = 0;
						actor.changeStatus(Actor.ACTION_RUN);
						if (Sound.musicStartFlag) {
							Sound.startMusic(MAINMENU);
						}
						// 按已解锁角色随机选择
						if (!actorBuy[0]) {
							// A set actorBuy[i] means bought. The checks go from the narrowest to
							// the widest unbought prefix, so the last match wins: only index 0
							// unbought gives type 1, and indices 0 and 1 unbought give a random
							// pick from createRandom(1, 2). If actorBuy[0] is bought, none
							// applies and Actor.type keeps its previous value.
							Actor.type = 1;
						}
						if (!actorBuy[1] && !actorBuy[0]) {
							Actor.type = Others.createRandom(1, 2);
						}
						if (!actorBuy[2] && !actorBuy[1] && !actorBuy[0]) {
							Actor.type = Others.createRandom(1, 3);
						}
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
						// Types 1 to 3 map to actorBuy[type - 1], so isUnlockActor is the
						// negation of that entry. Type 0 has no entry and always gives false.
						if (Actor.type != 0) {
							if (actorBuy[Actor.type - 1]) {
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
					// Adds 5500 gold, or 15000 with weiMiFlag or yifutongFlag. The next screen
					// depends on where BAOXIANG was opened: the wheel, the level fail screen (to
					// MODE), a revive while baoxiangFlag is set, or otherwise FUHUO.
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
						// This revive spends 2000 of the gold just added. It sets actor.y to
						// SCREEN_H plus actor.height, refills hp and grants 240 of flight.
						goldCalc(-2000);
						changeMainState(GAME);
						actor.y = actor.height + SCREEN_H;
						hp = maxHp;
						Prop.initFly(240);
						Sound.playSoundEffect(5);
						Effect.createEffect(actor.x, actor.y - actor.height / 2 + 90, 3);
						Toast.makeText(MyActivity.myActivity, "2000\u91d1\u5e01\u6ee1\u8840\u590d\u6d3b", Toast.LENGTH_SHORT).show();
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

	/**
	 * Drawing wrapper; run() gives it each locked canvas before calling paint.
	 */
	public Graphics g = new Graphics();

	static boolean flashFlag = false;// 控制游戏闪烁的标志
	/**
	 * Frame counter raised by one in every update() call; flash_count(n) returns it modulo n to
	 * time animations. Entering HONGBAO sets it to -19.
	 */
	static int flash_count = 0;

	/**
	 * Returns true on days 1 to 15 of February, unless loadGame9 returns true for today's key.
	 * drawAnyKey uses it to choose the SHUJIA screen over MODE. Collecting on SHUJIA stores
	 * today's key in the same form through saveGame9.
	 */
	static boolean isShuJia() {// 是否是寒暑假
		boolean result = false;
		Date date = new Date();
		// getMonth() is zero-based, so month 1 below is February. The key joins year (from 1900),
		// month and day; for example, 3 February 2027 gives "127-1-3". If loadGame9 returns true
		// for today's key, the result is false regardless of date.
		if (Others.loadGame9((date.getYear() + "-" + date.getMonth() + "-" + date.getDate()))) {
			return false;
		}
		if (date.getMonth() == 1 && date.getDate() < 16) {
			return true;
		}
		return result;
	}
	/**
	 * Called when prop 2 is used in play. It lowers reduce_XinNianDaoJu by one, never below 0, and
	 * saves, so only the units still held are taken back later. For example, collect 2 and use 1:
	 * the count drops to 1, and one prop 2 is removed later.
	 */
	static void xinnianReduce(){
		reduce_XinNianDaoJu--;
		if(reduce_XinNianDaoJu < 0){
			reduce_XinNianDaoJu = 0;
		}
		Others.saveGame10("bird");
	}

	/**
	 * Compares the type reported by Billing with 25; loadGameRes stores the result in mobeiFlag.
	 */
	static boolean isMoBei() {
		return new Billing().getBillingType(MyActivity.myActivity) == 25;
	}

	/**
	 * Same check against 15, stored in letongFlag by loadGameRes.
	 */
	static boolean isLeTong() {
		return new Billing().getBillingType(MyActivity.myActivity) == 15;
	}
	/**
	 * Applies a reward by code. Codes 6, 7 and 15, and code 16 outside BAOXIANG_2, only set
	 * waitFlag and post a handler message that does the work later; the other codes credit at
	 * once. Gold goes through goldCalc, which saves; props and pets are saved through saveGame1.
	 */
	static void jiFeiChengGong(int code) {
		switch (code) {
		// 6000 gold, or 8800 with weiMiFlag or yifutongFlag, then back to play.
		case 0:
			if(weiMiFlag||yifutongFlag){
				goldCalc(8800);
			}else {
				goldCalc(6000);
			}
			
			changeMainState(GAME);
			Toast.makeText(MyActivity.myActivity, "红包领取成功,祝您玩的愉快", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// 3000 gold plus 2 each of props 5 and 2.
			goldCalc(3000);
			shopValue[5] += 2;
			shopValue[2] += 2;
			Others.saveGame1("bird");
			Toast.makeText(MyActivity.myActivity, "优惠大礼包购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// Codes 2 to 5 add 1000, 2500, 3500 and 5000 gold.
			goldCalc(1000);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			goldCalc(2500);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			goldCalc(3500);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 5:
			goldCalc(5000);
			Toast.makeText(MyActivity.myActivity, "金币购买成功！", Toast.LENGTH_SHORT).show();
			break;
		case 6:
			waitFlag = true;
			handler.sendEmptyMessage(0);

			break;
		case 7:
			waitFlag = true;
			handler.sendEmptyMessage(1);
			break;
		case 8:
			// Codes 8 to 11 mark pets 0 to 3 as owned; the screen stays as it is.
			petBuy[0] = true;
			Others.saveGame1("bird");
			break;
		case 9:
			petBuy[1] = true;
			Others.saveGame1("bird");
			break;
		case 10:
			petBuy[2] = true;
			Others.saveGame1("bird");
			break;
		case 11:
			petBuy[3] = true;
			Others.saveGame1("bird");
			break;
		case 12:
			// Codes 12 to 14 unlock the shown actor, so Actor.type must be 1 to 3 here; type 0
			// would index -1. They also set mengniaojiazuFlag and save it through saveGame7.
			actorBuy[Actor.type -1] = true;
			Others.saveGame1("bird");
			isUnlockActor = false;
			Toast.makeText(MyActivity.myActivity, "角色解锁成功", Toast.LENGTH_SHORT).show();
			mengniaojiazuFlag = true;
			Others.saveGame7("bird");

			break;
		case 13:
			actorBuy[Actor.type -1] = true;
			Others.saveGame1("bird");
			isUnlockActor = false;
			Toast.makeText(MyActivity.myActivity, "角色解锁成功", Toast.LENGTH_SHORT).show();
			mengniaojiazuFlag = true;
			Others.saveGame7("bird");
			break;
			
		case 14:
			actorBuy[Actor.type -1] = true;
			Others.saveGame1("bird");
			isUnlockActor = false;
			
			Toast.makeText(MyActivity.myActivity, "角色解锁成功", Toast.LENGTH_SHORT).show();
			mengniaojiazuFlag = true;
			Others.saveGame7("bird");
			break;
		case 15:
			waitFlag = true;
			handler.sendEmptyMessage(2);
			break;
		case 16: // 宝箱领取
			// Only state BAOXIANG_2 is credited immediately. From any other state the reward is deferred
			// through handler message 3 while waitFlag is set.
			if (mainState == BAOXIANG_2) {
				if (shop_guankaFlag) {
					changeMainState(GUANKASELECT);
					shop_guankaFlag = false;
				}else {
					changeMainState(SHOP);
				}
				
				goldCalc(5500);
				Toast.makeText(MyActivity.myActivity, "金币宝箱领取成功！", Toast.LENGTH_SHORT).show();
			} else {
				waitFlag = true;
				handler.sendEmptyMessage(3);
			}
			break;
		case 17://大红包
			  goldCalc(6000);
			  changeMainState(GAME);
			  
			break;
		case 18:
			// Adds 100 stamina.
			tiliCalc(100);
			Toast.makeText(MyActivity.myActivity, "体力礼包购买成功！", Toast.LENGTH_SHORT).show();
			// A win takes precedence over a fail; with neither flag set, it returns to state GUANKASELECT.
			if (win_tllb_Flag) {
				changeMainState(WIN);
			} else if (fail_tllb_Flag) {
				changeMainState(GAMEFAIL);
			} else {
				changeMainState(GUANKASELECT);
			}
			
			break;
		case 19:
			// Revive: shows message 6 and puts the actor at actor.height + 720 with full hp and
			// 240 of flight. Handler message 3 does the same on its revive path, but also charges
			// 2000 gold.
			initPropMessage(6);
			changeMainState(GAME);
			actor.y=actor.height+720;
			hp=238;
			Prop.initFly(240);
			Sound.playSoundEffect(5);
			Effect.createEffect(actor.x, actor.y-actor.height/2+90, 3);
			break;
		case 20:
			goldCalc(6000);
			changeMainState(GAME);
			Toast.makeText(MyActivity.myActivity, "红包领取成功,祝您玩的愉快", Toast.LENGTH_SHORT).show();
			break;
		case 21: //购买密鸟一族
			// Unlocks all three actors at once and sends the player to the endless-mode main menu
			// with a fresh scene.
			mengniaojiazuFlag = true;
			for (int i = 0; i < actorBuy.length; i++) {
				actorBuy[i] = true;
			}
			Others.saveGame1("bird");
			Others.saveGame7("bird");
			Toast.makeText(MyActivity.myActivity, "解锁成功，祝您玩的愉快！", Toast.LENGTH_SHORT).show();
			mode_type= 0;
			changeMainState(MAINMENU);
			initScene();
			break;
		case 22: //购买关卡体力
			// Adds 100 stamina and returns to level select.
			tiliCalc(100);
			Toast.makeText(MyActivity.myActivity, "关卡体力购买成功！", Toast.LENGTH_SHORT).show();
			changeMainState(GUANKASELECT);
			break;
		case 23:
			// 500 gold. isXinshou is cleared and saved, so the MODE button and its touch stop
			// offering the pack.
			goldCalc(500);
			changeMainState(MODE);
			isXinshou = false;
			Others.saveGame5("bird");
			Toast.makeText(MyActivity.myActivity, "新手礼包领取成功！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
	/**
	 * 游戏获得，消耗金币的计算
	 * 
	 * @param label
	 */
	static void goldCalc(int label) {
		// Adds label, which is negative for a spend, with no bound, and saves after every call.
		// For example, a wheel spin at zhuanpanTimes 2 passes -400.
		gold += label;
		Others.saveGame("bird");
	}
	/**
	 * 游戏获得，消耗体力的计算
	 * 
	 * @param label
	 */
	static void tiliCalc(int label) {
		// Same for stamina: -10 starts a level, +10 or +100 buy more. It saves after every call.
		tili += label;
		Others.saveGame("bird");
	}

	public MyCanvas(Context context) {
		super(context);
		// Any release string starting with 5 sets is50banben. "5.1" matches; "10" or "15" does
		// not, since indexOf must return 0.
		String du = Build.VERSION.RELEASE+"";
		if(du.indexOf("5") == 0){
			is50banben=true;
		}
		
		// 初始化图片资源
		res = context.getResources();
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		// 保持系统不自动进入睡眠状态
		setKeepScreenOn(true);
		// 程序可以获得焦点
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Created with this view as listener, so the gesture callbacks at the end of the class
		// receive the events passed on from onTouchEvent.
		gestureScanner = new GestureDetector(this);
		// Publishes this instance through MyObject.canvas.
		MyObject.canvas = this;
		
		if(Build.MODEL.contains("N710")){
			isNote2Flag = true;
		}
		
		// res, assigned above, must be ready here, because ANYKEY decodes the pointer and splash
		// images through createImage. ANYKEY is entered before the saved data below is read. Its
		// setup turns music and sound on and calls others.startThread unless Others.loadingFlag is
		// set.
		changeMainState(ANYKEY);
		// Each saved block is read in turn. Several screens read some of them again on entry, such
		// as loadGame for MAINMENU, RANKING, SHOP and FUHUO.
		Others.loadGame("bird");
		Others.loadGame1("bird");
		Others.loadGame2("bird");
		Others.loadGame3("bird");
		Others.loadGame4("bird");
		Others.loadGame5("bird");
		Others.loadGame6("bird");
		Others.loadGame7("bird");
		Others.loadGame8("bird");
	}

	/**
	 * Adds hp2 and caps the result at 238: 220 + 47 gives 238.
	 */
	static void addHp(int hp2) {
		hp += hp2;
		if (hp > 238) {
			hp = 238;
		}
	}
	static {
		 		// Forty cosines of index * 9 degrees, scaled by 64. Index 0 is 64, 5 is 45, 10 is
		 		// 0 and 20 is -64. Adding 10 to an index gives minus the sine of the same angle,
		 		// which is how the stamina icon gets its y speed.
		 		COS_TABLE= new byte[]{
	 				64,63,61,57,52,45,37,29,20,10,0,-10,-20,-29,-37,-45,-52,-57,-61,-63,
	 				-64,-63,-61,-57,-52,-45,-37,-29,-20,-10,0,10,20,29,37,45,52,57,61,63
	 			};
	}
/*转身读取的常量---end*/
	static void reduceHp(int hp2) {
		// Subtracts and floors at 0: 30 - 50 gives 0.
		hp -= hp2;
		if (hp < 0) {
			hp = 0;
		}
	}

	/**
	 * 创建图片
	 * 
	 * @param cathWild
	 *            图片的资源 id
	 */
	public static Bitmap createImage(int cathWild) {
		// Returns null when decoding throws, after printing the error. Callers store the result
		// without checking it.
		Bitmap image = null;
		try {
			image = BitmapFactory.decodeResource(res, cathWild);
		} catch (Exception e) {
			System.out.println("createImage error = " + e + cathWild);
		}
		return image;
	}
    /**
     * 键盘事件处理
     * @param code 键盘代码
     */
	public void keyPressed(int code) {
		// Stores the raw code and sets both the new-press and the held slot; input() picks them up
		// on the next frame.
		keyCode = code;
		Key[2] = Key[3] = getKeyTransform(code);
	}

	public void keyReleased(int code) {
		// Clears the new-press slot, the held slot and keyCode, whatever the code.
		Key[2] = Key[3] = 0;
		keyCode = 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true. Direction and centre keys are turned into internal
		// keys and then still passed to the superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:// 返回键
			if (mainState == GAME) {
				changeMainState(GAMEMENU);
			}
			if (mainState == MODE) {
				changeMainState(QUIT);
			}
			// This check must stay after the mainState == MODE check: MAINMENU is set to MODE directly,
			// and if the check for MODE ran later, one back press would go on to state QUIT.
			if (mainState == MAINMENU) {
				// Writing mainState directly skips changeMainState, so lastState, mainmenuFlag and
				// the MODE music and images are not updated by this press.
				mainState = MODE;
			}
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
			Key[2] = Key[3] = getKeyTransform(KEY_UP_ARROW);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			Key[2] = Key[3] = getKeyTransform(KEY_DOWN_ARROW);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			Key[2] = Key[3] = getKeyTransform(KEY_LEFT_ARROW);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			Key[2] = Key[3] = getKeyTransform(KEY_RIGHT_ARROW);
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY1);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Any key release clears all key state.
		keyReleased(0);
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * A true entry in actorBuy means that bird is owned. While bird 1 is not owned, the type is
	 * forced to 1, and it is widened to a random pick as more leading birds are also unowned. If
	 * actorBuy[0] is true, the current type is kept.
	 */
	static void niao_xipai() {
		if (!actorBuy[0]) {
			Actor.type = 1;
		}
		if (!actorBuy[1] && !actorBuy[0]) {
			Actor.type = Others.createRandom(1, 2);
		}
		if (!actorBuy[2] && !actorBuy[1] && !actorBuy[0]) {
			Actor.type = Others.createRandom(1, 3);
		}
		// Decodes the image of the chosen type. Only types 0 to 3 have one; any other value leaves
		// actorImage null.
		Actor.actorImage = null;
		switch (Actor.type) {
		case 0:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a0);
			break;
		case 1:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a1);
			break;
		case 2:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a2);
			break;
		case 3:
			Actor.actorImage = MyCanvas.createImage(R.drawable.a3);
			break;
		}
		// Type 0 is always free; types 1 to 3 look up actorBuy[type - 1].
		if (Actor.type != 0) {
			if (actorBuy[Actor.type - 1]) {
				isUnlockActor = false;
			}else {
				isUnlockActor = true;
			}
		}else {
		  isUnlockActor = false;
		}
	}

	// Routes a touch to the button of the current screen; every path ends by
	// passing the event on to the gesture detector.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates stay in device pixels, the same space as the rectangles from surfaceChanged.
		onTouchX = (int) event.getX();
		onTouchY = (int) event.getY();
		// A move only marks a slide for updateGame. Buttons react to ACTION_DOWN alone.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			huadongCount = 2;
			return gestureScanner.onTouchEvent(event);
		}
		// Each screen block below handles its own buttons, and most return at once, so a touch
		// acts on one screen. Blocks that fall through let later generic checks, such as the
		// corner soft keys, run as well.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mainState == XINSHOU) {
				// Calls doBilling with "np"; nothing is credited here.
				if (xinshou_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("np");
					return gestureScanner.onTouchEvent(event);
				} else if (xinshou_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(MODE);
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == ZHUANPAN && zhuanpanFlag) {
				if (zpStart.contains(onTouchX, onTouchY) && zhuanpanFlag
						&& !zhuanpanJL) {
					// A spin costs 200 * zhuanpanTimes gold, so zhuanpanTimes 3 needs 600. Without
					// enough gold, the gold offer opens and is marked to return to the wheel.
					if (gold < 200 * zhuanpanTimes) {
						fromZhuanPan_Flag = true;
						changeMainState(BAOXIANG);
						Toast.makeText(MyActivity.myActivity, "金币不足",
								Toast.LENGTH_SHORT).show();
					} else {
						zhuanpanStart = true;
						goldCalc(-200 * zhuanpanTimes);
					}
					return gestureScanner.onTouchEvent(event);
				} else if (zpCancel.contains(onTouchX, onTouchY)) {
					if (zhuanpanFlag && !zhuanpanJL) {
						zhuanpanFlag = false;
						changeMainState(MODE);
					}
					return gestureScanner.onTouchEvent(event);
				} else if (zhuanpanJL && zpConfirm.contains(onTouchX, onTouchY)) {
					// Pays the stopped slot: 0 adds 8 xiangjiaoNum, 1 adds 10 caomeiNum, 2 adds 10
					// lanmeiNum, 3 adds 12 liNum, 4 adds 500 gold, 5 adds 8 juziNum, 6 adds 1000
					// gold and 7 adds 12 pingguoNum. These are the amounts drawZhuanPan shows.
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
					// Each collected prize raises the next spin's price by 200 until zhuanpanTimes
					// is 4, then rearms the wheel with a new starting speed.
					zhuanpanTimes++;
					if (zhuanpanTimes >= 4) {
						zhuanpanTimes = 4;
					}
					Others.saveGame6("bird");
					zhuanpanJL = false;
					zhuanpanSpeed = Others.createRandom(36, 48);
					zhuanpanStart = false;
					return gestureScanner.onTouchEvent(event);
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == WIN) {
				if (win_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(GUANKASELECT);
				}
				if (win_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("gg");
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == TILILIBAO) {
				if (tili_goumai.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("tl");
				}
				if (tili_cancel.contains(onTouchX, onTouchY)) {
					if (win_tllb_Flag) {
						changeMainState(WIN);
					} else if (fail_tllb_Flag)
						changeMainState(GAMEFAIL);
					else {
						changeMainState(GUANKASELECT);
					}
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == GUANKASELECT) {
				// Row 0 can be played when its level index guankaPage * 3 is at most achievement.
				// It costs 10 stamina, or 1000 gold when stamina is short; otherwise the stamina
				// pack opens. Paying starts the flying icon, and the level starts when the icon
				// lands.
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
						changeMainState(TILILIBAO);
					}
				}
				// Rows 0 and 1 do not return, so a touch falls through to the later checks. The
				// rows do not overlap, so only one row can match.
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
						changeMainState(TILILIBAO);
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
							changeMainState(TILILIBAO);
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (guanka_fanhui.contains(onTouchX, onTouchY)) {
					changeMainState(MODE);
					return gestureScanner.onTouchEvent(event);
				} else if (guanka_tili.contains(onTouchX, onTouchY)) {
					if (gold >= 1000) {
						tiliCalc(10);
						goldCalc(-1000);
					} else {
						changeMainState(TILILIBAO);
					}
				}
				// Opens the gold offer and marks it so that cancel returns here.
				if (guanka_jinbi.contains(onTouchX, onTouchY)) {
					changeMainState(BAOXIANG_2);
					shop_guankaFlag = true;
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == MNJZ) {
				if (mnjz_confirm.contains(onTouchX, onTouchY)) {
				}
				if (mnjz_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(MODE);
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == DUIHUAN) {
				// The arrow flips between page 0 (cost 50) and page 1 (cost 80).
				if (duihuan_up.contains(onTouchX, onTouchY)) {
					if (duihuanIndex == 0) {
						duihuanIndex = 1;
					} else {
						duihuanIndex = 0;
					}
					return gestureScanner.onTouchEvent(event);
				} else if (duihuan_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(MODE);
					return gestureScanner.onTouchEvent(event);
				} else if (duihuan_confirm0.contains(onTouchX, onTouchY)) {
					// Confirm buttons are rows 0 to 2. Page 0 trades 50 pingguoNum, liNum or
					// caomeiNum for one of prop 5, 3 or 2. Page 1 trades 80 lanmeiNum,
					// xiangjiaoNum or juziNum for one of prop 0, 1 or 4.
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
			if (mainState == MODE) {
				// While the sign-in panel is open, it takes every touch and returns whether or not
				// a button was hit.
				if (qiandaoFlag) {
					if (qiandao.contains(onTouchX, onTouchY)) {
						// After calling doBilling, the 25000 gold is added right here rather than
						// through jiFeiChengGong, then the panel closes and saveGame6 is called.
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
					// The pack opens only under the same flags that make drawMode show its button.
					if (!letongFlag && !mobeiFlag)
						changeMainState(XINSHOU);
					return gestureScanner.onTouchEvent(event);
				} else if (zhuanpanRect.contains(onTouchX, onTouchY)) {
					changeMainState(ZHUANPAN);
					return gestureScanner.onTouchEvent(event);
				} else if (duihuanRect.contains(onTouchX, onTouchY)) {
					changeMainState(DUIHUAN);
					return gestureScanner.onTouchEvent(event);
				} else if (shopRect.contains(onTouchX, onTouchY)) {
					changeMainState(SHOP);
					modeFlag = true;
					fromShop_menu = true;
					fromShop_game = false;
					return gestureScanner.onTouchEvent(event);
				}
				// The music and sound toggles do not return, so a touch could also reach the mode
				// buttons below; their areas do not overlap.
				if (musicRect.contains(onTouchX, onTouchY)) {
					Sound.musicStartFlag = !Sound.musicStartFlag;
					if (Sound.musicStartFlag) {
						Sound.startMusic(MAINMENU);
					} else {
						Sound.stopMusic();
					}
				}
				if (soundRect.contains(onTouchX, onTouchY)) {
					Sound.soundFlag = !Sound.soundFlag;
				}
				if (wujin_mode.contains(onTouchX, onTouchY)) {
					// changeMainState comes before initScene so the actor starts at the main menu
					// spot. Level mode sets mode_type afterwards; entering GUANKASELECT does not
					// read it.
					mode_type = 0;
					changeMainState(MAINMENU);
					initScene();
					return gestureScanner.onTouchEvent(event);
				} else if (guanka_mode.contains(onTouchX, onTouchY)) {
					changeMainState(GUANKASELECT);
					initScene();
					mode_type = 1;
					return gestureScanner.onTouchEvent(event);
				}
				return gestureScanner.onTouchEvent(event);
			}

			if (mainState == QBJB) {
				if (qbjb_confirm.contains(onTouchX, onTouchY)) {
					return gestureScanner.onTouchEvent(event);
				} else if (qbjb_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(GAME);
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == BAOXIANG) {
				if (baoxiang_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("bx");
					return gestureScanner.onTouchEvent(event);
				}
				if (baoxiang_cancel.contains(onTouchX, onTouchY)) {
					// Cancel returns to where BAOXIANG came from: the wheel, level select after a
					// level fail, the shop while baoxiangFlag is set, or otherwise GAMEFAIL.
					if (fromZhuanPan_Flag) {
						changeMainState(ZHUANPAN);
					} else if (fromFailFlag) {
						changeMainState(GUANKASELECT);
					} else if (baoxiangFlag) {
						changeMainState(SHOP);
					} else {
						changeMainState(GAMEFAIL);
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == BAOXIANG_2) {
				if (baoxiang_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("bx");
					return gestureScanner.onTouchEvent(event);
				}
				if (baoxiang_cancel.contains(onTouchX, onTouchY)) {
					if (shop_guankaFlag) {
						changeMainState(GUANKASELECT);
						shop_guankaFlag = false;
					} else {
						changeMainState(SHOP);
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == SHUJIA) {
				if (shujia_lingqu.contains(onTouchX, onTouchY)) {
					// Collecting adds 2 of prop 2, stores today's key through saveGame9 (the key
					// isShuJia checks) and sets reduce_XinNianDaoJu to 2, so those two units can
					// be taken back later.
					changeMainState(MODE);
					shopValue[2] += 2;
					Others.saveGame1("bird");
					Toast.makeText(MyActivity.myActivity, "恭喜您领取成功！",
							Toast.LENGTH_SHORT).show();
					Date date = new Date();
					Others.saveGame9(date.getYear() + "-" + date.getMonth() + "-" + date.getDate());
					shujia = null;
					reduce_XinNianDaoJu = 2;
					Others.saveGame10("bird");
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == GAMEMENU && gameMenuState == MenuHelp) {
				// Any touch slides the help page left. On the last page it also sends the right
				// soft key, which inputGameMenu turns into a return to MenuOpen.
				if (screenFull.contains(onTouchX, onTouchY)) {
					if (caozuoIndex > 0)
						caozuoLeftSlip = true;
					if (caozuoIndex == 0) {
						caozuoLeftSlip = true;
					}

					if (caozuoIndex == 2)
						Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY2);
				}

				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == JLLB) {
				if (jiangli_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("jl");// 领取奖励
					return gestureScanner.onTouchEvent(event);
				} else if (jiangli_cancel.contains(onTouchX, onTouchY)) {
					// In level mode, cancel goes to level select. In endless mode it resets to the
					// main menu with a new scene and actor, the same steps handler message 2
					// takes.
					if (mode_type == 1)
						changeMainState(GUANKASELECT);
					else {
						pointGameMenu = 0;
						changeGameMenuState(MenuOpen);
						changeMainState(MAINMENU);
						initScene();

						Actor.flyPress = false;
						Actor.fall = 6;
						actor.speedY = 0;
						Actor.step = 0;
						actor.changeStatus(Actor.ACTION_RUN);
						if (Sound.musicStartFlag) {
							Sound.startMusic(MAINMENU);
						}
						if (!actorBuy[0])
							Actor.type = 1;
						if (!actorBuy[1] && !actorBuy[0])
							Actor.type = Others.createRandom(1, 2);

						if (!actorBuy[2] && !actorBuy[1] && !actorBuy[0])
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
							if (actorBuy[Actor.type - 1])
								isUnlockActor = false;
							else
								isUnlockActor = true;
						}
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == FUHUO) {
				if (fuhuo_confirm.contains(onTouchX, onTouchY)) {
					// Set before doBilling is called.
					fuhuoProtectCount = 3;
					MyActivity.mok.doBilling("fh");// 复活
					return gestureScanner.onTouchEvent(event);
				} else if (fuhuo_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(GAMEFAIL);
					return gestureScanner.onTouchEvent(event);
				} else if (fuhuo_chongwu.contains(onTouchX, onTouchY)) {
					// Remembers that PET came from here, so pet cancel returns to FUHUO.
					pet_fuhuoFlag = true;
					changeMainState(PET);
					return gestureScanner.onTouchEvent(event);
				}
				return gestureScanner.onTouchEvent(event);
			}
			if (mainState == HONGBAO) {
				if (hongbaoStep == 0) {
					// The tap opens the packet and stores createRandom(300, 900) in hongbaoNum.
					if (hongbao_click.contains(onTouchX, onTouchY)) {
						hongbaoStep = 1;
						hongbaoIndex = Others.createRandom(0, 5);
						hongbaoIndex = 5;
						hongbaoNum = Others.createRandom(300, 900);

						return gestureScanner.onTouchEvent(event);
					}
				} else {
					if (hongbao_confirm.contains(onTouchX, onTouchY)) {
						// Only marks the packet as claimed. When its countdown ends, drawHongbao
						// then goes to GAMEMENU instead of GAME.
						hongbao_lingquFlag = true;
						return gestureScanner.onTouchEvent(event);
					} else if (hongbao_cancel.contains(onTouchX, onTouchY)) {
						changeMainState(GAME);
						return gestureScanner.onTouchEvent(event);
					}
				}
			}
			if (mainState == SHOP) {
				// Cancel returns to level select if the shop came from there, else to MODE when it
				// was opened from MODE, else to play. When baoxiangFlag is set, the second call
				// replaces GAME with GAMEFAIL.
				if (shopCancel.contains(onTouchX, onTouchY)) {
					if (shop_guankaFlag) {
						changeMainState(GUANKASELECT);
						shop_guankaFlag = false;
					} else if (modeFlag)
						changeMainState(MODE);
					else {
						changeMainState(GAME);
						if (baoxiangFlag)
							changeMainState(GAMEFAIL);
					}
					return gestureScanner.onTouchEvent(event);
				}
				if (shop_jia.contains(onTouchX, onTouchY)) {
					changeMainState(BAOXIANG_2);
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
				// Row i sells three of one prop for shop_cost[shop_dj_index * 3 + i]; page 1 row 2
				// costs 1500 and adds 3 to shopValue[4]. With too little gold, the gold offer
				// opens instead.
				for (int i = 0; i < 3; i++) {
					if (shop_duihuan[i].contains(onTouchX, onTouchY)) {
						if (shop_cost[shop_dj_index * 3 + i] <= gold) {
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
							// Gold is taken after the props are added, and both are saved.
							goldCalc(-shop_cost[shop_dj_index * 3 + i]);
							Toast.makeText(MyActivity.myActivity, "道具兑换成功",
									Toast.LENGTH_SHORT).show();
							Others.saveGame1("bird");

						} else {
							changeMainState(BAOXIANG_2);
							Toast.makeText(MyActivity.myActivity, "金币数量不足",
									Toast.LENGTH_SHORT).show();
						}
						return gestureScanner.onTouchEvent(event);
					}
				}

			}
			if (mainState == TCLB) {
				if (tclb_confirm.contains(onTouchX, onTouchY)) {
					return gestureScanner.onTouchEvent(event);
				} else if (tclb_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(QUIT);
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == DJLB) {
				if (djlb_confirm.contains(onTouchX, onTouchY)) {
					MyActivity.mok.doBilling("dj");
					return gestureScanner.onTouchEvent(event);
				}
				if (djlb_cancel.contains(onTouchX, onTouchY)) {
					if (mainmenuFlag) {
						changeMainState(MAINMENU);
					} else {
						changeMainState(GAMEFAIL);
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == PET) {
				// Cancel returns to the revive screen if PET came from there, else to the main
				// menu or to play.
				if (pet_cancel.contains(onTouchX, onTouchY)) {
					if (pet_fuhuoFlag) {
						changeMainState(FUHUO);
						pet_fuhuoFlag = false;
					} else if (mainmenuFlag) {
						changeMainState(MAINMENU);
					} else
						changeMainState(GAME);
					return gestureScanner.onTouchEvent(event);
				} else if (pet0.contains(onTouchX, onTouchY)) {
					// An owned pet is selected, saved and the screen closes. An unowned one calls
					// doBilling with its own code and is not selected here.
					if (petBuy[0]) {
						if (mainmenuFlag)
							changeMainState(MAINMENU);
						else
							changeMainState(GAME);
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
							changeMainState(MAINMENU);
						else
							changeMainState(GAME);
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
							changeMainState(MAINMENU);
						else
							changeMainState(GAME);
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
							changeMainState(MAINMENU);
						else
							changeMainState(GAME);
						Pet.type = 3;
						Others.saveGame1("bird");
					}
					if (!petBuy[3]) {
						MyActivity.mok.doBilling("cd");
					}
					return gestureScanner.onTouchEvent(event);
				}
			}
			if (mainState == QUIT) {
				if (quit_confirm.contains(onTouchX, onTouchY)) {
					// exitGame kills the process, so nothing after it runs.
					exitGame();
					return gestureScanner.onTouchEvent(event);
				}
				if (quit_cancel.contains(onTouchX, onTouchY)) {
					changeMainState(MODE);
					return gestureScanner.onTouchEvent(event);
				}

			}

			if (mainState == MAINMENU) {
				if (djlbRect.contains(onTouchX, onTouchY)) {
					changeMainState(DJLB);
					return gestureScanner.onTouchEvent(event);
				}
				if (mainmenuUnlock.contains(onTouchX, onTouchY)) {
					// Unowned actors 1 to 3 call doBilling with ja, jb or jc. Owned ones, and type
					// 0, start a run.
					if (Actor.type != 0) {
						if (!actorBuy[Actor.type - 1]) {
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
							// Starting a run zeroes metres and score and sets the countdown for
							// the timed levels: sceneID 6, 13, 20 and 27 get 20, 40, 60 and 90.
							// sceneID keeps the level last chosen in level select.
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
							changeMainState(GAME);

							Sound.startMusic(GAME);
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
						changeMainState(GAME);

						Sound.startMusic(GAME);
						hongbaoFlag = true;
					}
					return gestureScanner.onTouchEvent(event);
				} else if (petRect.contains(onTouchX, onTouchY)) {
					changeMainState(PET);
					return gestureScanner.onTouchEvent(event);
				} else if (mainmenuLeft.contains(onTouchX, onTouchY)) {
					// Steps the shown actor back through types 0 to 3, reloads its image, and sets
					// isUnlockActor by the same rule as elsewhere.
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
						if (actorBuy[Actor.type - 1]) {
							isUnlockActor = false;
						} else {
							isUnlockActor = true;
						}
					}
					return gestureScanner.onTouchEvent(event);
				} else if (mainmenuRight.contains(onTouchX, onTouchY)) {
					// Steps forward through types 0 to 3; otherwise the same as the left arrow.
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
						if (actorBuy[Actor.type - 1]) {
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
			if (mainState == GAMEFAIL) {
				// Level mode offers the gold pack, a retry through level select, or mode select.
				// Endless mode offers the reward pack and the prop pack.
				if (mode_type == 1) {
					if (shibai_cancel.contains(onTouchX, onTouchY)) {
						fromFailFlag = true;
						changeMainState(BAOXIANG);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					} else if (shibai_cxks.contains(onTouchX, onTouchY)) {
						changeMainState(GUANKASELECT);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					} else if (shibai_msxz.contains(onTouchX, onTouchY)) {
						changeMainState(MODE);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					}
				} else {
					if (gf0.contains(onTouchX, onTouchY)) {
						changeMainState(JLLB);
						hongbaoFlag = false;
						return gestureScanner.onTouchEvent(event);
					} else if (gf1.contains(onTouchX, onTouchY)) {
						// mainmenuFlag is false here because the last state is GAMEFAIL, so
						// closing the pack returns to this screen.
						changeMainState(DJLB);
						return gestureScanner.onTouchEvent(event);
					}
				}
			}

			if (mainState == GAME) {
				// During the tutorial only the full-screen tap counts, sent as the left soft key.
				if (!isFirstGame) {

					if (optionFlag) {

						// With settings open, a touch on music, sound or vibration toggles it. Any
						// other touch, including the settings button, closes the panel.
						if (musicRect.contains(onTouchX, onTouchY)) {
							Sound.musicStartFlag = !Sound.musicStartFlag;
							if (Sound.musicStartFlag) {
								Sound.startMusic(GAME);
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

					// Each prop slot uses one stored unit and starts its effect; with none left,
					// the shop opens instead. The loop does not stop at a match, but the slots do
					// not overlap.
					for (int j = 0; j < sm.length; j++)
						if (sm[j].contains(onTouchX, onTouchY)) {
							if (shopValue[j] > 0) {
								initPropMessage(j);

								shopValue[j]--;
								Others.saveGame1("bird");
								switch (j) {
								case 0: {
									Sound.playSoundEffect(9);

									// Prop 0 heals 47, up to 238.
									hp += 47;
									if (hp >= 238)
										hp = 238;

								}
									break;
								case 1: {
									Sound.playSoundEffect(9);
									// Prop.initCiTie runs before the check below. A second use
									// while the effect is alive renews the prop, adds no second
									// effect and ends the touch there.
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
									// Flight also calls xinnianReduce, but only when no flight
									// effect was alive; the early return above skips it.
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
									// The shield flag is set before the same alive-effect check.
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
									// Prop 4 only calls Prop.initChange(500) and creates no
									// effect.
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
								changeMainState(SHOP);
								modeFlag = false;
								fromShop_menu = false;
								fromShop_game = true;
								Toast.makeText(MyActivity.myActivity,
										"道具数量不足 请兑换", Toast.LENGTH_SHORT)
										.show();
							}
						}
					// The menu button and the pet button end the touch. The pet button does
					// nothing while pet_zhiyinFlag is set.
					if (gmButton.contains(onTouchX, onTouchY)) {
						changeMainState(GAMEMENU);
						changeGameMenuState(MenuOpen);
						return gestureScanner.onTouchEvent(event);
					} else if (chongwu_game_rect.contains(onTouchX, onTouchY)) {
						if (!pet_zhiyinFlag)
							changeMainState(PET);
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
					// Left corner: a jump, sent as the left soft key unless flying; pressCount is
					// reset.
					if (gameRect0.contains(onTouchX, onTouchY)) {
						if (vibrateFlag) {
							MyActivity.myActivity.vibrateAction(100);
						}
						if (!Prop.flyFlag) {
							pressCount = 0;
							Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY1);
						}
						return gestureScanner.onTouchEvent(event);
					}
					if (gameRect1.contains(onTouchX, onTouchY)) {
						// Right corner dash. It needs no flight, no invincibility, the actor not
						// already in BANG or CHONGCI, and hp of at least 50, which the dash then
						// costs.
						if (!Prop.flyFlag)
							if (!Prop.wudiFlag)
								if (actor.status != Actor.ACTION_BANG)
									if (actor.status != Actor.ACTION_CHONGCI) {
										if (hp >= 50) {
											if (vibrateFlag) {
												MyActivity.myActivity
														.vibrateAction(100);
											}

											reduceHp(reduceHp);
											pressFlag0 = true;
											actor.changeStatus(Actor.ACTION_CHONGCI);
											Sound.playSoundEffect(1);
											// Moves the actor by 20 - speedX: with speedX 30, x
											// falls by 10.
											actor.x -= actor.speedX - 20;
											// The first dash of a run keeps combo. Every later one
											// resets it to 0, since pressChongciFlag stays set
											// until initScene.
											if (pressChongciFlag)
												combo = 0;
											pressChongciFlag = true;
										}
									}
					}
				} else {
					if (screenFull.contains(onTouchX, onTouchY)) {
						Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY3);
					}
				}
			}
			if (mainState == GAMEMENU && gameMenuState == MenuQuit) {
				// The quit sub-menu works through soft keys: left confirms the return to the main
				// menu, right cancels.
				if (gmQuit0.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY1);
				}
				if (gmQuit1.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY2);
				}
			}

			if (mainState == GAMEMENU && gameMenuState == MenuOpen
					&& gameMenuState != MenuQuit) {
				// The three open-menu buttons sit 128 pixels apart, like the panels drawGameMenu
				// draws: resume, mode select with menu music, and help.
				if (gmRect0.contains(onTouchX, onTouchY)) {
					changeMainState(GAME);
				}
				if (gmRect1.contains(onTouchX, onTouchY)) {
					changeMainState(MODE);
					if (Sound.musicStartFlag)
						Sound.startMusic(MAINMENU);
				}
				if (gmRect2.contains(onTouchX, onTouchY)) {
					changeGameMenuState(MenuHelp);
					// Help pages are released on every screen switch, so they are decoded again
					// here; only empty slots are filled.
					int[] tempId = { R.drawable.c0, R.drawable.c1, R.drawable.c2,
							R.drawable.c3, R.drawable.c4, R.drawable.c5 };
					for (int i = 0; i < tempId.length; i++) {
						if (caozuo[i] == null)
							caozuo[i] = createImage(tempId[i]);
					}
				}
			}

			// The bottom corners act as soft keys on screens not listed here, and in the settings
			// and help sub-menus.
			if (mainState != MAINMENU && mainState != GAMEMENU && mainState != GAME
					|| mainState == GAMEMENU && gameMenuState != MenuOpen && gameMenuState != MenuQuit) {
				if (screenLeftButton.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY1);
				}
				if (screenRightButton.contains(onTouchX, onTouchY)) {
					Key[2] = Key[3] = getKeyTransform(KEY_SOFTKEY2);
				}
			}
			if (mainState == PAUSE) {
				if (screenFull.contains(onTouchX, onTouchY)) {
					// Restores the saved screen by writing mainState directly, without
					// changeMainState, and restarts that screen's music.
					mainState = tempState;
					if (Sound.musicStartFlag)
						Sound.startMusic(tempState);
				}
			}
		}
		// Releasing any touch clears the key state that a press set.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			keyReleased(0);
		}
		return gestureScanner.onTouchEvent(event);
	}

 /**
  * Starts the stamina icon flying from (868, 83) to the picked row; the three targets differ only
  * in y, by 163. For row 0 the offset is (224, 143), getAngle gives 36, and the speed is (52 * 24
  * >> 6, 37 * 24 >> 6) = (19, 13) pixels a frame, about 23 pixels a step.
  */
 static void initTiliEffect()
 {
	 guankaTiliChushi_x = 868;
	 guankaTiliChushi_y = 83;

	 switch (guankaTouchID)
	 {
	 case 0:
		 tiliTarget_x = 1092;
		 tiliTarget_y = 226;
		 break;
	 case 1:
		 tiliTarget_x = 1092;
		 tiliTarget_y = 389;
		 break;
	 case 2:
		 tiliTarget_x = 1092;
		 tiliTarget_y = 552;
		 break;
	 }
	 guanka_angle = getAngle((tiliTarget_x - guankaTiliChushi_x),(tiliTarget_y - guankaTiliChushi_y));
	 guankaTiliSpeed_x = (COS_TABLE[guanka_angle] * 24)>>6;
	 guankaTiliSpeed_y = (COS_TABLE[(guanka_angle + 10) % 40] * 24)>>6;
	 tiliEffectFlag = true;
 }

 static void updateTiliEffect()
 {
	// Arrival is tested before moving, so the level starts one frame after both coordinates were
	// clamped to the target. It then opens the main menu with a new scene and sets sceneID to page
	// * 3 + row: page 2 row 1 gives 7.
	if(guankaTiliChushi_x == tiliTarget_x && guankaTiliChushi_y == tiliTarget_y)
	{
		tiliEffectFlag = false;

		switch(guankaTouchID)
		{
		case 0:
   		    changeMainState(MAINMENU);
		    MyCanvas.initScene();
			actor.flyPress = false;
			actor.fall = 6;
			actor.speedY = 0;
			actor.step = 0;
			actor.changeStatus(Actor.ACTION_RUN);
			sceneID = guankaPage*3;
			break;
		case 1:
	        changeMainState(MAINMENU);
	        MyCanvas.initScene();
	    	actor.flyPress = false;
	    	actor.fall = 6;
	    	actor.speedY = 0;
	    	actor.step = 0;
	    	actor.changeStatus(Actor.ACTION_RUN);
			sceneID = guankaPage*3+1;
			break;
		case 2:
	        changeMainState(MAINMENU);
	        MyCanvas.initScene();
	    	actor.flyPress = false;
	    	actor.fall = 6;
	    	actor.speedY = 0;
	    	actor.step = 0;
	    	actor.changeStatus(Actor.ACTION_RUN);
			sceneID = guankaPage*3+2;
			break;
		}
	}

	// The heading is recomputed every frame toward the target, so table rounding does not push the
	// icon off course.
	guankaTiliChushi_x += guankaTiliSpeed_x;
	guankaTiliChushi_y += guankaTiliSpeed_y;
	guanka_angle = getAngle((tiliTarget_x - guankaTiliChushi_x),(tiliTarget_y - guankaTiliChushi_y));
	guankaTiliSpeed_x = (COS_TABLE[guanka_angle] * 24)>>6;
	guankaTiliSpeed_y = (COS_TABLE[(guanka_angle + 10) % 40] * 24)>>6;
	// Every target lies right of and below the start, so reaching or passing a coordinate means
	// arrival on that axis. That axis is clamped and its speed zeroed.
	if(guankaTiliChushi_x>=tiliTarget_x){
		guankaTiliChushi_x = tiliTarget_x;
		guankaTiliSpeed_x = 0;
	}
	if(guankaTiliChushi_y>= tiliTarget_y){
		guankaTiliChushi_y = tiliTarget_y;
		guankaTiliSpeed_y = 0;
	}
 }

 static void drawTiliEffect(Graphics g)
 {
		// Drawn with its top-left corner (anchor 20) at the icon position, over the level select
		// screen.
		g.setClip(0,0,1280,720);
		g.drawImage(guanka[14],guankaTiliChushi_x,guankaTiliChushi_y,20);

 }



// Direction of (deltx, delty) in 40 steps: 0 = right, 10 = up, 20 = left, 30 = down.
static int getAngle(int deltx, int delty)
{
	// Returns the nearest of 40 directions. Axis and diagonal cases are exact. Otherwise the
	// quadrant, and which component is larger, pick a five-step window, and the loop walks it
	// comparing squared cosines. Example: (224, 143) gives window 35 to 40 and baseDif 2910.
	// Entries 35, 36 and 37 square to 2025, 2704 and 3249; the walk stops at 37 and steps back to
	// 36, which is 324 degrees (the true angle is 327.5).
	int baseAngle;
    int endAngle;
        int  tempAngle;
	    if(deltx == 0 && delty == 0)
		{
			tempAngle = 0;
		}
		else if(deltx==0)
		{
	      // Screen y grows downward, so a negative delty means up (10) and a positive one down
	      // (30).
	      if(delty<0)
			{
				tempAngle = 10;
			}
			else
			{
				tempAngle = 30;
			}
		}
		else if(delty==0)
		{
			if(deltx < 0)
			{
				tempAngle = 20;
			}
			else
			{
				tempAngle = 0;
			}
		}
		else
		{
			if(Math.abs(deltx)==Math.abs(delty))
			{
				if(deltx>0)
				{
					if(delty>0)
					{
						tempAngle = 35;
					}
					else
					{
						tempAngle = 5;
					}
				}
				else
				{
					if(delty>0)
					{
						tempAngle = 25;
					}
					else
					{
						tempAngle = 15;
					}
				}
			}
			else
			{
				if(deltx>0)
				{
					if(delty>0)
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=35;
							endAngle=40;
						}
						else
						{
							baseAngle=30;
							endAngle=35;
						}
					}
					else
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=0;
							endAngle=5;
						}
						else
						{
							baseAngle=5;
							endAngle=10;
						}
					}
				}
				else
				{
					if(delty>0)
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=20;
							endAngle=25;
						}
						else
						{
							baseAngle=25;
							endAngle=30;
						}
					}
					else
					{
						if(Math.abs(deltx)>Math.abs(delty))
						{
							baseAngle=15;
							endAngle=20;
						}
						else
						{
							baseAngle=10;
							endAngle=15;
						}
					}
				}

				// squared cosine scaled by 4096, compared with the squared table values
				long baseDif = (deltx * deltx) * 4096 / (deltx * deltx + delty * delty);
				// deltx * deltx * 4096 is computed in int, so it stays in range only while |deltx|
				// is at most 724. The callers here pass offsets of a few hundred pixels.
				long temp1 = COS_TABLE[baseAngle];
				long temp2 = COS_TABLE[baseAngle];
				long endDif = temp1 * temp2;
				// The walk starts one step past the base. For the window 35 to 40 it may wrap to
				// index 0, after which sign1 stops it.
				tempAngle = baseAngle+1;
				boolean sign1 = true;
				for(;;)
				{
					if(tempAngle>=40)
					{
						tempAngle-=40;
						sign1 = false;
					}
					temp1 = COS_TABLE[tempAngle];
					temp2 = COS_TABLE[tempAngle];
					long temp12 = temp1 * temp2;
					if(baseDif==temp12)
					{
						break;
					}
					// Also stops once the entries move away from baseDif, which happens when it
					// equals the base entry or lies beyond it.
					if((temp12-baseDif)*(baseDif-endDif)>0 || Math.abs(temp12-baseDif) > Math.abs(endDif-baseDif))
					{
						break;
					}
					endDif = temp12;
					tempAngle++;
					if(tempAngle>endAngle || !sign1)
					{
						break;
					}
				}
				// Keeps whichever of the last two entries lies closer to baseDif.
				if( Math.abs((temp1 * temp2) - baseDif) > Math.abs(endDif - baseDif))
				{
					tempAngle--;
				}
				// A wrap to 0 followed by a step back gives -1, which becomes 39.
				if(tempAngle<0)
				{
					tempAngle += 40;
				}
			}
		}

	return tempAngle;
}
	// Maps raw device key codes to the game's internal key indices
	protected byte getKeyTransform(final int code)
	{
		// Maps device codes to internal keys: KEY_SOFTKEY3 (-5) and '5' both give KEY_LEFT_BUTTON
		// (5). Any code not listed, including 0, gives KEY_OTHERS (13).
		switch (code)
		{
		case KEY_SOFTKEY2:
			return KEY_RIGHT_BUTTON;
		case KEY_SOFTKEY1:
		case KEY_SOFTKEY3:
		case KEY_NUM5:
			return KEY_LEFT_BUTTON;
		case KEY_RIGHT_ARROW:
		case KEY_NUM6:
			return KEY_RIGHT;
		case KEY_LEFT_ARROW:
		case KEY_NUM4:
			return KEY_LEFT;
		case KEY_DOWN_ARROW:
		case KEY_NUM8:
			return KEY_DOWN;
		case KEY_UP_ARROW:
		case KEY_NUM2:
			return KEY_UP;
		case KEY_POUND:
			return KEY_CODE_POUND;
		case KEY_STAR:
			return KEY_CODE_STAR;
		case KEY_NUM0:
			return KEY_0;
		case KEY_NUM1:
			return KEY_1;
		case KEY_NUM3:
			return KEY_3;
		case KEY_NUM7:
			return KEY_7;
		case KEY_NUM9:
			return KEY_9;
		}

		return KEY_OTHERS;
	}
	static int calcRateX(int x)
	{
		// Scales a design x to device pixels, truncating. On a 1920-wide surface rate_x is 1.5, so
		// 123 becomes 184.
		return (int)(x*rate_x);
	}
	static int calcRateY(int y)
	{
		// Same for y, with rate_y.
		return (int)(y*rate_y);
	}
	/**
	 * Switches to a new screen state. First it drops the bitmaps of the old screen, then loads the
	 * ones the new screen needs. State PAUSE leaves lastState unchanged, so returning from it goes
	 * back to the screen before it.
	 */
	static void changeMainState(byte mainstate)
	{
		if (mainstate != PAUSE)
			lastState = mainState;
		mainState = mainstate;
		// mainmenuFlag is true when the screen just left was MAINMENU, or, after PAUSE, the screen
		// before it. Packs and the pet screen use it to pick their background and return screen.
		if (lastState == MAINMENU)
			mainmenuFlag = true;
		else mainmenuFlag = false;

		for (int i = 0; i<shoufei.length; i++)
		{

			// shoufei[5] survives every switch because it is the digit strip that many screens
			// share.
			if (i != 5)
			{
				shoufei[i] = null;
			}
		}
		for (int i = 0; i<duihuan.length; i++)
			duihuan[i] = null;
		for (int i = 0; i<win.length; i++)
			win[i] = null;
		for (int i = 0; i<lizi.length; i++)
			lizi[i] = null;
		for (int i = 0; i<fail.length; i++)
			fail[i] = null;
		for (int i = 0; i<caozuo.length; i++)
			caozuo[i] = null;
		for (int i = 0; i<guanka.length; i++)
			guanka[i] = null;
		for (int i = 0; i<ms.length; i++)
			ms[i] = null;
		for (int i = 0; i<xinshou.length; i++)
			xinshou[i] = null;

		// Asks the runtime to collect the dropped bitmaps before new ones are decoded.
		System.gc();

		// This first switch only decodes bitmaps and is not inside the try below, so an exception
		// here reaches the caller.
		switch (mainState)
		{
		case GAMEFAIL:
			// In level mode the bonuses run here, before failFlag is set in the second switch,
			// which then pays xiguaNum once. For example, 200 collected with pet 0 owned becomes
			// 210, and actor type 3 raises that to 294.
			if (mode_type != 0)
			{
				// Once a run, like the payout below.
				if (!failFlag && petBuy[Pet.type])
				{
					switch (Pet.type)
					{
					case 0:
						xiguaNum = (int)(xiguaNum * 1.05);
						break;
					case 1:
						xiguaNum = (int)(xiguaNum * 1.10);
						break;
					case 2:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					case 3:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					}
				}
				if (!failFlag && Actor.type == 1)
					xiguaNum = (int)(xiguaNum * 1.2);
				if (!failFlag && Actor.type == 3)
					xiguaNum = (int)(xiguaNum * 1.4);
					
				// The level fail screen needs its panels, the six item icons duihuan[16] to [21],
				// and the digit strips win[5] and shoufei[5].
				fail[0] = createImage(R.drawable.fail0);
				fail[1] = createImage(R.drawable.fail1);
				fail[2] = createImage(R.drawable.fail2);

				duihuan[16] = createImage(R.drawable.duihuan16);
				duihuan[17] = createImage(R.drawable.duihuan17);
				duihuan[18] = createImage(R.drawable.duihuan18);
				duihuan[19] = createImage(R.drawable.duihuan19);
				duihuan[20] = createImage(R.drawable.duihuan20); 
				duihuan[21] = createImage(R.drawable.duihuan21);

				win[5] = createImage(R.drawable.win5);

				shoufei[5] = createImage(R.drawable.shoufei5);
			}
			break;
		case DJLB:
			// Set here and cleared by handler message 1.
			daojulibaoLingquFlag = true;

			shoufei[0] = createImage(R.drawable.shoufei0);
			break;
		case TCLB:
			shoufei[1] = createImage(R.drawable.shoufei1);
			shoufei[2] = createImage(R.drawable.shoufei2);
			shoufei[3] = createImage(R.drawable.shoufei3);
			break;
		case SHOP:
			shoufei[13] = createImage(R.drawable.shoufei13);
			shoufei[23] = createImage(R.drawable.shoufei23);
			shoufei[24] = createImage(R.drawable.shoufei24);
			shoufei[25] = createImage(R.drawable.shoufei25);
			shoufei[26] = createImage(R.drawable.shoufei26);
			shoufei[27] = createImage(R.drawable.shoufei27);
			shoufei[28] = createImage(R.drawable.shoufei28);

			break;
		case HONGBAO:
			shoufei[34] = createImage(R.drawable.shoufei34);
			shoufei[35] = createImage(R.drawable.shoufei35);
			shoufei[36] = createImage(R.drawable.shoufei36);
			shoufei[37] = createImage(R.drawable.shoufei37);
			shoufei[38] = createImage(R.drawable.shoufei38);
			shoufei[39] = createImage(R.drawable.shoufei39);

			break;
		case FUHUO:
			shoufei[29] = createImage(R.drawable.shoufei29);
			break;
		case JLLB:
			shoufei[8] = createImage(R.drawable.shoufei8);
			shoufei[12] = createImage(R.drawable.shoufei12);
			shoufei[15] = createImage(R.drawable.shoufei15);
			break;
		case BAOXIANG:
		case BAOXIANG_2:
			shoufei[10] = createImage(R.drawable.shoufei10);
			shoufei[7] = createImage(R.drawable.shoufei7);
			shoufei[9] = createImage(R.drawable.shoufei9);
			break;
		case QBJB:
			shoufei[18] = createImage(R.drawable.shoufei18);
			shoufei[19] = createImage(R.drawable.shoufei19);
			break;
		case DUIHUAN:
		{
			// The exchange screen always opens on page 0.
			duihuanIndex = 0;
			int tempIddh[] = { R.drawable.duihuan0, R.drawable.duihuan1,
					R.drawable.duihuan2, R.drawable.duihuan3,
					R.drawable.duihuan4, R.drawable.duihuan5,
					R.drawable.duihuan6, R.drawable.duihuan7,
					R.drawable.duihuan8, R.drawable.duihuan9,
					R.drawable.duihuan10, R.drawable.duihuan11,
					R.drawable.duihuan12, R.drawable.duihuan13,
					R.drawable.duihuan14, R.drawable.duihuan15,
					R.drawable.duihuan16, R.drawable.duihuan17,
					R.drawable.duihuan18, R.drawable.duihuan19,
					R.drawable.duihuan20, R.drawable.duihuan21,
					R.drawable.duihuan22, R.drawable.duihuan23,
					R.drawable.duihuan24, R.drawable.duihuan25, };

			for (int i = 0; i < tempIddh.length; i++)
				if (duihuan[i] == null)
					duihuan[i] = createImage(tempIddh[i]);
			shoufei[5] = createImage(R.drawable.shoufei5);
		}
		break;
		case GUANKASELECT:
			int tempId[] = { R.drawable.guanka0, R.drawable.guanka1,
					R.drawable.guanka2, R.drawable.guanka3, R.drawable.guanka4,
					R.drawable.guanka5, R.drawable.guanka6, R.drawable.guanka7,
					R.drawable.guanka8, R.drawable.guanka9,
					R.drawable.guanka10, R.drawable.guanka11,
					R.drawable.guanka12, R.drawable.guanka13,
					R.drawable.guanka14 };

			for (int i = 0; i < tempId.length; i++)
				if (guanka[i] == null)
					guanka[i] = createImage(tempId[i]);

			shoufei[5] = createImage(R.drawable.shoufei5);
			if(!MyCanvas.isNote2Flag)
				lizi[0] = createImage(R.drawable.lizi0);
			duihuan[16] = createImage(R.drawable.duihuan16);
			duihuan[17] = createImage(R.drawable.duihuan17);
			duihuan[18] = createImage(R.drawable.duihuan18);
			duihuan[19] = createImage(R.drawable.duihuan19);
			duihuan[20] = createImage(R.drawable.duihuan20); 
			duihuan[21] = createImage(R.drawable.duihuan21);

			// Entering level select saves.
			Others.saveGame("bird");
			break;
		case TILILIBAO:
			guanka[1] = createImage(R.drawable.guanka1);
			shoufei[6] = createImage(R.drawable.shoufei6);
			break;
		case WIN:
		{
			int tempIdw[] = { R.drawable.win0, R.drawable.win1,
					R.drawable.win2, R.drawable.win3, R.drawable.win4,
					R.drawable.win5, R.drawable.win6, R.drawable.win7 };

			for (int i = 0; i < tempIdw.length; i++)
				if (win[i] == null)
					win[i] = createImage(tempIdw[i]);
			lizi[1] = createImage(R.drawable.lizi1);

			duihuan[16] = createImage(R.drawable.duihuan16);
			duihuan[17] = createImage(R.drawable.duihuan17);
			duihuan[18] = createImage(R.drawable.duihuan18);
			duihuan[19] = createImage(R.drawable.duihuan19);
			duihuan[20] = createImage(R.drawable.duihuan20); 
			duihuan[21] = createImage(R.drawable.duihuan21);

			shoufei[33] = createImage(R.drawable.shoufei33);
			guanka[14] = createImage(R.drawable.guanka14);
			guanka[1] = createImage(R.drawable.guanka1);
			// Pays only when updateMission set win_gameFlag, and clears it, so returning to WIN
			// from the stamina pack pays nothing more.
			if (MyCanvas.win_gameFlag)
			{
				MyCanvas.win_gameFlag = false;
				initLiPao();
				// The same pet and actor bonuses as the fail payout. A win has no failFlag check,
				// so they apply on each paid entry.
				if (petBuy[Pet.type])
				{
					switch (Pet.type)
					{
					case 0:
						xiguaNum = (int)(xiguaNum * 1.05);
						break;
					case 1:
						xiguaNum = (int)(xiguaNum * 1.10);
						break;
					case 2:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					case 3:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					}
				}
				if (Actor.type == 1)
					xiguaNum = (int)(xiguaNum * 1.2);
				if (Actor.type == 3)
					xiguaNum = (int)(xiguaNum * 1.4);

				lingquFlag = false;
				lingquGoldNum = xiguaNum;

				// Shows the page holding the next level: sceneID 4 gives page 1 (levels 3 to 5),
				// and sceneID 5 gives page 2.
				guankaPage = (sceneID+1)/3;
				
				Log.e("sceneID = ", sceneID+"");
				// A first clear raises achievement and adds a bonus by level band: 500 below 7,
				// 1000 below 14, 2000 below 21, else 3000. A first clear of level 8 with 300
				// collected pays 1300 gold plus 10 stamina.
				if (achievement <= sceneID)
				{
					lingquFlag = true;					
					achievement = achievement + 1;
					Log.e("achievement = ", achievement+"");
					if (sceneID < 7)
					{
						lingquGoldNum += 500;
					}
					else if (sceneID < 14)
					{
						lingquGoldNum += 1000;
					}
					else if (sceneID < 21)
					{
						lingquGoldNum += 2000;
					}
					else
					{
						lingquGoldNum += 3000;
					} 
					Others.saveGame4("bird");
				}
				
				// Gold and 10 stamina are credited on entry; lingquFlag only changes the badge.
				goldCalc(lingquGoldNum);
				tiliCalc(10);
			}
		}
		break;

		case ZHUANPAN:
			// Rearms the wheel with a fresh random speed. shoufei[20] or [22] is loaded to match
			// the choice drawZhuanPan makes.
			zhuanpanFlag = true;
			zhuanpanSpeed = Others.createRandom(36, 48);
			shoufei[5] = createImage(R.drawable.shoufei5); 

			shoufei[11] = createImage(R.drawable.shoufei11); 
			shoufei[21] = createImage(R.drawable.shoufei21); 
			shoufei[16] = createImage(R.drawable.shoufei16);
			shoufei[17] = createImage(R.drawable.shoufei17);
			shoufei[31] = createImage(R.drawable.shoufei31);
			shoufei[32] = createImage(R.drawable.shoufei32);
			shoufei[33] = createImage(R.drawable.shoufei33);

			duihuan[16] = createImage(R.drawable.duihuan16);
			duihuan[17] = createImage(R.drawable.duihuan17);
			duihuan[18] = createImage(R.drawable.duihuan18);
			duihuan[19] = createImage(R.drawable.duihuan19);
			duihuan[20] = createImage(R.drawable.duihuan20); 
			duihuan[21] = createImage(R.drawable.duihuan21);

			if(!weiMiFlag && !yifutongFlag)
				shoufei[20] = createImage(R.drawable.shoufei20);
			else
				shoufei[22] = createImage(R.drawable.shoufei22);
			break;
		case XINSHOU:
			xinshou[0] = createImage(R.drawable.xinshou0);
			xinshou[1] = createImage(R.drawable.xinshou1);
			xinshou[2] = createImage(R.drawable.xinshou2);
			shoufei[33] = createImage(R.drawable.shoufei33);
			win[5] = createImage(R.drawable.win5);
			win[6] = createImage(R.drawable.win6);
			break;
		}

		// This second switch does each screen's logic. Exceptions in it are printed and swallowed.
		try
		{
			switch (mainState)
			{
			case ANYKEY:
				finger = createImage(R.drawable.finger);
				int tempId90[] =
				{ R.drawable.anykey0, R.drawable.anykey1, R.drawable.anykey2 };
				for (int i = 0; i < tempId90.length; i++)
					if (anykey[i] == null)
						anykey[i] = createImage(tempId90[i]);
				// Entering ANYKEY turns music and sound on and calls others.startThread unless
				// Others.loadingFlag is set.
				Sound.musicStartFlag = true;
				Sound.soundFlag = true;
				loadingCount = 0;
				if (!Others.loadingFlag)
					others.startThread();
				break;
			case MAINMENU:
				// The splash bitmaps are released only here.
				for (int i = 0; i < anykey.length; i++)
					anykey[i] = null;
				
				Others.loadGame("bird");
				if (Actor.type != 0)
				{
					// Actor type 0 has no lock entry, so actorBuy is indexed from type 1.
					if (actorBuy[Actor.type - 1])
						isUnlockActor = false;
					else
						isUnlockActor = true;
				} else
				{
					isUnlockActor = false;
				}

				// Once GAME has been entered, every return to MAINMENU picks the actor again.
				if (MyCanvas.isMoRenNiao == false) 
				{
					niao_xipai();
				}
				System.gc();
				break;
			case MODE:
				// MODE starts the menu music each time it is entered.
				Sound.startMusic(MAINMENU);

				if (MyCanvas.qiandaoFlag)
				{
					shoufei[14] = createImage(R.drawable.shoufei14);
					shoufei[40] = createImage(R.drawable.shoufei40);
					shoufei[41] = createImage(R.drawable.shoufei41);
					shoufei[42] = createImage(R.drawable.shoufei42);
				}

				System.gc();
				Others.loadGame10("bird");
				Date date = new Date();
				// On 16 February, takes back the prop-2 units still counted, then zeroes the count
				// and saves, so later entries that day remove nothing.
				if (date.getMonth() == 1 && date.getDate() == 16)
				{
					shopValue[2] -= reduce_XinNianDaoJu;
					reduce_XinNianDaoJu = 0;
					if (shopValue[2] < 0)
						shopValue[2] = 0;
					Others.saveGame1("bird");
					Others.saveGame10("bird");
				}

				break;
			case HELP:
				initHelp();
				break;
			case GAME:
			{
				// Tutorial pages are decoded only while isFirstGame is set. guanka[8], guanka[13]
				// and ms[] serve the level goal tip.
				MyCanvas.isMoRenNiao = false;
				if (isFirstGame)
				{
					int tempId[] = { R.drawable.c0, R.drawable.c1,
							R.drawable.c2, R.drawable.c3, R.drawable.c4,
							R.drawable.c5 };
					for (int i = 0; i < tempId.length; i++)
						if (caozuo[i] == null)
							caozuo[i] = createImage(tempId[i]);
				}
				guanka[8] = createImage(R.drawable.guanka8);
				guanka[13] = createImage(R.drawable.guanka13);
				shoufei[5] = createImage(R.drawable.shoufei5);
				int tempIdm[] = { R.drawable.ms0, R.drawable.ms1,
						R.drawable.ms2, R.drawable.ms3, R.drawable.ms4 };
				for (int i = 0; i < tempIdm.length; i++)
					if (ms[i] == null)
						ms[i] = createImage(tempIdm[i]);
			}
			break;
			case LOADING:
				loadingCount = 0;
				if (!Others.loadingFlag)
					others.startThread();
				break;
			case RANKING:
				Others.loadGame("bird");
				if (gamemenu[0] == null)
					gamemenu[0] = createImage(R.drawable.gm0);
				break;
			case GAMEFAIL:
				// Pays once a run: failFlag is set below and cleared by initScene, so coming back
				// here from a pack adds no gold or score again.
				if (failFlag)
					break;
				// In level mode the switch above has applied these bonuses already.
				if (mode_type == 0 && petBuy[Pet.type])
				{
					switch (Pet.type)
					{
					case 0:
						xiguaNum = (int)(xiguaNum * 1.05);
						break;
					case 1:
						xiguaNum = (int)(xiguaNum * 1.10);
						break;
					case 2:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					case 3:
						xiguaNum = (int)(xiguaNum * 1.15);
						break;
					}
				}
				if (mode_type == 0 && Actor.type == 1)
					xiguaNum = (int)(xiguaNum * 1.2);
				if (mode_type == 0 && Actor.type == 3)
					xiguaNum = (int)(xiguaNum * 1.4);

				failFlag = true;
				Others.loadGame("bird");
				// recordFlag is tested before paiMing, because after the insertion topScore[0]
				// would equal score.
				if (score > topScore[0])
					recordFlag = true;
				paiMing(score);

				// The collected count is added straight to gold and saved, in both modes.
				gold += xiguaNum;
				Others.saveGame("bird");
				break;
			case SHOP:
				Others.loadGame("bird");
				break;
			case HONGBAO:
				// Entry sets the countdown to 3 and flash_count to -19. flash_count(20) first hits
				// 0 after 19 frames and then every 20, so the countdown reaches 0 about 59 frames
				// after entry. The offer page is shown at once.
				hongbaoTime = 3;
				flash_count = -19;
				hongbaoStep = 1;
				hongbao_lingquFlag = false; 
				break;
			case FUHUO:
				Others.loadGame("bird");
				break;
			case SHUJIA:
				if (shujia == null)
					shujia = createImage(R.drawable.xinnian);

				Others.loadGame10("bird");
				Date date1 = new Date();
				// Runs on February 2 through 15. Like the check on the 16th, it zeroes
				// reduce_XinNianDaoJu, so a second visit before collecting takes nothing more.
				if (date1.getMonth() == 1 && date1.getDate() < 16 && date1.getDate() > 1)
				{
					shopValue[2] -= reduce_XinNianDaoJu;
					reduce_XinNianDaoJu = 0;
					if (shopValue[2] < 0)
						shopValue[2] = 0;
					Others.saveGame1("bird");
					Others.saveGame10("bird");
				}
				break;
			}
		} catch (Exception ex)
		{
			System.out.println("changeMainState ex = " + ex
					+ "  mainState = " + mainState);
		}
	}

	// Inserts the score into the descending high-score table, shifting lower entries down
	static void paiMing(int s)
	{
		// Finds the first entry below s, puts s there, shifts that entry and the rest down one,
		// and drops the last. {500, 400, 300, 200, 100} with 350 gives {500, 400, 350, 300, 200}.
		// A tie does not go ahead of the existing score, and a score no higher than all five
		// leaves the table unchanged.
		int temp1 = 0;
		for (int i = 0; i < topScore.length; i++)
		{
			if (s > topScore[i])
			{
				int temp0 = topScore[i];
				topScore[i] = s;
				for (int j = i + 1; j < topScore.length; j++)
				{
					// temp0 and temp1 take turns as the carried value: the first shift moves the
					// replaced score down, and the later ones pass the carry along.
					if (j == i + 1)
					{
						temp1 = topScore[j];
						topScore[j] = temp0;
					} else
					{
						temp0 = topScore[j];
						topScore[j] = temp1;
						temp1 = temp0;
					}
				}
				break;
			}
		}
	}

	/**
	 * logoCount starts at 0, so the first call already moves to state SOUND.
	 */
	static void updateLogo()
	{
		logoCount++;
		if (logoCount > 0)
		{
			changeMainState(SOUND);
		}
	}

	/**
	 * KEY_LEFT_BUTTON counts only when the raw key code was KEY_SOFTKEY1, and it keeps the saved
	 * volume. KEY_RIGHT_BUTTON starts the music muted. Both go on to state ANYKEY.
	 */
	static void inputSound(int key)
	{
		if (key == KEY_LEFT_BUTTON && keyCode == KEY_SOFTKEY1)
		{
			Sound.startMusic(MAINMENU);
			Sound.setVolume(Sound.vol_level);
			changeMainState(ANYKEY);
		}
		if (key == KEY_RIGHT_BUTTON)
		{
			Sound.startMusic(MAINMENU);
			Sound.setVolume(0);
			changeMainState(ANYKEY);
		}
	}

	/**
	 * Mode screen: background, the music and sound toggles, and the wheel, shop and exchange
	 * buttons at the spots of their touch rectangles, such as musicRect at (23, 23). The sign-in
	 * panel, when qiandaoFlag is set, covers everything with a dark layer.
	 */
	static void drawMode(Graphics g){
		g.setClip(0, 0, 1280, 720);
		g.drawImage(mainmenu[9], 0, 0, 20);
		if(Sound.musicStartFlag){
			g.drawImage(mainmenu[10], 23, 23, 20);
		}else{
			g.drawImage(mainmenu[12], 23, 23, 20);
		}
		if(Sound.soundFlag){
			g.drawImage(mainmenu[11], 23, 128, 20);
		}else{
			g.drawImage(mainmenu[4], 23, 128, 20);
		}
		g.drawImage(mainmenu[7], 3, 576, 20);
		g.drawImage(mainmenu[23], 1123, 3, 20);
		g.drawImage(mainmenu[24], 1120, 576, 20);
		// The same condition the touch handler checks before opening XINSHOU.
		if(isXinshou&&!letongFlag&&!mobeiFlag){
			g.drawImage(mainmenu[15], 1120, 416, 20);
		}
		if(qiandaoFlag){
			Graphics.paint.setShader(null);
			g.setColor(0x88000000);
			g.fillRect(0, 0, 1280, 720);
			g.setColor(0xffffffff);
			g.drawImage(shoufei[14], 640, 1, 17);
			// Cycles shoufei[40], [41], [42] and [41] over 12 frames, three frames each.
			if(flash_count(12)<3){
				g.drawImage(shoufei[40], 1006, 528, 3);
			}else if(flash_count(12)<6){
				g.drawImage(shoufei[41], 1006, 528, 3);
			}else if(flash_count(12)<9){
				g.drawImage(shoufei[42], 1006, 528, 3);
			}else{
				g.drawImage(shoufei[41], 1006, 528, 3);
			}
			g.setColor(0xff999999);
			g.drawString("\u83b7\u5f97\u4e00\u6b21\u7b7e\u5230\u5185\u5bb9\u4ec529\u5143", 640, 650, 17);
		}
	}

	static void drawSound(Graphics g){
		// Plain black screen while SOUND waits for a key.
		g.setColor(0xff000000);
		g.fillRect(0, 0, 1280, 720);
	}

	static void drawOpteionBar(Graphics g){
		// Each toggle icon gets mainmenu[5] drawn over it when that setting is off.
		g.drawImage(mainmenu[8], 5, 5, 20);
		if(Sound.musicStartFlag){
			g.drawImage(mainmenu[3], 12, 59, 20);
		}else{
			g.drawImage(mainmenu[3], 12, 59, 20);
			g.drawImage(mainmenu[5], 13, 59, 20);
		}
		if(Sound.soundFlag){
			g.drawImage(mainmenu[4], 13, 110, 20);
		}else{
			g.drawImage(mainmenu[4], 13, 110, 20);
			g.drawImage(mainmenu[5], 13, 110, 20);
		}
		if(vibrateFlag){
			g.drawImage(mainmenu[7], 17, 163, 20);
		}else{
			g.drawImage(mainmenu[7], 17, 163, 20);
			g.drawImage(mainmenu[5], 13, 163, 20);
		}
	}

	static void drawMainMenu(Graphics g){
		g.setClip(0, 0, 1280, 720);
		updateGame();
		drawGame(g);
		g.drawImage(mainmenu[0], 640, 0, 17);
		g.drawImage(mainmenu[2], 356, 439, 20);
		g.drawImage(mainmenu[3], 820, 439, 20);
		g.drawImage(mainmenu[5], 3, 711, 36);
		g.drawImage(mainmenu[6], 1277, 3, 24);
		Graphics.paint.setShader(null);
		g.setColor(0xffffffff);
		g.setTextSize(25);
		// Type 0 always shows mainmenu[1]. Types 1 to 3 use actorBuy[0] to [2], and a true entry
		// means the actor is available.
		if(Actor.type==0){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		if(actorBuy[0]&&Actor.type==1){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		if(actorBuy[1]&&Actor.type==2){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		if(actorBuy[2]&&Actor.type==3){
			g.drawImage(mainmenu[1], 660, 579, 17);
		}
		// locked actors show their price
		if(!actorBuy[0]&&Actor.type==1){
			g.drawImage(mainmenu[18], 660, 579, 17);
			g.drawImage(mainmenu[19], 0, 0, 20);
			g.drawImage(mainmenu[20], 0, 0, 20);
			g.drawString("\u4ec5\u97008\u5143", 300, 180, 20);
		}
		if(!actorBuy[1]&&Actor.type==2){
			g.drawImage(mainmenu[18], 660, 579, 17);
			g.drawImage(mainmenu[19], 0, 0, 20);
			g.drawImage(mainmenu[21], 0, 0, 20);
			g.drawString("\u4ec5\u970010\u5143", 300, 180, 20);
		}
		if(!actorBuy[2]&&Actor.type==3){
			g.drawImage(mainmenu[18], 660, 579, 17);
			g.drawImage(mainmenu[19], 0, 0, 20);
			g.drawImage(mainmenu[22], 0, 0, 20);
			g.drawString("\u4ec5\u970010\u5143", 300, 180, 20);
		}
	}

	static void inputMainMenu(int key){
		switch (key) {
		// KEY_LEFT_BUTTON confirms the highlighted entry, and pointMainMenu selects the next state.
		case KEY_LEFT_BUTTON:
			switch (pointMainMenu) {
			case 0:
				pointMainMenu=0;
				changeMainState(LOADING);
				break;
			case 1:
				changeMainState(RANKING);
				break;
			case 2:
				changeMainState(HELP);
				break;
			case 3:
				changeMainState(ABOUT);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	static void drawHelp(Graphics g){
		g.setClip(0, 0, 1280, 720);
	}

	static void initHelp(){
		caozuoCount=0;
		caozuoIndex=0;
		caozuoLeftSlip=false;
		caozuoRightSlip=false;
	}

	static void drawMenuHelp(Graphics g){
		drawGame(g);
		g.save();
		g.setClip(0, 0, 1280, 720);
		g.restore();
		for(int i=0;i<3;i++){
			g.drawImage(caozuo[i], caozuoCount+640+i*1280, 100, 17);
		}
		for(int i=0;i<3;i++){
			g.drawImage(caozuo[3], i*50+340+240, 610, 20);
			if(i==caozuoIndex){
				g.drawImage(caozuo[4], i*50+340+240, 610, 20);
			}
		}
		// slide the help pages one screen width at a time
		if(caozuoLeftSlip){
			caozuoCount-=160;
			if(caozuoCount<=(caozuoIndex+1)*-1280&&caozuoCount%1280==0){
				caozuoLeftSlip=false;
				caozuoIndex++;
			}
		}
		if(caozuoRightSlip){
			caozuoCount+=160;
			if(caozuoCount>=(caozuoIndex+1)*-1280&&caozuoCount%1280==0){
				caozuoRightSlip=false;
				caozuoIndex--;
			}
		}
		if(flash_count(10)<5&&caozuoCount==0){
			g.drawImage(caozuo[5], 640, 660, 17);
		}
	}

	static void inputHelp(int key){
		switch (key) {
		case KEY_RIGHT_BUTTON:
			changeMainState(MAINMENU);
			break;
		default:
			break;
		}
	}

	/** draws the text with an outline of color1 and a fill of color2 */
	static void fontEffect(Graphics g, String s, int x, int y, int color1, int color2, int anchor){
		g.setColor(color1);
		g.drawString(s, x+1, y, anchor);
		g.drawString(s, x-1, y, anchor);
		g.drawString(s, x, y-1, anchor);
		g.drawString(s, x, y+1, anchor);
		g.drawString(s, x+1, y+1, anchor);
		g.drawString(s, x+1, y-1, anchor);
		g.drawString(s, x-1, y-1, anchor);
		g.drawString(s, x-1, y+1, anchor);
		g.setColor(color2);
		g.drawString(s, x, y, anchor);
	}

	static void drawAbout(Graphics g){
		g.setClip(0, 0, 1280, 720);
		g.drawImage(anykey[1], 640, 0, 17);
		Others.drawRegion(g, 0, mainmenu[9].getHeight()/3*2, mainmenu[9].getWidth(), mainmenu[0].getHeight()/3,
				(1280-mainmenu[9].getWidth())/2, 24, 0, mainmenu[9]);
		g.setColor(0xffffffff);
		for(int i=0;i<aboutStr.length;i++){
			g.drawString(aboutStr[i], 640, i*32+133, 17);
		}
	}

	static void drawRanking(Graphics g){
		g.setClip(0, 0, 1280, 720);
		g.drawImage(anykey[1], 640, 0, 17);
		Others.drawRegion(g, 0, mainmenu[9].getHeight()/3*0, mainmenu[9].getWidth(), mainmenu[0].getHeight()/3,
				(1280-mainmenu[9].getWidth())/2, 24, 0, mainmenu[9]);
		g.drawImage(mainmenu[11], 635, 22, 17);
		for(int i=0;i<topScore.length;i++){
			drawNums(g, topScore[i], 380, i*51+143, mainmenu[12]);
		}
	}

	static void drawQuit(Graphics g){
		g.setClip(0, 0, 1280, 720);
		drawMode(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(mainmenu[8], 640, 115, 17);
	}

	static void drawLoading(Graphics g){
		if(Others.loadingFlag){
			loadingCount+=4;
		}else{
			loadingCount+=100;
		}
		// While loading runs the counter is held at 1280, so the state never changes early. The
		// first frame after loading ends adds 100, giving 1380, and moves on to state GAME. This comes
		// before the images: anykey[] is released on the main menu and loading[] has no
		// resource, so drawing them throws and would stop the screen here.
		if(loadingCount>1280){
			if(Others.loadingFlag){
				loadingCount=1280;
			}else{
				changeMainState(GAME);
			}
		}
		g.drawImage(anykey[1], 0, 0, 20);
		g.drawImage(loading[1], 287, 180, 20);
		for(int i=0;i<flash_count(6);i++){
			g.drawImage(loading[0], i*23+408, 203, 20);
		}
	}

	static void loadGameRes(){
		if(is50banben){
			Sound.loadMusic5_0();
		}else{
			Sound.loadMusic(0);
		}
		Sound.initEffectSounds();
		Actor.loadActor();
		Enemy.loadEnemy();
		Pet.loadpet();
		Prop.loadPropRes();
		Map.loadMapRes();
		Effect.loadEffect();
		Cloud.loadCloudRes();
		int[] tempId1 = new int[] { R.drawable.g0, R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
				R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10, R.drawable.g11,
				R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable.g15, R.drawable.g16, R.drawable.g17,
				R.drawable.g18, R.drawable.g19, R.drawable.g20, R.drawable.g21, R.drawable.g22, R.drawable.g23,
				R.drawable.g24, R.drawable.g25, R.drawable.g26 };
		for(int i=0;i<tempId1.length;i++){
			if(game[i]==null){
				game[i]=createImage(tempId1[i]);
			}
		}
		int[] tempId2 = new int[] { R.drawable.gm0, R.drawable.gm1, R.drawable.gm2, R.drawable.gm3 };
		for(int i=0;i<tempId2.length;i++){
			if(gamemenu[i]==null){
				gamemenu[i]=createImage(tempId2[i]);
			}
		}
		int[] tempId10 = new int[] { R.drawable.m0, R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4, R.drawable.m5,
				R.drawable.m6, R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10, R.drawable.m11,
				R.drawable.m12, R.drawable.m13, R.drawable.m14, R.drawable.m15, R.drawable.m16, R.drawable.m17,
				R.drawable.m18, R.drawable.m19, R.drawable.m20, R.drawable.m21, R.drawable.m22, R.drawable.m23,
				R.drawable.m24 };
		for(int i=0;i<tempId10.length;i++){
			if(mainmenu[i]==null){
				mainmenu[i]=createImage(tempId10[i]);
			}
		}
		letongFlag=isLeTong();
		mobeiFlag=isMoBei();
		if(letuFlag){
			quitAlreadyBuy=true;
			qiandaoFlag=false;
		}
		quitAlreadyBuy=true;
	}

	static void initScene() {
		fromFailFlag=false;
		fromZhuanPan_Flag=false;
		win_tllb_Flag=false;
		fail_tllb_Flag=false;
		
		winCount=25;
		winDelayFlag=false;
		xiguaNum=0;
		lianxuzhuangguaiCount=0;
		lianxuzhuangguaiFlag=false;
		for(int i=0;i<guanka_shuoguo_num.length;i++){
			guanka_shuoguo_num[i]=0;
		}
		for(int i=0;i<guanka_guaiwu_num.length;i++){
			guanka_guaiwu_num[i]=0;
		}
		xijinMetres=0;
		xijinFlag=false;
		baoxiangFlag=false;
		mapOverFlag=false;
		showPropMessage=false;
		if(petBuy[Pet.type]){
			pet_zhiyinFlag=false;
		}else {
			pet_zhiyinFlag=true;
			pet_count=100;
		}
		hongbaoCount=80;
		hongbaoStep=0;
		
		Others.loadGame3("bird");
		fuhuoFlag=true;
		recordFlag=false;
		kengFlag=true;
		killEnemyNum=0;
		xiguaNum=0;
		metres=0;
		tempMetres=0;
		combo=0;
		pressChongciFlag=false;
		if (firstScene) {
			mapIndex = 0;
			firstScene = false;
		} else {
			mapIndex =Others.createRandom(0, 3);
		}
		Map.flatCount = 0;
		QianJing.count = 0;
		Cloud.count = 0;
		score = 0;
		hp = 238;
		milk = 1;
		Actor.wudiCount = 0;
		Map.lastX = 0;
		Map.screenX = 0;
		Map.flatCount = 0;
		failFlag = false;
		buyFlag = false;
		askRevive = false;
		Prop.ciTieFlag = false;
		Prop.flyFlag = false;
		Prop.changeFlag = false;
		Prop.wudiFlag = false;
		// init() runs first so that the fixed start position for state MAINMENU is not overwritten.
		actor.init();
		if(mainState==MAINMENU){
			actor.x=640;
			actor.y=573;
		}
		Map.createFlat(true);
		for (int i = 0; i < Prop.prop.length; i++) {
			Prop.prop[i].isAlive = false;
		}

		for (int i = 0; i < Enemy.enemy.length; i++) {
			Enemy.enemy[i].isAlive = false;
		}
		for (int i = 0; i < Effect.effect.length; i++) {
			Effect.effect[i].isAlive = false;
		}
		for (int i = 0; i < Cloud.cloud.length; i++) {
			Cloud.cloud[i].isAlive = false;
		}

		for (int i = 0; i < QianJing.qianJing.length; i++) {
			QianJing.qianJing[i].isAlive = false;
		}
		for (int i = 0; i < Cloud.cloud.length; i++) {

			if (Cloud.cloud[i].isAlive == false) {
				Cloud.cloud[i].isAlive = true;
				Cloud.cloud[i].x = Others.createRandom(200, 400) + i * 426;
				Cloud.cloud[i].y = Others.createRandom(0, 270);
				Cloud.cloud[i].type = Others.createRandom(0, 3);
				Cloud.lastCreatIndex = i;

			}

		}

		// free the other scenes' images before loading the chosen one
		while (mapOverFlag == false) {
			switch (mapIndex) {
			case 0:
				for (int j = 0; j < Map.sceneImg1.length; j++) {
					Map.sceneImg1[j] = null;
				}
				for (int j = 0; j < Map.sceneImg2.length; j++) {
					Map.sceneImg2[j] = null;
				}
				for (int j = 0; j < Map.sceneImg3.length; j++) {
					Map.sceneImg3[j] = null;
				}
				System.gc();
				int[] tempSid0 = new int[] { R.drawable.scene00,
						R.drawable.scene01, R.drawable.scene02,
						R.drawable.scene03, };
				for (int j = 0; j < tempSid0.length; j++) {
					if (Map.sceneImg0[j] == null) {

						Map.sceneImg0[j] = createImage(tempSid0[j]);
					}
				}
				break;
			case 1:
				for (int j = 0; j < Map.sceneImg0.length; j++) {
					Map.sceneImg0[j] = null;
				}
				for (int j = 0; j < Map.sceneImg2.length; j++) {
					Map.sceneImg2[j] = null;
				}
				for (int j = 0; j < Map.sceneImg3.length; j++) {
					Map.sceneImg3[j] = null;
				}
				System.gc();
				int[] tempSid1 = new int[] { R.drawable.scene10,
						R.drawable.scene11, R.drawable.scene12,
						R.drawable.scene13, R.drawable.scene14, };
				for (int j = 0; j < tempSid1.length; j++) {
					if (Map.sceneImg1[j] == null) {

						Map.sceneImg1[j] = createImage(tempSid1[j]);
					}
				}
				break;
			case 2:
				for (int j = 0; j < Map.sceneImg0.length; j++) {
					Map.sceneImg0[j] = null;
				}
				for (int j = 0; j < Map.sceneImg1.length; j++) {
					Map.sceneImg1[j] = null;
				}
				for (int j = 0; j < Map.sceneImg3.length; j++) {
					Map.sceneImg3[j] = null;
				}
				System.gc();
				int[] tempSid2 = new int[] { R.drawable.scene20,
						R.drawable.scene21, R.drawable.scene22,
						R.drawable.scene23, R.drawable.scene24,
						R.drawable.scene25 };
				for (int j = 0; j < tempSid2.length; j++) {
					if (Map.sceneImg2[j] == null) {

						Map.sceneImg2[j] = createImage(tempSid2[j]);
					}
				}

				break;
			case 3:

				for (int j = 0; j < Map.sceneImg1.length; j++) {
					Map.sceneImg1[j] = null;
				}
				for (int j = 0; j < Map.sceneImg2.length; j++) {
					Map.sceneImg2[j] = null;
				}
				for (int j = 0; j < Map.sceneImg0.length; j++) {
					Map.sceneImg0[j] = null;
				}
				System.gc();
				int[] tempSid3 = new int[] { R.drawable.scene30,
						R.drawable.scene31, R.drawable.scene32,
						R.drawable.scene33, R.drawable.scene34,
						R.drawable.scene35 };
				for (int j = 0; j < tempSid3.length; j++) {
					if (Map.sceneImg3[j] == null) {
						Map.sceneImg3[j] = createImage(tempSid3[j]);
					}
				}

				break;
			default:
				break;
			}

			mapOverFlag = true;
		}
	}
	
	static void drawGame(Graphics g) {
		if(mapOverFlag){
			Map.drawMap(g);
		}else{
			g.setClip(0, 0, 1280, 720);
			Graphics.paint.setShader(null);
			g.setColor(0x88000000);
			g.fillRect(0, 0, 1280, 720);
			g.setColor(0xffffffff);
		}
		g.save();
		g.setClip(0, 0, 1280, 720);
		g.restore();
		Prop.drawProp(g);
		Enemy.drawEnemy(g);
		if(mainState!=MAINMENU&&mainState!=QUIT&&mainState!=PET&&mainState!=DJLB&&mainState!=TCLB&&mainState!=WIN
				&&mainState!=SHOP&&mainState!=GUANKASELECT&&mainState!=TILILIBAO&&mainState!=FUHUO&&mainState!=GAMEMENU
				&&mainState!=BAOXIANG&&mainState!=BAOXIANG_2){
			drawStatus(g);
			if(mode_type==1){
				drawMissionTip(g);
			}
		}
		actor.drawActor(g);
		Pet.drawPet(g);
		Effect.drawEffect(g);
		if(mainState==GAME){
			g.drawImage(game[3], 0, 720, 36);
		}
		if(mainState!=MAINMENU&&mainState!=QUIT&&mainState!=PET&&mainState!=DJLB&&mainState!=TCLB&&mainState!=SHOP){
			drawPropBoxes(g);
		}
		drawPropMessage(g);
		if(flashFlag){
			drawFlash(g);
		}
	}

	// Draws the goal of the current level: collected amount or kills against the target, or the remaining time
	static void drawMissionTip(Graphics g) {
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
			g.drawImage(ms[0], 568, 38, 20);
			drawNumsLeft(g, 1000, 590, 37, shoufei[5]);
			break;
		case 12:
			g.drawImage(ms[1], 400, 30, 20);
			drawNumsLeft(g, guanka_guaiwu_num[0], 510, 47, shoufei[5]);
			g.drawImage(ms[0], 537, 48, 20);
			drawNumsLeft(g, 1, 559, 47, shoufei[5]);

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
		// Mission logic, including the timer, runs only in mainState GAME with mode_type 1; in any
		// other state the level neither counts down nor can be won.
		if ((mainState == GAME) && (mode_type == 1)) {
			if ((flash_count(1000 / 50) == 0)) {
				guanka_time--;
			}
			switch (sceneID) {
			case 0:
				if (xiguaNum >= 100) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
					}
					winCount--;
				}
				break;
			case 6:
				if (guanka_time <= 0) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
					}
					winCount--;
				}
				break;
			case 12:
				if ((guanka_guaiwu_num[0] >= 1) && (guanka_guaiwu_num[3] >= 1)) {
					winDelayFlag = true;
				}
				if (winDelayFlag) {
					if (winCount < 0) {
						win_gameFlag = true;
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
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
						changeMainState(WIN);
					}
					winCount--;
				}
				break;
			default:
				break;
			}
		}

	}

	static void initFlash() {
		flashFlag = true;
		turn = false;
		alpha = 255;
	}

	static void drawFlash(Graphics g) {
		g.save(); // 保存画布
		g.setClip(0, 0, 1280, 720); // 在画布的指定区域画图
		g.restore(); // 画布回滚 使得画笔的操作范围缩小到上一个画布
		Graphics.paint.setShader(null); // null 默认
		g.setColor(0xFFFFFFFF);
		g.setAlpha(alpha);
		g.fillRect(0, 0, 1280, 720);
		if (!turn) {
			alpha -= 51;
			if (alpha < 0) {
				alpha = 0;
				turn = true;
			}
		} else {
			alpha += 51;
			if (alpha > 255) {
				alpha = 255;
				flashFlag = false;
				g.setColor(0xFFFFFFFF);
			}
		}

	}

    static void initPropMessage(int messageType) {
        showPropMessage = true;
        propMessageCount = 15;
        propMessageType = messageType + 17;
    }

    static void drawPropMessage(Graphics g) {
        if (showPropMessage) {
            if (propMessageCount >= 0) {
                g.drawImage(game[propMessageType], 640, 320, 17);
            } else {
                g.drawImage(game[propMessageType], 640, 320, 17);
            }
            propMessageCount--;
            if (propMessageCount < -15) {
                showPropMessage = false;
            }
        }
    }

    static void drawPropBoxes(Graphics g) {
        for (int i = 0; i < 6; i++) {
            g.drawImage(game[13], i * 93 + 368, 638, 20);
            g.drawImage(Prop.propImage[i + 4], i * 93 + 368 + 14, 651, 20);
            drawNumsRight(g, shopValue[i], i * 93 + 368 + 13 + 38, 686, game[15]);
        }
    }

    static void drawCaoZuo(Graphics g) {
        drawGame(g);
        g.save();
        g.setClip(0, 0, 1280, 720);
        g.restore();
        g.drawImage(caozuo[caozuoIndex], caozuoCount + 640, 100, 17);
        for (int i = 0; i < 3; i++) {
            g.drawImage(caozuo[3], 50 * i + 340 + 240, 610, 20);
            if (i == caozuoIndex) {
                g.drawImage(caozuo[4], 50 * i + 340 + 240, 610, 20);
            }
        }

        caozuoCount -= 160;
        if (caozuoSlip) {
            if (caozuoCount < -1280) {
                caozuoSlip = false;
                caozuoCount = 1280;
                caozuoIndex += 1;
            }
        } else {
            if (caozuoCount <= 0) {
                caozuoCount = 0;
            }
        }

        if (flash_count(10) < 5) {
            if (caozuoCount == 0) {
                g.drawImage(caozuo[5], 640, 660, 17);
            }
        }
    }

    static void drawStatus(Graphics g) {

        g.save();
        g.setClip(0, 0, 1280, 720);
        g.drawImage(game[0], 16, 16, 20);
        g.restore();

        g.save();
        g.setClip(110, 0, hp, 720);
        g.drawImage(game[1], 110, 54, 20);
        g.restore();

        g.save();
        g.setClip(0, 0, 1280, 720);
        g.restore();
        // SCORE

        drawNumsRight(g, score, 1128, 30, game[8]);
        g.drawImage(game[2], 1262 - game[2].getWidth(), 18, 20);
        // PET
        if (!pet_zhiyinFlag) {
            g.drawImage(game[14], 1272 - game[14].getWidth(), 108, 20);
            if (flash_count(10) < 5) {
                Others.drawClip(g, 0, 0, finger.getWidth() / 2, finger.getHeight(), 1190, 168, finger);
            } else {
                Others.drawClip(g, finger.getWidth() / 2, 0, finger.getWidth() / 2, finger.getHeight(), 1190, 168, finger);
            }
        }

        // METRES
        drawNumsLeft(g, metres, 28, 118, game[4]);
        g.drawImage(game[5], String.valueOf(metres).length() * 35 + 28 + 8, 119, 20);
        // 左下角西瓜个数
        g.drawImage(Prop.propImage[0], 38, 158, 20);
        drawNumsLeft(g, xiguaNum, 98, 162, game[8]);

        // 双方向键
        g.drawImage(game[3], 0, 720, 36);
        g.drawImage(game[6], 1280, 720, 40);
    }

    static void drawRevive(Graphics g) {
        int print_x = (1280 - game[10].getWidth()) >> 1;
        int print_y = (720 - game[10].getHeight()) / 2;
        g.drawImage(game[10], print_x, print_y, 20);
        g.drawImage(game[14], print_x + 34, print_y + 150, 20);
        g.drawImage(game[15], print_x + 248, print_y + 150, 20);

    }

    static void drawGameFail(Graphics g) {
        Map.drawMap(g);
        if (mode_type == 1) {
            g.drawImage(fail[0], 640, 119, 17);
            g.drawImage(fail[1], 237, 549, 20);
            g.drawImage(fail[2], 733, 549, 20);
            drawNumsLeft(g, xiguaNum, 553, 333, win[5]);
            int show_count = 0;
            int dis = 94;
            for (int i = 0; i < 6; ++i) {
                if (guanka_shuoguo_num[i] > 0) {
                    if (show_count <= 2) {
                        g.drawImage(duihuan[i + 16], 742 + dis * show_count, 328, 20);
                        drawNumsLeft(g, guanka_shuoguo_num[i], 775 + dis * show_count, 360, shoufei[5]);
                    } else {
                        g.drawImage(duihuan[i + 16], 742 + dis * (show_count - 3), 411, 20);
                        drawNumsLeft(g, guanka_shuoguo_num[i], 775 + dis * (show_count - 3), 443, shoufei[5]);
                    }
                    ++show_count;
                }
            }
        } else {
            g.drawImage(game[7], 640, 118, 17);
            drawNums(g, score, 375, 240, game[8]);
            drawNums(g, topScore[0], 865, 240, game[26]);
            drawNumsRight(g, metres, 606, 359, game[25]);
            drawNumsRight(g, killEnemyNum, 606, 441, game[25]);
            drawNumsRight(g, xiguaNum, 606, 523, game[25]);
            if (recordFlag == true) {
                g.drawImage(game[11], 503, 128, 20);
            }
        }

    }

    static void drawDuiHuanZhongXin(Graphics g) {
        g.setClip(0, 0, 1280, 720);
        drawMode(g);
        Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(-1);
        g.drawImage(duihuan[0], 0, 0, 20);
        for (int i = 0; i < 3; ++i) {
            g.drawImage(duihuan[1], 96, 183 + i * 163, 20);
            g.drawImage(duihuan[3], 943, 202 + i * 163, 20);
            g.drawImage(duihuan[22], 456, 260 + i * 163, 20);
            if (duihuanIndex == 0) {
                g.drawImage(duihuan[i + 4], 456, 208 + i * 163, 20);
                g.drawImage(duihuan[i + 10], 213, 256 + i * 163, 3);
                g.drawImage(duihuan[i + 16], 365, 249 + i * 163, 20);
            } else {
                g.drawImage(duihuan[i + 7], 456, 208 + i * 163, 20);
                g.drawImage(duihuan[i + 13], 213, 256 + i * 163, 3);
                g.drawImage(duihuan[i + 19], 365, 249 + i * 163, 20);
            }

        }
        if (duihuanIndex == 0) {
            g.save();
            g.setClip(463, 0, (int) (398 * (pingguoNum / 50.0)), 720);
            g.drawImage(duihuan[23], 463, 266, 20);
            g.restore();

            g.save();
            g.setClip(0, 0, 1280, 720);
            g.restore();

            g.save();
            g.setClip(463, 0, (int) (398 * (liNum / 50.0)), 720);
            g.drawImage(duihuan[23], 463, 429, 20);
            g.restore();

            g.save();
            g.setClip(0, 0, 1280, 720);
            g.restore();

            g.save();
            g.setClip(463, 0, (int) (398 * (caomeiNum / 50.0)), 720);
            g.drawImage(duihuan[23], 463, 592, 20);
            g.restore();

            g.save();
            g.setClip(0, 0, 1280, 720);
            g.restore();

            drawNumsRight(g, pingguoNum, 736, 270, shoufei[5]);
            drawNumsRight(g, liNum, 736, 433, shoufei[5]);
            drawNumsRight(g, caomeiNum, 736, 596, shoufei[5]);

            for (int j = 0; j < 3; ++j) {
                g.drawImage(duihuan[2], 766, 271 + j * 163, 20);
                drawNumsRight(g, 50, 823, 270 + j * 163, shoufei[5]);
            }
            g.drawImage(duihuan[24], 640, 720, 33);
            return;
        }
        g.save();
        g.setClip(463, 0, (int) (398 * (lanmeiNum / 80.0)), 720);
        g.drawImage(duihuan[23], 463, 266, 20);
        g.restore();

        g.save();
        g.setClip(0, 0, 1280, 720);
        g.restore();

        g.save();
        g.setClip(463, 0, (int) (398 * (xiangjiaoNum / 80.0)), 720);
        g.drawImage(duihuan[23], 463, 429, 20);
        g.restore();

        g.save();
        g.setClip(0, 0, 1280, 720);
        g.restore();

        g.save();
        g.setClip(463, 0, (int) (398 * (juziNum / 80.0)), 720);
        g.drawImage(duihuan[23], 463, 592, 20);
        g.restore();

        g.save();
        g.setClip(0, 0, 1280, 720);
        g.restore();
        drawNumsRight(g, lanmeiNum, 736, 270, shoufei[5]);
        drawNumsRight(g, xiangjiaoNum, 736, 433, shoufei[5]);
        drawNumsRight(g, juziNum, 736, 596, shoufei[5]);

        for (int j = 0; j < 3; ++j) {
            g.drawImage(duihuan[2], 766, 271 + j * 163, 20);
            drawNumsRight(g, 80, 823, 270 + j * 163, shoufei[5]);
        }
        g.drawImage(duihuan[25], 640, 720, 33);

    }

    static void drawQuanbujinbi(Graphics g) {
        drawGame(g);
        g.setClip(0, 0, 1280, 720);
        Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(-1);
        g.setTextSize(26);

        g.drawImage(shoufei[18], 640, 50, 17);

        if (letuFlag) {
            g.drawString("拥有全部6000金币，仅需10元，点击确定按钮付费，", 276, 613, 20);
            g.drawString("话费由运营商代收，客服热线 4000000000，", 276, 643, 20);
            g.drawString("请确定是否购买？", 276, 673, 20);
        } else {
            g.drawString("拥有全部6000金币，仅需10元", 276, 670, 20);
        }
        drawNums(g, qubujinbi_num, 677, 290, shoufei[19]);
    }

    static void inputGameFail(int key) {
    }


    ////////////////////////////////////////Graphic utility///////////////////////////////////
    static void drawNums(Graphics g, int num, int x, int y, Bitmap numImage) {
        int numImageW = numImage.getWidth() / 10;
        int numImageH = numImage.getHeight();
        if (num >= 0) {
            String tempNum = String.valueOf(num);
            for (int i = 0; i < tempNum.length(); i++) {
                Others.drawRegion(g, Integer.parseInt(tempNum.substring(i, i + 1)) * numImageW, 0
                        , numImageW, numImageH, i * numImageW - ((tempNum.length() - 1) * numImageW >> 1) + x, y, 0, numImage);
            }
        }
    }

    static void drawNumsLeft(Graphics g, int num, int x, int y, Bitmap numImage) {
        int numImageW = numImage.getWidth() / 10;
        int numImageH = numImage.getHeight();
        if (num >= 0) {
            String tempNum = String.valueOf(num);
            for (int i = 0; i < tempNum.length(); i++) {
                Others.drawRegion(g, Integer.parseInt(tempNum.substring(i, i + 1)) * numImageW, 0
                        , numImageW, numImageH, i * numImageW + x, y, 0, numImage);
            }
        }
    }

    static void drawNumsRight(Graphics g, int num, int x, int y, Bitmap numImage) {
        int numImageW = numImage.getWidth() / 10;
        int numImageH = numImage.getHeight();
        if (num >= 0) {
            String tempNum = String.valueOf(num);
            for (int i = 0; i < tempNum.length(); i++) {
                Others.drawRegion(g, Integer.parseInt(tempNum.substring(i, i + 1)) * numImageW, 0
                        , numImageW, numImageH, i * numImageW - (tempNum.length() - 1) * numImageW + x, y, 0, numImage);
            }
        }
    }

    static void inputQuit(int mainKey) {
        switch (mainKey) {
            // Confirm stops the music and clears runningFlag; back returns to state MAINMENU.
            case 5:
                Sound.stopMusic();
                runningFlag = false;
                break;
            case 6:
                changeMainState(MAINMENU);
                break;

        }
    }

    /////////////////////////////////////////////侦听事件/////////////////////////////////////////////////////
    static void inputGame(int key0, int key1) {

        if (isFirstGame) {
            switch (key0) {

                case KEY_LEFT_BUTTON:
                    if (caozuoCount == 0) {
                        caozuoSlip = true;
                    }
                    if (caozuoIndex == 2) {
                        isFirstGame = false;
                        Key[3] = 0;
                        keyCode = 0;
                        Others.saveGame3("bird");
                    }
                    break;
            }
        } else {
            if (!askRevive) {
                actor.input(key0, key1);
            }
        }
    }

    static void drawGameMenu(Graphics g) {
        drawGame(g);
        switch (gameMenuState) {
            case MenuOpen:
                for (int i = 0; i < 3; i++) {
                    g.drawImage(gamemenu[0], 640, 188 + i * 128, 17);
                    g.drawImage(gamemenu[i + 1], 640, 210 + i * 128, 17);
                }
                g.setColor(0xff000000);

                break;
            case MenuHelp:
                drawMenuHelp(g);
                g.setColor(0xff000000);
                break;

            case MenuQuit:
                g.setColor(0xff000000);
                g.drawImage(gamemenu[1], (1280 - gamemenu[1].getWidth()) / 2
                        , (720 - gamemenu[1].getHeight()) / 2, 20);
                g.drawImage(gamemenu[2], (1280 - gamemenu[2].getWidth()) / 2
                        , 139, 20);
                break;
        }
    }

    static void inputGameMenu(int key) {
        switch (gameMenuState) {
            case MenuOpen:
                switch (key) {
                    case KEY_UP:
                        // The menu pointer moves between 0 and 3. Back resets it and resumes
                        // play in state GAME.
                        pointGameMenu = Others.pointMoveDecreaseCyc(0, 3, pointGameMenu);
                        break;
                    case KEY_DOWN:
                        pointGameMenu = Others.pointMoveAddCyc(0, 3, pointGameMenu);
                        break;
                    case KEY_LEFT_BUTTON:
                        switch (pointGameMenu) {
                            case 0:
                                changeMainState(GAME);
                                break;
                            case 1:
                                changeGameMenuState(MenuSet);
                                break;
                            case 2:
                                changeGameMenuState(MenuHelp);
                                break;
                            case 3:
                                changeGameMenuState(MenuQuit);
                                break;
                        }

                        break;
                    case KEY_RIGHT_BUTTON:
                        pointGameMenu = 0;
                        changeMainState(GAME);
                        break;
                }
                break;

            case MenuSet:
                switch (key) {
                    case KEY_LEFT:
                        Sound.vol_level--;
                        if (Sound.vol_level <= 0) {
                            Sound.vol_level = 0;
                        }
                        Sound.setVolume(Sound.vol_level);
                        break;
                    case KEY_RIGHT:
                        Sound.vol_level++;
                        if (Sound.vol_level >= Sound.vol_Max_level) {
                            Sound.vol_level = Sound.vol_Max_level;
                        }
                        Sound.setVolume(Sound.vol_level);
                        break;
                    case KEY_LEFT_BUTTON:
                    case KEY_RIGHT_BUTTON:
                        changeGameMenuState(MenuOpen);
                        break;
                }
                break;

            case MenuHelp:
                switch (key) {
                    case KEY_RIGHT_BUTTON:
                        changeGameMenuState(MenuOpen);
                        break;
                }
                break;

            case MenuQuit:
                switch (key) {
                    case KEY_LEFT_BUTTON:
                        pointGameMenu = 0;
                        changeGameMenuState(MenuOpen);
                        changeMainState(MAINMENU);
                        if (Sound.musicStartFlag) {
                            Sound.startMusic(MAINMENU);
                        }
                        break;
                    case KEY_RIGHT_BUTTON:
                        // After a failure, back leads to the fail screen (state GAMEFAIL) instead of the
                        // pause menu.
                        if (failFlag) {
                            changeMainState(GAMEFAIL);
                        } else {
                            changeGameMenuState(MenuOpen);
                        }
                        break;
                }
                break;
        }
    }

    static void changeGameMenuState(byte gameMenuState1) {
        gameMenuState = gameMenuState1;
        switch (gameMenuState1) {
            case MenuHelp:
                initHelp();
                break;
        }
    }

    static void drawPause(Graphics g) {
        g.setColor(0xff000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(-1);
        g.drawString("暂停中，触摸屏幕继续", 640, 240, 17);
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////监听+判断移动//////////////////////////////////////////
    static void input() {
        Key[1] = Key[2];
        Key[0] = Key[3];
        Key[2] = 0;
        try {
            switch (mainState) {
                case SOUND:
                    inputSound(Key[1]);
                    break;
                case MAINMENU:
                    inputMainMenu(Key[1]);
                    break;
                case HELP:
                    inputHelp(Key[1]);
                    break;
                case ABOUT:
                case RANKING:
                    if (Key[1] == KEY_RIGHT_BUTTON) {
                        changeMainState(MAINMENU);
                    }
                    break;
                case QUIT:
                    inputQuit(Key[1]);
                    break;
                case GAME:
                    pressFlag0 = false;
                    pressFlag1 = false;
                    inputGame(Key[1], Key[0]);
                    break;

                case GAMEMENU:
                    inputGameMenu(Key[1]);
                    break;
                case NORECORD:
                    if (Key[1] == KEY_RIGHT_BUTTON) {
                        changeMainState(MAINMENU);
                    }
                    break;
                case GAMEFAIL:
                    inputGameFail(Key[1]);
                    break;
            }
        } catch (Exception ex) {
            System.out.println("input ex = " + ex + " mainState = " + mainState);
        }
    }

    static void triangleDraw(Graphics g, int x, int y, int direction, int color, int length) {
        g.setColor(color);
        switch (direction) {
            case 0:
                for (int i = 0; i < length; i++) {
                    g.drawLine(x - i, y + i, x + i, y + i);
                }
                break;
            case 1:
                for (int i = 0; i < length; i++) {
                    g.drawLine(x - i, y - i, x + i, y - i);
                }
                break;
            case 2:
                g.setColor(color);
                for (int i = 0; i < length; i++) {
                    g.drawLine(x + i, y - i, x + i, y + i);
                }
                break;
            case 3:
                g.setColor(color);
                for (int i = 0; i < length; i++) {
                    g.drawLine(x - i, y - i, x - i, y + i);
                }
                break;
        }
    }

    static int flash_count(int value) {
        return flash_count % value;
    }


    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////逻辑编译//////////////////////////////////
    static void update() {
        flash_count++;
        switch (mainState) {
            case LOGO:
                updateLogo();
                break;

            case GAME:
                updateGame();
                break;

            case GUANKASELECT:
                if (tiliEffectFlag) {
                    updateTiliEffect();
                }
                break;

        }
    }

    static void updateGame() {
        if (huadongCount > 0) {
            --huadongCount;
        }
        // The world advances only after the tutorial (or in state MAINMENU), outside the listed states,
        // and while no purchase or revive prompt is open.
        if ((!isFirstGame || mainState == MAINMENU)
                && mainState != PET
                && mainState != QUIT
                && mainState != DJLB
                && mainState != TCLB
                && mainState != WIN
                && mainState != SHOP
                && mainState != DUIHUAN
                && mainState != GUANKASELECT
                && mainState != TILILIBAO
                && !buyFlag && !askRevive) {

            if (actor.speedX != 0) {
                score += actor.speedX / 10;
            }

            // Distance counts from when play begins. For example, with screenX 53000 captured in
            // state MAINMENU (tempMetres 530), screenX 73000 later gives metres 200.
            metres = Map.screenX / 100;
            if (mainState == MAINMENU) {
                tempMetres = metres;
            }
            metres -= tempMetres;
            // The bonus triggers at 200, 600 and every 500 from 1000 onward, only in state GAME and
            // mode 0, once for each of those distances. It grants flight and invincibility for
            // 290 and shows prop message 7.
            if ((metres == 200 || metres == 600 || (metres % 500 == 0 && metres >= 1000))
                    && metres != xijinMetres
                    && mainState == GAME
                    && mode_type == 0) {
                qubujinbi_num = 0;
                xijinFlag = true;
                xijinMetres = metres;


                Prop.initFly(290);
                Sound.playSoundEffect(5);
                Effect.createEffect(actor.x, actor.y - actor.height / 2 + 90, 3);
                Sound.playSoundEffect(6);
                Prop.initWudi(290);
                Effect.createEffect(actor.x, actor.y - actor.height / 2 + 78, 4);
                initFlash();
                initPropMessage(7);


            }
            if (xijinFlag && metres - xijinMetres > 100) {
                xijinFlag = false;
            }

            if (lianxuzhuangguaiCount-- < 0) {
                lianxuzhuangguaiFlag = false;
            }

            actor.updateActor();
            Pet.updatePet();
            Cloud.updateCloud();
            Enemy.updateEnemy();
            Prop.updateProp();
            Effect.updateEffect();
            Map.updateMap();
            Sound.updateSound();
            updateMission();
        }
    }

	static void drawAnyKey(Graphics g) {
		g.drawImage(anykey[0], 640, 0, 17);
		g.drawImage(anykey[1], 258, 488, 20);
		if(Others.loadingFlag) loadingCount += 10;
		else loadingCount += 40;
		g.save();
		g.setClip(258, 488, loadingCount, 720);
		g.drawImage(anykey[2], 258, 488, 20);
		g.restore();
		if(loadingCount > 800 && !Others.loadingFlag){
			for (int i = 0; i < shopValue.length; i++) {
				if (shopValue[i] != 0) {
					isFirstGame = false;
				}
			}
			if (isShuJia()) {
				if (isFirstGame) {
					for (int i = 0; i < shopValue.length; i++) {
						shopValue[i] = 1;
					}
					Others.saveGame1("bird");
				}
				changeMainState(SHUJIA);
			} else {
				if (isFirstGame) {
					for (int i = 0; i < shopValue.length; i++) {
						shopValue[i] = 1;
					}
					Others.saveGame1("bird");
				}
				changeMainState(MODE);
			}
		}
		g.save();
		g.setClip(0, 0, 1280, 720);
		g.restore();

		g.setColor(0xffffffff);
		g.setTextSize(36);
		g.drawString("加载游戏", 640, 510, 17);
	}

	static void backDraw(Graphics g) {
		g.setColor(0xffffffff);
		g.fillRect(0, 0, 1280, 720);
	}
	
	static void drawHongbao(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        if(hongbaoStep == 0){
        	g.drawImage(shoufei[29], 640, 0, 17);
        } else {
        	g.drawImage(shoufei[39], 640, 23, 17);
        	g.drawImage(shoufei[37], 640, 485, 17);
        	g.setColor(0xffffffff);
            g.setTextSize(26);
            g.drawString("立即拥有6000金币仅需10元", 640, 680, 17);
        	if(flash_count(4)<2) {
        		g.drawImage(shoufei[33+hongbaoTime], 684, 336, 20);
        	}
        	// hongbaoTime selects shoufei[33 + hongbaoTime], so it has to stay within the 43-entry
        	// array. Once it reaches 0 or less, the screen hands off to state GAMEMENU or GAME.
        	if(flash_count(20) == 0) hongbaoTime--;
        	if(hongbaoTime <= 0) {
        		if(hongbao_lingquFlag) changeMainState(GAMEMENU);
        		else changeMainState(GAME);
        	}
        }
        
	}

	static void drawShuJia(Graphics g) {
		g.setClip(0, 0, 1280, 720);
		g.drawImage(anykey[0], 0, 0, 20);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(shujia, 640, 0, 17);
	}

	protected void paint(Graphics g) {
		try {
			g.c.scale(rate_x, rate_y);
			g.setTextSize(30);
			g.setClip(0, 0, 1280, 720);
			switch (mainState) {
			case XINSHOU:
				drawXinShou(g);
				break;
			case BAOXIANG_2:
				drawBaoxiang2(g);
				break;
			case ZHUANPAN:
				drawZhuanPan(g);
				break;
			case WIN:
				drawWin(g);
				break;
			case TILILIBAO:
				drawTiLiLiBao(g);
				break;
			case GUANKASELECT:
				drawGuanKaSelect(g);
				break;
			case MNJZ:
				drawMengNiaoJiaZu(g);
				break;
			case DUIHUAN:
				drawDuiHuanZhongXin(g);
				break;
			case QBJB:
				drawQuanbujinbi(g);
				break;
			case BAOXIANG:
				drawBaoxiang(g);
				break;
			case SHUJIA:
				drawShuJia(g);
				break;
			case SOUND:
				drawSound(g);
				break;
			case ANYKEY:
				drawAnyKey(g);
				break;
			case MAINMENU:
				drawMainMenu(g);
				break;
			case PET:
				drawPetSelect(g);
				break;
			case MODE:
				drawMode(g);
				break;
			case HELP:
				drawHelp(g);
				break;
			case RANKING:
				drawRanking(g);
				break;
			case ABOUT:
				drawAbout(g);
				break;
			case QUIT:
				drawQuit(g);
				break;
			case LOADING:
				drawLoading(g);
				break;
			case GAME:
				// On the first game, state GAME shows drawCaoZuo instead of the game screen.
				if (isFirstGame) {
					drawCaoZuo(g);
				} else {
					drawGame(g);
				}
				break;
			case GAMEFAIL:
				drawGameFail(g);
				break;
			case PAUSE:
				drawPause(g);
				break;
			case GAMEMENU:
				drawGameMenu(g);
				break;
			case JLLB:
				drawJLLB(g);
				break;
			case FUHUO:
				drawFuhuo(g);
				break;
			case SHOP:
				drawShop(g);
				break;
			case TCLB:
				drawTCLB(g);
				break;
			case DJLB:
				drawDJLB(g);
				break;
			case HONGBAO:
				drawHongbao(g);
				break;
			}
		} catch (Exception ex) {
			System.out.println("paint ex = " + ex + " mainState = " + mainState);
		}
	}

	static void drawXinShou(Graphics g) {
		drawMode(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        g.drawImage(xinshou[0], 640, 20, 17);
        
        Matrix matrix = new Matrix();
        matrix.postTranslate(428, 130);
        matrix.preRotate(flash_count(360), win[6].getWidth()/2, win[6].getHeight()/2);
        g.c.drawBitmap(win[6], matrix, Graphics.paint);
        
        g.drawImage(shoufei[33], 516, 309, 20);
        drawNumsLeft(g, 500, 620, 317, win[5]);
        
        g.drawImage(xinshou[1], 640, 234, 17);
        g.drawImage(xinshou[2], 640, 555, 17);
	}
	
	static void drawZhuanPan(Graphics g) {        
		if(mainState == GUANKASELECT || mainState == TILILIBAO) return;
		drawMode(g);
		if(!zhuanpanFlag) return;
        Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        if(zhuanpanJL){
        	g.c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        	g.drawImage(shoufei[11], 640, 10, 17);
        	g.setColor(0xff4605ff);
            g.setTextSize(40);
            if(weiMiFlag || yifutongFlag){} else {
            	switch(zhuanpanJLindex){
            	case 0:
                	g.drawImage(duihuan[20], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 8, 660, 333, shoufei[31]);
            		break;
            	case 1:
                	g.drawImage(duihuan[18], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 10, 660, 333, shoufei[31]);
            		break;
            	case 2:
                	g.drawImage(duihuan[19], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 10, 660, 333, shoufei[31]);
            		break;
            	case 3:
                	g.drawImage(duihuan[17], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 12, 660, 333, shoufei[31]);
            		break;
            	case 4:
                	g.drawImage(shoufei[33], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 500, 660, 333, shoufei[31]);
            		break;
            	case 5:
                	g.drawImage(duihuan[21], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 8, 660, 333, shoufei[31]);
            		break;
            	case 6:
                	g.drawImage(shoufei[33], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 1000, 660, 333, shoufei[31]);
            		break;
            	case 7:
                	g.drawImage(duihuan[16], 510, 326, 20);
                	g.drawImage(shoufei[32], 610, 340, 20);
                	drawNumsLeft(g, 12, 660, 333, shoufei[31]);
            		break;
            	}
            }
        } else {
        	if(weiMiFlag || yifutongFlag){
        		g.drawImage(shoufei[22], 640, 13, 17);
        	} else {
        		g.drawImage(shoufei[20], 640, 13, 17);
        	}
        	g.drawImage(shoufei[21], 640, 1, 17);
            drawNumsRight(g, zhuanpanTimes*200, 656, 661, shoufei[5]);
            if(!zhuanpanStart){
            	g.drawImage(shoufei[17], 483, 359, 20);
            	g.drawImage(shoufei[16], 642, 314, 17);
            } else {
            	zhuanpanSpeed -= 0.6;
            	zhuanpanValue += zhuanpanSpeed;
            	Matrix matrix = new Matrix();
                matrix.postTranslate(483, 359);
                matrix.preRotate((int)zhuanpanValue%360, shoufei[17].getWidth()/2, shoufei[17].getHeight()/2);
                g.c.drawBitmap(shoufei[17], matrix, Graphics.paint);
                if(zhuanpanSpeed <= 0){
                	zhuanpanJL = true;
                	// map the wheel's resting angle to one of eight 45-degree prize slots
                	zhuanpanFinal = (int)zhuanpanValue%360;
                	if(zhuanpanFinal >= 0 && zhuanpanFinal <= 45) zhuanpanJLindex = 2;
                	else if(zhuanpanFinal <= 90) zhuanpanJLindex = 3;
                	else if(zhuanpanFinal <= 135) zhuanpanJLindex = 4;
                	else if(zhuanpanFinal <= 180) zhuanpanJLindex = 5;
                	else if(zhuanpanFinal <= 225) zhuanpanJLindex = 6;
                	else if(zhuanpanFinal <= 270) zhuanpanJLindex = 7;
                	else if(zhuanpanFinal <= 315) zhuanpanJLindex = 0;
                	else if(zhuanpanFinal < 360) zhuanpanJLindex = 1;
                }
            }
            g.drawImage(shoufei[16], 642, 314, 17);
        }
    }

	static void initLiPao() {
		lipaoFlag = true;
		lipaoCount = 0;
		lipaoFrame = 0;
		for (int i = 0; i < lipao.length; i++) {
			lipao[i][0] = Others.createRandom(-150, 1080);
			lipao[i][1] = Others.createRandom(0, 520);
		}
	}

	static void drawLipao(Graphics g) {
		if (!lipaoFlag)
			return;
		if (lipaoFrame > 5) {
			lipaoCount++;
			lipaoFrame = 0;
			if (lipaoCount >= lipao.length) {
				lipaoFlag = false;
			}
		} else {
			Others.drawClip(g, lipaoFrame * 300, 0, 300, 300, lipao[lipaoCount][0], lipao[lipaoCount][1], lizi[1]);
			lipaoFrame++;
		}
	}

	static void drawWin(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        
        g.drawImage(win[0], 640, 9, 17);
        Matrix matrix = new Matrix();
        matrix.postTranslate(428, 130);
        matrix.preRotate(flash_count(360), win[6].getWidth()/2, win[6].getHeight()/2);
        g.c.drawBitmap(win[6], matrix, Graphics.paint);
        
        g.drawImage(win[4], 640, 128, 17);
        drawNumsRight(g, tili, 586, 165, guanka[1]);
        
        g.drawImage(win[1], 640, 439, 17);
        drawNumsLeft(g, lingquGoldNum, 571, 253, win[5]);
        
        g.drawImage(win[7], 640, 394, 17);
        g.drawImage(guanka[14], 379, 252, 20);
        drawNumsLeft(g, 10, 411, 281, guanka[1]);
        
        int show_count = 0;
        int dis = 94;
        g.drawImage(shoufei[33], 480, 248, 20);
        for(int i=0; i<6; i++){
        	if(guanka_shuoguo_num[i]>0){
        		if(show_count <= 2){
                	g.drawImage(duihuan[16+i], 782+show_count*dis, 248, 20);
                	drawNumsLeft(g, guanka_shuoguo_num[i], 815+show_count*dis, 280, shoufei[5]);
        		} else {
                	g.drawImage(duihuan[16+i], 782+(show_count-3)*dis, 331, 20);
                	drawNumsLeft(g, guanka_shuoguo_num[i], 815+(show_count-3)*dis, 363, shoufei[5]);
        		}
                show_count++;
        	}
        }

        if(lingquFlag){
        	g.drawImage(win[2], 843, 403, 20);
        } else {
        	g.drawImage(win[3], 843, 403, 20);
        }

        g.setColor(0xffac7758);
    	g.setTextSize(26);
        g.drawString("拥有100个体力疯狂奔跑仅需10元", 640, 585, 17);
        
        drawLipao(g);

	}

	static void drawTiLiLiBao(Graphics g) {
		g.setClip(0, 0, 1280, 720);
		drawMainMenu(g);
		Graphics.paint.setShader(null);
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(0xffffffff);
        g.setClip(0, 0, 1280, 720);
        g.drawImage(shoufei[6], 640, 10, 17);
    	g.setColor(0xff6e3b0a);
    	g.setTextSize(26);
        g.drawString("拥有100体力疯狂奔跑仅需10元", 640, 645, 17);
    	drawNums(g, tili, 570, 158, guanka[1]);
	}

	static void drawBaoxiang(Graphics g) {
		if (fromZhuanPan_Flag) {
			g.drawImage(mainmenu[9], 640, 0, 17);
		} else {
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

		drawMainMenu(g);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.drawImage(guanka[0], 0, 0, 20);

		drawNumsRight(g, gold, 446, 83, guanka[1]);
		drawNumsRight(g, tili, 956, 83, guanka[1]);

		int dis = 163;
		for (int i = 0; i < 3; i++) {
			drawNums(g, guankaPage * 3 + i + 1, 177, i * dis + 230, shoufei[5]);

			if (guankaPage * 3 + i == achievement) {
				g.drawImage(guanka[9], 916, i * dis + 186, 20);

				Others.drawClip(
						g,
						flash_count(6) * Effect.effectImg[2].getWidth() / 6,
						0,
						Effect.effectImg[2].getWidth() / 6,
						Effect.effectImg[2].getHeight(),
						903 + 100,
						i * dis + 208,
						Effect.effectImg[2]);
				
				// The particle animation is skipped while isNote2Flag is set.
				if (!isNote2Flag) {
					Others.drawClip(g, flash_count(20) / 2
							* lizi[0].getWidth() / 10, 0,
							lizi[0].getWidth() / 10, lizi[0].getHeight(),
							21, i * dis + 202 - 34, lizi[0]);
				}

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
			g.drawImage(guanka[12], guanka[7].getWidth() + 503 + 5, 206,
					20);
			drawNumsLeft(g, 100, guanka[7].getWidth() + 503
					+ guanka[12].getWidth() + 10, 200, guanka[13]);

			g.drawImage(guanka[2], 503, 359, 20);
			g.drawImage(guanka[3], guanka[2].getWidth() + 503 + 5, 359,
					20);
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

			// The offset is recomputed for this row from guanka[2] and guanka[6] widths.
			dis = guanka[2].getWidth() + guanka[6].getWidth()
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

		if (tiliEffectFlag) {
			drawTiliEffect(g);
		}

	}
	
	static void drawJLLB(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);

		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		g.setTextSize(25);
		
		if (!waitFlag) {
			g.drawImage(shoufei[12], 640,
			0, 17);
			if(weiMiFlag || yifutongFlag)
				g.drawImage(shoufei[15], 598, 248, 20);
			else
				g.drawImage(shoufei[8], 598, 248, 20);
			g.drawString("获得奖励礼包仅需10元",619,662, 20);
		}
	}

	static void drawFuhuo(Graphics g) {
		drawGame(g);
		g.setClip(0, 0, 1280, 720);
		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		if (!waitFlag) {
			g.drawImage(shoufei[29], 640,
			10, 17);
			
			g.setColor(0xff000000);
			g.setTextSize(26);
			g.drawString("立即复活仅需2元",640,193,17);
		
		}
	}


	
	static void drawShop(Graphics g){
		g.setClip(0, 0, 1280, 720);
		if(modeFlag)
			drawMode(g);
		else 
			drawGame(g);
		
		
		g.drawImage(shoufei[23], 640, 0,  17);
		if(shop_dj_index==0){
			g.drawImage(shoufei[24], 294, 113, 20);
			for (int i = 0; i < 3; i++) {
				drawNumsRight(g, shop_cost[i], 760, 153+i*166, game[9]);
			}
		}else{
			g.drawImage(shoufei[13], 294, 113, 20);
			for (int i = 0; i < 3; i++) {
				drawNumsRight(g, shop_cost[i+3], 760, 153+i*166, game[9]);
			}
		}
		g.drawImage(shoufei[28], 170, 166, 17);
		drawNumsRight(g, gold, 758, 39, game[8]);
	}
	
	/**
	 * 绘制组队礼包界面
	 *
	 * @param g
	 *            Graphics
	 */
	static void drawTCLB(Graphics g) {
		
		g.setClip(0, 0, 1280, 720);
		drawMode(g);

		g.setClip(0, 0, 1280, 720);

		Graphics.paint.setShader(null);
		g.setColor(0x88000000);
		g.fillRect(0, 0, 1280, 720);
		g.setColor(0xffffffff);
		
		
		if (!waitFlag) {
			g.drawImage(shoufei[1], 640,
					75, 17);
			if(weiMiFlag || yifutongFlag)
				g.drawImage(shoufei[3], 684, 329, 20);
			else
				g.drawImage(shoufei[2], 684, 329, 20);	
			g.setTextSize(26);
			g.drawString("立即拥有以上物品仅需10元",640,680, 17);
		}
	}

	private static Bitmap big(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postScale(1.5f,1.5f); //长和宽放大缩小的比例
		 Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);	
		return resizeBmp;
	}

	/**
	 * 绘制道具礼包界面
	 *
	 * @param g
	 *            Graphics
	 */
	static void drawDJLB(Graphics g) {
		
		if(mainmenuFlag)
			drawMainMenu(g);
		else 
			drawGame(g);
		

		if (!waitFlag) {
			g.setClip(0, 0, 1280, 720);
			
			Graphics.paint.setShader(null);
			g.setColor(0x88000000);
			g.fillRect(0, 0, 1280, 720);
			g.setColor(0xffffffff);
			g.drawImage(shoufei[0], 640,
					34, 17);
			
			g.setTextSize(26);
			if(!letuFlag){
				g.drawString("拥有以上所有道具仅需10元",640,680, 17);

			}
		}
	}
	
	
	
	static void drawPetSelect(Graphics g){
		g.setClip(0, 0, 1280, 720);
		if(mainmenuFlag)
			drawMainMenu(g);
		else 
			drawGame(g);
		
		
		g.drawImage(mainmenu[13], 640, 0,  17);
		if(letuFlag){
			g.drawImage(mainmenu[16], 441, 296,  20);
			g.drawImage(mainmenu[16], 1013, 296,  20);
			g.drawImage(mainmenu[16], 441, 540,  20);
			g.drawImage(mainmenu[16], 1013, 540,  20);
			g.setColor(0xffffffff);
			g.drawString("客服热线 4000123456",900,122,20);
			g.setColor(0xff000000);
			g.drawString("点击购买按钮确定购买",640,665, 17);
		}
		if(petBuy[0])
			g.drawImage(mainmenu[14], 446, 299,  20);
		if(petBuy[1])
		    g.drawImage(mainmenu[14], 1018, 299,  20);
		if(petBuy[2])
			g.drawImage(mainmenu[14], 446, 543,  20);
		if(petBuy[3])
			g.drawImage(mainmenu[14], 1018, 543,  20);
	}
	
	static void hideNotify(){
		if(mainState!=PAUSE){
			Sound.stopMusic();		
			tempState=mainState;
			changeMainState(PAUSE);
		}
		if(mainState==GAME)
			changeMainState(GAMEMENU);
	}
	
	
	
	public void run() {
		while (runningFlag) {
			Canvas c = null;
			try {
				if(!stop){
				System.currentTimeMillis();
				long time = System.currentTimeMillis();
				c = mSurfaceHolder.lockCanvas();
				g.setCanvas(c);
				input();
				update();
				if (c != null) {
					paint(g);
				}

					time = System.currentTimeMillis() - time;
					if (time < 50) {
						try {
							Thread.sleep(50 - time);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} finally {
				// do this in a finally so that if an
				// exception is thrown
				// during the above, we don't leave the Surface
				// in an inconsistent state
				if( c != null ){
					mSurfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
		exitGame();
	}

	private void exitGame() {
		android.os.Process.killProcess(android.os.Process.myPid());
		
	}


	// 游戏开始
	private void startThread() {
		System.out.println("<start thread>");
		runningFlag = true;
		if (thread == null) {
			thread = new Thread(this, "");
		}
		if (!thread.isAlive()) {
			thread.start();
		}
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if(!MyActivity.startFlag){
			MyActivity.startFlag=false;
			startThread();
		}
	}

	/**
	 * Records the surface size and the scale from the 1280x720 design to it, then builds every
	 * touch rectangle over the button that its screen draws, in screen pixels.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		realWidth = width;
		realHeight = height;
		rate_x = (float) width / SCREEN_W;
		rate_y = (float) height / SCREEN_H;

		// 模式选择 (4)
		musicRect = rateRect(23, 23, 123, 105);
		soundRect = rateRect(23, 128, 123, 176);
		zhuanpanRect = rateRect(3, 576, 153, 716);
		shopRect = rateRect(1123, 3, 1273, 103);
		duihuanRect = rateRect(1120, 576, 1270, 716);
		xinshouRect = rateRect(1120, 416, 1270, 556);
		wujin_mode = rateRect(340, 250, 620, 470);
		guanka_mode = rateRect(660, 250, 940, 470);
		qiandao = rateRect(906, 483, 1106, 573);
		qiandao_cancel = rateRect(1040, 21, 1120, 101);
		// 游戏中 设置栏 (8)
		setRect = rateRect(16, 16, 106, 106);
		vibrateRect = rateRect(23, 199, 123, 247);
		// 主菜单 (3)
		djlbRect = rateRect(1127, 3, 1277, 103);
		petRect = rateRect(3, 611, 153, 711);
		mainmenuLeft = rateRect(356, 439, 456, 539);
		mainmenuRight = rateRect(820, 439, 920, 539);
		mainmenuUnlock = rateRect(540, 579, 780, 679);
		menu_start = new Rect();
		// 宠物 (18)
		pet0 = rateRect(160, 180, 580, 400);
		pet1 = rateRect(720, 180, 1140, 400);
		pet2 = rateRect(160, 430, 580, 650);
		pet3 = rateRect(720, 430, 1140, 650);
		pet_cancel = rateRect(1050, 20, 1130, 100);
		// 道具礼包 (19)
		djlb_confirm = rateRect(520, 520, 760, 610);
		djlb_cancel = rateRect(1000, 44, 1080, 124);
		// 商城 (21)
		for (int i = 0; i < shop_duihuan.length; i++) {
			shop_duihuan[i] = rateRect(920, 133 + i * 166, 1100, 213 + i * 166);
		}
		shopUd = rateRect(90, 166, 250, 466);
		shop_jia = rateRect(780, 25, 850, 85);
		shopCancel = rateRect(1110, 10, 1180, 80);
		// 复活 (23), 奖励礼包 (24), 宝箱 (26, 34), 体力礼包 (31)
		fuhuo_confirm = rateRect(380, 480, 620, 570);
		fuhuo_chongwu = rateRect(660, 480, 900, 570);
		fuhuo_cancel = rateRect(1000, 20, 1080, 100);
		jiangli_confirm = rateRect(520, 520, 760, 610);
		jiangli_cancel = rateRect(1000, 10, 1080, 90);
		baoxiang_confirm = rateRect(520, 450, 760, 540);
		baoxiang_cancel = rateRect(1000, 30, 1080, 110);
		tili_goumai = rateRect(520, 480, 760, 570);
		tili_cancel = rateRect(1000, 20, 1080, 100);
		// 树叶 (25), 新手 (35), 过关 (32)
		shujia_lingqu = rateRect(520, 560, 760, 650);
		xinshou_confirm = rateRect(350, 565, 630, 665);
		xinshou_cancel = rateRect(650, 565, 930, 665);
		win_cancel = rateRect(350, 449, 630, 549);
		win_confirm = rateRect(650, 449, 930, 549);
		// 转盘 (33)
		zpStart = rateRect(582, 314, 702, 434);
		zpCancel = rateRect(1040, 23, 1120, 103);
		zpConfirm = rateRect(520, 480, 760, 570);
		// 兑换 (28)
		duihuan_confirm0 = rateRect(943, 202, 1143, 292);
		duihuan_confirm1 = rateRect(943, 365, 1143, 455);
		duihuan_confirm2 = rateRect(943, 528, 1143, 618);
		duihuan_up = rateRect(490, 650, 790, 720);
		duihuan_cancel = rateRect(1180, 20, 1260, 100);
		// 关卡选择 (30)
		tiaozhan0 = rateRect(916, 186, 1116, 286);
		tiaozhan1 = rateRect(916, 349, 1116, 449);
		tiaozhan2 = rateRect(916, 512, 1116, 612);
		guanka_fanhui = rateRect(1180, 20, 1260, 100);
		guanka_jinbi = rateRect(460, 60, 540, 120);
		guanka_tili = rateRect(970, 60, 1050, 120);
		// 游戏结束 (15)
		gf0 = rateRect(300, 580, 600, 660);
		gf1 = rateRect(680, 580, 980, 660);
		shibai_cxks = rateRect(237, 549, 537, 649);
		shibai_msxz = rateRect(733, 549, 1033, 649);
		shibai_cancel = rateRect(800, 440, 1060, 520);
		// 退出 (7)
		quit_confirm = rateRect(380, 400, 620, 490);
		quit_cancel = rateRect(660, 400, 900, 490);
		// 游戏中 (8)
		gmButton = rateRect(1162, 18, 1262, 78);
		chongwu_game_rect = rateRect(1172, 108, 1272, 168);
		gameRect0 = rateRect(0, 520, 250, 720);
		gameRect1 = rateRect(1030, 520, 1280, 720);
		for (int i = 0; i < sm.length; i++) {
			sm[i] = rateRect(i * 93 + 368, 638, i * 93 + 448, 718);
		}
		for (int i = 0; i < proRect.length; i++) {
			proRect[i] = new Rect();
		}
		// 游戏菜单 (11)
		gmRect0 = rateRect(440, 188, 840, 298);
		gmRect1 = rateRect(440, 316, 840, 426);
		gmRect2 = rateRect(440, 444, 840, 554);
		gmQuit0 = rateRect(440, 300, 640, 420);
		gmQuit1 = rateRect(640, 300, 840, 420);
		// 全屏 与 左右软键
		screenFull = rateRect(0, 0, SCREEN_W, SCREEN_H);
		screenLeftButton = rateRect(0, 620, 100, 720);
		screenRightButton = rateRect(1180, 620, 1280, 720);
	}

	static Rect rateRect(int left, int top, int right, int bottom) {
		return new Rect(calcRateX(left), calcRateY(top), calcRateX(right), calcRateY(bottom));
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}


	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) { 
		float x = e2.getX()-e1.getX();
		float y = e2.getY()-e1.getY();
		if (mainState == GUANKASELECT) {
			if (y > 50){
				guankaPage=Others.pointMoveDecrease(0, 9, guankaPage);
			}
			if (y < -50){
				guankaPage=Others.pointMoveAdd(0, 9, guankaPage);
			}
		} else if (mainState == SHOP) {
			if (y > 50){
				guankaPage=Others.pointMoveDecrease(0, 9, guankaPage);
				shop_dj_index=1;
			}
			if (y < -50){
				guankaPage=Others.pointMoveAdd(0, 9, guankaPage);
				shop_dj_index=0;
			}
		} else if (mainState == DUIHUAN) {
			if (y > 50){
				guankaPage=Others.pointMoveDecrease(0, 9, guankaPage);
				duihuanIndex=1;
			}
			if (y < -50){
				guankaPage=Others.pointMoveAdd(0, 9, guankaPage);
				duihuanIndex=0;
			}
		}

		return true;
	}


	@Override
	public void onLongPress(MotionEvent e) {
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {
	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
