/*
 * Defines the app-specific C2D_MESSAGE permission name as a string constant.
 */
package cysanex.com.studyenglishwithfullaudio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="cysanex.com.studyenglishwithfullaudio.permission.C2D_MESSAGE";

    }
}
