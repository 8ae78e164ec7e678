/*
 * Tests CountryChecker against a local HTTP server, DisplayUtils under fixed screen qualifiers,
 * and TemperatureReader with preset samples. CountryChecker.lookupUrl and FloatAverager's samples
 * are static, so tearDown restores the URL, stops the server and empties the samples after every
 * test.
 */
package master.app.libad.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.app.master.betterpic.ui.DisplayUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved at construction so tearDown can undo the redirect.
     */
    private final String lookupUrl = CountryChecker.lookupUrl;
    private HttpServer server;

    @After
    public void tearDown() {
        CountryChecker.lookupUrl = lookupUrl;
        if (server != null) {
            server.stop(0);
        }
        FloatAverager.getInstance().samples.clear();
    }

    private CountryChecker answering(final String body) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every request under /json with status 200 and the fixed body.
        server.createContext("/json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Points the lookup at this server instead of the outside network.
        CountryChecker.lookupUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
        return CountryChecker.getInstance(app);
    }

    @Test
    public void countryFromLookup() throws Exception {
        CountryChecker checker = answering("{\"countryCode\":\"GB\"}");
        assertEquals("GB", checker.fetchCountryCode());
        // GB is not US, so the check must be false.
        assertFalse(checker.isInUnitedStates(app));
    }

    @Test
    public void failedLookupFallsBackToBrazil() throws Exception {
        CountryChecker checker = answering("not json");
        // The test expects an empty code when the reply is not JSON, and Brazil to be assumed
        // then.
        assertEquals("", checker.fetchCountryCode());
        assertTrue(checker.isInBrazil(app));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void screenMetrics() {
        // 360 dp at hdpi density 1.5 gives 540 px.
        assertEquals(540, DisplayUtils.getScreenWidth(app));
        assertEquals(1.5f, DisplayUtils.getDensity(app), 0f);
        // 3 dp times 1.5 is 4.5, and the expected 5 shows it rounds up.
        assertEquals(5, DisplayUtils.dpToPx(app, 3));
    }

    @Test
    public void temperatureRatio() {
        // With no samples the ratio must still fall between 0.03 and 0.07.
        assertTrue(TemperatureReader.getInstance().getTemperatureRatio() >= 0.03f);
        assertTrue(TemperatureReader.getInstance().getTemperatureRatio() <= 0.07f);
        FloatAverager.getInstance().samples.add(40f);
        FloatAverager.getInstance().samples.add(50f);
        // The two samples average 45, and the expected ratio is 0.45.
        assertEquals(0.45f, TemperatureReader.getInstance().getTemperatureRatio(), 0f);
    }
}
