/*
 * Static handlers that the native layer reaches through u. They stream PCM samples to an
 * AudioTrack held in MainActivity.audio and persist strings in per-store SharedPreferences. They
 * also turn command and setting strings into uiHandler messages, mute changes or a view intent,
 * and pass dirty rectangles to the renderer. All state lives in MainActivity's static fields, so
 * onCreate must have created audio and set instance first. initAudioTrack must succeed before
 * writeAudio plays anything, and each re-init starts by running releaseAudio.
 */
package com.android.api.org;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;

import unnamed.AudioOutput;

public class GameBridge {
	
	public static void unmuteSound() {
		
		// Only clears the flag that writeAudio checks; the track itself never leaves its play
		// state when muted.
		MainActivity.audio.muted = false;
		
	}
	
	public static int writeAudio(short[] samples, int length) {
		
		AudioOutput audio = MainActivity.audio;
		
		// Samples sent before play() or after stop() are dropped.
		if (!audio.muted && audio.track != null && audio.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
	    	
	        // Returns what AudioTrack.write reports, which can be fewer samples than length or a
	        // negative error code.
	        return audio.track.write(samples, 0, length);
	    }

	    // When muted, trackless or not playing, all length samples are reported as consumed
	    // although none were written.
	    return length;
		
	}
	
	/**
	 * Always returns 1. Any store other than "G-Sensor" is written to a private SharedPreferences
	 * file named storeName, so MainActivity.instance must be set.
	 */
	public static int saveString(String storeName, String key, String value) {
		
		// Case-insensitive match; this store name is handled apart and never reaches
		// SharedPreferences.
		if (storeName.equalsIgnoreCase("G-Sensor")) {
			
			if (MainActivity.instance != null) {
				
				if (key.equalsIgnoreCase("G-State") == true) {
					
					if (value.equalsIgnoreCase("true") == true) {
	            		
			        }
					
				}
				
			}
			
		} else {
			
			// Each store name maps to its own private preferences file; commit writes
			// synchronously on the calling thread.
			SharedPreferences.Editor editor = MainActivity.instance.getSharedPreferences(storeName, MainActivity.MODE_PRIVATE).edit();
			editor.putString(key, value);
			editor.commit();
			
		}
		
		return 1;
		
	}
	
	public static void muteSound() {
		
		// Sets the same flag that handleSettings changes for the sound key.
		MainActivity.audio.muted = true;
		
	}
	
	public static int initAudioTrack(int rate, int channels, int bits, int length) {
		
		AudioOutput audio = MainActivity.audio;
		
		// The old track is stopped and released first, so a call that later returns 0 still leaves
		// audio.track null.
		releaseAudio();

	    int audioFormat;
	    int channelConfig;

	    // Only 8- and 16-bit PCM with one or two channels are accepted; anything else returns 0
	    // before a track is built.
	    if (bits == 16) {
	        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	    } else if(bits == 8) {
	        audioFormat = AudioFormat.ENCODING_PCM_8BIT;
	    } else {
	        return 0;
	    }

	    if (channels == 2) {
	        channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
	    } else if(channels == 1) {
	        channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	    } else {
	        return 0;
	    }

	    int minBufferSize = AudioTrack.getMinBufferSize(rate, channelConfig, audioFormat);
	    int notificationPeriod;

	    if (length < minBufferSize) {
	        // The divisor is bits*2*channels/8, e.g. 16-bit stereo gives 8, so a 4096-byte minimum
	        // buffer yields a period of 512 frames.
	        notificationPeriod = minBufferSize / ( bits * 2 * channels / 8 );
	    } else {
	        // When the caller asks for at least the minimum, its length becomes the buffer size in
	        // bytes and the period is fixed at 4096 frames.
	        notificationPeriod = 4096;
	        minBufferSize = length;
	    }
	    
	    audio.track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, channelConfig, audioFormat, minBufferSize, AudioTrack.MODE_STREAM);
	    // The listener gets position callbacks at the period set on the next line.
	    audio.track.setPlaybackPositionUpdateListener(audio.listener);
	    audio.track.setPositionNotificationPeriod(notificationPeriod);

	    // A track whose construction failed is not INITIALIZED, so it is released and 0 returned.
	    if (audio.track.getState() != AudioTrack.STATE_INITIALIZED) {
	        audio.track.release();
	        audio.track = null;
	        return 0;
	    }

