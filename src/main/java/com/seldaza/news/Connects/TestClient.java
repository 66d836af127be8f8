/*
 * Declares an empty class with no fields or methods.
 */
package com.seldaza.news.Connects;

public class TestClient {

}
