package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's ad size, handed to AdManagerFactory.create; it carries nothing here.
 */
public class ab {
}
