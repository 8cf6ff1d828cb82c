/*
 * Checks that audio ad loads report failures to the listener, and that a cancelled load logs once
 * and notifies nothing. Each test starts loads through AdController, then drains the paused
 * executor and the main looper so results reach the listener before any assertion.
 */
package com.zallerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

	private final StringBuilder heard = new StringBuilder();
	private final PausedExecutorService executor = new PausedExecutorService();
	private AdController controller;

	@Before
	public void setUp() {
		// Background work waits here until finishTasks runs it.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		// Records each listener method name called, in call order, so all callbacks compare as one
		// string.
		AdAudioListener listener = (AdAudioListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AdAudioListener.class }, (proxy, method, args) -> heard.append(method.getName()));
		controller = new AdController(RuntimeEnvironment.getApplication(), listener);
	}

	private void finishTasks() {
		executor.runAll();
		// Idling the main looper delivers completion callbacks that the background work posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadingReportsFailureToListener() throws Exception {
		// The test expects result 3 for this unreachable address and 2 for the unparseable text.
		AdAudioTask wellFormed = controller.loadAudioAd("http://127.0.0.1:9/ad.mp3");
		AdAudioTask malformed = controller.loadAudioAd("no url");
		finishTasks();
		assertEquals("onAdFailedonAdFailed", heard.toString());
		assertEquals(3, (int) wellFormed.get());
		assertEquals(2, (int) malformed.get());
	}

	@Test
	public void cancellingLogsAndTellsListenerNothing() {
		controller.loadAudioAd("http://127.0.0.1:9/ad.mp3").cancel(true);
		finishTasks();
		assertEquals(1, ShadowLog.getLogsForTag("LBAdController").size());
		assertEquals("", heard.toString());
	}
}
