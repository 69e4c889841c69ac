/*
 * Closes the calling screen unless the app's package name has an expected length and contains
 * expected fragments.
 */
package com.drarerix.face.snap.selfie.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {

    /**
     * Decodes three Base64 fragments and a Base64 length and checks them against the lowercased
     * package name. The context must be an Activity, because a failed check casts it and calls
     * finish.
     */
    public static void cameraAllowed(Context context) {
        String strDecode_Str1 = "Y29tLnN3ZWV0LmZh";
        String strDecode_Str2 = "LmZhY2Uuc25hcA==";
        String strDecode_Str3 = "LnNuYXAuc2VsZmll";
        byte[] data = Base64.decode(strDecode_Str1, Base64.DEFAULT);
        String strDecode_4 = new String(data);
        data = Base64.decode(strDecode_Str2, Base64.DEFAULT);
        String strDecode_5 = new String(data);
        data = Base64.decode(strDecode_Str3, Base64.DEFAULT);
        String strDecode_6 = new String(data);
        String str_Package_Name_temp = context.getPackageName().toLowerCase(Locale.getDefault());
        String strExpected_Pkg4 = strDecode_4.toLowerCase(Locale.getDefault());
        String strExpected_Pkg5 = strDecode_5.toLowerCase(Locale.getDefault());
        String strExpected_Pkg6 = strDecode_6.toLowerCase(Locale.getDefault());
        String strDecode_Str7 = "MjY=";
        data = Base64.decode(strDecode_Str7, Base64.DEFAULT);
        String strDecode_7 = new String(data);
        // The decoded text is parsed as an int, and the package name must have exactly that many
        // characters.
        int int_Str3 = Integer.valueOf(strDecode_7);
        // Length is checked first. Only a name of the right length is then tested for all three
        // fragments, in any position.
        if (str_Package_Name_temp.length() != int_Str3) {
            ((Activity) context).finish();
        } else if (!str_Package_Name_temp.contains(strExpected_Pkg6) || !str_Package_Name_temp.contains(strExpected_Pkg4) || !str_Package_Name_temp.contains(strExpected_Pkg5)) {
            ((Activity) context).finish();
        }

    }
}
