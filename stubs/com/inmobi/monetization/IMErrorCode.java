package com.inmobi.monetization;

/**
 * Stand-in for the InMobi SDK's error code, handed to the interstitial listener on failure.
 */
public class IMErrorCode {
}
