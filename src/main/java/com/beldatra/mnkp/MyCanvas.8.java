package com.beldatra.mnkp;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MyCanvas
        extends SurfaceView
        implements Runnable, SurfaceHolder.Callback, GestureDetector.OnGestureListener {

    public static boolean runningFlag;
    static byte mainState;
    static int flash_count;
    static boolean isFirstGame = true;
    static int[] Key = new int[4];// 0最终键值 1当前键值 2纯键值 3原始键值
    //主角
    static int hp;
    static int score;//分数;
    static int killEnemyNum;//杀死敌人个数;

    static Actor actor = new Actor();
    static int keyCode;

    static int caozuoIndex;
    static int duihuanIndex;
    static int caozuoCount;
    static boolean buyFlag;
    static boolean askRevive;
    static boolean caozuoSlip;
    static boolean pet_zhiyinFlag;
    static boolean xijinFlag;
    static boolean lianxuzhuangguaiFlag;
    static int lianxuzhuangguaiCount;
    static int metres;
    static int tempMetres;//游戏开始距离用于计算行走的距离
    static int xijinMetres;
    static int huadongCount;

    static Bitmap[] game = new Bitmap[30];
    static boolean pressFlag0;
    static boolean pressFlag1;

    //设置
    static byte gameMenuState;
    static int pointGameMenu;
    //游戏失败
    static int xiguaNum;//西瓜个数
    //捡到的各种道具
    static int juziNum;
    static int lanmeiNum;
    static int pingguoNum;
    static int caomeiNum;
    static int xiangjiaoNum;
    static int liNum;

    //充值界面
    static int qubujinbi_num;
    //展示道具的文字背景动画
    static boolean showPropMessage;
    static int propMessageCount;
    static int propMessageType;

    static int mode_type;//游戏开始时选择的模式;
    static int[] topScore;
    static int[] guanka_shuoguo_num;

    static boolean recordFlag;
    static boolean failFlag;
    static Bitmap[] gamemenu = new Bitmap[4];

    static Bitmap finger;//手指图片

    static boolean letuFlag;

    static int[] shopValue;//每个道具的售价
    static Bitmap[] caozuo = new Bitmap[6];
    static Bitmap[] shoufei = new Bitmap[43];

    static Bitmap[] duihuan = new Bitmap[28];
    static boolean tiliEffectFlag;

    static Bitmap[] win = new Bitmap[10];//游戏胜利图标;
    static Bitmap[] fail = new Bitmap[3];

    static void initPropMessage(int messageType) {
        showPropMessage = true;
        propMessageCount = 15;
        // The type is offset by 17 into game[], so messageType 7 shows game[24]. Because game
        // holds 30 images, messageType must stay within 0..12.
        propMessageType = messageType + 17;
    }

    static void drawPropMessage(Graphics g) {
        if (showPropMessage) {
            if (propMessageCount >= 0) {
                g.drawImage(game[propMessageType], 640, 320, 17);
            } else {
                g.drawImage(game[propMessageType], 640, 320, 17);
            }
            // The counter starts at 15 and the message hides once it drops below -15, so it is
            // drawn for 31 frames.
            propMessageCount--;
            if (propMessageCount < -15) {
                showPropMessage = false;
            }
        }
    }

    static void drawPropBoxes(Graphics g) {
        // Six boxes spaced 93 px from x=368. These use Prop.propImage[4..9] and shopValue[0..5],
        // so shopValue needs at least 6 entries.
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

        // Pages move 160 px per frame. A new page enters at 1280 and settles at 0 after 8 frames.
        // When sliding out from 0, the page must pass below -1280 (-1440, the 9th step) before the
        // next page index is loaded.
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

        // flash_count(10) cycles 0..9, so the prompt is visible for 5 frames and hidden for 5. It
        // only appears once the page has stopped moving.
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
        // hp is used directly as the clip width in pixels, so the bar shows hp px of game[1]
        // starting at x=110.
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
        // The unit image follows the digits and assumes each digit of game[4] is 35 px wide. For
        // example, metres=120 gives 3*35+28+8 = 141.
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
            // Only fruit types with a non-zero count are shown. They are packed left, three per
            // row, 94 px apart, so with types 1 and 4 collected both appear in the first two slots
            // of the top row. guanka_shuoguo_num needs at least 6 entries.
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
        // Half-transparent black dims the screen behind the exchange panel. -1 below is opaque
        // white for the text that follows.
        g.setColor(0x88000000);
        g.fillRect(0, 0, 1280, 720);
        g.setColor(-1);
        g.drawImage(duihuan[0], 0, 0, 20);
        for (int i = 0; i < 3; ++i) {
            g.drawImage(duihuan[1], 96, 183 + i * 163, 20);
            g.drawImage(duihuan[3], 943, 202 + i * 163, 20);
            g.drawImage(duihuan[22], 456, 260 + i * 163, 20);
            // Page 0 lists the three fruits that need 50 each; the other page lists the three that
            // need 80. Rows are 163 px apart.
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
            // The bar fills 398 px at the target count. For example, 25 of 50 gives 199 px. Counts
            // above the target widen the clip past 398.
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
            // Page 0 is complete here; the code below draws only the other page.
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

        // letuFlag selects the three-line notice; otherwise only the short single-line offer is
        // shown.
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
        // numImage is a strip of ten equal-width glyphs for 0..9. Negative numbers draw nothing,
        // so no '-' ever reaches parseInt.
        int numImageW = numImage.getWidth() / 10;
        int numImageH = numImage.getHeight();
        if (num >= 0) {
            String tempNum = String.valueOf(num);
            for (int i = 0; i < tempNum.length(); i++) {
                // The group is centred on x. For example, 3 digits of width 20 are drawn at x-20,
                // x and x+20. The shift applies to (len-1)*w because * binds tighter than >>.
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
                // The first digit's left edge is at x.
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
                // The last digit is placed at x and earlier digits extend leftward. For example, 3
                // digits of width 20 start at x-40, x-20 and x.
                Others.drawRegion(g, Integer.parseInt(tempNum.substring(i, i + 1)) * numImageW, 0
                        , numImageW, numImageH, i * numImageW - (tempNum.length() - 1) * numImageW + x, y, 0, numImage);
            }
        }
    }

    static void inputQuit(int mainKey) {
        switch (mainKey) {
            // Confirm stops the music and clears runningFlag; back returns to main-menu state 3.
            case 5:
                Sound.stopMusic();
                runningFlag = false;
                break;
            case 6:
                changeMainState((byte) 3);
                break;

        }
    }

    /////////////////////////////////////////////侦听事件/////////////////////////////////////////////////////
    static void inputGame(int key0, int key1) {

        if (isFirstGame) {
            switch (key0) {

                case 5:
                    // A new slide may only start once the current page has settled at offset 0.
                    if (caozuoCount == 0) {
                        caozuoSlip = true;
                    }
                    if (caozuoIndex == 2) {
                        isFirstGame = false;
                        // The tutorial ends here. Clearing the held key and keyCode keeps the
                        // confirm press that closed it from also reaching the actor.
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
            case 0:
                for (int i = 0; i < 3; i++) {
                    g.drawImage(gamemenu[0], 640, 188 + i * 128, 17);
                    g.drawImage(gamemenu[i + 1], 640, 210 + i * 128, 17);
                }
                g.setColor(0xff000000);

                break;
            case 2:
                drawMenuHelp(g);
                g.setColor(0xff000000);
                break;

            case 3:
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
            case 0:
                switch (key) {
                    case 1:
                        // The menu pointer moves between 0 and 3. Back (6) resets it and resumes
                        // play in state 8.
                        pointGameMenu = Others.pointMoveDecreaseCyc(0, 3, pointGameMenu);
                        break;
                    case 2:
                        pointGameMenu = Others.pointMoveAddCyc(0, 3, pointGameMenu);
                        break;
                    case 5:
                        switch (pointGameMenu) {
                            case 0:
                                changeMainState((byte) 8);
                                break;
                            case 1:
                                changeGameMenuState((byte) 1);
                                break;
                            case 2:
                                changeGameMenuState((byte) 2);
                                break;
                            case 3:
                                changeGameMenuState((byte) 3);
                                break;
                        }

                        break;
                    case 6:
                        pointGameMenu = 0;
                        changeMainState((byte) 8);
                        break;
                }
                break;

            case 1:
                switch (key) {
                    case 3:
                        // Volume is clamped to 0..Sound.vol_Max_level before being applied.
                        Sound.vol_level--;
                        if (Sound.vol_level <= 0) {
                            Sound.vol_level = 0;
                        }
                        Sound.setVolume(Sound.vol_level);
                        break;
                    case 4:
                        Sound.vol_level++;
                        if (Sound.vol_level >= Sound.vol_Max_level) {
                            Sound.vol_level = Sound.vol_Max_level;
                        }
                        Sound.setVolume(Sound.vol_level);
                        break;
                    case 5:
                    case 6:
                        changeGameMenuState((byte) 0);
                        break;
                }
                break;

            case 2:
                switch (key) {
                    case 6:
                        changeGameMenuState((byte) 0);
                        break;
                }
                break;

            case 3:
                switch (key) {
                    case 5:
                        // Quitting to the main menu resets the pointer and sub-state first, so the
                        // next pause opens at the top entry. Music restarts only if it is enabled.
                        pointGameMenu = 0;
                        changeGameMenuState((byte) 0);
                        changeMainState((byte) 3);
                        if (Sound.musicStartFlag) {
                            Sound.startMusic((byte) 3);
                        }
                        break;
                    case 6:
                        // After a failure, back leads to the fail screen (state 15) instead of the
                        // pause menu.
                        if (failFlag) {
                            changeMainState((byte) 15);
                        } else {
                            changeGameMenuState((byte) 0);
                        }
                        break;
                }
                break;
        }
    }

    static void changeGameMenuState(byte gameMenuState1) {
        gameMenuState = gameMenuState1;
        switch (gameMenuState1) {
            case 2:
                // Entering help re-initialises it, so it always opens at its start.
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
        // Key[2] is copied and then cleared, so a press reaches the handlers for one frame only.
        // Key[3] is copied without clearing, so Key[0] keeps reporting a held key until something
        // resets Key[3].
        Key[1] = Key[2];
        Key[0] = Key[3];
        Key[2] = 0;
        // Any exception from a state handler is logged together with mainState and swallowed, so
        // one bad frame of input does not stop the caller.
        try {
            switch (mainState) {
                case 1:
                    inputSound(Key[1]);
                    break;
                case 3:
                    inputMainMenu(Key[1]);
                    break;
                case 5:
                    inputHelp(Key[1]);
                    break;
                case 6:
                case 14:
                    if (Key[1] == 6) {
                        changeMainState((byte) 3);
                    }
                    break;
                case 7:
                    inputQuit(Key[1]);
                    break;
                // Only the game state also receives the held key (Key[0]). The press flags are
                // reset every frame before the actor reads input.
                case 8:
                    pressFlag0 = false;
                    pressFlag1 = false;
                    inputGame(Key[1], Key[0]);
                    break;

                case 11:
                    inputGameMenu(Key[1]);
                    break;
                case 13:
                    if (Key[1] == 6) {
                        changeMainState((byte) 3);
                    }
                    break;
                case 15:
                    inputGameFail(Key[1]);
                    break;
            }
        } catch (Exception ex) {
            System.out.println("input ex = " + ex + " mainState = " + mainState);
        }
    }

    /**
     * The apex is at (x,y) and there are length rows, so length 0 draws nothing. Direction 0
     * widens downward, 1 upward, 2 to the right and 3 to the left.
     */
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

    /**
     * value must be non-zero. The result stays in 0..value-1 only while the frame counter is
     * non-negative; once it wraps past Integer.MAX_VALUE the remainder goes negative.
     */
    static int flash_count(int value) {
        return flash_count % value;
    }


    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////逻辑编译//////////////////////////////////
    static void update() {
        // The counter advances every frame in every state, so all blinking stays in step.
        flash_count++;
        switch (mainState) {
            case 0:
                updateLogo();
                break;

            case 8:
                updateGame();
                break;

            case 30:
                if (tiliEffectFlag) {
                    updateTiliEffect();
                }
                break;

        }
    }

    static void updateGame() {
        // The counter counts down to 0 and never goes below it.
        if (huadongCount > 0) {
            --huadongCount;
        }
        // The world advances only after the tutorial (or in state 3), outside the listed states,
        // and while no purchase or revive prompt is open.
        if ((!isFirstGame || mainState == 3)
                && mainState != 18
                && mainState != 7
                && mainState != 19
                && mainState != 20
                && mainState != 32
                && mainState != 21
                && mainState != 28
                && mainState != 30
                && mainState != 31
                && !buyFlag && !askRevive) {

            if (actor.speedX != 0) {
                // Integer division means speedX 25 adds 2, and speeds below 10 in magnitude add
                // nothing.
                score += actor.speedX / 10;
            }

            // Distance counts from when play begins. For example, with screenX 53000 captured in
            // state 3 (tempMetres 530), screenX 73000 later gives metres 200.
            metres = Map.screenX / 100;
            if (mainState == 3) {
                tempMetres = metres;
            }
            metres -= tempMetres;
            // The bonus triggers at 200, 600 and every 500 from 1000 onward, only in state 8 and
            // mode 0. It grants flight and invincibility for 290 and shows prop message 7.
            if ((metres == 200 || metres == 600 || (metres % 500 == 0 && metres >= 1000))
                    && mainState == 8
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
            // The bonus flag clears once the player is more than 100 metres past the trigger
            // point.
            if (xijinFlag && metres - xijinMetres > 100) {
                xijinFlag = false;
            }

            // This is a post-decrement: with a count of 3, the flag clears on the 5th frame, when
            // the value read is -1. The count keeps falling after that.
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

}
