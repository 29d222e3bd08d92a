// Stand-in for the ad SDK's ad request (no ad network here): it carries nothing.
package com.google.ads;

public class AdRequest {
}
