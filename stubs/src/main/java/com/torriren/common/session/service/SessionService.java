/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.session.service;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain stand-in for the sign-in service behind the eis session keys: it hands out a new
 * key for any credentials and ends it on request.
 */
public class SessionService {

    private final Set<String> openKeys = ConcurrentHashMap.newKeySet();

    /**
     * @param credentials the credentials to sign in with
     * @return a new session key
     */
    public String startSession(String credentials) {
        String result = UUID.randomUUID().toString();
        this.openKeys.add(result);
        return result;
    }

    /**
     * @param key a session key
     * @return true where the session was open
     */
    public boolean endSession(String key) {
        return this.openKeys.remove(key);
    }
}
