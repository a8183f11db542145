package com.welsalia.common.data.bean;

import androidx.lifecycle.MutableLiveData;

/**
 * The signed-in user (LoginResp.user_info, AhzyApi.queryUserInfo); kept by AuthTokenStore.
 * mStatus is the membership (VIP) flag, expireTime its end "yyyy-MM-dd HH:mm:ss".
 * loginType ("WECHAT", "QQ", ...) is only held in memory.
 */
public class User {
    private long packetId;
    private boolean mStatus;
    private String expireTime;
    private String nickName;
    private String avatarUrl;
    private final transient MutableLiveData<String> loginType = new MutableLiveData<>();

    public long getPacketId() { return packetId; }
    public void setPacketId(long packetId) { this.packetId = packetId; }
    public boolean getMStatus() { return mStatus; }
    public void setMStatus(boolean mStatus) { this.mStatus = mStatus; }
    public String getExpireTime() { return expireTime; }
    public void setExpireTime(String expireTime) { this.expireTime = expireTime; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public MutableLiveData<String> getLoginType() { return loginType; }
}
