/*
 * Tests AdjustReporter's init and test-user check through the messages it logs under "Adjust".
 * AdKeys fields are static, so construction saves the five secret values and restoreKeys puts them
 * back after each test.
 */
package master.app.libad.report;

import static com.app.master.betterpic.BeautyApplicationTest.adjustLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import master.app.libad.config.AdKeys;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] keys = {AdKeys.SECRET_ID, AdKeys.SECRET_INFO1, AdKeys.SECRET_INFO2, AdKeys.SECRET_INFO3, AdKeys.SECRET_INFO4};

    @After
    public void restoreKeys() {
        AdKeys.SECRET_ID = keys[0];
        AdKeys.SECRET_INFO1 = keys[1];
        AdKeys.SECRET_INFO2 = keys[2];
        AdKeys.SECRET_INFO3 = keys[3];
        AdKeys.SECRET_INFO4 = keys[4];
    }

    @Test
    public void appSecretOnlyWhenAllPartsNumeric() {
        AdKeys.SECRET_ID = "1";
        AdKeys.SECRET_INFO1 = "22";
        AdKeys.SECRET_INFO2 = "333";
        AdKeys.SECRET_INFO3 = "4444";
        AdKeys.SECRET_INFO4 = "55555";
        // Each init logs again; only the newest line is checked.
        AdjustReporter.getInstance().init(app);
        // All five values are digits, so the secret must be set.
        assertTrue(adjustLog().endsWith("appSecret=set\n"));

        // One letter in one part is enough to leave it unset.
        AdKeys.SECRET_INFO3 = "44a4";
        AdjustReporter.getInstance().init(app);
        assertTrue(adjustLog().endsWith("appSecret=unset\n"));
    }

    @Test
    public void testUserReportedOnce() {
        String event = "trackEvent " + AdKeys.TEST_USER_EVENT_TOKEN;
        // the started app has checked this unmarked device already
        String before = adjustLog();
        // Start-up found no test device, so no event has been sent and the stored time is 0.
        assertFalse(before.contains(event));
        assertEquals(0, ReportPrefs.getInstance(app).getTestEventTime());

        // A device name the check must treat as a test device.
        ShadowBuild.setDevice("phone-TEST123");
        AdjustReporter.getInstance().checkTestUser(app);
        String once = adjustLog();
        // Exactly one new log line, the event.
        assertEquals(before + event + "\n", once);
        assertNotEquals(0, ReportPrefs.getInstance(app).getTestEventTime());

        // The stored time now blocks a second report.
        AdjustReporter.getInstance().checkTestUser(app);
        assertEquals(once, adjustLog());
    }
}
