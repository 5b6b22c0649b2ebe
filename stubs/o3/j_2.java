// Stand-in for Play services' API base (not served here): a call made on a connected client.
package o3;

import android.os.RemoteException;

public interface j_2<A, T> {
    void a(A client, T source) throws RemoteException;
}
