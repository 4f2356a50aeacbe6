/*
 * Holds a reference to WebViewActivity and adds no behaviour of its own.
 */
package com.welvafen.airstation.activity;

class WebViewOwner {
    final WebViewActivity activity;

    WebViewOwner(WebViewActivity activity) {
        this.activity = activity;
    }
}
