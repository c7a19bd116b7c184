/*
 * Binder base class that checks the interface token on app-defined transactions and lets Binder
 * handle system codes. Anything left over goes to handleTransaction, which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to LAST_CALL_TRANSACTION must carry this interface's token
        if (code <= 0xffffff) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return handleTransaction(code, data, reply);
    }

    /**
     * Returns false by default, marking the code as not handled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public InterfaceBinder(String descriptor) {
        // Registering itself makes queryLocalInterface with this descriptor return this object to
        // in-process callers.
        attachInterface(this, descriptor);
    }
}
