/*
 * Saves a SharedPreferences.Editor with apply when that method exists and with commit otherwise.
 */
package com.welvafen.airstation.network;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ApplyCompat {

   /**
    * Looked up once when the class loads; null means apply is absent.
    */
   private static final Method applyMethod = findApplyMethod();

   private static Method findApplyMethod() {
      try {
         return SharedPreferences.Editor.class.getMethod("apply");
      } catch (NoSuchMethodException e) {
         return null;
      }
   }

   public static void applyOrCommit(SharedPreferences.Editor editor) {
      if(applyMethod != null) {
         try {
            applyMethod.invoke(editor);
            return;
         } catch (IllegalArgumentException e) {
            ;
         } catch (IllegalAccessException e) {
            ;
         } catch (InvocationTargetException e) {
            ;
         }
      }

      // Reached when apply is absent or its reflective call failed, so the edits are still
      // written, synchronously.
      editor.commit();
   }


}
