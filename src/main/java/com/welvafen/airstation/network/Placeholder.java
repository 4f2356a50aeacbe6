/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welvafen.airstation.network;

class Placeholder {}
