package c.c.b.b.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK (no network, no ads): the settings manager behind {@code rt.c_4}. Start-up
 * ({@code b()}) completes at once through the completion listener given to {@code Y2}.
 */
public class ls {

    public qt a;

    public void Y2(qt listener) throws RemoteException {
        a = listener;
    }

    public void D3(i50 adapters) throws RemoteException {
    }

    public void b() throws RemoteException {
        a.a();
    }

    public void g2(String unit, com.google.android.gms.dynamic.IObjectWrapper context) throws RemoteException {
    }
}
