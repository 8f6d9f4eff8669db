// Stand-in for the ad service (com.google.ads), served by no registry: only the members the game
// calls. It shows no ad.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
