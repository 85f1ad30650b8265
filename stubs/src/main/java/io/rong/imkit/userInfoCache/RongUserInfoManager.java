// Stand-in for RongCloud IMKit's io.rong.imkit.userInfoCache.RongUserInfoManager (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.userInfoCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/** The user info cache, filled by RongIM.refreshUserInfoCache / setCurrentUserInfo and by the UserInfoProvider. */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private volatile RongIM.UserInfoProvider provider;
    private volatile boolean cacheProvided = true;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The cached info, else the provider's answer (cached when the provider was set with caching on), else null. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo cached = cache.get(userId);
        if (cached != null && cacheProvided) {
            return cached;
        }
        RongIM.UserInfoProvider p = provider;
        if (p != null) {
            UserInfo info = p.getUserInfo(userId);
            if (info != null) {
                if (cacheProvided) {
                    cache.put(userId, info);
                }
                return info;
            }
        }
        return cached;
    }

    public void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            cache.put(info.getUserId(), info);
        }
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }
}
