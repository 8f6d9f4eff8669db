// Stand-in for AndEngine (org.anddev.andengine), an engine and renderer served by no registry: only the
// members the game calls, written from the game's calls. It draws nothing.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	/**
	 * Only a flag changes here, and nothing sounds; AndEngine plays the track.
	 */
	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
