package com.vellavel.fresh.third.bean;

import com.vellavel.fresh.home.bean.FridayMemberDayInfo;

/**
 * One "guess you like" goods item of the cart ({@code data.guessLikeGoods}); the goods shape of the
 * special-offer tabs, prices in fen.
 */
public class ThirdGridsFragmentInfo extends FridayMemberDayInfo {
}
