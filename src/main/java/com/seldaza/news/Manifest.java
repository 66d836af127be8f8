/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for lookups in code.
 */
package com.seldaza.news;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.seldaza.news.permission.C2D_MESSAGE";
    }
}
