package net.privovik.sushitycoonlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the game as a user does here, inside its host Robolectric, and reports the screen after the
 * launch and after each step of -Dplay="tap X Y; wait S; ...". It only does the host's part.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		Host host = new Host();
		System.out.print("launch\n" + host.screen());
		for (String step : System.getProperty("play", "").split(";")) {
			String[] w = step.trim().split("\\s+");
			if (w[0].equals("tap")) {
				host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			} else if (w[0].equals("wait")) {
				host.waitSeconds(Double.parseDouble(w[1]));
			} else {
				continue;
			}
			System.out.print(step.trim() + "\n" + host.screen());
		}
	}
}
