/*
 * Builds the Retrofit instances for the two servers; every call builds a new instance, and nothing
 * is cached.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dalnetra.game.FreeQRScannerBarcodeScanner.MyAppControl;

import retrofit2.Retrofit;

/**
 * Retrofit clients. Replies are read as raw ResponseBody, so no converter is added. Callbacks run
 * on the main thread, as the callers touch views and show dialogs from them.
 */
public class ApiClient {

    /** Client for the config server at MyAppControl.baseUrl. */
    public static Retrofit getClient() {
        return getCustomClient(MyAppControl.baseUrl);
    }

    /** Client for the given base URL (the custom-ads server). */
    public static Retrofit getCustomClient(String url) {
        // Retrofit rejects a base URL whose path does not end in "/". The executor posts each
        // callback to the main looper instead of running it on the network thread.
        return new Retrofit.Builder()
                .baseUrl(url)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }
}
