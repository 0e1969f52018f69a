/*
 * Reads the advertising id by binding to Google Play services' advertising-id service, making one
 * binder call that returns the id as a string, and unbinding. The connection callback arrives on
 * the main thread and hands the binder over through a one-slot queue while the caller blocks on
 * it. A call made from the main thread would therefore wait on the very thread that must deliver
 * the binder, so such calls are refused up front.
 */
package cool.uuu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Reads the advertising id from Google Play services' advertising-id service; must run off the
 * main thread, which delivers the service's binder.
 */
public class AdvertisingIdClient {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static String getGoogleAdId(Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Cannot be called from the main thread");

        // Capacity one: offer never blocks the main thread, and any later binder is dropped.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE))
            throw new IOException("Google Play services not available");
        try {
            // Waits at most ten seconds. On a timeout the outer finally still unbinds.
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) throw new TimeoutException("Google Play services did not connect");
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(1, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply, before
                // the string is read.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } finally {
            // Runs on success, timeout or failure alike, because bindService returned true and the
            // connection must be released.
            context.unbindService(connection);
        }
    }
}
