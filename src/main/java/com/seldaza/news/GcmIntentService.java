/*
 * Declares an empty class with no fields or methods.
 */
package com.seldaza.news;

public class GcmIntentService {
}
