/*
 * Stand-in for the billing helper's purchase record: the SKU bought.
 */
package com.seldaza.news.util.InApp;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