	    // Playback starts at once, and writeAudio only writes while the track reports
	    // PLAYSTATE_PLAYING.
	    audio.track.play();
	    return 1;
		
	}
	
	public static void releaseAudio() {
		
		AudioOutput audio = MainActivity.audio;
		
		if (audio.track != null) {
		    audio.track.stop();
		    audio.track.release();
		}
		
		// Cleared in both cases, so writeAudio drops samples until initAudioTrack builds a new
		// track.
		audio.track = null;
		
	}
	
	/**
	 * Commands match case-insensitively; only more, exit and showinterstitial have any effect, and
	 * the result is always 1.
	 */
	public static int handleCommand(String command) {
		
		if (command.equalsIgnoreCase("scoreboard") == true) {
			
			
		} else if (command.equalsIgnoreCase("more") == true) {
			
			if (MainActivity.uiHandler != null) {
				
        		// Posted to uiHandler rather than called directly, so showRandomAd runs on the
        		// looper that handler is bound to.
        		MainActivity.uiHandler.sendEmptyMessageDelayed(MainActivity.SHOW_RANDOM_AD_MSG, 0);
        		
        	}
			
		} else if (command.equalsIgnoreCase("feedback") == true) {
			
			
		} else if (command.equalsIgnoreCase("rating") == true) {
			
			
		} else if (command.equalsIgnoreCase("showkeypad") == true) {
			
			
		} else if (command.equalsIgnoreCase("hidekeypad") == true) {
			
			
		} else if (command.equalsIgnoreCase("exit") == true) {
			
			if (MainActivity.startAppAd != null) {
				
				// StartApp's back-pressed hook runs before finishing, only when its ad object
				// exists.
				MainActivity.startAppAd.onBackPressed();
				
			}
			
			// Requires MainActivity.instance, which onDestroy clears.
			MainActivity.instance.finish();
			
		} else if (command.equalsIgnoreCase("showinterstitial") == true) {
			
			if (MainActivity.uiHandler != null) {
				
        		MainActivity.uiHandler.sendEmptyMessageDelayed(MainActivity.SHOW_INTERSTITIAL_MSG, 0);
        		
        	}
			
		}
		
		return 1;
		
	}
	
	public static void refreshScreen(int left, int top, int right, int bottom) {
		
		// Calls before onCreate has built the renderer are ignored.
		if (MainActivity.renderer != null) {
			
			MainActivity.renderer.refresh(left, top, right, bottom);
			
		}
		
	}
	
	/**
	 * Returns the stored value, or an empty string when the key is absent; the G-Sensor store is
	 * answered without reading preferences.
	 */
	public static String loadString(String storeName, String key) {
		
		String value = "";
		
		if (storeName.equalsIgnoreCase("G-Sensor")) {
			
			if (MainActivity.instance != null) {
				
				if (key.equalsIgnoreCase("G-X") == true) {
					
					
				} else if (key.equalsIgnoreCase("G-Y") == true) {
					
					
				} else if (key.equalsIgnoreCase("G-Z") == true) {
					
					
				}
				
			}
			
		} else {
			
			SharedPreferences prefs = MainActivity.instance.getSharedPreferences(storeName, MainActivity.MODE_PRIVATE);
			value = prefs.getString(key, "");
			
		}
		
		return value;
		
	}
	
	/**
	 * Keys and values compare case-insensitively; a sound or ads value other than true or false
	 * changes nothing, and 1 is always returned.
	 */
	public static int handleSettings(String key, String value) {
		
		if (key.equalsIgnoreCase("score") == true) {
			
			
		} else if (key.equalsIgnoreCase("sound") == true) {
			
			
			// sound=true unmutes and sound=false mutes, using the flag that writeAudio reads.
			if (value.equalsIgnoreCase("true") == true) {
				
				MainActivity.audio.muted = false;
				
			} else if (value.equalsIgnoreCase("false") == true) {
				
				MainActivity.audio.muted = true;
				
			}
			
		} else if (key.equalsIgnoreCase("ads") == true) {
			
			// The banner change is posted to uiHandler, which runs showBanner or hideBanner;
			// nothing happens before the handler exists.
			if (value.equalsIgnoreCase("true") == true) {
				
				if (MainActivity.uiHandler != null) {
					
	        		MainActivity.uiHandler.sendEmptyMessageDelayed(MainActivity.SHOW_ADS_MSG, 0);
	        		
	        	}
				
			} else if (value.equalsIgnoreCase("false") == true) {
				
				if (MainActivity.uiHandler != null) {
		    		
		    		MainActivity.uiHandler.sendEmptyMessageDelayed(MainActivity.HIDE_ADS_MSG, 0);
	        		
	        	}
				
			}
			
		} else if (key.equalsIgnoreCase("url") == true) {
			
			// The URI opens in whatever activity handles ACTION_VIEW; if none does, startActivity
			// throws ActivityNotFoundException.
			Uri gameLink = Uri.parse(value);
			Intent intentGameLink = new Intent(Intent.ACTION_VIEW, gameLink);
			MainActivity.instance.startActivity(intentGameLink);
			
		}
		
		return 1;
		
	}

}
