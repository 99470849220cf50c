/*
 * Full-screen activity that hosts the native game and several ad SDKs through static state shared
 * with GameBridge and u. onCreate builds the audio holder and GameView, hands the frame buffer to
 * native u.g, then starts the ad SDKs and the banner. Native commands reach the UI as uiHandler
 * messages. Lifecycle, focus and touch events go to native code as numeric codes through u.M. Back
 * and exit paths chain ads before a confirm dialog, carrying pendingShow, pendingCache and
 * exitAllowed between Chartboost delegate callbacks and these methods.
 */
package com.android.api.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.adriano.ferreirailk.snipershooter.R;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.internal.ab;
import com.google.android.gms.internal.z;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Map;
import java.util.Random;

import unnamed.AdListenerAdapter;
import unnamed.AdLog;
import unnamed.AdManagerFactory;
import unnamed.Analytics;
import unnamed.AudioOutput;
import unnamed.EventListenerAdapter;
import unnamed.GameView;
import unnamed.Interstitial;
import unnamed.InterstitialListener;
import unnamed.InterstitialManager;
import unnamed.InterstitialRequest;
import unnamed.RequestData;
import unnamed.VideoAd;
import unnamed.VideoAdListener;
import unnamed.VideoAdRegistry;
import unnamed.VideoAdShowTask;
import unnamed.VideoAdSkippedTask;
import unnamed.VideoAds;

