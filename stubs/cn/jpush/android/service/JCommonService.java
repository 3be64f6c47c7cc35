// Stand-in for the JPush SDK (not served by any registry): the service the app declares for the push SDK.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service with nothing to do: there is no push connection to keep.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
