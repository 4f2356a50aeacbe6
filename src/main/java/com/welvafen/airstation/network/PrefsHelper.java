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
         editor.putInt(key, ((Integer)value).intValue());
      } else if(value instanceof Boolean) {
         editor.putBoolean(key, ((Boolean)value).booleanValue());
      } else if(value instanceof Float) {
         editor.putFloat(key, ((Float)value).floatValue());
      } else if(value instanceof Long) {
         editor.putLong(key, ((Long)value).longValue());
      } else {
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
         result = Integer.valueOf(preferences.getInt(key, ((Integer)defaultValue).intValue()));
      } else if(defaultValue instanceof Boolean) {
         result = Boolean.valueOf(preferences.getBoolean(key, ((Boolean)defaultValue).booleanValue()));
      } else if(defaultValue instanceof Float) {
         result = Float.valueOf(preferences.getFloat(key, ((Float)defaultValue).floatValue()));
      } else if(defaultValue instanceof Long) {
         result = Long.valueOf(preferences.getLong(key, ((Long)defaultValue).longValue()));
      }

      return result;
   }
}
