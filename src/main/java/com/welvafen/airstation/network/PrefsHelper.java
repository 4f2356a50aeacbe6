/*
 * Stores and reads single values in the private AirStation.xml preferences file, choosing the
 * typed SharedPreferences call from the runtime class of the value or default.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

   public PrefsHelper() {
   }

   public static void putValue(Context context, String key, Object value) {
      SharedPreferences.Editor editor = context.getSharedPreferences("AirStation.xml", Context.MODE_PRIVATE).edit();
      if(value instanceof String) {
         editor.putString(key, (String)value);
      } else if(value instanceof Integer) {
         editor.putInt(key, (Integer)value);
      } else if(value instanceof Boolean) {
         editor.putBoolean(key, (Boolean)value);
      } else if(value instanceof Float) {
         editor.putFloat(key, (Float)value);
      } else if(value instanceof Long) {
         editor.putLong(key, (Long)value);
      } else {
         // Any other type is stored as its toString text, so it can only be read back with a
         // String default; a null value throws NullPointerException here.
         editor.putString(key, value.toString());
      }

      ApplyCompat.applyOrCommit(editor);
   }

   public static Object getValue(Context context, String key, Object defaultValue) {
      SharedPreferences preferences = context.getSharedPreferences("AirStation.xml", Context.MODE_PRIVATE);
      Object result = null;
      if(defaultValue instanceof String) {
         result = preferences.getString(key, (String)defaultValue);
      } else if(defaultValue instanceof Integer) {
         result = preferences.getInt(key, (Integer)defaultValue);
      } else if(defaultValue instanceof Boolean) {
         result = preferences.getBoolean(key, (Boolean)defaultValue);
      } else if(defaultValue instanceof Float) {
         result = preferences.getFloat(key, (Float)defaultValue);
      } else if(defaultValue instanceof Long) {
         result = preferences.getLong(key, (Long)defaultValue);
      }

      // A null default, or a default of an unhandled type such as Double, returns null without
      // reading anything; a stored value of a different type makes the typed getter throw
      // ClassCastException.
      return result;
   }
}
