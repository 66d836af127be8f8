/*
 * Stand-in for the ad service's request: it carries nothing, since no ad is loaded.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
