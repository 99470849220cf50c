/*
 * Static entry points for the native gameset library. The short-named Java methods forward to
 * GameBridge for audio, storage, commands, settings and screen refresh, while C, M and g are
 * implemented in native code and called from MainActivity.
 */
package com.android.api.org;

// Bridge bound to the native "gameset" library; class and method names are resolved by the native code.
public class u {
	
	static {
		
		// Runs when u is first initialised, so the library is loaded before any native method can
		// be called.
		System.loadLibrary("gameset");
		
	}
	
	public static int y(short[] samples, int length) {
		
		return GameBridge.writeAudio(samples, length);
		
	}
	
	public static int n(int rate, int channels, int bits, int length) {
		
		return GameBridge.initAudioTrack(rate, channels, bits, length);
		
	}
	
	public static void e() {

		GameBridge.muteSound();
		
	}
	
	public static void o() {
		
		GameBridge.releaseAudio();
		
	}
	
	public static int m(String key, String value) {
		
		return GameBridge.handleSettings(key, value);
		
	}
	
	public static void t(int left, int top, int right, int bottom) {
		
		GameBridge.refreshScreen(left, top, right, bottom);
		
	}
	
	public static int i(String command) {
		
		return GameBridge.handleCommand(command);
		
	}
	
	public static void s() {

		GameBridge.unmuteSound();
		
	}
	
	public static int d(String storeName, String key, String value) {
		
		return GameBridge.saveString(storeName, key, value);
		
	}
	
	public static String v(String storeName, String key) {
		
		return GameBridge.loadString(storeName, key);
		
	}
	
	public static native void C()
	;

	/**
	 * MainActivity passes a code with two ints: 1, 2 and 3 carry touch coordinates, while 5, 6 and
	 * 7 pass zeros from lifecycle and focus changes.
	 */
	public static native int M(int code, int param1, int param2)
	;

	/**
	 * Called once from onCreate, after GameView exists.
	 */
	public static native int g(int sdkVersion, int width, int height, Object frameBuffer, Object bridge)
	;


}
