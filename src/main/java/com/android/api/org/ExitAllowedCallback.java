/*
 * Sets MainActivity's shared exitAllowed flag once the video ad service reports availability,
 * which switches the exit and ad paths over to video.
 */
package com.android.api.org;

import unnamed.AvailabilityListener;

final class ExitAllowedCallback implements AvailabilityListener {
	
    final MainActivity activity;

    ExitAllowedCallback(MainActivity activity) {
        this.activity = activity;
        
    }

    @Override
    public final void onAvailable() {
    	
        MainActivity.exitAllowed = true;
        
    }

}
