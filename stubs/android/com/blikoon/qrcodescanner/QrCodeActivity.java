package com.blikoon.qrcodescanner;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the camera QR scanner, which needs a device camera. It scans nothing and returns
 * no result; a test hands MerchantDetails the scanner's result instead.
 */
public class QrCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
