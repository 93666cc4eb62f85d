// Stand-in for DingRTC (com.ding.rtc): not served, and real-time calls cannot run here; written from this app's calls.
package com.ding.rtc;

/** What joining a channel needs: the channel, app, token and user issued by the server. */
public class DingRtcAuthInfo {
    public String channelId;
    public String appId;
    public String token;
    public String userId;
}
