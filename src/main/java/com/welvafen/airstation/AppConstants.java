/*
 * Holds the JSON media type used for the app's posted request bodies.
 */
package com.welvafen.airstation;

import okhttp3.MediaType;

/**
 * 应用常量
 */
public class AppConstants {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
}
