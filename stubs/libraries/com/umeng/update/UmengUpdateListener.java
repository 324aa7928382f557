// Stand-in for the Umeng update service (a service that cannot be had here, not served by any registry).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
