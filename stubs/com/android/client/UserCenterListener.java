// Stand-in for the ad/analytics/social SDK's sign-in listener (com.android.client); not rebuilt.
package com.android.client;

public interface UserCenterListener {
    void onReceiveLoginResult(boolean success);

    void onReceiveInviteResult(boolean success);

    void onReceiveFriends(String friends);

    void onReceiveLikeResult(boolean success);

    void onReceiveChallengeResult(int result);
}
