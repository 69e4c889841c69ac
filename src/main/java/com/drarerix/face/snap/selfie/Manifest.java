/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.drarerix.face.snap.selfie;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.drarerix.face.snap.selfie.permission.C2D_MESSAGE";
    }
}
