/*
 * Robolectric tests of how the activity passes onActivityResult to the Facebook session and
 * billing helper stubs, including across recreation and destruction. JUnit makes a new test
 * instance for each test, so each one gets its own freshly set-up activity.
 */
package com.lorvelin.darklands;

import static com.lorvelin.darklands.DarkLandsTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.vending.billing.IabHelper;
import com.facebook.Session;
import com.prinenor.darklands.shield.DarkLandsPrinenor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultsTest
{
	private final ActivityController<DarkLandsPrinenor> controller = Robolectric.buildActivity(DarkLandsPrinenor.class).setup();
	
	@Test
	public void otherRequestCodesChangeNeitherService()
	{
		// A code that neither stub owns leaves the session silent and leaves only the setup line
		// in the billing log.
		controller.get().onActivityResult(1234, Activity.RESULT_OK, null);
		assertEquals(List.of(), logged("AndroidFacebook"));
		assertEquals(List.of("In-app billing set up."), logged("InAppPurchaseService"));
	}
	
	@Test
	public void facebookLoginOpensTheSessionAndItOutlivesRecreation()
	{
		// The stub session opens on an OK result for its login code and tells its registered
		// callback.
		controller.get().onActivityResult(Session.DEFAULT_AUTHORIZE_ACTIVITY_CODE, Activity.RESULT_OK, null);
		assertEquals(List.of("Session state: OPENED"), logged("AndroidFacebook"));
		
		ShadowLog.clear();
		// Recreation saves the session state to the bundle and restores it. The restored session
		// is not CREATED, so resume reports OPENED again without a new login.
		controller.recreate();
		assertEquals(List.of("Session state: OPENED"), logged("AndroidFacebook"));
	}
	
	@Test
	public void purchaseResultStaysUnpaid()
	{
		controller.get().onActivityResult(IabHelper.PURCHASE_REQUEST_CODE, Activity.RESULT_OK, null);
		assertTrue(logged("InAppPurchaseService").contains("Activity result handled by billing."));
		assertEquals(List.of("Purchase not made: nothing is sold here."), logged("IabHelper"));
	}
	
	@Test
	public void destroyDisposesBilling()
	{
		controller.pause().stop().destroy();
		assertEquals(List.of("Disposed."), logged("IabHelper"));
		// After destroy the helper is gone, so this result is not handled and nothing is logged
		// beyond the setup line.
		controller.get().onActivityResult(IabHelper.PURCHASE_REQUEST_CODE, Activity.RESULT_OK, null);
		assertEquals(List.of("In-app billing set up."), logged("InAppPurchaseService"));
	}
}
