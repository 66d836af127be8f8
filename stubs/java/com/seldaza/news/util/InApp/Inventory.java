/*
 * Stand-in for the billing helper's inventory: the purchases it holds, by SKU.
 */
package com.seldaza.news.util.InApp;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
