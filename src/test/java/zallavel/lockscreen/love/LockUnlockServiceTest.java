/*
 * Robolectric tests that drive LockUnlockService through the lock_enable preference, screen-off
 * broadcasts and simulated call states. start() writes the preference before building, so the
 * service sees it from its first create and start. screenOff() broadcasts, runs the main looper
 * and returns the next started activity, or null when nothing reacted. The call-state test shows
 * that the service stops itself when a call goes off-hook and that a start intent is issued again
 * when the call returns to idle. It also shows that this restart cycle ends once lock_enable is
 * false.
 */
package zallavel.lockscreen.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LockUnlockServiceTest {
	/**
	 * Built once per test instance; the phone shadow lets a test push call states to whatever
	 * listener the service registered.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);
	private final ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));

	private ServiceController<LockUnlockService> start(boolean lock) {
		// commit() writes synchronously, so the value is in place before create() runs and reads
		// it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lock_enable", lock).commit();
		// startCommand(0, 1) delivers flags 0 and start id 1, as the system would for a first
		// plain start.
		return Robolectric.buildService(LockUnlockService.class).create().startCommand(0, 1);
	}

	private Intent screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The broadcast is only delivered when the main looper runs, so the started-activity queue
		// is read after the receiver has had its turn.
		ShadowLooper.idleMainLooper();
		return shadowApp.getNextStartedActivity();
	}

	@Test
	public void screenOffStartsLockScreenUntilServiceStops() {
		ServiceController<LockUnlockService> service = start(true);
		Intent lock = screenOff();
		assertEquals(SwipetoUnlock.class.getName(), lock.getComponent().getClassName());
		// A screen-off start comes from a non-activity context, which needs FLAG_ACTIVITY_NEW_TASK
		// to open an activity.
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// Once destroyed, the receiver is gone, so a later screen-off starts nothing and
		// screenOff() returns null.
		service.destroy();
		assertNull(screenOff());
	}

	@Test
	public void callStateRestartsOrStopsService() {
		ServiceController<LockUnlockService> service = start(true);
		// Runs the cycle twice to show that a restarted service again stops on a call and is again
		// restarted afterwards.
		for (int call = 0; call < 2; call++) {
			phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
			assertTrue(shadowOf(service.get()).isStoppedBySelf());
			// Destroying and clearing the start queue leaves only the start intent that the idle
			// state issues below.
			service.destroy();
			shadowApp.clearStartedServices();
			// Something is still listening after the service was destroyed: returning to idle
			// issues a new start intent for LockUnlockService.
			phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
			Intent restart = shadowApp.getNextStartedService();
			assertEquals(LockUnlockService.class.getName(), restart.getComponent().getClassName());
			// The service is rebuilt from the very intent that was issued, as the system would do.
			service = Robolectric.buildService(LockUnlockService.class, restart).create().startCommand(0, 1);
			assertEquals(SwipetoUnlock.class.getName(), screenOff().getComponent().getClassName());
		}
		// With lock_enable off, the last off-hook and idle pair issues no restart and screen-off
		// opens nothing.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lock_enable", false).commit();
		service.destroy();
		shadowApp.clearStartedServices();
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNull(shadowApp.getNextStartedService());
		assertNull(screenOff());

		// A service started during a ringing call with lock_enable false keeps running while the
		// call lasts and stops itself only once the call goes idle.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		LockUnlockService off = start(false).get();
		assertFalse(shadowOf(off).isStoppedBySelf());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(shadowOf(off).isStoppedBySelf());
	}
}
