// Stand-in for the Umeng update service (a service that cannot be had here, not served by any registry).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
