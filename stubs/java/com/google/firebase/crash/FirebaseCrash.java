// Stand-in for Firebase Crash Reporting, which no registry serves: log() writes to the Android log.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    /**
     * This stub only writes the message to the debug log, unlike Firebase Crash Reporting, which
     * kept it for the next crash report.
     */
    public static void log(String message) {
        Log.d("FirebaseCrash", message);
    }
}
