/*
 * Runs the app once against a local HTTP server that serves the rates JSON file, waits up to five
 * seconds for the download's toast, then prints the base line and every laid-out converter row; it
 * asserts nothing.
 */
package com.zalnotor.currency;

import com.sun.net.httpserver.HttpServer;
import com.zalnotor.currency.utils.ApiConstants;

import org.junit.Test;

import java.nio.file.Paths;

import base.CurrencyAdapter;
import ratesserver.RatesServer;

// The README's start command: the app from SplashActivity, with rates from the stand-in server; prints the converter.
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        HttpServer server = RatesServer.start(Paths.get("stubs/currency_rate_all.json"));
        ApiConstants.RatesUrl = RatesServer.url(server);
        startApp();
        waitForToast(5000);
        server.stop(0);
        // The server is already stopped here; printing only reads views that were filled by then.
        System.out.println("\n" + fragment.codeView.getText() + "  " + fragment.localNameView.getText() + "  "
                + fragment.symbolView.getText() + " " + fragment.amountInput.getText());
        // Only rows the RecyclerView has laid out are counted, so rows off screen are not printed.
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            CurrencyAdapter.ViewHolder row = (CurrencyAdapter.ViewHolder)
                    fragment.recyclerView.getChildViewHolder(fragment.recyclerView.getChildAt(i));
            System.out.println("  " + row.code.getText() + "  " + row.name.getText() + "  " + row.amount.getText());
        }
    }
}
