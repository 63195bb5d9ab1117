/*
 * Supplies BillingAbstract with a set of short string codes, one per purchasable item, and with
 * the game id that getGameId returns.
 */
package com.beldatra.mnkp;

import com.mok.billing.BillingAbstract;

public class Billing extends BillingAbstract {
    /**
     * Item codes kept as public constants for callers; none of them is read inside this class.
     */
    public static final String CHONGWU1 = "ca";
    public static final String CHONGWU2 = "cb";
    public static final String CHONGWU3 = "cc";
    public static final String CHONGWU4 = "cd";
    public static final String DAOJU = "dj"; //道具
    public static final String FUHUO = "fh"; //复活
    public static final String HONGBAO = "hb"; //红包
    public static final String TILI = "tl"; //体力
    public static final String MONEY = "mn"; //现金
    public static final String ZHUJIAO1 = "ja"; //主角1
    public static final String ZHUJIAO2 = "jb"; //主角2
    public static final String ZHUJIAO3 = "jc"; //主角3
    public static final String JIANGLI = "jl"; //奖励
    public static final String SHANGDIAN1000 = "sa"; //商店1000
    public static final String SHANGDIAN2500 = "sb"; //商店2500
    public static final String SHANGDIAN3500 = "sc"; //商店3500
    public static final String SHANGDIAN5000 = "sd"; //商店5000
    public static final String XINSHOU = "np"; //新手
    public static final String QUANBU = "qb"; //全部
    public static final String JIESUO = "nn";
    public static final String QIANDAO = "qd";
    public static final String TUICHU = "hh"; //退出
    public static final String GUOGUAN = "gg"; //过关
    public static final String YOUHUI = "yh"; //优惠
    public static final String BAOXIANG = "bx"; //宝箱

    /**
     * Private, and reachable only through getGameId.
     */
    private static String GAME_ID = "111";


    /**
     * Required by BillingAbstract; it returns the same fixed id on every call.
     */
    @Override
    public String getGameId() {
        return GAME_ID;
    }

}
