/*
 * Stand-in for the in-app billing helper: no store can be reached here, so every purchase
 * flow ends unpaid. Only a test's own call to recordPurchase puts a purchase in the inventory.
 */
package com.seldaza.news.util.InApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	private static final Set<String> purchased = new HashSet<String>();

	/** For tests only: records a purchase of the SKU, as the store would after payment. */
	public static void recordPurchase(String sku) {
		purchased.add(sku);
	}

	public static void clearPurchases() {
		purchased.clear();
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	public boolean subscriptionsSupported() {
		return true;
	}

	public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(3, "Billing unavailable: " + sku + " not purchased"), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) {
		Inventory inventory = new Inventory();
		for (String sku : moreSkus) {
			if (purchased.contains(sku)) {
				inventory.addPurchase(new Purchase(sku));
			}
		}
		return inventory;
	}
}
