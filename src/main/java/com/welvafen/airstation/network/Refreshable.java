/*
 * Declares a single no-argument refresh() callback for implementing classes to provide.
 */
package com.welvafen.airstation.network;

public interface Refreshable {

    void refresh();
}
