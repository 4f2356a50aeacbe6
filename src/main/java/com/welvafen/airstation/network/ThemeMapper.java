/*
 * Returns a fixed theme name for an account that matches the listed value, and null for any other
 * account, including null.
 */
package com.welvafen.airstation.network;

public class ThemeMapper {

    public static String resolveTheme(String account) {

        String theme = null;

        if ("01012345678".equals(account)) {
            theme = "Page_menu1_theme3_title1_button2_YES";
        } else if ("01012345678".equals(account)) {
            theme = "Page_menu1_theme3_title3_button1_YES";
        } else if ("01012345678".equals(account)) {
            theme = "Page_menu1_theme3_title2_button1_YES";
        } else {
            theme = null;
        }

        return theme;

    }

}