public class MainActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy; GameBridge and the ad callbacks read it, so static
     * paths can see null outside that span.
     */
    public static MainActivity instance = null;
    public static GameBridge bridge = null;
    public static GameView renderer = null;
    public static AudioOutput audio = null;
    /**
     * Message codes that GameBridge posts to uiHandler.
     */
    public static final int HIDE_ADS_MSG = 1;
    public static final int SHOW_ADS_MSG = 2;
    public static final int SHOW_RANDOM_AD_MSG = 4;
    public static final int SHOW_INTERSTITIAL_MSG = 5;
    /**
     * Built during class initialisation with the no-argument constructor, so it binds to the
     * looper of the thread that first loads MainActivity.
     */
    public static Handler uiHandler = new Handler() {
    	@Override
        public final void handleMessage(Message msg) {

        	if (msg.what == HIDE_ADS_MSG) {
        		
        		MainActivity.hideBanner();
        		
        	} else if (msg.what == SHOW_ADS_MSG) {
        		
        		MainActivity.showBanner();
        		
        	} else if (msg.what == SHOW_RANDOM_AD_MSG) {
        		
        		// The two ad messages need a live activity; the banner messages do not, since
        		// showBanner and hideBanner null-check the banner themselves.
        		if (MainActivity.instance != null) {
        			
        			MainActivity.showRandomAd();
        			
        		}
        		
        	} else if (msg.what == SHOW_INTERSTITIAL_MSG) {
        		
        		if (MainActivity.instance != null) {
        			
        			MainActivity.showInterstitialOrLoad();
        			
        		}
        		
        	}

        }
    };
    public static String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";

    /**
     * Created lazily by loadInterstitialAd and then reused; its manager holds the unit ID, the
     * remote ad and the listener.
     */
    public static Interstitial interstitialAd = null;
    
    /**
     * onLoaded shows the ad right after it loads; onFailed falls back to an InMobi interstitial.
     */
    public static InterstitialListener adListener = new InterstitialListener() {
		@Override
		public final void onLoaded() {
			InterstitialManager manager = MainActivity.interstitialAd.manager;
			try {
				// A RemoteException from checkState or show is logged and swallowed, so the game
				// carries on without the ad.
				manager.checkState("show");
				manager.ad.show();
			} catch (RemoteException e) {
				AdLog.warn("Failed to show interstitial.", e);
			}
		}
		@Override
		public final void onFailed() {
			MainActivity.loadIMInterstitial();
		};
    };
    
    public static IMBanner banner = null;
    public static String inmobiAppId = "YOUR_INMOBI_APP_ID";
    public static String bannerPlacementId = "YOUR_INMOBI_BANNER_ID";
    
    public static IMInterstitial interstitial = null;
    /**
     * Shows InMobi interstitials as soon as they load, and hands failures to the Chartboost path
     * through deferInterstitial.
     */
    public static IMInterstitialListener interstitialListener = new IMInterstitialListener() {
    	@Override
    	public final void onDismissInterstitialScreen(IMInterstitial interstitial) {
    		
    	}

    	@Override
    	public final void onInterstitialFailed(IMInterstitial interstitial,
    			IMErrorCode errorCode) {
    		
    		MainActivity.deferInterstitial();
    		
    	}

    	@Override
    	public final void onInterstitialInteraction(IMInterstitial interstitial,
    			Map<String, String> params) {
    		
    		
    	}
    	@Override
    	public final void onInterstitialLoaded(IMInterstitial interstitial) {
    	
    		if (MainActivity.interstitial != null) {
    			
    			MainActivity.interstitial.show();
    			
    		}
    		
    	}

    	@Override
    	public final void onLeaveApplication(IMInterstitial interstitial) {
    		
    		
    	}

    	@Override
    	public final void onShowInterstitialScreen(IMInterstitial interstitial) {
    		
    		
    	}

    };
    
    public static Chartboost chartboost = null;
    /**
     * Set when a back press shows a Chartboost ad; the dismiss callbacks clear it and open the
     * exit dialog.
     */
    public static boolean pendingShow = false;
    /**
     * Set when an interstitial is wanted but none is cached; didCacheInterstitial shows the next
     * one and clears it, and a failed load clears it too.
     */
    public static boolean pendingCache = false;
    /**
     * Only ever set to true, by ExitAllowedCallback; it routes exits and the ad fallbacks through
     * exitGame.
     */
    public static boolean exitAllowed = false;
    public static StartAppAd startAppAd = null;
    
    /**
     * Drives the requested orientation, the side order of w and h in onCreate, and visibility in
     * onConfigurationChanged.
     */
    public boolean landscape = true;
    public FrameLayout rootLayout = null;
    
    /**
     * Creates the interstitial once, then on every call builds a request, creates the remote ad on
     * first use, loads it and attaches adListener.
     */
    private static void loadInterstitialAd() {
    	
    	if (MainActivity.interstitialAd == null) {
    		
    		MainActivity.interstitialAd = new Interstitial(MainActivity.instance);
    		InterstitialManager manager = MainActivity.interstitialAd.manager;
    		// A fresh Interstitial is expected to have no unit ID; finding one throws, because the
    		// ID may be assigned only once.
    		if (manager.adUnitId != null) {
    			throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
    		}
    		manager.adUnitId = MainActivity.adUnitId;
            
    	} 
    	
    	// Always true here, because the block above creates the interstitial when it is missing.
    	if (MainActivity.interstitialAd != null) {
    		
            InterstitialRequest adRequest = new InterstitialRequest.Builder().build();
            InterstitialManager manager = MainActivity.interstitialAd.manager;
            RequestData requestData = adRequest.toRequestData();
            try {
            	// The remote ad is created only on the first load; later calls reuse it and just
            	// reload.
            	if (manager.ad == null) {
            		if (manager.adUnitId == null) {
            			manager.checkState("loadAd");
            		}
            		manager.ad = AdManagerFactory.create(manager.context, new ab(), manager.adUnitId, manager.loadTracker);
            		if (manager.adListener != null) {
            			manager.ad.setAdListener(new AdListenerAdapter(manager.adListener));
            		}
            		if (manager.eventListener != null) {
            			manager.ad.setEventListener(new EventListenerAdapter(manager.eventListener));
            		}
            	}
            	// Tracking data is recorded only when loadAd reports that the request was
            	// accepted.
            	if (manager.ad.loadAd(new z(manager.context, requestData))) {
            		manager.loadTracker.track(requestData.getTrackingData());
            	}
            } catch (RemoteException e) {
            	AdLog.warn("Failed to load ad.", e);
            }
            
            // Attached after the load request, so this adapter replaces any one set when the ad
            // was created; adListener then shows the ad once it loads.
            InterstitialListener listener = MainActivity.adListener;
            try {
            	manager.adListener = listener;
            	if (manager.ad != null) {
            		manager.ad.setAdListener(listener != null ? new AdListenerAdapter(listener) : null);
            	}
            } catch (RemoteException e) {
            	AdLog.warn("Failed to set the AdListener.", e);
            }
    		
    	}
    	
    }
    
    /**
     * Reuses one IMInterstitial and sets the listener again before each load, so the ad shows as
     * soon as it is ready.
     */
    public static void loadIMInterstitial() {
    	
    	if (MainActivity.interstitial == null) {
    		
    		MainActivity.interstitial = new IMInterstitial(MainActivity.instance, MainActivity.inmobiAppId);
    		
    	}
    	
    	MainActivity.interstitial.setIMInterstitialListener(MainActivity.interstitialListener);
		MainActivity.interstitial.loadInterstitial();
    	
    }
    
    /**
     * Shows a cached Chartboost interstitial if there is one, otherwise loads the unit-ID
     * interstitial; either way another Chartboost cache is requested for the next call.
     */
    public static void showInterstitialOrLoad() {
    	
    	// Does nothing until onCreate has set chartboost.
    	if (MainActivity.chartboost == null) {
    		
    		return;
    		
    	}
    	
    	if (MainActivity.chartboost.hasCachedInterstitial() == true) {
	    	
	    	MainActivity.chartboost.showInterstitial();
	    	
	    } else {
	    	
	    	MainActivity.loadInterstitialAd();
	    	
	    }

		MainActivity.chartboost.cacheInterstitial();
    	
    }
    
    public static void deferInterstitial() {
    	
    	if (MainActivity.chartboost == null) {
    		
    		return;
    		
    	}
    	
    	if (MainActivity.chartboost.hasCachedInterstitial() == true) {
	    	
    		MainActivity.chartboost.showInterstitial();
	    	
	    } else {
		
	    	// Unlike showInterstitialOrLoad, a miss sets pendingCache so that didCacheInterstitial
	    	// shows the ad once caching completes.
	    	MainActivity.pendingCache = true;
			
		}

	    MainActivity.chartboost.cacheInterstitial();
    	
    }
    
    /**
     * finish decides whether the activity closes when the video ad finishes or is skipped; the
     * listener closes only when finish is true.
     */
    public static void exitGame(boolean finish) {

    	VideoAdListener exitListener = new VideoAdListener() {
			@Override
			public final void onFinished() {
				
				if (finish == true) {
					
					MainActivity.instance.finish();
					
				}
				
			}
		};

    	if (!MainActivity.exitAllowed) {
    		
    		// Until video ads are available the call only loads an interstitial, and the activity
    		// stays open even when finish is true.
    		MainActivity.loadInterstitialAd();
    		
    		return;
    		
    	}

    	VideoAd videoAd = new VideoAd();

    	videoAd.callback = exitListener;

    	// With no ready video, a VideoAdSkippedTask is created, the state is set to 2 and the
    	// callback runs at once, so finish=true closes immediately.
    	if (!videoAd.isReady()) {
    		
    		new VideoAdSkippedTask(videoAd, VideoAdRegistry.host);
	        videoAd.state = 2;

	        if (videoAd.callback != null) {
	        	
	        	videoAd.callback.onFinished();
	        	
	        }

	        return;
	        
    	}

    	// When the registry is busy, busy is cleared while the show is attempted; if the host
    	// rejects the ad, the callback runs and busy is restored.
    	if (VideoAdRegistry.busy == true) {
    		
    		new VideoAdShowTask(videoAd, VideoAdRegistry.host);
    		VideoAdRegistry.busy = false;

    		videoAd.start();

    		if (VideoAdRegistry.host.handle(videoAd) == false) {
    			
    			if (videoAd.callback != null) {
    				
    				videoAd.callback.onFinished();
    				
    			}
    			
    			VideoAdRegistry.busy = true;

    			return;
    			
    		}
    		
    	}

    	// Reached when a ready ad went to the host or the registry was not busy; the callback is
    	// not run on this path.
    	videoAd.state = 4;
    	
    }
    
    public static void showRandomAd() {
    	
    	// nextInt(3) gives 0, 1 or 2 with equal odds: 0 tries Chartboost and its fallbacks, 1 the
    	// unit-ID interstitial and 2 the InMobi one.
    	int adNumber = new Random().nextInt(3);
    	
    	if (adNumber == 0) {
    		
    		MainActivity.showMoreAppsOrAd();
    		
    	} else if (adNumber == 1) {
    		
    		MainActivity.loadInterstitialAd();
    		
    	} else {
    		
    		MainActivity.loadIMInterstitial();
    		
    	}
    	
    }
    
    /**
     * Tries in order a cached more-apps page, a cached interstitial, a video ad without finishing,
     * then StartApp; each shown ad is re-cached or reloaded at once. Needs chartboost from
     * onCreate.
     */
    public static void showMoreAppsOrAd() {
    	
    	if (MainActivity.chartboost.hasCachedMoreApps() == true) {
	    	
	    	MainActivity.chartboost.showMoreApps();
	    	MainActivity.chartboost.cacheMoreApps();
	            
	    } else if (MainActivity.chartboost.hasCachedInterstitial() == true) {
	    	
	    	MainActivity.chartboost.showInterstitial();
	    	MainActivity.chartboost.cacheInterstitial();
	    
	    } else if (MainActivity.exitAllowed == true) {
	    	
	    	MainActivity.exitGame(false);
	    	
	    } else {
	    	
	    	if (MainActivity.startAppAd != null) {
	            
	    		// The ad is shown first and the next one loaded right after, so a later call has
	    		// one ready.
	    		MainActivity.startAppAd.showAd();
	            MainActivity.startAppAd.loadAd();
	            
	    	}
	    	
	    }
    	
    }
    
    public static void showBanner() {
    	
    	if (MainActivity.banner != null) {

    		// Showing has no size check, so a banner that has not been laid out yet can still be
    		// made visible.
    		MainActivity.banner.setVisibility(View.VISIBLE);
    		
    	}
    	
    }
    
    public static void hideBanner() {
    	
    	// Hides only a banner that has been laid out with a nonzero size; a banner that has not
    	// been measured keeps its visibility.
    	if (MainActivity.banner != null && MainActivity.banner.getWidth() > 0 && MainActivity.banner.getHeight() > 0) {

    		MainActivity.banner.setVisibility(View.INVISIBLE);
    		
    	}
    	
    }
    
    @Override
    public void onConfigurationChanged(Configuration config) {
    	
    	super.onConfigurationChanged(config);
    	
    	// The activity is visible only while the orientation matches landscape; any other
    	// orientation value leaves visibility unchanged.
    	if (this.landscape == true) {
    		
    		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        		
        		this.setVisible(true);
        		
        	} else if(config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        	    
        		this.setVisible(false);
        	    
        	}
    		
    	} else {
    		
    		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
        		
        		this.setVisible(true);
        		
        	} else if(config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        	    
        		this.setVisible(false);
        	    
        	}
    		
    	}
    	
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so GameBridge and the ad setup below can reach this activity.
        MainActivity.instance = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hardware volume keys then adjust the music stream that the game's AudioTrack plays on.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics dimensions = new DisplayMetrics();
        display.getMetrics(dimensions);
        
        int w = 0;
        int h = 0;
        
        if (this.landscape == true) {
        
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        // Sorting the two display sides makes w the long side whatever the current rotation: a
	        // 720x1280 report gives w=1280 and h=720.
	        w = Math.max(dimensions.widthPixels, dimensions.heightPixels);
	        h = Math.min(dimensions.widthPixels, dimensions.heightPixels);
	        
        } else {
        	
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        w = Math.min(dimensions.widthPixels, dimensions.heightPixels);
	        h = Math.max(dimensions.widthPixels, dimensions.heightPixels);
	        
        }
        
        this.rootLayout = new FrameLayout(this);
        MainActivity.audio = new AudioOutput();
        // RGB_565 frame buffer of w by h pixels, handed to native code on the next line.
        MainActivity.renderer = new GameView(this, w, h, Bitmap.Config.RGB_565);
		// Native init gets the SDK level, the size, the frame buffer and a u instance, so it must
		// come after GameView is built.
		u.g(Build.VERSION.SDK_INT, w, h, MainActivity.renderer.getFrameBuffer(), new u());
        this.rootLayout.addView(MainActivity.renderer);
        this.setContentView(this.rootLayout);
        
        MainActivity.chartboost = Chartboost.sharedChartboost();
        MainActivity.chartboost.onCreate(this, "YOUR_CHARTBOOST_APP_ID", 
        		"YOUR_CHARTBOOST_APP_SIGNATURE", this.chartboostDelegate);
        // Interstitial and more-apps content is cached right after the session starts, so the
        // first back press may already find one.
        MainActivity.chartboost.startSession();
        MainActivity.chartboost.cacheInterstitial();
	    MainActivity.chartboost.cacheMoreApps();
	    
	    InMobi.initialize(MainActivity.instance, MainActivity.inmobiAppId);
	    StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
	    MainActivity.startAppAd = new StartAppAd(this);
	    MainActivity.startAppAd.loadAd();
	    
	    VideoAds.configure(this, "version:1.2,store:google", "YOUR_VIDEO_APP_ID", "YOUR_VIDEO_ZONE_ID");
	    // This listener is what later sets exitAllowed and turns on the video exit path.
	    VideoAds.addAvailabilityListener(new ExitAllowedCallback(this));
	    
	    MainActivity.banner = new IMBanner(MainActivity.instance, MainActivity.bannerPlacementId, 15);
	    float density = getResources().getDisplayMetrics().density;
	    // A 320x50 dp banner converted to pixels: at density 2.0 it is 640x100.
	    int bannerHeight = (int) (50.0f * density);
    	int bannerWidth = (int) (320.0f * density);
    	FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerWidth, bannerHeight);
    	bannerParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // View.setAlpha exists only from Honeycomb on, so older devices show the banner opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            MainActivity.banner.setAlpha(0.7f);
        }
        // Added after GameView, so the banner draws over the top-right corner of the game.
        this.rootLayout.addView(MainActivity.banner, bannerParams);
        MainActivity.banner.setRefreshInterval(60);
    	MainActivity.banner.loadBanner();
    	MainActivity.banner.setVisibility(IMBanner.VISIBLE);
        
        // The first interstitial is requested at startup and shown by adListener as soon as it
        // loads.
        MainActivity.loadInterstitialAd();
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	if (MainActivity.chartboost != null) {
    		
	    	MainActivity.chartboost.onStart(this);
	    	
	    } 
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	if (MainActivity.startAppAd != null) {
            
            MainActivity.startAppAd.onPause();
            
        } 
    	
    	Analytics.stopSession(this);
    	// Pause and resume send codes 5 and 6 to native code; onWindowFocusChanged sends the same
    	// pair.
    	u.M(5, 0, 0);
    	VideoAds.pause(this);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	if (MainActivity.startAppAd != null) {
            
            MainActivity.startAppAd.onResume();
            
		}
    	
    	MainActivity.showBanner();
    	
    	Analytics.startSession(this, "YOUR_ANALYTICS_API_KEY");
    	u.M(6, 0, 0);
    	VideoAds.resume();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	if (MainActivity.chartboost != null) {
    		
	    	MainActivity.chartboost.onStop(this);
	    	
	    }
    }
    
    @Override
    public void onDestroy() {
    	
    	if (MainActivity.banner != null) {

    		MainActivity.banner.destroy();
    		
    	}
    	
    	// The banner is destroyed and code 7 goes to native code before super.onDestroy; instance
    	// is cleared last, after which GameBridge paths that read it see null.
    	u.M(7, 0, 0);
    	super.onDestroy();
    	if (MainActivity.chartboost != null) {
    		
	    	MainActivity.chartboost.onDestroy(this);
	    	
	    }
    	MainActivity.instance = null;
    	
    }
    
    @Override
    public void onBackPressed() {
        
    	// Chartboost handles the press first; if it did not consume it, a cached ad is shown with
    	// pendingShow set so that its dismissal opens the exit dialog, otherwise the dialog opens
    	// at once.
    	if (!MainActivity.chartboost.onBackPressed()) {
        	
            if (MainActivity.chartboost.hasCachedInterstitial() == true) {
            	
            	MainActivity.pendingShow = true;
            	MainActivity.chartboost.showInterstitial();
            	MainActivity.chartboost.cacheInterstitial();
            	
            } else if (MainActivity.chartboost.hasCachedMoreApps() == true) {
            	
            	MainActivity.pendingShow = true;
            	MainActivity.chartboost.showMoreApps();
            	MainActivity.chartboost.cacheMoreApps();
            	
            } else {
            	
            	this.confirmExit();
            	
            }
            
        }
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	if (keyCode == KeyEvent.KEYCODE_MENU) {
    		
    		// Menu takes the video exit path without finishing the activity.
    		MainActivity.exitGame(false);
    		
    		return true;
    		
    	} else if (keyCode == KeyEvent.KEYCODE_BACK && MainActivity.interstitial != null) {
    		
    		IMInterstitial.State interstitialState = MainActivity.interstitial.getState();
    		// Back is swallowed while an InMobi interstitial is active or ready.
    		if (interstitialState == IMInterstitial.State.ACTIVE || interstitialState == IMInterstitial.State.READY) {
    			
    			return true;
    			
    		}
    		
    	}
    	
    	return super.onKeyDown(keyCode, event);
    	
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent e) {

    	// Only down, up and move reach native code, as codes 1, 2 and 3 with truncated pixel
    	// coordinates; pointer actions carry extra bits in getAction and go to the superclass.
    	int action = e.getAction();
    	int x = (int) e.getX();
    	int y = (int) e.getY();
    	
    	if (action == MotionEvent.ACTION_MOVE) {
    		
    	    u.M(3, x, y);
    		
    	} else if (action == MotionEvent.ACTION_DOWN) {
    		
    		u.M(1, x, y);
    		
	    } else if (action == MotionEvent.ACTION_UP) {
	    	
	    	u.M(2, x, y);
	    	
	    } else {
    	
    		return super.onTouchEvent(e);
    		
    	}
    	
    	return true;
    	
    }
    
    /**
     * Exit dialog: More shows an ad, YES leaves, and NO cancels the dialog.
     */
    private void confirmExit() {
        
        // prepare the alert box
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

        // set the message to display
        alertbox.setTitle("Info");
        alertbox.setMessage("Are you sure Exit ?");
        alertbox.setIcon(R.drawable.sl_icon_pic);
        
        //More Button
        alertbox.setPositiveButton("More", new DialogInterface.OnClickListener() {
              // do something when the button is clicked
              public void onClick(DialogInterface dialog, int which) {
                  MainActivity.showMoreAppsOrAd();
              }
          });

        // set a neutral/yes button and create a listener
        alertbox.setNeutralButton("YES", new DialogInterface.OnClickListener() {

            // do something when the button is clicked
            public void onClick(DialogInterface dialog, int which) {
            	
            	// With video ads available, exitGame(true) finishes after the video; otherwise
            	// StartApp's back hook runs and the activity finishes at once.
            	if (MainActivity.exitAllowed) {
            		
            		MainActivity.exitGame(true);
            		
            		return;
            		
            	}
            	
            	if (MainActivity.startAppAd != null) {
                    
                    MainActivity.startAppAd.onBackPressed();
                    
            	} 
                       
            	MainActivity.instance.finish();
            	
            }
        });

        // set a negative/no button and create a listener
        alertbox.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            // do something when the button is clicked
            public void onClick(DialogInterface dialog, int which) {
            	
            	dialog.cancel();
            	
            }
        });

        // display box
        alertbox.show();

    }
    
    /**
     * Chartboost callbacks: dismissals re-cache and, after a back-press ad, reopen the exit
     * dialog; cache results consume pendingCache.
     */
    public ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

        @Override
        public void didDismissInterstitial(String location) {
        	
        	// Re-cached on every dismissal, so the next back press or showInterstitialOrLoad can
        	// find an ad.
        	MainActivity.chartboost.cacheInterstitial();
        	
        	if (MainActivity.pendingShow == true) {
        		
        		MainActivity.pendingShow = false;
        		MainActivity.this.confirmExit();
        		
        	}
        	
        }
        
        @Override
        public void didCacheInterstitial(String location) {
        	
        	if (MainActivity.pendingCache == true) {
        		
        		MainActivity.pendingCache = false;
        		// The deferred show happens here once the cache arrives, and the next interstitial
        		// is requested straight away.
        		MainActivity.chartboost.showInterstitial();
        		MainActivity.chartboost.cacheInterstitial();
        		
        	}
        	
        }

        @Override
        public void didFailToLoadInterstitial(String location) {
        	
        	if (MainActivity.pendingCache == true) {
        		
        		// A failed load clears the pending show and asks for one more cache, which no
        		// longer shows by itself.
        		MainActivity.pendingCache = false;
        		MainActivity.chartboost.cacheInterstitial();
        		
        	}
        	
        }
        
        @Override
        public void didDismissMoreApps() {
        	
        	// Mirrors didDismissInterstitial for the more-apps page.
        	MainActivity.chartboost.cacheMoreApps();
        	
        	if (MainActivity.pendingShow == true) {
        		
        		MainActivity.pendingShow = false;
        		MainActivity.this.confirmExit();
        		
        	}
        	
        }

        @Override
        public void didCacheMoreApps() {
        	
        	
        }

        @Override
        public void didFailToLoadMoreApps() {
        	
        	MainActivity.chartboost.hasCachedMoreApps();
        	
        }

        @Override
        public void didFailToLoadUrl(String error) {
        	
        	
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
        	
        	// All of the should hooks return true, allowing every request and display.
        	return true;
        	
        }

        @Override
        public boolean shouldDisplayLoadingViewForMoreApps() {
        	
        	return true;
        	
        }

        @Override
        public boolean shouldDisplayMoreApps() {
        	
            return true;
        	
        }

        @Override
        public void didClickInterstitial(String location) {
        	
        	
        }

        @Override
        public void didClickMoreApps() {
        	
        	
        }

        @Override
        public void didCloseInterstitial(String location) {
    
        	
        }

        @Override
        public void didCloseMoreApps() {
        	
        	
        }

        @Override
        public boolean shouldRequestInterstitial(String location) {
        	
        	return true;
        	
        }

        @Override
        public boolean shouldRequestInterstitialsInFirstSession() {
        	
        	return true;
        	
        }

        @Override
        public boolean shouldRequestMoreApps() {
        	
        	return true;
        	
        }

        @Override
        public void didShowInterstitial(String location) {
        	
        	
        }

        @Override
        public void didShowMoreApps() {
        	
        	
        }
    };
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
      if (hasFocus) {
    	  
        // Focus gain resumes native code and re-shows the banner; focus loss sends the same code
        // as onPause.
        u.M(6, 0, 0);
        MainActivity.showBanner();
        
      } else {
    	  
        u.M(5, 0, 0);
        
      }
      super.onWindowFocusChanged(hasFocus);
    }

}
