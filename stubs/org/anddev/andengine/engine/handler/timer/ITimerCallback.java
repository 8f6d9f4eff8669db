// Stand-in for AndEngine (org.anddev.andengine), an engine and renderer served by no registry: only the
// members the game calls, written from the game's calls. It draws nothing.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
