// Stand-in for AndEngine (org.anddev.andengine), an engine and renderer served by no registry: only the
// members the game calls, written from the game's calls. It draws nothing.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Opens the asset (an IOException if it is missing) and hands back music for it. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
		// Only the asset's existence is checked here; AndEngine plays it through a media player.
		in.close();
		final Music music = new Music();
		pMusicManager.mMusics.add(music);
		return music;
	}
}
