// Stand-in for AndEngine (org.anddev.andengine), an engine and renderer served by no registry: only the
// members the game calls, written from the game's calls. It draws nothing.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	final ArrayList<Music> mMusics = new ArrayList<Music>();
}
