/*
 * Gson target for a shop page reply, holding just the total shop count.
 */
package com.evdazo.f3.android.corea.personalcentre.mc.bean;

/**
 * 会员卡适用店铺分页
 */
public class ShopBean {
	private int totalCount;

	public int getTotalCount() {
		return totalCount;
	}
}
