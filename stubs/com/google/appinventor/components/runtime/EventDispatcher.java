// App Inventor stand-in. It has no blocks to run, so it logs each event.
package com.google.appinventor.components.runtime;

import android.util.Log;
import java.util.Arrays;

public class EventDispatcher {
    /**
     * Returns nothing here; App Inventor's version returns whether a handler ran.
     */
    public static void dispatchEvent(Component component, String eventName, Object... args) {
        Log.i("EventDispatcher", eventName + Arrays.toString(args));
    }
}
