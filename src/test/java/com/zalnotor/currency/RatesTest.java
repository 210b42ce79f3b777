/*
 * Serves rate JSON from a local HTTP server to check what a download changes: the stored rates,
 * the shown rows and the toast, and what happens when the activity is gone or the server answers
 * badly.
 */
package com.zalnotor.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.zalnotor.currency.utils.ApiConstants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import ratesserver.RatesServer;

public class RatesTest extends AppTestBase {
    private HttpServer server;

    @After
    public void stopServer() {
        // Tests that never call serve leave server null.
        if (server != null) server.stop(0);
    }

    private void serve(String rates) throws Exception {
        // Writing to a temp file lets each test serve its own JSON through RatesServer.start,
        // which takes a file path.
        Path file = Files.createTempFile("rates", ".json");
        Files.write(file, rates.getBytes(StandardCharsets.UTF_8));
        server = RatesServer.start(file);
        ApiConstants.RatesUrl = RatesServer.url(server);
    }

    @Test
    public void downloadedRatesAreStoredAndShown() throws Exception {
        serve("[{\"code\":\"USD\",\"source\":\"test\",\"update_time\":\"2026-12-10\",\"currency_num\":20},"
                + "{\"code\":\"EUR\",\"source\":\"test\",\"update_time\":\"2026-12-10\",\"currency_num\":10}]");
        startApp();
        waitForToast(5000);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rates_updated), ShadowToast.getTextOfLatestToast());
        // Only USD and EUR change; EUR reads 100 × 10 ÷ 20 = 50, and the other rows follow the new
        // USD rate.
        assertEquals("CNY 500, HKD 548, JPY 10,700, EUR 50, GBP 53.5", rows());
        assertEquals(1, currency("EUR").getIsSelected());
        assertEquals("US Dollar", fragment.localNameView.getText().toString());
    }

    @Test
    public void ratesArrivingAfterTheUserLeftAreStoredQuietly() throws Exception {
        startApp();
        // Serving starts after startApp, so the start-up download still hit the closed port.
        serve("[{\"code\":\"EUR\",\"source\":\"test\",\"update_time\":\"2026-12-10\",\"currency_num\":10}]");
        fragment.refreshButton.performClick();
        mainController.pause().stop().destroy();
        // The wait gives the download time to finish; no toast appears once the activity is
        // destroyed, yet the rate is stored.
        waitForToast(1500);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(10, currency("EUR").getRate(), 0);
    }

    @Test
    public void unreachableOrBrokenServerChangesNothing() throws Exception {
        startApp();
        serve("<html>not rates</html>");
        fragment.refreshButton.performClick();
        waitForToast(1500);
        ApiConstants.RatesUrl = "http://127.0.0.1:1/currency/data/currency_rate_all.json";
        fragment.refreshButton.performClick();
        waitForToast(1500);
        // Neither failure raises a toast, so each wait ran its full 1.5 seconds.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("CNY 710.23, HKD 778.41, JPY 15,198.86, EUR 86.51, GBP 75.99", rows());
    }
}
