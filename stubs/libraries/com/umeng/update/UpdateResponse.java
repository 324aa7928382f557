// Stand-in for the Umeng update service (a service that cannot be had here, not served by any registry).
package com.umeng.update;

/**
 * A newer version of the app and what changed in it.
 */
public class UpdateResponse {
    public String version;
    public String updateLog;

    public UpdateResponse(String version, String updateLog) {
        this.version = version;
        this.updateLog = updateLog;
    }
}
